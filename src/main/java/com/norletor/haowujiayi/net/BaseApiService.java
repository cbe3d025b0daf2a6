package com.norletor.haowujiayi.net;

/**
 * Base of the services that call the server through ApiClient.
 */
public class BaseApiService {
}

package com.norletor.haowujiayi.entities.request;

public class PayInfoBody {
}

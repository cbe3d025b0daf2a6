package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class GbuyShareEntity implements Serializable {
}

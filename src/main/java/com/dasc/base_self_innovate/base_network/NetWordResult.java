/*
 * Immutable reply envelope: an int code, a message, and the raw data, which HttpHelper fills with
 * the JSON element or null.
 */
package com.dasc.base_self_innovate.base_network;

/**
 * 服务端回复 {code, message, data}；出错时带回 code 和 message
 */
public class NetWordResult {

    private int code;
    private String message;
    private Object data;

    public NetWordResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}

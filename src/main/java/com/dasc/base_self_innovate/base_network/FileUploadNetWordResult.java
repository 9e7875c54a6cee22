package com.dasc.base_self_innovate.base_network;

/**
 * 上传接口的回复，data 是存好的文件地址
 */
public class FileUploadNetWordResult {

    private int code;
    private String message;
    private Object data;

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

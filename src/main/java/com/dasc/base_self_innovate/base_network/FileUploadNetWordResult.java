/*
 * Upload reply type; its no-argument constructor lets Gson create it before filling code, message
 * and data.
 */
package com.dasc.base_self_innovate.base_network;

/**
 * 上传接口的回复，data 是存好的文件地址
 */
public class FileUploadNetWordResult extends NetWordResult {

    public FileUploadNetWordResult() {
        super(0, null, null);
    }
}

/*
 * Generic response with a code, a message and a single string payload, used where the data is one
 * plain value.
 */
package com.briroza.qww.bean;

public class HttpBean {
    private String code;
    private String msg;
    private String data; // plain value: HTML text, order id, pay order string or an amount

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

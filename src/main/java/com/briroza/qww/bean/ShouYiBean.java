/*
 * Maps a reply whose data is a single string next to its code.
 */
package com.briroza.qww.bean;

public class ShouYiBean {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

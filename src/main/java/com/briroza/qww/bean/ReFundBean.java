/*
 * Holds a reply whose data is a plain list of strings, next to its status code.
 */
package com.briroza.qww.bean;

import java.util.List;

public class ReFundBean {
    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}

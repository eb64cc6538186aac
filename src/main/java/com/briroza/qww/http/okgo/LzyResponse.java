/*
 * Generic envelope whose public fields Gson fills directly; data takes whatever type the callback
 * names.
 */
package com.briroza.qww.http.okgo;

/**
 * 接口统一返回格式 {"code":"200","msg":"...","data":...}
 */
public class LzyResponse<T> {
    public String code;
    public String msg;
    public T data;
}

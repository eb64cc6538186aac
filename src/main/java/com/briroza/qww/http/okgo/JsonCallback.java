/*
 * Turns the HTTP body into T by reading the type argument that the concrete subclass passes to
 * this class.
 */
package com.briroza.qww.http.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 按匿名子类的泛型参数解析返回：String 原样返回，其他类型（含 LzyResponse&lt;X&gt;）用 Gson 解析。
 * 不检查 code，由调用方自行判断。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = getClass().getGenericSuperclass();
        // The superclass carries T only when the callback is a subclass with a concrete type, as
        // in new DialogCallback<LzyResponse<X>>(this){...}; otherwise String is assumed.
        type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
        ResponseBody body = response.body();
        // A missing body is treated as empty text, and for String callbacks that empty text is
        // returned as it is.
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return (T) text;
        }
        T data = new Gson().fromJson(text, type);
        // Gson returns null for empty text, so an empty body on a typed call ends in this
        // exception rather than a null result.
        if (data == null) {
            throw new IllegalStateException("服务器返回数据为空");
        }
        return data;
    }
}

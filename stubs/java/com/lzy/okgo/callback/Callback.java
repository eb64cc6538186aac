// Stand-in for the OkGo 3 HTTP library, written for this app: the callbacks of a request.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * onStart stays on the calling thread; OkGo runs it on the main thread.
 */
public interface Callback<T> {
    /** On the calling thread, before the request is sent. */
    void onStart(PostRequest<T> request);

    /** On the main thread. */
    void onSuccess(Response<T> response);

    /** On the main thread, for an IO failure, HTTP 404 or 5xx, or a converter exception. */
    void onError(Response<T> response);

    /** On the main thread, after onSuccess or onError. */
    void onFinish();

    /** On a background thread, for a response that is not an HTTP error. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

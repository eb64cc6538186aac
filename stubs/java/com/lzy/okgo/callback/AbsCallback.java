// Stand-in for the OkGo 3 HTTP library, written for this app: a Callback with empty optional steps.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(PostRequest<T> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}

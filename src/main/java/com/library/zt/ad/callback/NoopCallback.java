/*
 * OkHttp callback for requests whose result is not needed: failures are ignored and each response
 * is closed unread, which releases its connection.
 */
package com.library.zt.ad.callback;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 只需发出的回调地址请求：不读结果，只关闭响应
 */
public class NoopCallback implements Callback {
    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        response.close();
    }
}

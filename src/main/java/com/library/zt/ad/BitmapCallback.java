/*
 * OkHttp callback that downloads an image and decodes the response body into a Bitmap. It passes
 * the Bitmap to the AdManager's handler as a Message tagged with what=1398886. Failed requests and
 * non-2xx responses are only logged through logDebug, and nothing is sent to the handler for them.
 */
package com.library.zt.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class BitmapCallback implements Callback {

    public final AdManager adCallback;

    public BitmapCallback(AdManager adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        adCallback.logDebug("网络图片加载失败，" + e.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        if (!response.isSuccessful()) {
            adCallback.logDebug("网络图片加载失败，code：" + response.code());
            response.close();
            return;
        }
        ResponseBody body = response.body();
        if (body != null) {
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
            // message.obj can be null even on a successful HTTP response.
            Bitmap mBitmap = BitmapFactory.decodeStream(body.byteStream());
            body.close();
            Message message = new Message();
            message.obj = mBitmap;
            message.what = 1398886;
            adCallback.handler.sendMessage(message);
        }
    }

}

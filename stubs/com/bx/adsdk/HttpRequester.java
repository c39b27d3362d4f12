// Stand-in for the XiaoMan SDK internals that the tree's MaterialTm uses (not served): HttpRequester. Posts the fields as a form to
// host + api and reads the answer {code, desc, data}; the callback runs on the main thread.
package com.bx.adsdk;

import android.os.Handler;
import android.os.Looper;

import com.bx.adsdk.bean.ResponsBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts the fields as a form and reports on the main thread: onError gets "-1" for a bad URL or
 * transport failure, the status for a non-2xx reply, and "-2" for an unreadable or non-JSON body.
 */
public class HttpRequester {
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void request(String host, String api, RequestParams params, final RequestCallback callback) {
    FormBody.Builder form = new FormBody.Builder();
    for (Map.Entry<String, String> e : params.getFields().entrySet()) {
      form.add(e.getKey(), e.getValue());
    }
    Request request;
    try {
      request = new Request.Builder().url(host + api).post(form.build()).build();
    } catch (IllegalArgumentException e) {
      MAIN.post(() -> callback.onError("-1", e.getMessage()));
      return;
    }
    CLIENT.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        MAIN.post(() -> callback.onError("-1", e.getMessage()));
      }

      @Override
      public void onResponse(Call call, Response response) {
        final ResponsBean bean = new ResponsBean();
        bean.mCallback = callback;
        try (ResponseBody body = response.body()) {
          if (!response.isSuccessful() || body == null) {
            final int status = response.code();
            MAIN.post(() -> callback.onError(String.valueOf(status), "HTTP " + status));
            return;
          }
          bean.responsStr = body.string();
          JSONObject json = new JSONObject(bean.responsStr);
          bean.code = json.optString("code");
          bean.desc = json.optString("desc");
          bean.data = json.has("data") && !json.isNull("data") ? json.get("data").toString() : null;
        } catch (IOException | JSONException e) {
          bean.mException = e;
          MAIN.post(() -> callback.onError("-2", e.getMessage()));
          return;
        }
        MAIN.post(() -> callback.onResponse(bean));
      }
    });
  }
}

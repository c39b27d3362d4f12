// Stand-in for the app's pay SDK (WeChat Pay / Alipay client, not served): PayCallback, the outcome of one payment.
package core.pay.sdk.client.api.callback;

import core.pay.sdk.client.api.PayType;

import org.json.JSONObject;

public interface PayCallback {
  void onSuccess(PayType type, JSONObject result);

  void onError(PayType type, int status);

  void onCancel(PayType type);
}

// Stand-in for the app's pay SDK (WeChat Pay / Alipay client, not served): PayManager. No payment is ever made here:
// pay() always answers that the payment was cancelled (unpaid); only a test may set a payment to
// succeed, through setPaidForTest. Whether a payment app is installed is checked for real.
package core.pay.sdk.client.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.VisibleForTesting;

import core.pay.sdk.client.api.callback.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
  private static final PayManager INSTANCE = new PayManager();

  private Context context;
  private boolean paidForTest;

  public static PayManager getInstance() {
    return INSTANCE;
  }

  /** Whether the app that pays with type (WeChat or Alipay) is installed. */
  public boolean isAppInstalled(PayType type) {
    Context ctx = context != null ? context : currentApplication();
    if (ctx == null) {
      return false;
    }
    String pkg = type == PayType.WECHAT ? "com.tencent.mm" : "com.eg.android.AlipayGphone";
    try {
      ctx.getPackageManager().getPackageInfo(pkg, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private static Context currentApplication() {
    try {
      return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  /** Pays the order (WeChat prepay id or Alipay order string) and reports the outcome on callback. */
  public void pay(Activity activity, PayType type, String order, PayCallback callback) {
    context = activity.getApplicationContext();
    if (callback == null) {
      return;
    }
    if (!paidForTest) {
      callback.onCancel(type);
      return;
    }
    try {
      callback.onSuccess(type, new JSONObject().put("order", order));
    } catch (JSONException e) {
      callback.onError(type, -1);
    }
  }

  @VisibleForTesting
  public void setPaidForTest(boolean paid) {
    this.paidForTest = paid;
  }

  public void release() {
    context = null;
  }
}

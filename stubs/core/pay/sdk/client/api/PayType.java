// Stand-in for the app's pay SDK (WeChat Pay / Alipay client, not served): PayType.
package core.pay.sdk.client.api;

public enum PayType {
  WECHAT,
  ALIPAY
}

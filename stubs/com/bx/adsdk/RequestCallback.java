// Stand-in for the XiaoMan SDK internals that the tree's MaterialTm uses (not served): RequestCallback. The base methods log the
// result; subclasses add their handling and call super first.
package com.bx.adsdk;

import com.bx.adsdk.bean.ResponsBean;

public abstract class RequestCallback {
  public void onResponse(ResponsBean responsBean) {
    LogUtil.log("RequestCallback", responsBean == null ? "no response" : responsBean.responsStr);
  }

  public void onError(String errorCode, String errorMsg) {
    LogUtil.log("RequestCallback", "error " + errorCode + ": " + errorMsg);
  }
}

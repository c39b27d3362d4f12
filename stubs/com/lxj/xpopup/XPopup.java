// Stand-in for XPopup (com.lxj:xpopup, not served): XPopup.Builder, which hands back a custom popup
// ready to show.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
  private XPopup() {
  }

  public static class Builder {
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      return popupView;
    }
  }
}

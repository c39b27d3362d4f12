// Stand-in for XPopup (com.lxj:xpopup, not served): BottomPopupView, a popup whose layout sits at the
// bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
  public BottomPopupView(Context context) {
    super(context);
  }

  @Override
  protected int getPopupGravity() {
    return Gravity.BOTTOM;
  }
}

// Stand-in for XPopup (com.lxj:xpopup, not served): BasePopupView. A popup is a full-window frame,
// added over the activity's content by show() and removed by dismiss(); its own layout
// (getImplLayoutId) is inflated on the first show, after which onCreate() runs once.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
  private boolean created;
  private boolean showing;
  protected View implView;

  public BasePopupView(Context context) {
    super(context);
    setBackgroundColor(Color.argb(0x66, 0, 0, 0));
    setClickable(true);
    setOnClickListener(v -> dismiss());
  }

  /** The popup's own layout. */
  protected int getImplLayoutId() {
    return 0;
  }

  /** Gravity of the popup's layout inside the window. */
  protected int getPopupGravity() {
    return Gravity.CENTER;
  }

  /** Runs once, after the popup's layout is inflated. */
  protected void onCreate() {
  }

  private Activity activity() {
    Context c = getContext();
    while (c instanceof ContextWrapper && !(c instanceof Activity)) {
      c = ((ContextWrapper) c).getBaseContext();
    }
    return (Activity) c;
  }

  public BasePopupView show() {
    if (showing) {
      return this;
    }
    if (!created) {
      created = true;
      if (getImplLayoutId() != 0) {
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        implView.setClickable(true);
        LayoutParams lp = new LayoutParams(implView.getLayoutParams() != null
            ? implView.getLayoutParams().width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            getPopupGravity());
        addView(implView, lp);
      }
      onCreate();
    }
    showing = true;
    ViewGroup content = activity().findViewById(android.R.id.content);
    content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    return this;
  }

  public void dismiss() {
    if (!showing) {
      return;
    }
    showing = false;
    ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      parent.removeView(this);
    }
  }

  public boolean isShow() {
    return showing;
  }
}

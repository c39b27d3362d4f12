// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): BasePickerView. The picker is the
// builder's custom layout inside a full-size frame added to the decor view; show() adds it, dismiss()
// removes it, and a tap outside the layout dismisses it when the picker is cancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
  protected final PickerOptions mPickerOptions;
  protected final FrameLayout rootView;
  protected final View contentView;
  protected View clickView;
  private OnDismissListener onDismissListener;
  private boolean showing;

  protected BasePickerView(PickerOptions options) {
    this.mPickerOptions = options;
    Context context = options.context;
    rootView = new FrameLayout(context);
    rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    rootView.addView(contentView, lp);
    rootView.setClickable(true);
    rootView.setOnClickListener(v -> {
      if (mPickerOptions.cancelable) {
        dismiss();
      }
    });
    contentView.setClickable(true);
    contentView.setBackgroundColor(options.bgColorWheel);
    if (options.customListener != null) {
      options.customListener.customLayout(contentView);
    }
  }

  /** The wheel with the given id name in the custom layout, styled from the options; null if absent. */
  protected WheelView findWheel(String idName, int column) {
    Context context = mPickerOptions.context;
    int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
    WheelView wheel = id == 0 ? null : contentView.findViewById(id);
    if (wheel != null) {
      wheel.setTextSize(mPickerOptions.textSizeContent);
      wheel.setTextColorCenter(mPickerOptions.textColorCenter);
      wheel.setTextColorOut(mPickerOptions.textColorOut);
      wheel.setDividerColor(mPickerOptions.dividerColor);
      wheel.setDividerType(mPickerOptions.dividerType);
      wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
      wheel.isCenterLabel(mPickerOptions.centerLabel);
      if (column < mPickerOptions.labels.length) {
        wheel.setLabel(mPickerOptions.labels[column]);
      }
      if (column < mPickerOptions.xOffsets.length) {
        wheel.setTextXOffset(mPickerOptions.xOffsets[column]);
      }
    }
    return wheel;
  }

  private ViewGroup decorView() {
    if (mPickerOptions.decorView != null) {
      return mPickerOptions.decorView;
    }
    return (ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView();
  }

  public boolean isShowing() {
    return showing;
  }

  public void show() {
    if (showing) {
      return;
    }
    showing = true;
    decorView().addView(rootView);
  }

  /** Shows the picker; v comes back to the select listener as the clicked view. */
  public void show(View v) {
    this.clickView = v;
    show();
  }

  public void dismiss() {
    if (!showing) {
      return;
    }
    showing = false;
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    if (onDismissListener != null) {
      onDismissListener.onDismiss(this);
    }
  }

  public BasePickerView setOnDismissListener(OnDismissListener listener) {
    this.onDismissListener = listener;
    return this;
  }

  /** Hands the wheels' current values to the select listener. */
  public abstract void returnData();
}

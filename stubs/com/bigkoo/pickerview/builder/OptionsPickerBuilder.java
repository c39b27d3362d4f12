// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/**
 * Each setter only stores its arguments in one shared PickerOptions and returns this for chaining;
 * build() gives that same PickerOptions to a new OptionsPickerView, so the later view reads
 * whatever was set before build().
 */
public class OptionsPickerBuilder {
  private final PickerOptions options = new PickerOptions();

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    options.context = context;
    options.optionsSelectListener = listener;
  }

  public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
    options.layoutRes = res;
    options.customListener = listener;
    return this;
  }

  public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
    options.option1 = option1;
    options.option2 = option2;
    return this;
  }

  public OptionsPickerBuilder setBgColor(int bgColorWheel) {
    options.bgColorWheel = bgColorWheel;
    return this;
  }

  public OptionsPickerBuilder setTextXOffset(int xoffsetFirst, int xoffsetSecond, int xoffsetThird) {
    options.xOffsets = new int[] {xoffsetFirst, xoffsetSecond, xoffsetThird};
    return this;
  }

  public OptionsPickerBuilder setDividerColor(int dividerColor) {
    options.dividerColor = dividerColor;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
    options.textColorCenter = textColorCenter;
    return this;
  }

  public OptionsPickerBuilder setTextColorOut(int textColorOut) {
    options.textColorOut = textColorOut;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
    options.textSizeContent = textSizeContent;
    return this;
  }

  public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
    options.centerLabel = centerLabel;
    return this;
  }

  public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
    options.dividerType = dividerType;
    return this;
  }

  public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
    options.decorView = decorView;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(options);
  }
}

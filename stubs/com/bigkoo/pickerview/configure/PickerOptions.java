// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): PickerOptions, the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Plain public fields that builders fill and pickers read; the defaults turn on the first three of
 * six type columns, with empty labels and zero offsets.
 */
public class PickerOptions {
  public Context context;
  public OnTimeSelectListener timeSelectListener;
  public OnOptionsSelectListener optionsSelectListener;
  public int layoutRes;
  public CustomListener customListener;
  public boolean[] type = new boolean[] {true, true, true, false, false, false};
  public String[] labels = new String[] {"", "", "", "", "", ""};
  public int[] xOffsets = new int[6];
  public int dividerColor = Color.LTGRAY;
  public int textColorCenter = Color.BLACK;
  public int textColorOut = Color.GRAY;
  public int textSizeContent = 18;
  public Calendar date;
  public Calendar startDate;
  public Calendar endDate;
  public boolean centerLabel = true;
  public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
  public ViewGroup decorView;
  public int itemsVisibleCount = 5;
  public boolean cancelable = true;
  public int bgColorWheel = Color.WHITE;
  public int option1;
  public int option2;
  public int option3;
}

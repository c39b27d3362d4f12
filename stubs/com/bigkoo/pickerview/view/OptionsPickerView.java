// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): OptionsPickerView, up to three
// independent wheels (options1..3 of the custom layout) over lists of items.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  private final WheelView[] wheels = new WheelView[3];

  public OptionsPickerView(PickerOptions options) {
    super(options);
    for (int i = 0; i < 3; i++) {
      wheels[i] = findWheel("options" + (i + 1), i);
    }
  }

  /** Fills the wheels with independent lists; a null list hides its wheel. */
  public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
    List<List<T>> lists = new ArrayList<>();
    lists.add(options1Items);
    lists.add(options2Items);
    lists.add(options3Items);
    int[] selected = {mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3};
    for (int i = 0; i < 3; i++) {
      if (wheels[i] == null) {
        continue;
      }
      List<T> items = lists.get(i);
      if (items == null) {
        wheels[i].setVisibility(View.GONE);
        continue;
      }
      List<String> texts = new ArrayList<>();
      for (T item : items) {
        // Each item shows as its String.valueOf text; this stub ignores IPickerViewData, whose
        // getPickerViewText the library's wheel uses for the text.
        texts.add(String.valueOf(item));
      }
      wheels[i].setVisibility(View.VISIBLE);
      wheels[i].setItems(texts);
      wheels[i].setCurrentItem(selected[i]);
    }
  }

  @Override
  public void returnData() {
    if (mPickerOptions.optionsSelectListener == null) {
      return;
    }
    int[] pos = new int[3];
    for (int i = 0; i < 3; i++) {
      pos[i] = wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getCurrentItem() : 0;
    }
    mPickerOptions.optionsSelectListener.onOptionsSelect(pos[0], pos[1], pos[2], clickView);
  }
}

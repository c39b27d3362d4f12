// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): TimePickerView, a date/time
// picker over the year, month, day, hour, min and second wheels of the custom layout.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
  private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

  private final WheelView[] wheels = new WheelView[6];
  private int startYear;

  public TimePickerView(PickerOptions options) {
    super(options);
    Calendar start = options.startDate;
    Calendar end = options.endDate;
    int now = Calendar.getInstance().get(Calendar.YEAR);
    // With no start or end date the year wheel runs 100 years either side of the current year,
    // while the library's own default range is 1900 to 2100.
    startYear = start != null ? start.get(Calendar.YEAR) : now - 100;
    int endYear = end != null ? end.get(Calendar.YEAR) : now + 100;
    // The day wheel always lists 1 to 31, while the library resizes it to the chosen month's
    // length; returnData clamps the day instead.
    int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    for (int i = 0; i < 6; i++) {
      wheels[i] = findWheel(IDS[i], i);
      if (wheels[i] == null) {
        continue;
      }
      List<String> items = new ArrayList<>();
      for (int v = ranges[i][0]; v <= ranges[i][1]; v++) {
        items.add(String.valueOf(v));
      }
      wheels[i].setItems(items);
      wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
    }
    setDate(options.date != null ? options.date : Calendar.getInstance());
  }

  /** Moves the wheels to the given date. */
  public void setDate(Calendar date) {
    for (int i = 0; i < 6; i++) {
      if (wheels[i] == null) {
        continue;
      }
      int value = date.get(FIELDS[i]);
      int first = i == 0 ? startYear : (i == 1 || i == 2 ? 1 : 0);
      wheels[i].setCurrentItem((i == 1 ? value + 1 : value) - first);
    }
  }

  @Override
  public void returnData() {
    if (mPickerOptions.timeSelectListener == null) {
      return;
    }
    Calendar c = Calendar.getInstance();
    c.clear();
    int year = wheels[0] != null && mPickerOptions.type[0] ? startYear + wheels[0].getCurrentItem() : c.get(Calendar.YEAR);
    int month = wheels[1] != null && mPickerOptions.type[1] ? wheels[1].getCurrentItem() : 0;
    c.set(Calendar.YEAR, year);
    c.set(Calendar.MONTH, month);
    int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
    int day = wheels[2] != null && mPickerOptions.type[2] ? Math.min(wheels[2].getCurrentItem() + 1, maxDay) : 1;
    c.set(Calendar.DAY_OF_MONTH, day);
    for (int i = 3; i < 6; i++) {
      if (wheels[i] != null && mPickerOptions.type[i]) {
        c.set(FIELDS[i], wheels[i].getCurrentItem());
      }
    }
    mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
  }
}

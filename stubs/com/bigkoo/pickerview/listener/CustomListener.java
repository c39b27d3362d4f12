// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): CustomListener, told the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
  void customLayout(View v);
}

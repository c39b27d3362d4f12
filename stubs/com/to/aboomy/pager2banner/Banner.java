// Stand-in for pager2banner (com.to.aboomy, not served): Banner, a frame holding a ViewPager2 that
// takes the banner's place in the layout (no code sets pages on it).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
  private final ViewPager2 viewPager;

  public Banner(Context context) {
    this(context, null);
  }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    viewPager = new ViewPager2(context);
    addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }
}

// Stand-in for pager2banner (com.to.aboomy, not served): Banner, a frame holding a ViewPager2 that
// takes the banner's place in the layout; its pages come from the adapter set on it.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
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

  public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
    viewPager.setAdapter(adapter);
    return this;
  }

  public void setCurrentItem(int item) {
    viewPager.setCurrentItem(item, false);
  }

  public int getCurrentItem() {
    return viewPager.getCurrentItem();
  }
}

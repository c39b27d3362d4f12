// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): CommonNavigator, a row of title views from its adapter,
// with the indicator laid under them; the selected page's title is told it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts all titles in one row of equal widths with no horizontal scrolling, unlike the library's
 * navigator, which scrolls a long title row unless adjust mode is on.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
  private CommonNavigatorAdapter adapter;
  private final List<IPagerTitleView> titles = new ArrayList<>();
  private IPagerIndicator indicator;
  private int selected;

  public CommonNavigator(Context context) {
    super(context);
  }

  public CommonNavigatorAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    this.adapter = adapter;
    build();
  }

  private void build() {
    removeAllViews();
    titles.clear();
    indicator = null;
    if (adapter == null) {
      return;
    }
    Context context = getContext();
    IPagerIndicator ind = adapter.getIndicator(context);
    if (ind instanceof View) {
      indicator = ind;
      addView((View) ind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER);
    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = adapter.getTitleView(context, i);
      titles.add(title);
      if (title instanceof View) {
        row.addView((View) title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
      }
    }
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    onPageSelected(Math.min(selected, Math.max(0, count - 1)));
  }

  /**
   * Does nothing here, while the library moves its indicator and titles with the scroll, so they
   * change only on onPageSelected.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    selected = position;
    int total = titles.size();
    for (int i = 0; i < total; i++) {
      if (i == position) {
        titles.get(i).onSelected(i, total);
      } else {
        titles.get(i).onDeselected(i, total);
      }
    }
    if (indicator != null) {
      indicator.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onAttachToMagicIndicator() {
    build();
  }

  @Override
  public void onDetachFromMagicIndicator() {
  }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): IPagerTitleView, one tab title (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
  void onSelected(int index, int totalCount);

  void onDeselected(int index, int totalCount);
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): IPagerNavigator, the part of the indicator that follows the pager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);

  void onAttachToMagicIndicator();

  void onDetachFromMagicIndicator();
}

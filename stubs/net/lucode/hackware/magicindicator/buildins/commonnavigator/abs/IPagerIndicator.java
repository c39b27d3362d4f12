// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): IPagerIndicator, the mark under the selected title (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
  void onPageSelected(int position);
}

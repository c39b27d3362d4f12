// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): ISplashAd, a loaded splash ad.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

public interface ISplashAd {
  interface InteractionListener {
    void onAdClicked();
  }

  void setInteractionListener(InteractionListener listener);

  void showAd(ViewGroup container);
}

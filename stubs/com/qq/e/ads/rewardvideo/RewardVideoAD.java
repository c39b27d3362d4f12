// Stand-in for the GDT ad SDK (com.qq.e, not served): RewardVideoAD. A load succeeds at once;
// the "video" is a plain full-screen view that completes after three seconds (complete, then reward)
// and closes when its close label is tapped. Each loaded ad shows once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAdView;

public class RewardVideoAD {
  private final Context context;
  private final String posId;
  private final RewardVideoADListener listener;
  private boolean loaded;
  private boolean shown;
  private DownloadConfirmListener downloadConfirmListener;

  public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
    this.context = context;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD() {
    shown = false;
    PlainAdView.runOnMain(() -> {
      loaded = true;
      listener.onADLoad();
      listener.onVideoCached();
    });
  }

  public boolean hasShown() {
    return shown;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    this.downloadConfirmListener = listener;
  }

  public void showAD() {
    final PlainAdView view = new PlainAdView(context, "激励视频广告");
    if (!loaded || shown || !view.showFullScreen(context)) {
      listener.onError(new AdError(5002, "reward video not ready"));
      return;
    }
    shown = true;
    view.setOnClickListener(v -> listener.onADClick());
    view.setOnCloseClickListener(v -> {
      view.remove();
      listener.onADClose();
    });
    listener.onADShow();
    listener.onADExpose();
    view.startCountdown(3, secondsLeft -> {
      if (secondsLeft == 0) {
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + ":" + System.currentTimeMillis());
        listener.onReward(reward);
      }
    });
  }
}

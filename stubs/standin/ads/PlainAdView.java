// Helper of the ad-network stand-ins in stubs/ (com.qq.e, com.bytedance.sdk.openadsdk, com.kwad.sdk,
// com.meishu.sdk): the plain view they show in place of an ad, with a close label (none where the app
// shows its own skip view) and a one-second countdown. Not a stand-in for any vendor class.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlainAdView extends FrameLayout {
  /** Told each second left, then once more with 0 when the countdown ends. */
  public interface Countdown {
    void onTick(int secondsLeft);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final TextView closeLabel;
  private int secondsLeft;

  public PlainAdView(Context context, String text) {
    super(context);
    setBackgroundColor(Color.rgb(0x33, 0x55, 0x77));
    TextView label = new TextView(context);
    label.setText(text);
    label.setTextColor(Color.WHITE);
    label.setGravity(Gravity.CENTER);
    addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    closeLabel = new TextView(context);
    closeLabel.setText("关闭");
    closeLabel.setTextColor(Color.BLACK);
    closeLabel.setBackgroundColor(Color.WHITE);
    closeLabel.setPadding(24, 12, 24, 12);
    addView(closeLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.END));
  }

  public void setOnCloseClickListener(OnClickListener listener) {
    closeLabel.setOnClickListener(listener);
  }

  /** The app shows its own skip view over the ad: no close label of the view's own. */
  public void hideCloseLabel() {
    closeLabel.setVisibility(GONE);
  }

  /** Counts down from seconds, one tick a second on the main thread. */
  public void startCountdown(int seconds, final Countdown countdown) {
    secondsLeft = seconds;
    handler.post(new Runnable() {
      @Override
      public void run() {
        countdown.onTick(secondsLeft);
        if (secondsLeft > 0) {
          secondsLeft--;
          handler.postDelayed(this, 1000);
        }
      }
    });
  }

  /** Off the screen (taken off, or its window closed), the countdown stops. */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacksAndMessages(null);
  }

  /** Stops the countdown and takes the view off the screen. */
  public void remove() {
    handler.removeCallbacksAndMessages(null);
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  /** Shows the view over the whole activity that context belongs to; false when there is none. */
  public boolean showFullScreen(Context context) {
    Context c = context;
    while (c instanceof ContextWrapper && !(c instanceof Activity)) {
      c = ((ContextWrapper) c).getBaseContext();
    }
    if (!(c instanceof Activity)) {
      return false;
    }
    ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
    content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    return true;
  }

  public static void runOnMain(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}

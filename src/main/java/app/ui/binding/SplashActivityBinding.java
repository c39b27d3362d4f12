/*
 * Binds the act_splash layout, exposing skipView, a HotZoneFrameLayout, a plain View named
 * toolbarView and the tvFloat text view over a RelativeLayout root. Both inflate overloads inflate
 * without attaching and defer to bind. bind resolves the four children by ID and throws on the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.library.zt.ad.widget.HotZoneFrameLayout;
import com.youqi.miaomiao.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final HotZoneFrameLayout splashLayout;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvFloat;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView skipView,
      @NonNull HotZoneFrameLayout splashLayout, @NonNull View toolbarView,
      @NonNull TextView tvFloat) {
    this.rootView = rootView;
    this.skipView = skipView;
    this.splashLayout = splashLayout;
    this.toolbarView = toolbarView;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      // The local's declared type drives the implicit cast of findViewById's generic result. A
      // view with this ID but another type fails with a ClassCastException, not the missing-view
      // error.
      id = R.id.splash_layout;
      HotZoneFrameLayout splashLayout = rootView.findViewById(id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = rootView.findViewById(id);
      if (tvFloat == null) {
        break missingId;
      }

      return new SplashActivityBinding((RelativeLayout) rootView, skipView, splashLayout,
          toolbarView, tvFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

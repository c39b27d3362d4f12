/*
 * Holds typed references to the views of the layout_ad_banner_container layout: a RelativeLayout
 * root with two FrameLayouts, a close ImageView and a TextView. Callers get an instance from
 * inflate, which builds the layout and hands the root to bind, or by calling bind on a view tree
 * they already have. bind looks up each child once, so later access needs no further searches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class AdBannerContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView infoText;

  private AdBannerContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout topContainer,
      @NonNull ImageView closeIcon, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.topContainer = topContainer;
    this.closeIcon = closeIcon;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the check below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerContainerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails and the block is left early, id
    // still names the view that was not found. For example, a missing fl_top leaves id at
    // R.id.fl_top, and the message ends with that view's resource name.
    int id;
    missingId: {
      id = R.id.fl_banner;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout.
      return new AdBannerContainerBinding((RelativeLayout) rootView, bannerContainer, topContainer,
          closeIcon, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

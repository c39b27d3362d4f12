/*
 * Holds typed references to the views of the album detail layout, so callers need no lookups of
 * their own. Either inflate method creates the layout and hands its root to bind. bind looks up
 * each required child by ID, wraps the included title bar in its own binding and builds the
 * instance. A missing child ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.to.aboomy.pager2banner.Banner;
import com.youqi.miaomiao.R;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding, not a plain View; bind creates it from the view with ID toolbarView once
   * that view is known to exist.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  /**
   * A Banner from the pager2banner library, found by ID view_pager like the other children.
   */
  @NonNull
  public final Banner viewPager;

  private AlbumDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivShare, @NonNull LayoutCommonTitleBinding toolbar,
      @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets the parent supply layout params without
    // inflate attaching the view. A true attachToParent therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding toolbar = LayoutCommonTitleBinding.bind(toolbarView);

      id = R.id.view_pager;
      Banner viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new AlbumDetailBinding((RelativeLayout) rootView, ivBg, ivShare, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

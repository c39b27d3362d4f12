/*
 * Binds the activity_fragment_ad layout, whose root is a LinearLayout, to four typed fields.
 * inflate creates the tree and calls bind, which looks up ad_layout, back, titleTv and toolbarView
 * in that order and throws on the first one missing. After a successful bind, the fields and
 * getRoot all refer into the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityFragmentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout found by ad_layout; bind requires it to be present but adds nothing to it.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolbarView;

  private ActivityFragmentAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView back, @NonNull TextView titleTv, @NonNull LinearLayout toolbarView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.titleTv = titleTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment is decided only by attachToParent; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentAdBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityFragmentAdBinding((LinearLayout) rootView, adLayout, back, titleTv,
          toolbarView);
    }
    // Example: if titleTv is absent, the lookups for ad_layout and back have already passed, id
    // still holds R.id.titleTv, and the message names :id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_vip_scheme layout, rooted at a RelativeLayout, to three text views and one image.
 * inflate creates the tree and calls bind, which finds originalPriceTv, priceTv, timeLimitIv and
 * titleTv in that order and throws on the first one absent. A returned binding therefore holds all
 * four.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemVipSchemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text view found by originalPriceTv; bind only finds it and sets no text.
   */
  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView timeLimitIv;

  @NonNull
  public final TextView titleTv;

  private ItemVipSchemeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView originalPriceTv, @NonNull TextView priceTv,
      @NonNull ImageView timeLimitIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
    this.timeLimitIv = timeLimitIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the root can take layout params from it.
    // Attaching happens below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vip_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSchemeBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.originalPriceTv;
      TextView originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.timeLimitIv;
      ImageView timeLimitIv = rootView.findViewById(id);
      if (timeLimitIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemVipSchemeBinding((RelativeLayout) rootView, originalPriceTv, priceTv,
          timeLimitIv, titleTv);
    }
    // Example: a missing priceTv leaves id at R.id.priceTv, and the message ends with :id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

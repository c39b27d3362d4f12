/*
 * Wraps a layout holding a single cover image, exposing it with the `RelativeLayout` root.
 * `inflate` builds the tree and `bind` finds the image by id or throws with that id's name.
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

import com.youqi.miaomiao.R;

public final class ItemPlanCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id `iv_cover`; it must be an `ImageView`, or the cast in `bind` throws.
   */
  @NonNull
  public final ImageView ivCover;

  private ItemPlanCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps the layout root as the return value; any attaching happens below and requires
    // a non-null `parent`.
    View root = inflater.inflate(R.layout.item_plan_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any error below names `iv_cover`.
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout` for this cast to succeed.
      return new ItemPlanCoverBinding((RelativeLayout) rootView, ivCover);
    }
    // `getResourceName` converts the numeric id into a readable `package:id/iv_cover` name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

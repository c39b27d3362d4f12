/*
 * Wraps the item_bottom_wardrobe layout, a RelativeLayout holding two images and a name text, as
 * typed fields. Both inflate overloads end in bind, which finds iv_cat, iv_select and tv_name in
 * that order. It throws with the resource name of the first one missing. bind also serves trees
 * inflated elsewhere, as long as their root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemBottomWardrobeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The view with tv_name must be an AppCompatTextView; a plain TextView there fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView tvName;

  private ItemBottomWardrobeBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCat,
      @NonNull ImageView ivSelect, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.ivCat = ivCat;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBottomWardrobeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes layout parameters, then calls addView
   * itself when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemBottomWardrobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_wardrobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomWardrobeBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found.
      return new ItemBottomWardrobeBinding((RelativeLayout) rootView, ivCat, ivSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

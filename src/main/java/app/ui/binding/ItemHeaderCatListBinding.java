/*
 * Binds the item_header_cat_list layout, whose root is a RelativeLayout holding an ImageView, a
 * nested RelativeLayout, a Switch, two TextViews and a plain View. bind fetches the six children
 * by id in field order and stores them in final fields. The first id it cannot find is named in a
 * NullPointerException, and a root that is not a RelativeLayout fails at the final cast. inflate
 * only creates the tree from the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemHeaderCatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final Switch switchCat;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvUseText;

  /**
   * Typed as plain View, so bind accepts any view class under view_cat; callers needing a narrower
   * type must cast it themselves.
   */
  @NonNull
  public final View viewCat;

  private ItemHeaderCatListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCat,
      @NonNull RelativeLayout rlCat, @NonNull Switch switchCat, @NonNull TextView tvCatName,
      @NonNull TextView tvUseText, @NonNull View viewCat) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.rlCat = rlCat;
    this.switchCat = switchCat;
    this.tvCatName = tvCatName;
    this.tvUseText = tvUseText;
    this.viewCat = viewCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_cat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCatListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.rl_cat;
      RelativeLayout rlCat = rootView.findViewById(id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.switch_cat;
      // The generic findViewById result is cast to Switch on assignment. If the view under
      // switch_cat is of another class, a ClassCastException is thrown here rather than the
      // missing-id error.
      Switch switchCat = rootView.findViewById(id);
      if (switchCat == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = rootView.findViewById(id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_use_text;
      TextView tvUseText = rootView.findViewById(id);
      if (tvUseText == null) {
        break missingId;
      }

      id = R.id.view_cat;
      View viewCat = rootView.findViewById(id);
      if (viewCat == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemHeaderCatListBinding((RelativeLayout) rootView, ivCat, rlCat, switchCat,
          tvCatName, tvUseText, viewCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

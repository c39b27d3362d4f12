/*
 * Binds the item_exp_inc layout, whose ConstraintLayout root also serves as the contentView field,
 * plus two ImageViews and one TextView found by ID. inflate creates the tree and optionally
 * attaches it to a parent before calling bind, which constructs the holder only after the three
 * child lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemExpIncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCategoryChecked;

  @NonNull
  public final TextView tvCategory;

  private ItemExpIncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivCategory,
      @NonNull ImageView ivCategoryChecked, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivCategory = ivCategory;
    this.ivCategoryChecked = ivCategoryChecked;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpIncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exp_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpIncBinding bind(@NonNull View rootView) {
    // The root view doubles as the content view.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // even when every child ID is present.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivCategoryChecked;
      ImageView ivCategoryChecked = rootView.findViewById(id);
      if (ivCategoryChecked == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as contentView, so both fields refer
      // to the same instance.
      return new ItemExpIncBinding((ConstraintLayout) rootView, contentView, ivCategory,
          ivCategoryChecked, tvCategory);
    }
    // id still holds the last ID tried, so the message names the first of ivCategory,
    // ivCategoryChecked or tvCategory that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

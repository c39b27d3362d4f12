/*
 * Binds R.layout.item_cate_custom and exposes the two SquareImageView children of its
 * ConstraintLayout root. The inflate overloads produce the tree, and bind checks both children
 * before it constructs the holder. bind can also wrap a view inflated elsewhere, as long as its
 * root is a ConstraintLayout containing both ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SquareImageView;
import com.youqi.miaomiao.R;

public final class ItemCateCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView ivCategory;

  @NonNull
  public final SquareImageView ivCategoryChecked;

  private ItemCateCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView ivCategory, @NonNull SquareImageView ivCategoryChecked) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivCategoryChecked = ivCategoryChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters. An explicit addView then follows only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_cate_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // ivCategory is looked up before ivCategoryChecked. When both are absent, only ivCategory's id
    // is named in the exception.
    missingId: {
      id = R.id.ivCategory;
      SquareImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivCategoryChecked;
      SquareImageView ivCategoryChecked = rootView.findViewById(id);
      if (ivCategoryChecked == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCateCustomBinding((ConstraintLayout) rootView, ivCategory, ivCategoryChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

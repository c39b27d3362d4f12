/*
 * Inflates or wraps the item_cate layout and holds its ConstraintLayout root, two image views and
 * a text view as public final fields. bind resolves the three children once. It either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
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

public final class ItemCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView categoryCheckedIcon;

  @NonNull
  public final TextView categoryText;

  private ItemCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull ImageView categoryCheckedIcon,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryCheckedIcon = categoryCheckedIcon;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, and a non-null parent only
    // supplies layout params. Attaching happens next, and only if requested.
    View root = inflater.inflate(R.layout.item_cate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Field names differ from ids: ivCategory fills categoryIcon, ivCategoryChecked fills
      // categoryCheckedIcon and tvCategory fills categoryText. They are checked in that order.
      id = R.id.ivCategory;
      ImageView categoryIcon = rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivCategoryChecked;
      ImageView categoryCheckedIcon = rootView.findViewById(id);
      if (categoryCheckedIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCateBinding((ConstraintLayout) rootView, categoryIcon, categoryCheckedIcon,
          categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the item_expense_earning layout: a ConstraintLayout root with two
 * ImageViews and a TextView, all required. Both inflate overloads end in bind, which checks each
 * child by id in order and builds the instance only when all are present. The first absent child
 * makes bind throw a NullPointerException naming that id. The fields are final, so one instance
 * always refers to the same views of one inflated layout.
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

public final class ExpenseEarningItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView categoryCheckedIcon;

  @NonNull
  public final TextView categoryText;

  /**
   * Private constructor, reached only from bind once every lookup has returned a view.
   */
  private ExpenseEarningItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView categoryIcon,
      @NonNull ImageView categoryCheckedIcon, @NonNull TextView categoryText) {
    this.root = root;
    this.categoryIcon = categoryIcon;
    this.categoryCheckedIcon = categoryCheckedIcon;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpenseEarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseEarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the item's own root, not the parent. A non-null
    // parent still gives the root layout params.
    View root = inflater.inflate(R.layout.item_expense_earning, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseEarningItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception can name the missing view. For example, a
    // missing ivCategoryChecked exits with id equal to R.id.ivCategoryChecked and never looks up
    // tvCategory.
    missingId: {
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

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ExpenseEarningItemBinding((ConstraintLayout) rootView, categoryIcon,
          categoryCheckedIcon, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the item_recycle_fund_account layout: a ConstraintLayout root with a
 * required CheckBox, icon and two text views. inflate builds the tree and hands its root to bind.
 * bind looks each child up by id in field order and stops at the first missing one, throwing a
 * NullPointerException that names it. Otherwise it wraps all five views in a holder with final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRecycleFundAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as AppCompatTextView, though ItemFundAccountTypeBinding types the same tv_name id as
   * a plain TextView. The id alone does not fix the class each layout must use.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView remarks;

  private ItemRecycleFundAccountBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkBox, @NonNull ImageView icon, @NonNull AppCompatTextView name,
      @NonNull TextView remarks) {
    this.root = root;
    this.checkBox = checkBox;
    this.icon = icon;
    this.name = name;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleFundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleFundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives the ConstraintLayout root. When
    // attachToParent is true the row is added to parent afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycle_fund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleFundAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.cb_item;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic result is cast on assignment. A plain TextView at tv_name in this layout
      // throws ClassCastException here instead of reaching the null check.
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      return new ItemRecycleFundAccountBinding((ConstraintLayout) rootView, checkBox, icon, name,
          remarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

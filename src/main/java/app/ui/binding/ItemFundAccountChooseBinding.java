/*
 * Wraps the item_fund_account_choose layout, a RelativeLayout with an icon, an amount text and a
 * name text, as typed fields. Either inflate overload builds the tree and passes it to bind, which
 * finds iv_icon, tv_money and tv_name in that order. bind throws with the resource name of the
 * first child missing, so the error message always names a single id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemFundAccountChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMoney;

  /**
   * Unlike tvMoney, this field requires an AppCompatTextView; a view of another class with the
   * tv_name id fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvName;

  private ItemFundAccountChooseBinding(@NonNull RelativeLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvMoney, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFundAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; addView runs by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ItemFundAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fund_account_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundAccountChooseBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ItemFundAccountChooseBinding((RelativeLayout) rootView, ivIcon, tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

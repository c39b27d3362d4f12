/*
 * Gives typed access to the eleven child views of the item_rlv_theme_new layout under a
 * RelativeLayout root: seven ImageView, one nested RelativeLayout and three TextView. Both inflate
 * overloads end in bind, which looks up each id in a fixed order and calls the private constructor
 * only when all eleven are found, so every public field is non-null. A missing view instead ends
 * bind with a NullPointerException naming the first absent id.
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

public final class ItemRlvThemeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivVip;

  /**
   * A container view, typed as RelativeLayout so callers can use its layout-specific API without a
   * cast.
   */
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  /**
   * Seven parameters are ImageView and three are TextView, so transposing two of the same type
   * still compiles but binds a field to the wrong view; bind passes them in exactly this order.
   */
  private ItemRlvThemeNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftTop,
      @NonNull ImageView ivPlaceholder, @NonNull ImageView ivTable, @NonNull ImageView ivTheme,
      @NonNull ImageView ivThemeBg, @NonNull ImageView ivTimer, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlPrice, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivLeftTop = ivLeftTop;
    this.ivPlaceholder = ivPlaceholder;
    this.ivTable = ivTable;
    this.ivTheme = ivTheme;
    this.ivThemeBg = ivThemeBg;
    this.ivTimer = ivTimer;
    this.ivVip = ivVip;
    this.rlPrice = rlPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlvThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvThemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only supplies the type of layout parameters
    // for the root, and attaching happens below, so a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_rlv_theme_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvThemeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left_top;
      ImageView ivLeftTop = rootView.findViewById(id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_table;
      ImageView ivTable = rootView.findViewById(id);
      if (ivTable == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = rootView.findViewById(id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = rootView.findViewById(id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so this lookup succeeds however
      // deeply rl_price is nested, and a view inside rl_price is likewise found directly from the
      // root.
      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a tree whose root is not a
      // RelativeLayout, even if all eleven ids were found.
      return new ItemRlvThemeNewBinding((RelativeLayout) rootView, ivLeftTop, ivPlaceholder,
          ivTable, ivTheme, ivThemeBg, ivTimer, ivVip, rlPrice, tvName, tvPrice, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_rlv_cat layout to ten typed child views under a RelativeLayout root, one of them
 * a nested RecyclerView. The inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each child by id in field order and returns a binding only when all ten are found.
 * Otherwise it throws with the resource name of the first id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRlvCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final RelativeLayout rlTheme;

  /**
   * This class only finds the nested RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlvCatTheme;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvUseText;

  /**
   * Private, so bind alone creates instances. Several neighbouring parameters share a type, so the
   * argument order in bind's final call must match this list exactly.
   */
  private ItemRlvCatBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCat,
      @NonNull ImageView ivLine, @NonNull ImageView ivMore, @NonNull RelativeLayout rlCat,
      @NonNull RelativeLayout rlTheme, @NonNull RecyclerView rlvCatTheme,
      @NonNull TextView tvCatName, @NonNull TextView tvHint, @NonNull TextView tvThemeName,
      @NonNull TextView tvUseText) {
    this.root = root;
    this.ivCat = ivCat;
    this.ivLine = ivLine;
    this.ivMore = ivMore;
    this.rlCat = rlCat;
    this.rlTheme = rlTheme;
    this.rlvCatTheme = rlvCatTheme;
    this.tvCatName = tvCatName;
    this.tvHint = tvHint;
    this.tvThemeName = tvThemeName;
    this.tvUseText = tvUseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRlvCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_rlv_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvCatBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_cat;
      // Lookups run in this order and stop at the first null. Example: if rl_theme is missing,
      // iv_cat, iv_line, iv_more and rl_cat have been found, id holds R.id.rl_theme, and the later
      // lookups never run.
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_cat;
      RelativeLayout rlCat = rootView.findViewById(id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = rootView.findViewById(id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rlv_cat_theme;
      // The assignment casts to RecyclerView; a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rlvCatTheme = rootView.findViewById(id);
      if (rlvCatTheme == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = rootView.findViewById(id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tv_use_text;
      TextView tvUseText = rootView.findViewById(id);
      if (tvUseText == null) {
        break missingId;
      }

      // All ten children were found; the RelativeLayout cast throws ClassCastException for any
      // other root type.
      return new ItemRlvCatBinding((RelativeLayout) rootView, ivCat, ivLine, ivMore, rlCat, rlTheme,
          rlvCatTheme, tvCatName, tvHint, tvThemeName, tvUseText);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view
    // rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

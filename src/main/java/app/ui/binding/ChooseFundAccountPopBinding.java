/*
 * Binds pop_choose_fund_account, a RelativeLayout holding two ImageViews and a RecyclerView.
 * inflate creates the tree and passes its root to bind. bind finds iv_cat, iv_line_bg and
 * recyclerView in turn and builds the instance, or throws a NullPointerException naming the first
 * id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ChooseFundAccountPopBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so binding any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivLineBg;

  @NonNull
  public final RecyclerView recyclerView;

  private ChooseFundAccountPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCat,
      @NonNull ImageView ivLineBg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.ivLineBg = ivLineBg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFundAccountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFundAccountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the layout's own root as the return value; attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_choose_fund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFundAccountPopBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // If iv_cat is missing, the exception names it even when iv_line_bg and recyclerView are
    // missing too, since the block is left at the first failure.
    missingId: {
      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_line_bg;
      ImageView ivLineBg = rootView.findViewById(id);
      if (ivLineBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null.
      return new ChooseFundAccountPopBinding((RelativeLayout) rootView, ivCat, ivLineBg,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

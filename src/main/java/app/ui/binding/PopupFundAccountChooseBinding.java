/*
 * Binds the popup_fund_account_choose layout, a ConstraintLayout holding a background image and a
 * RecyclerView. inflate builds the tree, and bind fetches both children or throws, naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class PopupFundAccountChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineBg;

  /**
   * Looked up second, so it is reported missing only when ivLineBg was found.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PopupFundAccountChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLineBg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivLineBg = ivLineBg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFundAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFundAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the popup's root ConstraintLayout;
    // attaching, when asked, happens through addView.
    View root = inflater.inflate(R.layout.popup_fund_account_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFundAccountChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Both lookups succeeded at this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new PopupFundAccountChooseBinding((ConstraintLayout) rootView, ivLineBg, recyclerView);
    }
    // Turns the integer id into its full resource name, so the exception names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_fund_accout_list, whose ConstraintLayout root holds a RecyclerView and a toolbar
 * subtree. bind finds the RecyclerView by rlv_fund_account_type. It then finds the toolbar's root
 * by toolbarView and wraps it with ToolbarBinding.bind, storing that nested binding rather than
 * the bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FundAccountListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.rlv_fund_account_type, not from an id that matches this field's name.
   */
  @NonNull
  public final RecyclerView fundAccountTypeList;

  /**
   * A nested binding for the toolbar subtree, built from the view found under R.id.toolbarView.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FundAccountListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fundAccountTypeList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fundAccountTypeList = fundAccountTypeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundAccountListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundAccountListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the ConstraintLayout root itself comes back for bind;
    // adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.activity_fund_accout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundAccountListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if it and the toolbar are both absent,
      // rlv_fund_account_type is the id reported.
      id = R.id.rlv_fund_account_type;
      RecyclerView fundAccountTypeList = rootView.findViewById(id);
      if (fundAccountTypeList == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after toolbarView was found non-null, so a missing toolbar is reported by this
      // method under the toolbarView id.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      return new FundAccountListActivityBinding((ConstraintLayout) rootView, fundAccountTypeList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_create_shopping_list layout, rooted at a RelativeLayout, to typed fields: an
 * EditText for the list name, a RecyclerView, a RecyclerViewIndicator, several texts and a nested
 * ToolbarBinding for the toolbar subtree. inflate inflates the layout and passes the root to bind.
 * bind looks up each id in order, stops at the first that is absent and throws with that id's
 * resource name, and otherwise builds the instance through the private constructor, so a returned
 * binding has all nine public fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

public final class CreateShoppingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etListName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RecyclerViewIndicator rlvIndicator;

  @NonNull
  public final RecyclerView rlvPlanCover;

  /**
   * Holds a binding object for the toolbar subtree, not the toolbar view itself; that subtree's
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPlanCover;

  @NonNull
  public final TextView tvShoppingTitle;

  @NonNull
  public final TextView tvSubmit;

  private CreateShoppingListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etListName,
      @NonNull RelativeLayout rlName, @NonNull RecyclerViewIndicator rlvIndicator,
      @NonNull RecyclerView rlvPlanCover, @NonNull ToolbarBinding toolbarView,
      @NonNull TextView tvNameHint, @NonNull TextView tvPlanCover,
      @NonNull TextView tvShoppingTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etListName = etListName;
    this.rlName = rlName;
    this.rlvIndicator = rlvIndicator;
    this.rlvPlanCover = rlvPlanCover;
    this.toolbarView = toolbarView;
    this.tvNameHint = tvNameHint;
    this.tvPlanCover = tvPlanCover;
    this.tvShoppingTitle = tvShoppingTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the separate addView below does, only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateShoppingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If, for example, rlv_plan_cover is absent, id is left at R.id.rlv_plan_cover and the error
    // message names that entry.
    missingId: {
      id = R.id.et_list_name;
      EditText etListName = rootView.findViewById(id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlv_indicator;
      RecyclerViewIndicator rlvIndicator = rootView.findViewById(id);
      if (rlvIndicator == null) {
        break missingId;
      }

      id = R.id.rlv_plan_cover;
      RecyclerView rlvPlanCover = rootView.findViewById(id);
      if (rlvPlanCover == null) {
        break missingId;
      }

      // The toolbar's root is checked like any other view first, so a missing toolbar is reported
      // under the toolbarView id before any nested binding is attempted.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Hands the found view to ToolbarBinding.bind as its root, so the toolbar's own child
      // lookups happen there rather than in this method.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_plan_cover;
      TextView tvPlanCover = rootView.findViewById(id);
      if (tvPlanCover == null) {
        break missingId;
      }

      id = R.id.tv_shopping_title;
      TextView tvShoppingTitle = rootView.findViewById(id);
      if (tvShoppingTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a tree with another root type throws ClassCastException
      // here, after all lookups have passed.
      return new CreateShoppingListBinding((RelativeLayout) rootView, etListName, rlName,
          rlvIndicator, rlvPlanCover, binding_toolbarView, tvNameHint, tvPlanCover,
          tvShoppingTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

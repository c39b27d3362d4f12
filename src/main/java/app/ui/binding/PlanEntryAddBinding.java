/*
 * Binds a plan entry item whose RelativeLayout root contains an inner RelativeLayout and a state
 * TextView. inflate creates the item and defers to bind, which finds both children and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class PlanEntryAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate inner layout, found by rl_item, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvState;

  private PlanEntryAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanEntryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanEntryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_entry_add, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanEntryAddBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID, which
    // becomes the name in the exception.
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a RelativeLayout for the cast to
      // work.
      return new PlanEntryAddBinding((RelativeLayout) rootView, rlItem, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

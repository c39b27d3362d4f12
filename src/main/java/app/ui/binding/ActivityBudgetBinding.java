/*
 * Wraps the activity_budget layout so callers reach its exit icon, list, toolbar and range label
 * through typed final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which resolves each required child and throws if one is absent. bind
 * can also be called directly on a tree inflated elsewhere. The LinearLayout root doubles as
 * contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as root, because bind casts the root view itself rather than searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout toolbarView;

  @NonNull
  public final TextView selectedRangeDesc;

  private ActivityBudgetBinding(@NonNull LinearLayout root, @NonNull ImageView exit,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout toolbarView, @NonNull TextView selectedRangeDesc) {
    this.root = root;
    this.exit = exit;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbarView = toolbarView;
    this.selectedRangeDesc = selectedRangeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so if both exit and toolbarView are missing the message names
   * exit. A root that is not a LinearLayout fails with ClassCastException, and only after exit and
   * recyclerView were found.
   */
  @NonNull
  public static ActivityBudgetBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exit;
      ImageView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbarView;
      LinearLayout toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvSelectedRangeDesc;
      TextView selectedRangeDesc = rootView.findViewById(id);
      if (selectedRangeDesc == null) {
        break missingId;
      }

      return new ActivityBudgetBinding((LinearLayout) rootView, exit, recyclerView, contentLayout,
          toolbarView, selectedRangeDesc);
    }
    // getResourceName turns the failing int id into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_plan_detail layout: a RelativeLayout root with a RecyclerView of plan items,
 * a nested toolbar binding and a share label. inflate builds the tree and passes the root to bind.
 * bind resolves three ids in order and returns a populated instance, or throws naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class PlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView planItemList;

  /**
   * Holds a binding built by ToolbarBinding.bind from the view with id toolbarView, so toolbar
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView shareText;

  private PlanDetailBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView planItemList,
      @NonNull ToolbarBinding toolbar, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.planItemList = planItemList;
    this.toolbar = toolbar;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rlv_plan_item;
      RecyclerView planItemList = rootView.findViewById(id);
      if (planItemList == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Only the outer toolbar view is null-checked here; an exception from ToolbarBinding.bind
      // propagates as is and skips the error path below.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PlanDetailBinding((RelativeLayout) rootView, planItemList, toolbar, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

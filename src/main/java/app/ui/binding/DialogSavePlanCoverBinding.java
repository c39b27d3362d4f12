/*
 * Holds the views of the dialog_save_plan_cover layout: a RecyclerView and a title TextView under
 * a LinearLayout root. Either inflate overload builds the tree and calls bind. bind looks up the
 * two views in turn and builds the instance only when both exist; otherwise it throws a
 * NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogSavePlanCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvPlanCover;

  @NonNull
  public final TextView tvTitle;

  private DialogSavePlanCoverBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvPlanCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlvPlanCover = rlvPlanCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePlanCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePlanCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the root's layout parameters from
    // parent while letting attachToParent decide whether the root is placed in it.
    View root = inflater.inflate(R.layout.dialog_save_plan_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePlanCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_plan_cover;
      RecyclerView rlvPlanCover = rootView.findViewById(id);
      if (rlvPlanCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSavePlanCoverBinding((LinearLayout) rootView, rlvPlanCover, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example the name of tv_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a toolbar layout direct fields for its back, left and right icons, the right-hand
 * container and the centre and right texts. inflate builds the tree from R.layout.toolbar and
 * hands its root to bind. bind finds each id in turn and either builds the binding or throws for
 * the first id missing. The root must be a RelativeLayout.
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

/**
 * Layout ids are snake case (iv_back, tv_center) while the fields are camel case (ivBack,
 * tvCenter); bind maps each id to its field.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; bind creates the only instances, after all six lookups return non-null views.
   */
  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout rlRight, @NonNull TextView tvCenter, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRight = rlRight;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the result is the toolbar's own root; attachment, when asked
    // for, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at that view, so the message names exactly the one
    // missing, e.g. rl_right when only that container is absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout; any other root throws
      // ClassCastException once all lookups succeed.
      return new ToolbarBinding((RelativeLayout) rootView, ivBack, ivLeft, ivRight, rlRight, tvCenter, tvRight);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

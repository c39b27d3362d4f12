/*
 * Gives typed access to the dialog_share_today_bill layout. inflate builds its view tree, and bind
 * pulls a nested ConstraintLayout and five ImageViews out of it into final fields next to the
 * root. bind can also be used alone on a tree inflated elsewhere, as long as it holds all six ids
 * and its root is a ConstraintLayout; otherwise it throws. Lookups use findViewById on the root,
 * which searches the whole subtree, so the ids need not be direct children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogShareTodayBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by the id constraintLayout. findViewById also checks the view it is called on, so if the
   * root itself carried this id, this field would be the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView53;

  private DialogShareTodayBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView48, @NonNull ImageView imageView49,
      @NonNull ImageView imageView51, @NonNull ImageView imageView53) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView51 = imageView51;
    this.imageView53 = imageView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTodayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTodayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_today_bill, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The one-argument overload always passes false, so it never enters this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTodayBillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = rootView.findViewById(id);
      if (imageView53 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The five ImageViews share one
      // type, so swapping two would still compile but would bind the wrong views.
      return new DialogShareTodayBillBinding((ConstraintLayout) rootView, constraintLayout,
          imageView, imageView48, imageView49, imageView51, imageView53);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

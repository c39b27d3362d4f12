/*
 * Binds the dialog_user_welfare layout, a ConstraintLayout whose only required child is an
 * ImageView with the ID imageView. inflate creates the layout, attaches it to parent only when
 * asked, and passes the root to bind. bind returns a binding only when the image is found.
 * Otherwise it throws a NullPointerException that carries the missing ID's resource name.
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

public final class UserWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Private constructor, so each instance is created by bind after the image lookup succeeds.
   */
  private UserWelfareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when attachToParent is false; with the single-argument
    // inflate it is null.
    View root = inflater.inflate(R.layout.dialog_user_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labelled-break pattern as the larger bindings, with a single step here.
    missingId: {
      id = R.id.imageView;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view passed to bind must be the layout's ConstraintLayout for this cast to
      // succeed.
      return new UserWelfareDialogBinding((ConstraintLayout) rootView, image);
    }
    // Only reached through the break, which happens when imageView is absent, so the message
    // always names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

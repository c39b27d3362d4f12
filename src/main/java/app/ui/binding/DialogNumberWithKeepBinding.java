/*
 * Wraps the number-entry dialog layout, whose only required child is a SimpleCalculateView. The
 * inflate overloads create the tree and hand the root to bind. bind fails fast with a
 * NullPointerException when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SimpleCalculateView;
import com.youqi.miaomiao.R;

public final class DialogNumberWithKeepBinding implements ViewBinding {
  /**
   * Root of the dialog, cast from the view passed to bind. A root that is not a ConstraintLayout
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleCalculateView simpleCalculateView;

  private DialogNumberWithKeepBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleCalculateView simpleCalculateView) {
    this.rootView = rootView;
    this.simpleCalculateView = simpleCalculateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberWithKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberWithKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_number_with_keep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberWithKeepBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block or id variable is needed: the error path uses the
    // fixed id directly.
    SimpleCalculateView simpleCalculateView = rootView.findViewById(R.id.simpleCalculateView);
    if (simpleCalculateView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.simpleCalculateView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogNumberWithKeepBinding((ConstraintLayout) rootView, simpleCalculateView);
  }
}

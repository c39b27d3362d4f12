/*
 * Inflates or wraps the dialog_month_origin layout and keeps typed references to its
 * ConstraintLayout root, one LinearLayout and one RecyclerView. Both inflate overloads lead to
 * bind, which resolves the two children once. If it cannot find one, it fails fast with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogMonthOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout kittyMonthOriginView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMonthOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout kittyMonthOriginView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.kittyMonthOriginView = kittyMonthOriginView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, when given, only supplies layout params. The
    // addView below does the attaching, and it throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_month_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthOriginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // kittyMonthOriginView is checked before recyclerView, so if both are missing the error names
    // kittyMonthOriginView.
    missingId: {
      id = R.id.kittyMonthOriginView;
      LinearLayout kittyMonthOriginView = rootView.findViewById(id);
      if (kittyMonthOriginView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogMonthOriginBinding((ConstraintLayout) rootView, kittyMonthOriginView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

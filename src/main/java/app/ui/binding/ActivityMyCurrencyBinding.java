/*
 * Wraps the activity_my_currency layout, exposing its close icon, list, title and toolbar as typed
 * fields on a ConstraintLayout root. Both inflate overloads end in bind, which looks up the four
 * required children by id and throws with the resource name of the first one missing. bind also
 * works on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityMyCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so any widget carrying the toolbarView id satisfies the binding.
   */
  @NonNull
  public final View toolbarView;

  private ActivityMyCurrencyBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv, @NonNull View toolbarView) {
    this.root = root;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; the view is added by hand
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMyCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run closeIv, recyclerView, titleTv, toolbarView. The root is cast to ConstraintLayout
   * only after all four are found, so a wrong root type shows up as ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static ActivityMyCurrencyBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ActivityMyCurrencyBinding((ConstraintLayout) rootView, closeIv, recyclerView,
          titleTv, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

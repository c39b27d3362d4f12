/*
 * Wraps a layout whose only bound child is a list view, exposing it together with the
 * `ConstraintLayout` root. `inflate` builds the tree and `bind` finds the list by id or throws
 * with that id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentTimeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id `rlv_time`, so the field name does not appear in the layout or in the error
   * message.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTimeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; the parent, if any, only shapes its layout params unless
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChooseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the error below is a missing `rlv_time`.
    missingId: {
      id = R.id.rlv_time;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws `ClassCastException`.
      return new FragmentTimeChooseBinding((ConstraintLayout) rootView, recyclerView);
    }
    // `getResourceName` turns the numeric id into its `package:id/rlv_time` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

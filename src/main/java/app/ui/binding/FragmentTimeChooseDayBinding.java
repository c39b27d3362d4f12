/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView for days and a hint
 * TextView. inflate produces the root and forwards it to bind. bind checks rlv_time and then
 * tv_hint, throwing with the name of whichever is missing first. The resulting holder gives typed
 * access to both views and returns the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentTimeChooseDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final TextView hintText;

  private FragmentTimeChooseDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dayList, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.dayList = dayList;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so the holder can be built first. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_time_choose_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChooseDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id pointing at the view that
      // was missing.
      id = R.id.rlv_time;
      RecyclerView dayList = rootView.findViewById(id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTimeChooseDayBinding((ConstraintLayout) rootView, dayList, hintText);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the timed bill screen: a RelativeLayout root holding a RecyclerView and an included title
 * bar. inflate creates the root and defers to bind. bind checks the list first, then the title bar
 * container, and throws with the resource name of the first ID it cannot find. The title bar view
 * is wrapped in its own LayoutCommonTitleBinding, so its children are reached through that nested
 * object rather than through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityTimedBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView timedBillList;

  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityTimedBillBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView timedBillList, @NonNull LayoutCommonTitleBinding toolbar) {
    this.rootView = rootView;
    this.timedBillList = timedBillList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimedBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimedBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, which calls
    // addView on parent and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timed_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimedBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_timed_bill;
      RecyclerView timedBillList = rootView.findViewById(id);
      if (timedBillList == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after both lookups here succeed. Any views that LayoutCommonTitleBinding
      // requires are checked inside its own bind, not by this method.
      LayoutCommonTitleBinding toolbar = LayoutCommonTitleBinding.bind(toolbarView);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTimedBillBinding((RelativeLayout) rootView, timedBillList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

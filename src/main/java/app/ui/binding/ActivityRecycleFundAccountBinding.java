/*
 * Holds typed references to the views of the activity_recycle_fund_account layout: an ImageView, a
 * CheckBox, a RecyclerView, a LinearLayout and three TextViews. Both inflate methods produce the
 * root view and hand it to bind, which looks up the seven children by ID in a fixed order and
 * constructs the object only if every one is found. The root passed to bind is cast to
 * LinearLayout, so any other root type fails with a ClassCastException after the lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityRecycleFundAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbarView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecycleFundAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox cbAll, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolbarView, @NonNull TextView tvDelete, @NonNull TextView tvRecovery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.cbAll = cbAll;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
    this.tvDelete = tvDelete;
    this.tvRecovery = tvRecovery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleFundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleFundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recycle_fund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleFundAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // IDs such as cb_all use underscores while the fields use camel case; the lookup depends
      // only on the ID constant, not on the field name.
      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = rootView.findViewById(id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRecycleFundAccountBinding((LinearLayout) rootView, back, cbAll,
          recyclerView, toolbarView, tvDelete, tvRecovery, tvTitle);
    }
    // id still holds the constant of the lookup that failed, because each step assigns it just
    // before searching; for example, if tv_delete is absent the message names the tv_delete entry
    // and the later tv_recovery and tv_title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

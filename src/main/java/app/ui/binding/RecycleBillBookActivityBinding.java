/*
 * Binds a screen layout rooted in a LinearLayout that holds a back image, a select-all check box,
 * a RecyclerView, a toolbar container and three text views for delete, recovery and title. Both
 * inflate overloads build the tree from the layout and call bind, and bind can also wrap a tree
 * that was inflated elsewhere. After a successful bind, all seven fields point at views found
 * inside the root.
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

public final class RecycleBillBookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the id named back, not backButton, so renaming either one means
   * changing the lookup in bind.
   */
  @NonNull
  public final ImageView backButton;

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

  private RecycleBillBookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull CheckBox cbAll, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolbarView, @NonNull TextView tvDelete, @NonNull TextView tvRecovery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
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
  public static RecycleBillBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent, so it is not attached and is not laid out against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleBillBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the flag decides whether addView runs; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recycle_bill_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleBillBookActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. The first null ends the block, and later ids are not tried.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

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

      // toolbarView must be a LinearLayout here. Another widget under this id throws
      // ClassCastException at the assignment rather than the missing-view exception.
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

      // The cast assumes the inflated root is a LinearLayout, matching the declared rootView type.
      return new RecycleBillBookActivityBinding((LinearLayout) rootView, backButton, cbAll,
          recyclerView, toolbarView, tvDelete, tvRecovery, tvTitle);
    }
    // Only the first missing id reaches this point, converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

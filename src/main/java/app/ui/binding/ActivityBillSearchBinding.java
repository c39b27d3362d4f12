/*
 * Inflates or wraps the bill search screen layout and keeps typed references to its back button,
 * search field, cancel icon and cancel text, toolbar view and list. Both inflate overloads end in
 * bind. bind looks up each required child by id and builds the binding only when all six are
 * found, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityBillSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView cancelText;

  private ActivityBillSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText searchInput, @NonNull ImageView cancel, @NonNull RecyclerView list,
      @NonNull View toolbar, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.back = back;
    this.searchInput = searchInput;
    this.cancel = cancel;
    this.list = list;
    this.toolbar = toolbar;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, and the view is added afterwards if asked.
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if et_search is absent, iv_cancel is never searched and the
    // message names et_search.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rlv_bill;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new ActivityBillSearchBinding((ConstraintLayout) rootView, back, searchInput, cancel,
          list, toolbar, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

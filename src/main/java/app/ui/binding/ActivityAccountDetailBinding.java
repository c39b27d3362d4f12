/*
 * Wraps one inflated layout whose root is a RelativeLayout, holding final references to five of
 * its child views so callers skip repeated lookups. Both inflate overloads only build the view
 * tree and pass its root to bind. bind finds each child by id in a fixed order and gives them all
 * to the private constructor. The first id not found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView addBillText;

  @NonNull
  public final TextView transferText;

  private ActivityAccountDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView addBillText,
      @NonNull TextView transferText) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.addBillText = addBillText;
    this.transferText = transferText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it. With attach
    // false the inflater returns the layout root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar child is stored as its own binding built from that view, not as a plain view.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_add_bill;
      TextView tvAddBill = rootView.findViewById(id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException, even after every lookup has passed.
      return new ActivityAccountDetailBinding((RelativeLayout) rootView, llBottom, recyclerView,
          toolbar, tvAddBill, tvTransfer);
    }
    // Reached only through a break, so id holds the first child not found. If ll_bottom exists but
    // recyclerView does not, the message names recyclerView and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bill-editing screen's layout in an object that holds typed references to eleven views
 * found by id, plus the layout root. Both `inflate` overloads build the view tree from the layout
 * resource and hand its root to `bind`. `bind` looks up each required view, casts it, and either
 * builds the holder through the private constructor or throws an error naming the first id it
 * could not find. The fields are final and set once, so callers can read them repeatedly without
 * further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.dranorix.kittykeeping.view.SimpleCalculateView;
import com.youqi.miaomiao.R;

public final class ActivityBillEditBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it is the same object as `rootLayout`, because `bind` passes the root
   * in both positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billBookTv;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final RadioButton rbEarning;

  @NonNull
  public final RadioButton rbExpense;

  @NonNull
  public final RadioGroup rgExpenseEarning;

  /**
   * Not found by id: `bind` casts the root view itself, so this field and `getRoot()` always refer
   * to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvBillEdit;

  @NonNull
  public final RecyclerViewIndicator rvIndicator;

  /**
   * Found under the id `rv_label`, not `rvLabel`, so a missing-view error names `rv_label`.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SimpleCalculateView simpleCalculateView;

  /**
   * Typed as plain `View`, so `bind` accepts any widget class under this id without a cast.
   */
  @NonNull
  public final View toolbarView;

  /**
   * Only `bind` calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityBillEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView billBookTv,
      @NonNull ImageButton btnBack, @NonNull FrameLayout labelLayout, @NonNull RadioButton rbEarning,
      @NonNull RadioButton rbExpense, @NonNull RadioGroup rgExpenseEarning,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvBillEdit,
      @NonNull RecyclerViewIndicator rvIndicator, @NonNull RecyclerView rvLabel,
      @NonNull SimpleCalculateView simpleCalculateView, @NonNull View toolbarView) {
    this.rootView = rootView;
    this.billBookTv = billBookTv;
    this.btnBack = btnBack;
    this.labelLayout = labelLayout;
    this.rbEarning = rbEarning;
    this.rbExpense = rbExpense;
    this.rgExpenseEarning = rgExpenseEarning;
    this.rootLayout = rootLayout;
    this.rvBillEdit = rvBillEdit;
    this.rvIndicator = rvIndicator;
    this.rvLabel = rvLabel;
    this.simpleCalculateView = simpleCalculateView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // params; use the three-argument form when the view will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` makes `inflate` return the layout's own root rather than the parent, which
    // `bind` requires; the parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_bill_edit, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // `id` always holds the id most recently tried, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.billBookTv;
      // The null check only catches an absent view; a view of the wrong class under this id throws
      // `ClassCastException` instead.
      TextView billBookTv = (TextView) rootView.findViewById(id);
      if (billBookTv == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      FrameLayout labelLayout = (FrameLayout) rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.rbEarning;
      RadioButton rbEarning = (RadioButton) rootView.findViewById(id);
      if (rbEarning == null) {
        break missingId;
      }

      id = R.id.rbExpense;
      RadioButton rbExpense = (RadioButton) rootView.findViewById(id);
      if (rbExpense == null) {
        break missingId;
      }

      id = R.id.rgExpenseEarning;
      RadioGroup rgExpenseEarning = (RadioGroup) rootView.findViewById(id);
      if (rgExpenseEarning == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root cannot be absent.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvBillEdit;
      RecyclerView rvBillEdit = (RecyclerView) rootView.findViewById(id);
      if (rvBillEdit == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerViewIndicator rvIndicator = (RecyclerViewIndicator) rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = (RecyclerView) rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.simpleCalculateView;
      SimpleCalculateView simpleCalculateView = (SimpleCalculateView) rootView.findViewById(id);
      if (simpleCalculateView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // The lookups stop at the first miss. For example, if `rvIndicator` is absent, `rv_label`
      // and the views after it are never searched.
      return new ActivityBillEditBinding((RelativeLayout) rootView, billBookTv, btnBack,
          labelLayout, rbEarning, rbExpense, rgExpenseEarning, rootLayout, rvBillEdit, rvIndicator,
          rvLabel, simpleCalculateView, toolbarView);
    }
    // `getResourceName` returns the full `package:id/entry` form, for example ending in
    // `id/rv_label`, which makes the failing layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a `NullPointerException` whose message carries the id name, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

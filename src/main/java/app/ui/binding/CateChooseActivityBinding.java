/*
 * Wraps the category-choosing screen layout so callers get typed references to its two radio
 * buttons, their group, a RecyclerView, a RecyclerViewIndicator and the included toolbar. Either
 * inflate overload creates the view tree and hands it to bind. bind looks up each required child
 * by id and builds a holder whose fields never change. Callers may also call bind directly on a
 * root that is already inflated. If any required child is absent, bind throws an exception naming
 * that id instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

public final class CateChooseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RadioButton rbEarning;

  @NonNull
  public final RadioButton rbExpense;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final RecyclerView rlvBillEdit;

  @NonNull
  public final RecyclerViewIndicator rlvIndicator;

  /**
   * Holds the nested binding built from the view with id toolbarView, not that view itself; the
   * toolbar's own children are reached through this binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private CateChooseActivityBinding(@NonNull RelativeLayout root, @NonNull RadioButton rbEarning,
      @NonNull RadioButton rbExpense, @NonNull RadioGroup rgTitle,
      @NonNull RecyclerView rlvBillEdit, @NonNull RecyclerViewIndicator rlvIndicator,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.rbEarning = rbEarning;
    this.rbExpense = rbExpense;
    this.rgTitle = rgTitle;
    this.rlvBillEdit = rlvBillEdit;
    this.rlvIndicator = rlvIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CateChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here, so bind always receives the layout's own root. Attaching
    // is done by the addView below, and if attachToParent is true while parent is null, that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cate_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateChooseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first view that was not
    // found. Lookups run in the listed order; if rb_earning and rb_expense are both absent, only
    // rb_earning is reported.
    missingId: {
      id = R.id.rb_earning;
      RadioButton rbEarning = (RadioButton) rootView.findViewById(id);
      if (rbEarning == null) {
        break missingId;
      }

      id = R.id.rb_expense;
      RadioButton rbExpense = (RadioButton) rootView.findViewById(id);
      if (rbExpense == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = (RadioGroup) rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rlv_bill_edit;
      RecyclerView rlvBillEdit = (RecyclerView) rootView.findViewById(id);
      if (rlvBillEdit == null) {
        break missingId;
      }

      id = R.id.rlv_indicator;
      RecyclerViewIndicator rlvIndicator = (RecyclerViewIndicator) rootView.findViewById(id);
      if (rlvIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // toolbarView is checked for null before this call, so an absent include produces this
      // class's missing-id message rather than a failure inside ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException rather than the missing-id error.
      return new CateChooseActivityBinding((RelativeLayout) rootView, rbEarning, rbExpense, rgTitle,
          rlvBillEdit, rlvIndicator, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

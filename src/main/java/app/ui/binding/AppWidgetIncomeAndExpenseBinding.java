/*
 * Binds the app_widget_income_and_expense layout, exposing two pairs of text views for expense and
 * income along with the root layout. inflate produces the tree, and bind fills the fields,
 * throwing if any of the four text view ids is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class AppWidgetIncomeAndExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expenseMoneyTv;

  @NonNull
  public final TextView expenseTv;

  @NonNull
  public final TextView incomeMoneyTv;

  @NonNull
  public final TextView incomeTv;

  /**
   * Same object as the root, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  private AppWidgetIncomeAndExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expenseMoneyTv, @NonNull TextView expenseTv,
      @NonNull TextView incomeMoneyTv, @NonNull TextView incomeTv,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.expenseMoneyTv = expenseMoneyTv;
    this.expenseTv = expenseTv;
    this.incomeMoneyTv = incomeMoneyTv;
    this.incomeTv = incomeTv;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetIncomeAndExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetIncomeAndExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here. Attachment happens separately through
    // addView, so root stays the inflated LinearLayout passed to bind.
    View root = inflater.inflate(R.layout.app_widget_income_and_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetIncomeAndExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and on the first null the break skips to the throw below with
      // id still set to that view's id. For example, a tree missing both expenseTv and incomeTv
      // reports expenseTv.
      id = R.id.expenseMoneyTv;
      TextView expenseMoneyTv = rootView.findViewById(id);
      if (expenseMoneyTv == null) {
        break missingId;
      }

      id = R.id.expenseTv;
      TextView expenseTv = rootView.findViewById(id);
      if (expenseTv == null) {
        break missingId;
      }

      id = R.id.incomeMoneyTv;
      TextView incomeMoneyTv = rootView.findViewById(id);
      if (incomeMoneyTv == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = rootView.findViewById(id);
      if (incomeTv == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container
      LinearLayout container = (LinearLayout) rootView;

      // The container needs no lookup and cannot be reported missing. A root that is not a
      // LinearLayout already fails with ClassCastException at the cast above.
      return new AppWidgetIncomeAndExpenseBinding((LinearLayout) rootView, expenseMoneyTv,
          expenseTv, incomeMoneyTv, incomeTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

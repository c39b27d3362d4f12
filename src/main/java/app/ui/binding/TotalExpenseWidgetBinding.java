/*
 * Binds the layout app_widget_total_expense: a LinearLayout root that also serves as container,
 * plus two required text views. inflate builds the tree and calls bind. bind casts the root first,
 * then looks up the two texts in order and throws naming the first one that is missing.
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

public final class TotalExpenseWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no child is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView totalExpenseMoney;

  /**
   * Filled from the view with ID totalExpenseTv; totalExpenseMoney comes from totalExpenseMoneyTv.
   */
  @NonNull
  public final TextView totalExpense;

  private TotalExpenseWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView totalExpenseMoney, @NonNull TextView totalExpense) {
    this.rootView = rootView;
    this.container = container;
    this.totalExpenseMoney = totalExpenseMoney;
    this.totalExpense = totalExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalExpenseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalExpenseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the explicit addView handles that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_total_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalExpenseWidgetBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of another type fails with ClassCastException
    // even when both text views exist.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // A null lookup breaks out with id still holding that view's ID. If both are missing,
    // totalExpenseMoneyTv is the one reported.
    missingId: {
      id = R.id.totalExpenseMoneyTv;
      TextView totalExpenseMoney = (TextView) rootView.findViewById(id);
      if (totalExpenseMoney == null) {
        break missingId;
      }

      id = R.id.totalExpenseTv;
      TextView totalExpense = (TextView) rootView.findViewById(id);
      if (totalExpense == null) {
        break missingId;
      }

      return new TotalExpenseWidgetBinding((LinearLayout) rootView, container, totalExpenseMoney,
          totalExpense);
    }
    // getResourceName converts the failing ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

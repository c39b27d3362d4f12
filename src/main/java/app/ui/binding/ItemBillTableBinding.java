/*
 * Holds the views of one bill table row: a month label, income, expense and surplus texts, and a
 * divider image. inflate reads item_bill_table into an unattached view and hands it to bind. bind
 * resolves the five children in order and either returns a binding or throws, naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemBillTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSurplus;

  private ItemBillTableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDivider,
      @NonNull AppCompatTextView tvExp, @NonNull TextView tvIncome, @NonNull TextView tvMonth,
      @NonNull TextView tvSurplus) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvExp = tvExp;
    this.tvIncome = tvIncome;
    this.tvMonth = tvMonth;
    this.tvSurplus = tvSurplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillTableBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the row themselves: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_table, parent, false);
    // Adding only after inflation means the parent supplies layout params without inflate
    // attaching anything. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      // findViewById is generic, so this assignment casts the result to AppCompatTextView. A plain
      // TextView under tv_exp would throw ClassCastException instead of reaching the break.
      AppCompatTextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      // The root cast requires item_bill_table to have a RelativeLayout root.
      return new ItemBillTableBinding((RelativeLayout) rootView, ivDivider, tvExp, tvIncome,
          tvMonth, tvSurplus);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that shows a title, a total, and expense and income values, each with its own
 * title text. bind takes the RelativeLayout root itself as the container, then resolves six
 * TextViews by id in field order. It throws NullPointerException naming the first TextView that is
 * missing. The inflate overloads inflate app_widget_surplus_mid, optionally attach the root to a
 * parent, and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class SurplusMidWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object that getRoot() returns, since bind assigns the root to both fields; it is never
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private SurplusMidWidgetBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView tvExp, @NonNull TextView tvExpTitle, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.root = root;
    this.container = container;
    this.tvExp = tvExp;
    this.tvExpTitle = tvExpTitle;
    this.tvIncome = tvIncome;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SurplusMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurplusMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.app_widget_surplus_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurplusMidWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The container cast runs before any id is assigned, so a root that is not a RelativeLayout
    // throws ClassCastException at once, before any lookup.
    missingId: {
      // The root layout is also exposed as the container view
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_exp;
      TextView tvExp = (TextView) rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_exp_title;
      TextView tvExpTitle = (TextView) rootView.findViewById(id);
      if (tvExpTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = (TextView) rootView.findViewById(id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same object
      // that is passed as container.
      return new SurplusMidWidgetBinding((RelativeLayout) rootView, container, tvExp, tvExpTitle,
          tvIncome, tvIncomeTitle, tvTitle, tvTotal);
    }
    // Every break follows an assignment to id, so here id names the TextView that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_currency_calendar layout in an object holding its LinearLayout root and one
 * RecyclerView. inflate creates the views and hands the root to bind, which fails if the
 * RecyclerView's id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogCurrencyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCurrency;

  private DialogCurrencyCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvCurrency) {
    this.rootView = rootView;
    this.rlvCurrency = rlvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after detached inflation, so bind gets the layout root instead of parent, and
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogCurrencyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_currency_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_currency;
      RecyclerView rlvCurrency = rootView.findViewById(id);
      if (rlvCurrency == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new DialogCurrencyCalendarBinding((LinearLayout) rootView, rlvCurrency);
    }
    // With a single lookup, id can only be R.id.rlv_currency here, so every failure names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_bill_statistics_empty layout: three text views under a LinearLayout root,
 * looked up by bind after inflate builds the tree. A tree missing any of them makes bind throw
 * with the id of the first gap, checked in the order errorTv, textView, tvGoNewBill.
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

public final class LayoutBillStatisticsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGoNewBill;

  private LayoutBillStatisticsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView textView, @NonNull TextView tvGoNewBill) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.textView = textView;
    this.tvGoNewBill = tvGoNewBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillStatisticsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillStatisticsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the layout root itself. The parent, when given, is
    // used only for layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.layout_bill_statistics_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillStatisticsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      // Plain textView id. A tree that has errorTv but lacks this id reports textView, since
      // errorTv was already found.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvGoNewBill;
      TextView tvGoNewBill = rootView.findViewById(id);
      if (tvGoNewBill == null) {
        break missingId;
      }

      return new LayoutBillStatisticsEmptyBinding((LinearLayout) rootView, errorTv, textView,
          tvGoNewBill);
    }
    // id here is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bill_of_day_sample layout, whose root must be a RelativeLayout, and exposes three
 * of its children: a date TextView, an AppCompatTextView and a plain View. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks the children up by id in order, returns
 * an instance only when all three are found, and otherwise throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillOfDaySampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView totalOfDayText;

  @NonNull
  public final View lineView;

  private BillOfDaySampleBinding(@NonNull RelativeLayout root, @NonNull TextView dateText,
      @NonNull AppCompatTextView totalOfDayText, @NonNull View lineView) {
    this.root = root;
    this.dateText = dateText;
    this.totalOfDayText = totalOfDayText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillOfDaySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillOfDaySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts. When
    // attachToParent is true, the line below does the attaching instead.
    View root = inflater.inflate(R.layout.item_bill_of_day_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillOfDaySampleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failed id. For example,
    // if tvDate and tvTotalOfDay exist but view_line does not, the exception names view_line.
    missingId: {
      id = R.id.tvDate;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTotalOfDay;
      AppCompatTextView totalOfDayText = rootView.findViewById(id);
      if (totalOfDayText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // three children were found.
      return new BillOfDaySampleBinding((RelativeLayout) rootView, dateText, totalOfDayText,
          lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

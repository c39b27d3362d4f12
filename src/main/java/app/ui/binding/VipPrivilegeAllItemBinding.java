/*
 * Binds an item layout with a ConstraintLayout root that holds eight LinearLayout rows and a title
 * text view. inflate creates the tree and passes it to bind, which resolves the nine ids in a
 * fixed order and builds the holder only after every one is found. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id whose lookup returned nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class VipPrivilegeAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row field is typed LinearLayout, so the matching element in the layout must be a
   * LinearLayout or a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout billBookLayout;

  @NonNull
  public final LinearLayout calendarViewLayout;

  @NonNull
  public final LinearLayout exclusiveLookLayout;

  @NonNull
  public final LinearLayout exportBillLayout;

  @NonNull
  public final LinearLayout holidayVacationsLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout timedBillLayout;

  @NonNull
  public final TextView titleTv;

  private VipPrivilegeAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout billBookLayout,
      @NonNull LinearLayout calendarViewLayout, @NonNull LinearLayout exclusiveLookLayout,
      @NonNull LinearLayout exportBillLayout, @NonNull LinearLayout holidayVacationsLayout,
      @NonNull LinearLayout passwordLayout, @NonNull LinearLayout timedBillLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.billBookLayout = billBookLayout;
    this.calendarViewLayout = calendarViewLayout;
    this.exclusiveLookLayout = exclusiveLookLayout;
    this.exportBillLayout = exportBillLayout;
    this.holidayVacationsLayout = holidayVacationsLayout;
    this.passwordLayout = passwordLayout;
    this.timedBillLayout = timedBillLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is returned unattached; a list container would normally call the three-argument
    // form with itself as parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take the parent's layout params without
    // becoming its child. Attaching then happens only through addView, and only when requested.
    View root = inflater.inflate(R.layout.item_vip_privilege_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeAllItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ad_layout and bill_book_layout present but calendar_view_layout absent, the
    // third check breaks out, id still holds calendar_view_layout's id, and the remaining six
    // lookups are skipped.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bill_book_layout;
      LinearLayout billBookLayout = rootView.findViewById(id);
      if (billBookLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view_layout;
      LinearLayout calendarViewLayout = rootView.findViewById(id);
      if (calendarViewLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_look_layout;
      LinearLayout exclusiveLookLayout = rootView.findViewById(id);
      if (exclusiveLookLayout == null) {
        break missingId;
      }

      id = R.id.export_bill_layout;
      LinearLayout exportBillLayout = rootView.findViewById(id);
      if (exportBillLayout == null) {
        break missingId;
      }

      id = R.id.holiday_vacations_layout;
      LinearLayout holidayVacationsLayout = rootView.findViewById(id);
      if (holidayVacationsLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.timed_bill_layout;
      LinearLayout timedBillLayout = rootView.findViewById(id);
      if (timedBillLayout == null) {
        break missingId;
      }

      // The title is checked last, so it is named in the message only when all eight rows were
      // found.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This point is reached only after all nine checks pass. The cast then requires the root to
      // be a ConstraintLayout.
      return new VipPrivilegeAllItemBinding((ConstraintLayout) rootView, adLayout, billBookLayout,
          calendarViewLayout, exclusiveLookLayout, exportBillLayout, holidayVacationsLayout,
          passwordLayout, timedBillLayout, titleTv);
    }
    // getResourceName turns the failing int id back into its package:type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

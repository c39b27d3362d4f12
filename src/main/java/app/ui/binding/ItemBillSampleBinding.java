/*
 * Wraps a list-row layout in an object holding an icon, four text views and the `FrameLayout`
 * root. `inflate` builds the row from its layout resource and passes it to `bind`. `bind` finds
 * each view by id, then either builds the holder or throws with the first missing id's name. The
 * holder keeps the lookups to a single pass, so later reads of its fields cost nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemBillSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the id `ivCategoryIcon`; the other fields likewise drop the `iv` and `tv` prefixes
   * their ids carry.
   */
  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView billDesc;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billTime;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Private, so only a fully successful `bind` produces an instance.
   */
  private ItemBillSampleBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryIcon,
      @NonNull TextView billDesc, @NonNull TextView billMoney, @NonNull TextView billTime,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.billDesc = billDesc;
    this.billMoney = billMoney;
    this.billTime = billTime;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached, so the returned view is always the
    // row root that `bind` expects.
    View root = inflater.inflate(R.layout.item_bill_sample, parent, false);
    if (attachToParent) {
      // `attachToParent` true with a null `parent` would call `addView` on null, so callers pass
      // both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSampleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The ids are tried in order from `ivCategoryIcon` to `tvCategoryTitle`; if `tvBillMoney` and
    // `tvBillTime` are both absent, only `tvBillMoney` is reported.
    missingId: {
      id = R.id.ivCategoryIcon;
      ImageView categoryIcon = (ImageView) rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.tvBillDesc;
      TextView billDesc = (TextView) rootView.findViewById(id);
      if (billDesc == null) {
        break missingId;
      }

      id = R.id.tvBillMoney;
      TextView billMoney = (TextView) rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.tvBillTime;
      TextView billTime = (TextView) rootView.findViewById(id);
      if (billTime == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView categoryTitle = (TextView) rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root must be a `FrameLayout` for this cast to succeed.
      return new ItemBillSampleBinding((FrameLayout) rootView, categoryIcon, billDesc, billMoney,
          billTime, categoryTitle);
    }
    // The message uses the id's resource name, which differs from the field name, for example
    // `tvBillDesc` rather than `billDesc`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

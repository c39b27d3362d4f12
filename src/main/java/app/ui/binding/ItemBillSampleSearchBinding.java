/*
 * Holds the views of a list row whose root is a SwipeItemLayout. Inside it sit a main
 * ConstraintLayout, a category icon, four bill or category text views and a delete text. inflate
 * builds the row from the app's layout and hands it to bind. bind resolves all seven children in a
 * fixed order. It returns the holder only when each is found, and otherwise throws with the
 * resource name of the first missing ID. An adapter would read the fields to fill in or react to a
 * row; this is typically done once per created row and not on every rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.recyclerview.layout.SwipeItemLayout;
import com.youqi.miaomiao.R;

public final class ItemBillSampleSearchBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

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

  @NonNull
  public final TextView deleteText;

  private ItemBillSampleSearchBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView categoryIcon,
      @NonNull TextView billDesc, @NonNull TextView billMoney, @NonNull TextView billTime,
      @NonNull TextView categoryTitle, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.categoryIcon = categoryIcon;
    this.billDesc = billDesc;
    this.billMoney = billMoney;
    this.billTime = billTime;
    this.categoryTitle = categoryTitle;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSampleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSampleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The row is added to parent by hand below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_sample_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSampleSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cl_main, ivCategoryIcon, tvBillDesc, tvBillMoney, tvBillTime, tvCategoryTitle,
      // then tvDelete. The first null among them ends the search, so later IDs are never checked
      // and never reported.
      id = R.id.cl_main;
      // findViewById also searches nested children, so the text views can live inside cl_main and
      // still be found from the root.
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView categoryIcon = rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.tvBillDesc;
      TextView billDesc = rootView.findViewById(id);
      if (billDesc == null) {
        break missingId;
      }

      id = R.id.tvBillMoney;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.tvBillTime;
      TextView billTime = rootView.findViewById(id);
      if (billTime == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // The delete text is looked up from the root like the others, so it does not have to be a
      // child of cl_main.
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // The root passed in must be a SwipeItemLayout; a plain view of another type fails this cast
      // with ClassCastException.
      return new ItemBillSampleSearchBinding((SwipeItemLayout) rootView, mainLayout, categoryIcon,
          billDesc, billMoney, billTime, categoryTitle, deleteText);
    }
    // Reached only after a break, with id holding the ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

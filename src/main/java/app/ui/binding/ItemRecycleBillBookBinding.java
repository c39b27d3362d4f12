/*
 * Wraps the item_recycle_bill_book layout, a RelativeLayout holding a checkbox, a cover image and
 * count, name and time texts, as typed fields. Both inflate overloads pass the new tree to bind,
 * which resolves five required children in a fixed order. It throws with the resource name of the
 * first one missing. bind can also bind a tree inflated elsewhere if its root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRecycleBillBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox cbItem;

  /**
   * Must be an AppCompatTextView, while nameTv and timeTv accept any TextView.
   */
  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ItemRecycleBillBookBinding(@NonNull RelativeLayout root, @NonNull CheckBox cbItem,
      @NonNull AppCompatTextView countTv, @NonNull ImageView coverIv, @NonNull TextView nameTv,
      @NonNull TextView timeTv) {
    this.root = root;
    this.cbItem = cbItem;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleBillBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only shapes layout parameters, then adds the
   * view itself when attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ItemRecycleBillBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_bill_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cb_item, countTv, coverIv, nameTv, timeTv. With coverIv and timeTv both missing, the
   * message names coverIv and timeTv is never looked up.
   */
  @NonNull
  public static ItemRecycleBillBookBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.countTv;
      AppCompatTextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // A wrong root type throws ClassCastException only after all five children were found.
      return new ItemRecycleBillBookBinding((RelativeLayout) rootView, cbItem, countTv, coverIv,
          nameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

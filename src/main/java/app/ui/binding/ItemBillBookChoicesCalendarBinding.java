/*
 * Binds the item_bill_book_choices_calendar layout, rooted at a RelativeLayout, to a check box, an
 * image and a name text. inflate builds the tree and passes it to bind, which resolves cb_choose,
 * iv_book and tv_name in turn and throws on the first one missing. A returned binding therefore
 * holds all three.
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
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemBillBookChoicesCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Check box found by cb_choose; bind only finds it and leaves its checked state as the layout
   * set it.
   */
  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvName;

  private ItemBillBookChoicesCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull ImageView ivBook, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivBook = ivBook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBookChoicesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the root
    // comes back without them and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBookChoicesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_book_choices_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBookChoicesCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the three lookups succeed; a root of another
      // type throws ClassCastException.
      return new ItemBillBookChoicesCalendarBinding((RelativeLayout) rootView, cbChoose, ivBook,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

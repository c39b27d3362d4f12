/*
 * Binds the item_rlv_timed_bill layout, whose root must be a SwipeItemLayout, and exposes six
 * required children: one ImageView, one RelativeLayout and four TextViews. Both inflate overloads
 * inflate the layout and call bind on the result. bind looks up the children in a fixed order and
 * builds the instance only when all six exist. Otherwise it throws a NullPointerException naming
 * the first missing id. getRoot returns the SwipeItemLayout itself, typed as such, so callers need
 * no cast to use it.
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
import androidx.viewbinding.ViewBinding;

import com.evretec.library.recyclerview.layout.SwipeItemLayout;
import com.youqi.miaomiao.R;

public final class TimedBillItemBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout root;

  @NonNull
  public final ImageView cateIcon;

  /**
   * mainLayout comes from the id rl_main, and deleteText comes from tv_delete.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind is the only caller. Its argument order, with four TextView parameters in a
   * row, must match the field order or views would be bound to the wrong fields without a compile
   * error.
   */
  private TimedBillItemBinding(@NonNull SwipeItemLayout root, @NonNull ImageView cateIcon,
      @NonNull RelativeLayout mainLayout, @NonNull TextView deleteText,
      @NonNull TextView moneyText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.root = root;
    this.cateIcon = cateIcon;
    this.mainLayout = mainLayout;
    this.deleteText = deleteText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimedBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than parent, which bind
    // casts to SwipeItemLayout.
    View root = inflater.inflate(R.layout.item_rlv_timed_bill, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedBillItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a null result breaks out with id naming that view. For
    // example, a missing tv_money stops here with id equal to R.id.tv_money, and tv_name and
    // tv_time are never checked.
    missingId: {
      id = R.id.iv_cate;
      ImageView cateIcon = rootView.findViewById(id);
      if (cateIcon == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // If rootView is not a SwipeItemLayout, this cast throws ClassCastException even though
      // every child was found.
      return new TimedBillItemBinding((SwipeItemLayout) rootView, cateIcon, mainLayout, deleteText,
          moneyText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

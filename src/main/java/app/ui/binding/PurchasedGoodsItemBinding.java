/*
 * Holds typed references to the five required text views of item_rlv_goods_purchased, whose root
 * is a RelativeLayout. inflate builds the view tree and hands it to bind, which looks up tv_desc,
 * tv_hint, tv_money, tv_name and tv_state in that order. The binding is created only if all five
 * are found. Otherwise, the first absent id is reported in a NullPointerException.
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

public final class PurchasedGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  private PurchasedGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descText, @NonNull TextView hintText, @NonNull AppCompatTextView moneyText,
      @NonNull TextView nameText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.descText = descText;
    this.hintText = hintText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the inflated root as the return value.
    View root = inflater.inflate(R.layout.item_rlv_goods_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block by break, skipping the constructor, with id holding the
    // failed id.
    missingId: {
      id = R.id.tv_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // Cast to AppCompatTextView rather than TextView, so the view under tv_money must be that
      // class or a subclass, or a ClassCastException is thrown.
      AppCompatTextView moneyText = (AppCompatTextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = (TextView) rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      return new PurchasedGoodsItemBinding((RelativeLayout) rootView, descText, hintText,
          moneyText, nameText, stateText);
    }
    // The name comes from the root's Resources; for example, a layout lacking only tv_state passes
    // four checks and the message ends with the resource name of tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

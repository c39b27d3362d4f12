/*
 * Binds a LinearLayout root holding one image, one inner LinearLayout and four TextViews. inflate
 * creates the tree and passes its root to bind. bind looks each child up by id in a fixed order
 * and hands them to the private constructor. The first id not found ends the lookups and is
 * reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * Most fields are named apart from their ids. iconImage comes from imageView, container from
 * linearLayout, nameText from textView and amountText from textView2. Renaming an id means
 * changing the lookup in bind, not the field.
 */
public final class ItemBaseCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseCurrencyText;

  @NonNull
  public final TextView exchangeRateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  private ItemBaseCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseCurrencyText, @NonNull TextView exchangeRateText,
      @NonNull ImageView iconImage, @NonNull LinearLayout container, @NonNull TextView nameText,
      @NonNull TextView amountText) {
    this.rootView = rootView;
    this.baseCurrencyText = baseCurrencyText;
    this.exchangeRateText = exchangeRateText;
    this.iconImage = iconImage;
    this.container = container;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind casts. The root is attached
    // by hand afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_base_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCurrencyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The lookups run in constructor order. If textView is absent, the first four children are
    // found and the error names textView, while textView2 is not searched.
    missingId: {
      id = R.id.baseCurrencyTv;
      TextView baseCurrencyTv = rootView.findViewById(id);
      if (baseCurrencyTv == null) {
        break missingId;
      }

      id = R.id.exchangeRateTv;
      TextView exchangeRateTv = rootView.findViewById(id);
      if (exchangeRateTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The constructor takes the views positionally: imageView goes to iconImage, linearLayout to
      // container, textView to nameText and textView2 to amountText. Swapping two arguments of one
      // type would still compile, so keep the order.
      return new ItemBaseCurrencyBinding((LinearLayout) rootView, baseCurrencyTv, exchangeRateTv,
          imageView, linearLayout, textView, textView2);
    }
    // Reached only by a break, so id is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

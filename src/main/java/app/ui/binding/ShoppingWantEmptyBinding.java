/*
 * Binds the layout_rlv_shopping_want_empty layout, rooted at a LinearLayout, to its two required
 * text views. inflate creates and optionally attaches the tree. bind then looks up tv_button and
 * then tv_desc, throwing a NullPointerException naming the first one that is missing.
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

public final class ShoppingWantEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  /**
   * Private, so every instance comes from bind with both text views already checked.
   */
  private ShoppingWantEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingWantEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingWantEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_rlv_shopping_want_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingWantEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_button;
      TextView buttonText = (TextView) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      return new ShoppingWantEmptyBinding((LinearLayout) rootView, buttonText, descText);
    }
    // If tv_button is missing, tv_desc is never looked up and the message names tv_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

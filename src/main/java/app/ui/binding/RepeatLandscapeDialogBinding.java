/*
 * Binds the dialog_repeat_landscape layout: a RelativeLayout root with confirm, content, money and
 * title texts and a nested LinearLayout. inflate and bind form the only ways to obtain an
 * instance. inflate always delegates to bind after inflating, and bind resolves all five child
 * views in a fixed order before constructing the binding. bind throws on the first missing ID,
 * using that ID's resource name in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class RepeatLandscapeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  /**
   * A container inside the root, found by the ID linearLayout; it is distinct from the root view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  private RepeatLandscapeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull LinearLayout linearLayout, @NonNull TextView moneyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.linearLayout = linearLayout;
    this.moneyText = moneyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatLandscapeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatLandscapeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created with attachToRoot false, and then the view is added to parent when
    // requested. After that, bind works on the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_repeat_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatLandscapeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID is reported when several are absent. For example, with money
    // and titleTv both missing, the message names money because it is checked first.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The money view is bound as a plain TextView; formatting the amount is left to the caller.
      id = R.id.money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views, which makes every public field
      // of the instance non-null.
      return new RepeatLandscapeDialogBinding((RelativeLayout) rootView, confirmText, contentText,
          linearLayout, moneyText, titleText);
    }
    // id still holds the last ID that was assigned, and that is exactly the ID whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

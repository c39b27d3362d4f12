/*
 * Binds a dialog whose LinearLayout root holds a cancel area and four text views for buy, cancel,
 * content and title. inflate creates the layout and calls bind. bind resolves the five views in
 * that order and returns a holder only when every one is present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. Callers wire up the dialog
 * through the public final fields and show getRoot.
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

public final class DialogVipFlashSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogVipFlashSalesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelLayout, @NonNull TextView buyText,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.buyText = buyText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFlashSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached. When attachToParent is true, the
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_flash_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipFlashSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported. For example, if both rl_cancel and
      // tv_title are missing, only rl_cancel appears in the message, because the first break skips
      // the rest.
      id = R.id.rl_cancel;
      // The cancel area is typed as a RelativeLayout; a view of an incompatible type under this ID
      // fails with ClassCastException at the assignment.
      RelativeLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new DialogVipFlashSalesBinding((LinearLayout) rootView, cancelLayout, buyText,
          cancelText, contentText, titleText);
    }
    // Built only after a break, so id holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_receive_fail layout, a LinearLayout root holding a close image, an inner
 * LinearLayout and a confirm TextView. Both inflate overloads end in bind. bind resolves the three
 * children in order and throws with the first missing id, so a built instance never holds a null
 * view.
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

public final class ReceiveFailDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView closeButton;

  /**
   * A LinearLayout found by id below the root. It is a separate view from rootView, even though
   * both have the same type.
   */
  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView confirmText;

  private ReceiveFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. Attaching is left
    // to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveFailDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The ids map to fields as close to closeButton, ll_layout to contentLayout and tv_confirm
      // to confirmText.
      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      // findViewById infers its return type from this variable. A view of another class under
      // ll_layout fails here with ClassCastException, not the missing-view exception.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has succeeded.
      return new ReceiveFailDialogBinding((LinearLayout) rootView, closeButton, contentLayout,
          confirmText);
    }
    // Example: if close exists but ll_layout does not, id holds R.id.ll_layout here, and
    // tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

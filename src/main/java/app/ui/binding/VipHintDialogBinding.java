/*
 * Binds the dialog_vip_hint layout, a LinearLayout root holding one ImageView and four TextViews.
 * inflate creates the view tree and passes it to bind, which resolves close, contentTv, openTv,
 * titleTv and tv_time in that order. It builds the binding only when all five are found.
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

public final class VipHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  private VipHintDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView contentText, @NonNull TextView openText, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.openText = openText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The close id also appears in the cat skin dialog binding; lookups search only within
      // rootView, so the shared id does not clash between the two layouts.
      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new VipHintDialogBinding((LinearLayout) rootView, closeIcon, contentText, openText,
          titleText, timeText);
    }
    // id still holds the value from the last assignment before the break, so the name reported is
    // exactly the lookup that returned null, for example tv_time if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_common layout and keeps typed references to its LinearLayout root
 * and five children: two buttons, an image view and two text views. Both inflate overloads end in
 * bind, which looks up each child by id once. After that, callers read the public final fields
 * directly. A missing child stops construction with a NullPointerException naming its id, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleView;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView closeButton, @NonNull TextView descriptionView, @NonNull Button okButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root and the parent only
    // supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order cancel, close, desc, ok, title. The first one not found ends the
    // block and is the only id reported.
    missingId: {
      id = R.id.cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The desc and title ids come from R classes of other packages rather than this app's R.
      id = com.library.zt.R.id.desc;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = coil.gif.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCommonBinding((LinearLayout) rootView, cancelButton, closeButton,
          descriptionView, okButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

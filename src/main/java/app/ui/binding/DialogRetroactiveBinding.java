/*
 * Binds a dialog layout with a LinearLayout root, a close icon, a description, a confirm button
 * and a title. inflate builds the layout from the app's resources and hands the root to bind. bind
 * checks the four views in a fixed order and throws with the first missing ID's name. The four IDs
 * come from three R classes: the app's, com.library.zt.R and coil.gif.R.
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

public final class DialogRetroactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  private DialogRetroactiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView desc, @NonNull Button okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.desc = desc;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetroactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetroactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it happens afterwards and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_retroactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetroactiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The ID is taken from com.library.zt.R rather than the app's R. The layout's description
      // view must use that ID value, or the lookup returns null and bind throws.
      id = com.library.zt.R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The title ID comes from coil.gif.R, so here too the layout has to carry that exact ID
      // value.
      id = coil.gif.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast to
      // hold.
      return new DialogRetroactiveBinding((LinearLayout) rootView, closeIcon, desc, okButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the move dialog layout, exposing cancel and OK buttons, a plain View, a close icon and
 * title and description texts under a LinearLayout root. bind resolves the six children in field
 * order. It either returns a holder with every field populated or throws NullPointerException
 * naming the first absent id. The inflate overloads inflate dialog_move_cat, optionally attach it
 * to a parent, and delegate to bind.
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

public final class MoveCatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancelBtn;

  /**
   * Only its presence is checked in bind; no particular view type is required.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView title;

  private MoveCatDialogBinding(@NonNull LinearLayout root, @NonNull Button cancelBtn,
      @NonNull View centerView, @NonNull ImageView close, @NonNull TextView desc,
      @NonNull Button okBtn, @NonNull TextView title) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.centerView = centerView;
    this.close = close;
    this.desc = desc;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoveCatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveCatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached, and the explicit addView attaches only when asked.
    // That addView throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_move_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveCatDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // desc takes its id from com.library.zt.R and title from coil.gif.R, whereas the other four
      // use the app's R class. The lookup matches on the integer value alone.
      id = com.library.zt.R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = (Button) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = coil.gif.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six fields are non-null at this point; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new MoveCatDialogBinding((LinearLayout) rootView, cancelBtn, centerView, close, desc,
          okBtn, title);
    }
    // id names the lookup that broke out of the block, and getResourceName formats it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_fun_solve layout in an object holding its LinearLayout root, two ImageViews and
 * a TextView. inflate builds the views and passes the root to bind. bind resolves iv_close,
 * iv_image and know_btn in that order and builds the binding only when none is missing.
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

public final class DialogFunSolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView knowBtn;

  private DialogFunSolveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull TextView knowBtn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.knowBtn = knowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only if attachToParent is true. A null parent
   * in that case throws NullPointerException from addView.
   */
  @NonNull
  public static DialogFunSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fun_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunSolveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // ivClose and ivImage share a type, so only the constructor argument order keeps them apart;
      // swapping them compiles and silently crosses the fields.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.know_btn;
      TextView knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      return new DialogFunSolveBinding((LinearLayout) rootView, ivClose, ivImage, knowBtn);
    }
    // Example: if only know_btn is missing, both image lookups pass and the message names
    // know_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

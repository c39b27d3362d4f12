/*
 * Binds the fun_solve layout: a LinearLayout root with two ImageViews and a TextView. inflate
 * builds the tree and passes it to bind, which looks up imageView, iv_close and know_btn in that
 * order. bind builds the instance only when all three exist. The first missing view ends the
 * search and is named in a NullPointerException.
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

public final class FunSolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView knowBtn;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private FunSolveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivClose, @NonNull TextView knowBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.knowBtn = knowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunSolveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // know_btn is looked up last, so an error naming it means imageView and iv_close were both
      // found.
      id = R.id.know_btn;
      TextView knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      return new FunSolveBinding((LinearLayout) rootView, imageView, ivClose, knowBtn);
    }
    // getResourceName itself throws Resources.NotFoundException if the resources do not know the
    // ID, in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required views of the dialog_cat_skin layout, two image views, a nested
 * LinearLayout and three text views, to public final fields under a LinearLayout root. inflate
 * builds the layout and forwards the root to bind, which looks up each id in a fixed order and
 * constructs the binding only when every lookup succeeds. The fields are assigned once in the
 * private constructor and are final, so they never change afterwards.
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

public final class CatSkinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView catIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private CatSkinDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView catIcon, @NonNull LinearLayout layout, @NonNull TextView confirmText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.catIcon = catIcon;
    this.layout = layout;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatSkinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatSkinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cat_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatSkinDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the exception names the
      // earliest; with iv_cat and tv_title both absent, the message reports iv_cat.
      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView catIcon = rootView.findViewById(id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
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

      // The cast assumes the layout root is a LinearLayout; a root of another type would throw
      // ClassCastException here rather than the missing-view exception.
      return new CatSkinDialogBinding((LinearLayout) rootView, closeIcon, catIcon, layout,
          confirmText, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

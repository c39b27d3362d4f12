/*
 * Binds the item_cate_manager layout, exposing two image views, a text view and the
 * ConstraintLayout root as typed fields. Whether a caller inflates the layout or passes an
 * existing root, control ends in bind. bind resolves the three child views by ID in order and
 * throws on the first one missing. layoutBottom is the root view itself, so it and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CateManagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView imageView89;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView textView92;

  private CateManagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView imageView89, @NonNull ConstraintLayout layoutBottom,
      @NonNull TextView textView92) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.imageView89 = imageView89;
    this.layoutBottom = layoutBottom;
    this.textView92 = textView92;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cate_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateManagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view. For example, if
      // addIv is found but imageView89 is not, the message names imageView89.
      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.imageView89;
      ImageView imageView89 = rootView.findViewById(id);
      if (imageView89 == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is taken. This step cannot reach the missing-view
      // path; it can only throw a ClassCastException when the root is another type.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = R.id.textView92;
      TextView textView92 = rootView.findViewById(id);
      if (textView92 == null) {
        break missingId;
      }

      return new CateManagerItemBinding((ConstraintLayout) rootView, addIv, imageView89,
          layoutBottom, textView92);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

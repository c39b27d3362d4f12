/*
 * Binds the item_rlv_bill_img layout, a lone ImageView root with no fields beyond it. inflate
 * creates the view and bind only casts it, so the ImageView is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRlvBillImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemRlvBillImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlvBillImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvBillImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rlv_bill_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvBillImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child ids, so a wrong root type surfaces here as a ClassCastException rather
    // than a missing-id error.
    return new ItemRlvBillImgBinding((ImageView) rootView);
  }
}

/*
 * Binds the item_vip_indicator layout, whose root is itself an ImageView, so there are no children
 * to look up. The root is exposed twice, through getRoot and the image field, and both refer to
 * the same object.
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

public final class VipIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private VipIndicatorBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIndicatorBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only null failure, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    return new VipIndicatorBinding((ImageView) rootView, image);
  }
}

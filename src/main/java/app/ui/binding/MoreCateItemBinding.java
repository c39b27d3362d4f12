/*
 * Binds item_more_cate, whose whole layout is a single TextView. No child lookup is needed: bind
 * casts the root itself and stores it both as the root and as tv1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class MoreCateItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv1;

  private MoreCateItemBinding(@NonNull TextView rootView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreCateItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and be stored, because
    // there are no lookups here to fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv1 and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tv1 = (TextView) rootView;

    return new MoreCateItemBinding((TextView) rootView, tv1);
  }
}

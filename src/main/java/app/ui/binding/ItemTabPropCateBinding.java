/*
 * Binds R.layout.item_tab_prop_cate, a layout whose root is itself a TextView with no children to
 * look up. bind performs no id lookups at all. It null-checks the root, casts it, and stores it
 * both as the root and as the text field.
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

public final class ItemTabPropCateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemTabPropCateBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPropCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPropCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with no children to resolve, the root is inflated detached and attached separately.
    // That keeps the same two-step behavior the other inflate methods have.
    View root = inflater.inflate(R.layout.item_tab_prop_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPropCateBinding bind(@NonNull View rootView) {
    // An explicit null check reports a null argument as a NullPointerException with the message
    // rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root throws ClassCastException here. No resource-name lookup is done for it.
    TextView view = (TextView) rootView;
    // The same object fills both constructor slots, so getRoot() and text always refer to one
    // view.
    return new ItemTabPropCateBinding(view, view);
  }
}

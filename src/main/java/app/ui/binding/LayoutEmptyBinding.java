/*
 * Wraps a LinearLayout holding a single text looked up by errorTv. bind needs only that one
 * lookup. The root field is the inflated LinearLayout itself, so getRoot() and root return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Same reference as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. It is required when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorText = rootView.findViewById(id);
      // This is the only lookup that can fail, so the exception message can only name errorTv.
      if (errorText == null) {
        break missingId;
      }

      // Cast before construction: a root of any other type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutEmptyBinding((LinearLayout) rootView, errorText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

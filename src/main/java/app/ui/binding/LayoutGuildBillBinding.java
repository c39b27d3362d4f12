/*
 * Binds R.layout.layout_guild_bill, whose root is a single TextView. The root is exposed twice,
 * through getRoot() and through the text field. inflate supplies the root, and bind only checks it
 * and casts it, with no child lookups.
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

public final class LayoutGuildBillBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LayoutGuildBillBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuildBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies that parent's layout parameters.
    // addView runs only when the caller asked for attachment.
    View root = inflater.inflate(R.layout.layout_guild_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildBillBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, which separates it from a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root element to be a TextView. Any other class throws
    // ClassCastException.
    TextView view = (TextView) rootView;
    // Passing the view twice means changes made through text are visible through getRoot(),
    // because both name one object.
    return new LayoutGuildBillBinding(view, view);
  }
}

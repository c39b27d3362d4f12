/*
 * Wraps the dialog_ad_click layout in an object holding its LinearLayout root, an ImageView and a
 * TextView. inflate creates the views and passes the root to bind. bind looks up both ids in order
 * and builds the binding only if each is found.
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

public final class DialogAdClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ok;

  private DialogAdClickBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView ok) {
    this.rootView = rootView;
    this.close = close;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root, not parent, reaches bind, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static DialogAdClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdClickBinding bind(@NonNull View rootView) {
    int id;
    // Example: if close exists but ok does not, id ends as R.id.ok and the message names ok. If
    // close is missing, ok is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogAdClickBinding((LinearLayout) rootView, close, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

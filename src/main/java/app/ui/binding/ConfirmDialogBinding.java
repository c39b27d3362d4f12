/*
 * Binds the confirmation dialog layout, exposing its close icon, description text, OK button and
 * title text as typed fields under a LinearLayout root. inflate creates the tree from
 * dialog_confirm and defers to bind. bind finds each child by id in the order close, desc, ok,
 * title. It stops at the first child that is absent and throws NullPointerException carrying that
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private ConfirmDialogBinding(@NonNull LinearLayout root, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull Button ok, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView then attaches it, and a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // This id constant is read from com.library.zt.R rather than the app's R class, and title
      // below reads its id from coil.gif.R. findViewById matches only on the integer each constant
      // holds, searching views in this tree.
      id = com.library.zt.R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = (Button) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = coil.gif.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ConfirmDialogBinding((LinearLayout) rootView, close, desc, ok, title);
    }
    // id still names the lookup that broke out of the block, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

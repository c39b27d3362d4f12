/*
 * Binds the dialog_feed_confirm layout, a LinearLayout holding an ImageView, two TextViews and a
 * Button. inflate builds the tree and calls bind, which resolves the four children by ID in order
 * and throws a NullPointerException naming the first absent ID.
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

public final class DialogFeedConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogFeedConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feed_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The desc ID constant is taken from another package's R class instead of the app's own;
      // findViewById compares only the integer value, so the layout must contain a view whose ID
      // equals that value.
      id = com.library.zt.R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The title lookup works the same way, with its ID constant also taken from a different
      // package's R class.
      id = coil.gif.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new DialogFeedConfirmBinding((LinearLayout) rootView, close, desc, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

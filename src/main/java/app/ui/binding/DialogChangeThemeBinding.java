/*
 * Wraps the change-theme dialog layout, exposing its close icon, description text, confirm button
 * and title text as typed fields. inflate creates the tree from dialog_change_theme and forwards
 * the root to bind. bind checks the four views in the order close, desc, ok, title and throws
 * NullPointerException naming the first one absent. Only when all four are present is the root
 * cast to LinearLayout and the binding built.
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

public final class DialogChangeThemeBinding implements ViewBinding {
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

  private DialogChangeThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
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
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // desc and title take their id constants from other modules' R classes. Because findViewById
      // matches by integer value alone, each lookup succeeds only if that value is the id actually
      // used in the inflated dialog layout.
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

      id = coil.gif.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogChangeThemeBinding((LinearLayout) rootView, close, desc, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

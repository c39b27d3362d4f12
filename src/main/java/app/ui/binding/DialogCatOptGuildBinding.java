/*
 * Binds a LinearLayout root containing one TextView. inflate uses the app's layout resource, and
 * bind resolves the text view by ID, throwing with that ID's resource name when it is absent.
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

import coil.gif.R;

public final class DialogCatOptGuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private DialogCatOptGuildBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatOptGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatOptGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is written fully qualified because the R imported in this file is
    // coil.gif.R, not the app's R class.
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_cat_opt_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatOptGuildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID searched for comes from the imported coil.gif.R, so the inflated layout's text view
      // must carry that same ID value for the lookup to find it.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other view type fails the cast.
      return new DialogCatOptGuildBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

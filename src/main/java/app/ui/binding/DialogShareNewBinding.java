/*
 * Keeps the four ImageViews of the dialog_share_new layout together with its LinearLayout root.
 * inflate creates the tree and passes it to bind, which checks the four views in field order. bind
 * returns a new instance only once all four are found, so the public fields are never null. A
 * missing view or a root that is not a LinearLayout makes bind throw instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView53;

  private DialogShareNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView48, @NonNull ImageView imageView49, @NonNull ImageView imageView51, @NonNull ImageView imageView53) {
    this.rootView = rootView;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView51 = imageView51;
    this.imageView53 = imageView53;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break carries the failed ID into the message
    // built below. For example, a missing imageView51 is reported even though imageView48 and
    // imageView49 were found.
    missingId: {
      id = R.id.imageView48;
      ImageView imageView48 = rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = rootView.findViewById(id);
      if (imageView53 == null) {
        break missingId;
      }

      return new DialogShareNewBinding((LinearLayout) rootView, imageView48, imageView49, imageView51, imageView53);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

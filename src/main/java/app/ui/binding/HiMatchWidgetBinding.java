/*
 * Binds the app_widget_hi_match layout, whose only required child is a single ImageView. inflate
 * creates the layout detached, optionally adds it to parent, and passes the root to bind. bind
 * returns an instance only if imageView is present, and otherwise throws a NullPointerException
 * that names the ID.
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

public final class HiMatchWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Private, so every instance comes from bind and has passed the ID check.
   */
  private HiMatchWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiMatchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiMatchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, inflation uses attachToRoot false, so root is the layout's own top
    // view. That is the view that bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.app_widget_hi_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiMatchWidgetBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block exists just to keep the same failure path as the
    // larger bindings.
    missingId: {
      id = R.id.imageView;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; another root type would fail at
      // this cast.
      return new HiMatchWidgetBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

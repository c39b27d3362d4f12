/*
 * Binds the layout_operation_menu layout: a LinearLayout root holding two ImageViews. The field
 * names differ from the ids: firstIcon comes from firstIv and secondIcon from secondIv. container
 * is the root itself, so container and getRoot return the same object. bind throws naming the
 * first missing id, or fails with ClassCastException if the root is not a LinearLayout.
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

public final class LayoutOperationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView secondIcon;

  private LayoutOperationMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull LinearLayout container, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.container = container;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_operation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up by id firstIv but stored as firstIcon. The resource name in any error message is
      // the id, not the field name.
      id = R.id.firstIv;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      // container needs no lookup and does not change id. A wrong root type fails here, after
      // firstIv was found but before secondIv is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.secondIv;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      return new LayoutOperationMenuBinding((LinearLayout) rootView, firstIcon, container,
          secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

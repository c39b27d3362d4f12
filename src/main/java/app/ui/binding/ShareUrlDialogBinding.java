/*
 * Binds the dialog_share_url layout: its ConstraintLayout root, exposed a second time as
 * container, and three image views resolved by ID. Inflating goes through bind as in the other
 * bindings. bind throws a NullPointerException naming the first image view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ShareUrlDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView51;

  private ShareUrlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView48,
      @NonNull ImageView imageView49, @NonNull ImageView imageView51) {
    this.rootView = rootView;
    this.container = container;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView51 = imageView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUrlDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast, taken before any lookup and never null-checked. A root of
      // another type throws a ClassCastException here, before id has been assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;
      // The image IDs are checked in the order imageView48, imageView49, imageView51; only the
      // first missing one is reported.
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

      return new ShareUrlDialogBinding((ConstraintLayout) rootView, container, imageView48,
          imageView49, imageView51);
    }
    // The message carries the resource name; for example, a missing imageView49 yields a message
    // ending in id/imageView49.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

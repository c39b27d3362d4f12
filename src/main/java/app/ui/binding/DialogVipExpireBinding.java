/*
 * Wraps a small dialog layout in an object holding typed references to an image, three text views
 * and the `LinearLayout` root. `inflate` builds the tree and passes it to `bind`. `bind` finds the
 * four views by id, failing on the first missing one with an error that carries that id's resource
 * name.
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

public final class DialogVipExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id `close`; it must be an `ImageView`, or the cast in `bind` throws.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only `bind` calls this, after every lookup has succeeded.
   */
  private DialogVipExpireBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView contentTv, @NonNull TextView openTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.close = close;
    this.contentTv = contentTv;
    this.openTv = openTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps the returned view as the layout root; the optional parent is used only for
    // layout params unless `attachToParent` adds it below.
    View root = inflater.inflate(R.layout.dialog_vip_expire, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpireBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The views are searched in the order `close`, `contentTv`, `openTv`, `titleTv`; the first one
    // missing ends the search.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openTv = (TextView) rootView.findViewById(id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a `LinearLayout`.
      return new DialogVipExpireBinding((LinearLayout) rootView, close, contentTv, openTv, titleTv);
    }
    // For a missing `openTv`, the message ends in `id/openTv`, because `id` was last set to that
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

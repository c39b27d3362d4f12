/*
 * Binds a LinearLayout root holding two TextViews, stored as buttonText and descText. inflate
 * creates the tree and passes its root to bind. bind finds both texts by id, tv_button first. The
 * first missing one is reported by resource name in a NullPointerException.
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

import com.youqi.miaomiao.R;

public final class LayoutRlvEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  private LayoutRlvEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRlvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRlvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params for it and returns this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_rlv_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the root is added to it before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRlvEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If tv_button is missing, the search stops and tv_desc is never looked up, so the message
    // names tv_button even when both are absent.
    missingId: {
      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRlvEmptyBinding((LinearLayout) rootView, tvButton, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

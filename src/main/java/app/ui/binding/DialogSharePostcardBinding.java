/*
 * Binds the dialog_share_postcard layout, whose two children are themselves included layouts. bind
 * finds the root view of each include by id and hands it to that layout's own binding class. It
 * stores the resulting bindings rather than raw views, so callers reach nested widgets through
 * shareNew and sharePostcard. A missing include root ends in a NullPointerException naming its id,
 * and the root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogSharePostcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding for the include with id dialog_share_new, built inside bind rather than looked
   * up as a single widget.
   */
  @NonNull
  public final DialogShareNewBinding shareNew;

  @NonNull
  public final SharePostcardBinding sharePostcard;

  private DialogSharePostcardBinding(@NonNull ConstraintLayout root,
      @NonNull DialogShareNewBinding shareNew, @NonNull SharePostcardBinding sharePostcard) {
    this.root = root;
    this.shareNew = shareNew;
    this.sharePostcard = sharePostcard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSharePostcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePostcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dialog_share_new;
      // Held as a plain View because its type is checked by DialogShareNewBinding.bind, not here.
      View shareNew = rootView.findViewById(id);
      if (shareNew == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so errors from inside the included layout
      // surface from DialogShareNewBinding, not from here.
      DialogShareNewBinding binding_shareNew = DialogShareNewBinding.bind(shareNew);

      id = R.id.share_postcard;
      View sharePostcard = rootView.findViewById(id);
      if (sharePostcard == null) {
        break missingId;
      }
      // Same pattern for the second include. If share_postcard is missing, the binding already
      // built for dialog_share_new is dropped, since the throw skips the return.
      SharePostcardBinding binding_sharePostcard = SharePostcardBinding.bind(sharePostcard);

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogSharePostcardBinding((ConstraintLayout) rootView, binding_shareNew,
          binding_sharePostcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dialog_medals2 layout, whose root is a ConstraintLayout, to seven typed child
 * fields. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves closeIv, constraintLayout4, imageView and the four text views
 * in that order, building the binding only when all are present. Otherwise, a NullPointerException
 * names the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class MedalsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Filled from the id constraintLayout4, a view found under the root rather than the root itself,
   * which stays in the private rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView69;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private MedalsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textView28, @NonNull TextView textView57, @NonNull TextView textView67,
      @NonNull TextView textView69) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView28 = textView28;
    this.textView57 = textView57;
    this.textView67 = textView67;
    this.textView69 = textView69;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent;
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dialog_medals2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = (TextView) rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = (TextView) rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = (TextView) rootView.findViewById(id);
      if (textView69 == null) {
        break missingId;
      }

      return new MedalsDialogBinding((ConstraintLayout) rootView, closeIv, constraintLayout,
          imageView, textView28, textView57, textView67, textView69);
    }
    // For example, a layout without textView57 passes the first four checks and ends here with id
    // equal to R.id.textView57.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

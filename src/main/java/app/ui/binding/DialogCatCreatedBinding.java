/*
 * Binds the dialog_cat_created layout, holding its inner ConstraintLayout, two image views and two
 * text views in final fields for the dialog code to fill. inflate creates the views, and bind
 * checks that each required id resolves under the root before constructing the binding. The first
 * id that does not resolve is reported through a NullPointerException, and no partially filled
 * binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogCatCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView28;

  private DialogCatCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView43,
      @NonNull ImageView imageView44, @NonNull TextView textView17,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.textView17 = textView17;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. When attachToParent is
    // true, the root is then added to parent, which must therefore be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_cat_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatCreatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // in the layout, not just as direct children.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = rootView.findViewById(id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = rootView.findViewById(id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      // Requires a LinearLayout at the layout root; otherwise the cast throws ClassCastException.
      return new DialogCatCreatedBinding((LinearLayout) rootView, constraintLayout4, imageView43,
          imageView44, textView17, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_new_medal layout. inflate builds the view tree
 * from that layout, and bind fetches one nested ConstraintLayout and four TextViews from it and
 * holds them, with the root, in final fields. Callers either call inflate, or call bind on a tree
 * already inflated from the same layout. bind throws if any of the five ids is absent or if the
 * root is not a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogNewMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose id is constraintLayout4, not the root; the root is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView imageView43;

  @NonNull
  public final TextView imageView44;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView28;

  private DialogNewMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView imageView43,
      @NonNull TextView imageView44, @NonNull TextView textView17, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.textView17 = textView17;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are built against it, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_new_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMedalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView43;
      TextView imageView43 = rootView.findViewById(id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      TextView imageView44 = rootView.findViewById(id);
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

      // The cast of rootView runs only after all five lookups succeed, so a tree with every id but
      // another root type fails with ClassCastException instead of the missing-id message.
      return new DialogNewMedalBinding((ConstraintLayout) rootView, constraintLayout, imageView43,
          imageView44, textView17, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

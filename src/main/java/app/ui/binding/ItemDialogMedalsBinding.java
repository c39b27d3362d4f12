/*
 * Binds the item_dialog_medals layout, rooted at a ConstraintLayout, to a close image, an inner
 * ConstraintLayout, an image and four text views. Each inflate call ends in bind, which resolves
 * the seven ids in the order the fields are declared and throws NullPointerException naming the
 * first id it cannot find. The private constructor then keeps the found views for callers, and
 * each field maps to the view whose id matches its name.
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

public final class ItemDialogMedalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Inner ConstraintLayout found by its id, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView71;

  /**
   * Reachable only from bind, after all seven views have been checked non-null.
   */
  private ItemDialogMedalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView,
      @NonNull TextView textView28, @NonNull TextView textView57, @NonNull TextView textView59,
      @NonNull TextView textView71) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.constraintLayout4 = constraintLayout4;
    this.imageView = imageView;
    this.textView28 = textView28;
    this.textView57 = textView57;
    this.textView59 = textView59;
    this.textView71 = textView71;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.item_dialog_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMedalsBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both textView28 and textView71 are missing, the error
      // names only textView28.
      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      return new ItemDialogMedalsBinding((ConstraintLayout) rootView, closeIv, constraintLayout4,
          imageView, textView28, textView57, textView59, textView71);
    }
    // getResourceName gives a package:type/entry string, so a missing closeIv yields a message
    // ending in :id/closeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

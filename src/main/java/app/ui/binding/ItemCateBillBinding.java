/*
 * Holds the views of one item_cate_bill row: a ConstraintLayout root with a required icon,
 * progress bar and two text views. inflate builds the row and delegates to bind. bind finds each
 * child by id and throws a NullPointerException naming the first absent one. Otherwise it returns
 * a holder whose public fields give direct access to the four children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemCateBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  private ItemCateBillBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView amountText) {
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row take the parent's layout params, while the
    // returned view stays the ConstraintLayout root that bind casts. attachToParent true adds the
    // row by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cate_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateBillBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.imageView74;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the com.library.zt R class, not the app's, so the lookup succeeds only if the
      // layout gives the bar that library id.
      id = com.library.zt.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all four
      // lookups have already succeeded.
      return new ItemCateBillBinding((ConstraintLayout) rootView, icon, progressBar, titleText,
          amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

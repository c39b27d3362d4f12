/*
 * Gives typed access to the eleven child views of the layout_bill_list_surplus layout under a
 * ConstraintLayout root: one ImageView, two ProgressBar and eight TextView. Either inflate
 * overload passes the new tree to bind, which resolves the ids in a fixed order and builds the
 * binding through the private constructor only when every one is present. The fields are final
 * references into that single tree, so reinflating the layout needs a new binding.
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

public final class LayoutBillListSurplusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView85;

  /**
   * Typed as ProgressBar, so callers can set progress and maximum directly; the view with this id
   * in the layout must be a ProgressBar or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  /**
   * Eight parameters are TextView and two are ProgressBar, so reordering arguments of one type
   * compiles yet misassigns fields; bind's call must follow this exact order.
   */
  private LayoutBillListSurplusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView85, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull TextView textView75, @NonNull TextView textView80,
      @NonNull TextView textView81, @NonNull TextView textView82, @NonNull TextView textView83,
      @NonNull TextView textView84, @NonNull TextView textView85, @NonNull TextView textView86) {
    this.rootView = rootView;
    this.imageView85 = imageView85;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.textView75 = textView75;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillListSurplusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillListSurplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout attributes become layout parameters; attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bill_list_surplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillListSurplusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView85;
      ImageView imageView85 = rootView.findViewById(id);
      if (imageView85 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      // The TextView ids are checked in this order, from textView75 to textView86, so when several
      // are missing the exception names the earliest one in this sequence.
      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = rootView.findViewById(id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = rootView.findViewById(id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = rootView.findViewById(id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = rootView.findViewById(id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = rootView.findViewById(id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = rootView.findViewById(id);
      if (textView86 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new LayoutBillListSurplusBinding((ConstraintLayout) rootView, imageView85, progressBar2,
          progressBar3, textView75, textView80, textView81, textView82, textView83, textView84,
          textView85, textView86);
    }
    // getResourceName yields the full name of the form package:id/entry, so a missing progressBar3
    // gives a message ending in id/progressBar3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

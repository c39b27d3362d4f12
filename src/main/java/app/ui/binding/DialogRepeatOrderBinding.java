/*
 * Wraps a dialog layout in an object holding typed references to six of its views and its
 * `LinearLayout` root. The `inflate` overloads build the view tree and pass the root to `bind`.
 * `bind` finds each view by id and casts it, then either calls the private constructor or throws
 * an error naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AlignTextView;
import com.lihang.R;

public final class DialogRepeatOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlignTextView content;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as `RelativeLayout` despite its name; the view under this id must be a
   * `RelativeLayout`, or the cast in `bind` fails.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView tvNoPayment;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from `bind` with all seven references non-null.
   */
  private DialogRepeatOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AlignTextView content, @NonNull ImageView ivClose,
      @NonNull RelativeLayout linearLayout, @NonNull TextView tvNoPayment,
      @NonNull TextView tvPaid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvNoPayment = tvNoPayment;
    this.tvPaid = tvPaid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and five of the six ids come from the `R` class written out in full, not from the
    // imported one.
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_repeat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned here is the layout's own root even when a parent is given, because
    // attaching is done by `addView` above rather than by the inflater.
    return bind(root);
  }

  @NonNull
  public static DialogRepeatOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Resolved through the imported `R` class, unlike every other id and the layout here, so
      // this id must exist in the inflated tree under that class's value for the lookup to
      // succeed.
      id = R.id.content;
      AlignTextView content = (AlignTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.linearLayout;
      RelativeLayout linearLayout = (RelativeLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.tv_no_payment;
      TextView tvNoPayment = (TextView) rootView.findViewById(id);
      if (tvNoPayment == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.tv_paid;
      TextView tvPaid = (TextView) rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, in the order `content`, `iv_close`,
      // `linearLayout`, `tv_no_payment`, `tv_paid`, `tv_title`.
      return new DialogRepeatOrderBinding((LinearLayout) rootView, content, ivClose, linearLayout,
          tvNoPayment, tvPaid, tvTitle);
    }
    // `id` still holds the failed lookup's id, so the message names exactly the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

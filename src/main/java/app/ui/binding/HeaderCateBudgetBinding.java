/*
 * Inflates or wraps the header_cate_budget layout and keeps typed references to its LinearLayout
 * root and sixteen children, including a FlexboxLayout, a ProgressBar and four AppCompatTextView
 * instances. Both inflate overloads lead to bind, which resolves each child by id once. It returns
 * a binding only when every child is present; otherwise it throws a NullPointerException naming
 * the first missing id. Afterwards, callers use the public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.youqi.miaomiao.R;

public final class HeaderCateBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying the centerView id is accepted.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView overspendIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * textView2, textView4, textView5 and textView6 are typed AppCompatTextView. The views under
   * those ids must be AppCompatTextView or a subclass, or the assignment in bind throws
   * ClassCastException rather than breaking out.
   */
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so bind is the only caller, and it passes only views it has checked for null.
   */
  private HeaderCateBudgetBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView overspendIcon, @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull AppCompatTextView textView2, @NonNull TextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.constraintLayout = constraintLayout;
    this.flexboxLayout = flexboxLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.overspendIcon = overspendIcon;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCateBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCateBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout root itself and a non-null
    // parent only supplies layout params. Attaching happens below, where attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_cate_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCateBudgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Views are checked in constructor order, from centerView to textView7. The first absent one
    // ends the block and is the only id reported.
    missingId: {
      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // image1 is bound from the id imageView, while image2 and image3 use imageView2 and
      // imageView3.
      id = R.id.imageView;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_overspend;
      ImageView overspendIcon = rootView.findViewById(id);
      if (overspendIcon == null) {
        break missingId;
      }

      // The ProgressBar id comes from the R class of the com.library.zt package, not this app's R.
      id = com.library.zt.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new HeaderCateBudgetBinding((LinearLayout) rootView, centerView, constraintLayout,
          flexboxLayout, image1, image2, image3, overspendIcon, progressBar, textView, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7);
    }
    // getResourceName renders the failed id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

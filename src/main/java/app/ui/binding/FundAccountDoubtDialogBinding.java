/*
 * Binds the dialog_fund_account_doubt layout: a LinearLayout root containing a main ImageView, a
 * knowBtn TextView, a RatioLinearLayout and a title TextView. Dialog code calls inflate, which
 * builds the tree and passes the root to bind; it then reads the children from the public fields
 * and shows getRoot. bind fails fast with an exception naming the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.evretec.library.widget.layout.RatioLinearLayout;
import com.youqi.miaomiao.R;

public final class FundAccountDoubtDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView knowBtn;

  @NonNull
  public final RatioLinearLayout ratioLayout;

  @NonNull
  public final TextView titleText;

  private FundAccountDoubtDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMain,
      @NonNull TextView knowBtn, @NonNull RatioLinearLayout ratioLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.knowBtn = knowBtn;
    this.ratioLayout = ratioLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundAccountDoubtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundAccountDoubtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching and is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fund_account_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundAccountDoubtDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order iv_main, knowBtn, rll_layout, tv_title, and id is set before each,
    // so the break carries the failing ID out of the block. With only tv_title absent, the message
    // names tv_title.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.knowBtn;
      TextView knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RatioLinearLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new FundAccountDoubtDialogBinding((LinearLayout) rootView, ivMain, knowBtn,
          ratioLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

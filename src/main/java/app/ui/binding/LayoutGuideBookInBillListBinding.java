/*
 * Wraps the layout_guide_book_in_bill_list layout, a RelativeLayout with two images and two texts,
 * as typed fields. Both inflate overloads hand the tree to bind, which finds iv_arraw, iv_bg,
 * tv_one and tv_two in that order. bind throws with the resource name of the first missing id.
 * Because the fields are final, each binding stays tied to the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class LayoutGuideBookInBillListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private LayoutGuideBookInBillListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivArraw, @NonNull ImageView ivBg, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.root = root;
    this.ivArraw = ivArraw;
    this.ivBg = ivBg;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideBookInBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes layout parameters, then adds the view
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static LayoutGuideBookInBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_book_in_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. With tv_one and tv_two both absent, only tv_one is reported.
   */
  @NonNull
  public static LayoutGuideBookInBillListBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arraw;
      ImageView ivArraw = rootView.findViewById(id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all four children are present; another root
      // type gives ClassCastException.
      return new LayoutGuideBookInBillListBinding((RelativeLayout) rootView, ivArraw, ivBg, tvOne,
          tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

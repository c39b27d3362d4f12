/*
 * Binds the dialog_today_bill_guild layout: a RelativeLayout root holding an arrow ImageView, a
 * background ImageView and two TextViews. inflate builds the tree and passes the root to bind.
 * bind looks up each child by ID and returns them together, or throws naming the first child it
 * cannot find.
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

public final class TodayBillGuildDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private TodayBillGuildDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView bgImage, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bgImage = bgImage;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBillGuildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBillGuildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the check below adds the root itself, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_today_bill_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBillGuildDialogBinding bind(@NonNull View rootView) {
    int id;
    // If iv_bg is missing, id is R.id.iv_bg at the break, tv_one and tv_two are never searched,
    // and the exception message ends with the entry name iv_bg.
    missingId: {
      id = R.id.iv_arraw;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException before
      // any binding is returned.
      return new TodayBillGuildDialogBinding((RelativeLayout) rootView, arrowIcon, bgImage, tvOne,
          tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

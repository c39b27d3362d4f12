/*
 * Binds the bill remark edit dialog layout to typed fields: a confirm icon, a top icon, an image
 * list, and hint, title and VIP text views. inflate builds the layout and passes its root to bind.
 * bind checks six child IDs in a fixed order and either returns a complete binding or throws for
 * the first one that is absent. The root is exposed twice, through getRoot and through the public
 * container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillRemarkEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipText;

  private BillRemarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView confirmIcon,
      @NonNull ImageView topIcon, @NonNull RecyclerView imageList, @NonNull TextView hint,
      @NonNull TextView title, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.container = container;
    this.confirmIcon = confirmIcon;
    this.topIcon = topIcon;
    this.imageList = imageList;
    this.hint = hint;
    this.title = title;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillRemarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillRemarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent only supplies layout params. It is added
    // by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bill_remark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillRemarkEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // IDs are checked in this order. For example, if both iv_confirm and tv_title are absent,
      // only iv_confirm is named in the exception.
      id = R.id.iv_confirm;
      ImageView confirmIcon = rootView.findViewById(id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = rootView.findViewById(id);
      if (vipText == null) {
        break missingId;
      }

      return new BillRemarkEditBinding((ConstraintLayout) rootView, container, confirmIcon, topIcon,
          imageList, hint, title, vipText);
    }
    // Reached only through a break, so id holds the ID whose lookup just returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

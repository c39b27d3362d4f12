/*
 * Binds a RelativeLayout root holding a title TextView, an AlignTextView for content and an
 * ImageView. inflate creates the tree and passes its root to bind. bind finds the three children
 * by id in a fixed order. The first id not found is reported by resource name in a
 * NullPointerException.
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

import com.dranorix.kittykeeping.view.AlignTextView;
import com.youqi.miaomiao.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlignTextView contentText;

  @NonNull
  public final ImageView vipIcon;

  private ItemVipPrivilegeBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull AlignTextView contentText, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind casts. The parent is used
    // for layout params and is attached to only on request.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The content view is taken as an AlignTextView. If the view with tv_content is a plain
      // TextView, this assignment throws ClassCastException instead of reaching the missing-id
      // branch.
      AlignTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = rootView.findViewById(id);
      if (vipIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException.
      return new ItemVipPrivilegeBinding((RelativeLayout) rootView, titleTv, tvContent, vipIv);
    }
    // id names the first of title_tv, tv_content or vip_iv not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

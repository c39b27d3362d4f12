/*
 * Binds one warehouse item cell: a count text, placeholder and VIP icons, a StrokeTextView name, a
 * SquareFrameLayout background and a prop image inside a RelativeLayout root. inflate creates the
 * cell and bind resolves six IDs in order, throwing a NullPointerException that names the first
 * one missing. The root also fills the public container field.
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

import com.dranorix.kittykeeping.view.SquareFrameLayout;
import com.dranorix.kittykeeping.view.StrokeTextView;
import com.youqi.miaomiao.R;

public final class WarehouseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * The same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final ImageView vipIcon;

  /**
   * findViewById's generic result is assigned to this custom type. A view of another class under
   * that ID therefore throws ClassCastException in bind, not a NullPointerException.
   */
  @NonNull
  public final StrokeTextView name;

  /**
   * As with name, a view under ID propBg that is not a SquareFrameLayout fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final SquareFrameLayout propBg;

  @NonNull
  public final ImageView propImg;

  private WarehouseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull RelativeLayout container, @NonNull ImageView placeholderIcon,
      @NonNull ImageView vipIcon, @NonNull StrokeTextView name, @NonNull SquareFrameLayout propBg,
      @NonNull ImageView propImg) {
    this.rootView = rootView;
    this.count = count;
    this.container = container;
    this.placeholderIcon = placeholderIcon;
    this.vipIcon = vipIcon;
    this.name = name;
    this.propBg = propBg;
    this.propImg = propImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true adds the
    // cell by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // This cast runs after the count lookup. If count is missing, that is reported before the
      // root's type is ever checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_placeholder;
      ImageView placeholderIcon = rootView.findViewById(id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.name;
      StrokeTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.propBg;
      SquareFrameLayout propBg = rootView.findViewById(id);
      if (propBg == null) {
        break missingId;
      }

      id = R.id.propImg;
      ImageView propImg = rootView.findViewById(id);
      if (propImg == null) {
        break missingId;
      }

      return new WarehouseItemBinding((RelativeLayout) rootView, count, container, placeholderIcon,
          vipIcon, name, propBg, propImg);
    }
    // For example, if propBg is found but propImg is absent, id still holds R.id.propImg and the
    // message names propImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

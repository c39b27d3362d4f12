/*
 * Binds the dialog_update_shopping_name layout, with a RelativeLayout root and seven required
 * children: an EditText, two ImageViews, two RelativeLayouts and two TextViews. Both inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind checks each
 * child by id in a fixed order and builds the instance only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first id missing. Every field is final and non-null
 * once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class UpdateShoppingNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivTop;

  /**
   * containerLayout and contentLayout come from the ids rl_container and rl_content. Both are
   * RelativeLayouts, like the root.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this. Because two RelativeLayout, two ImageView and two TextView parameters
   * sit side by side, the call must keep this order or views would be bound to the wrong fields
   * without a compile error.
   */
  private UpdateShoppingNameBinding(@NonNull RelativeLayout root, @NonNull EditText etName,
      @NonNull ImageView ivLine, @NonNull ImageView ivTop,
      @NonNull RelativeLayout containerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.root = root;
    this.etName = etName;
    this.ivLine = ivLine;
    this.ivTop = ivTop;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateShoppingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateShoppingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the dialog layout's own root and not parent. A
    // null parent is accepted only when attachToParent is also false.
    View root = inflater.inflate(R.layout.dialog_update_shopping_name, parent, false);
    // Attaching here, after inflation, keeps the value passed to bind as the layout root. It also
    // means a true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateShoppingNameBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the exception after the block names the first absent
    // view. For example, a layout with et_name but no iv_line reports iv_line and stops before
    // iv_top.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is any other type.
      return new UpdateShoppingNameBinding((RelativeLayout) rootView, etName, ivLine, ivTop,
          containerLayout, contentLayout, submitText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

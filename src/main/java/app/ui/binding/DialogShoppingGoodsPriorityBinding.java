/*
 * Gives typed access to the priority-choice dialog: four checkboxes, three row containers, a close
 * icon, a container and a title. Inflation always flows into bind. bind finds each child in a
 * fixed order and returns a binding only when all ten exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogShoppingGoodsPriorityBinding implements ViewBinding {
  /**
   * Root of the dialog. bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbNull, cbOne, cbTwo and cbThree are independent CheckBox references. Nothing here links their
   * checked states, so any grouping must be done by the caller.
   */
  @NonNull
  public final CheckBox cbNull;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbThree;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Row containers for the choices. Their ids must resolve to LinearLayout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private DialogShoppingGoodsPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNull, @NonNull CheckBox cbOne, @NonNull CheckBox cbThree,
      @NonNull CheckBox cbTwo, @NonNull ImageView ivClose, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNull = cbNull;
    this.cbOne = cbOne;
    this.cbThree = cbThree;
    this.cbTwo = cbTwo;
    this.ivClose = ivClose;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingGoodsPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingGoodsPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_shopping_goods_priority, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingGoodsPriorityBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the exception names the exact gap. With cb_three absent, id
    // is R.id.cb_three when control breaks out.
    int id;
    // Lookup order only decides which missing view is reported when several are absent. The
    // binding is still all-or-nothing.
    missingId: {
      id = R.id.cb_null;
      CheckBox cbNull = rootView.findViewById(R.id.cb_null);
      if (cbNull == null) {
        break missingId;
      }

      id = R.id.cb_one;
      CheckBox cbOne = rootView.findViewById(R.id.cb_one);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cb_three;
      CheckBox cbThree = rootView.findViewById(R.id.cb_three);
      if (cbThree == null) {
        break missingId;
      }

      id = R.id.cb_two;
      CheckBox cbTwo = rootView.findViewById(R.id.cb_two);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShoppingGoodsPriorityBinding((LinearLayout) rootView, cbNull, cbOne, cbThree,
          cbTwo, ivClose, llOne, llThree, llTwo, rlContainer, tvTitle);
    }
    // Resolves the numeric id to its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

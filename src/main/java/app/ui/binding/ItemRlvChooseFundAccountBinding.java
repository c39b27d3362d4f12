/*
 * Binds a layout with a ConstraintLayout root holding a LinearLayout, a RelativeLayout and two
 * TextViews. inflate creates the tree from the item_rlv_choose_fund_acccount layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and hands them to the private
 * constructor. A missing child ends the lookups with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRlvChooseFundAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView nameText;

  /**
   * The arguments map ll_account to accountLayout, rl_name to nameLayout, tv_add to addText and
   * tv_name to nameText. The two TextView parameters sit next to each other, so swapping them
   * would still compile.
   */
  private ItemRlvChooseFundAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull RelativeLayout nameLayout,
      @NonNull TextView addText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.nameLayout = nameLayout;
    this.addText = addText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlvChooseFundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvChooseFundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is spelled as it stands here, so it must match the resource file
    // exactly. Inflating with attach false returns that layout's root.
    View root = inflater.inflate(R.layout.item_rlv_choose_fund_acccount, parent, false);
    if (attachToParent) {
      // A true attachToParent adds the root here and so needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvChooseFundAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_account;
      // Each lookup is typed by its local variable. If the view with this id is not a
      // LinearLayout, the assignment throws ClassCastException rather than breaking out.
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups pass.
      return new ItemRlvChooseFundAccountBinding((ConstraintLayout) rootView, llAccount, rlName,
          tvAdd, tvName);
    }
    // Reached only through a break, so id is the first missing child. If rl_name is absent,
    // ll_account is found, the message names rl_name, and tv_add and tv_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

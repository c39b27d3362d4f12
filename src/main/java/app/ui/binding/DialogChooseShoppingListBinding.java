/*
 * Wraps the dialog_choose_shopping_list layout in an object holding its LinearLayout root, a
 * RelativeLayout, a RecyclerView and a TextView. The inflate methods build the tree and send its
 * root through bind. bind finds each id under that root and returns a binding only when all three
 * exist; otherwise it throws with the name of the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogChooseShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rlvShoppingList;

  @NonNull
  public final TextView tvAdd;

  private DialogChooseShoppingListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rlvShoppingList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlvShoppingList = rlvShoppingList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so bind receives the inflated root. parent only contributes
   * layout params unless attachToParent adds the root to it, which fails with NullPointerException
   * if parent is null.
   */
  @NonNull
  public static DialogChooseShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShoppingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_container;
      // findViewById searches rootView and its descendants, and the result is cast to
      // RelativeLayout here.
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlv_shopping_list;
      RecyclerView rlvShoppingList = rootView.findViewById(id);
      if (rlvShoppingList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root for this cast to succeed.
      return new DialogChooseShoppingListBinding((LinearLayout) rootView, rlContainer, rlvShoppingList, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_choose_cate_dialog layout to a root ConstraintLayout, an ImageView and a
 * TextView. bind casts the root, looks up ivCategory and then tvCategory, and throws with the name
 * of the first id missing. The public layout field and the private root field end up as the same
 * object.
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
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemChooseCateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as root, exposed publicly; it is the cast rootView, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemChooseCateDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivCategory,
      @NonNull TextView tvCategory) {
    this.root = root;
    this.layout = layout;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseCateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_cate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCateDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and never reaches the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and layout refer to one object.
      return new ItemChooseCateDialogBinding((ConstraintLayout) rootView, layout, ivCategory,
          tvCategory);
    }
    // Resolves the numeric id to its resource name, such as the entry for tvCategory when
    // ivCategory was found but tvCategory was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

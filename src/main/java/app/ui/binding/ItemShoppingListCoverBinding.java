/*
 * Wraps the item_shopping_list_cover layout, a RelativeLayout with a cover image and a background
 * image, as two typed fields. inflate builds the tree and passes it to bind. bind looks up
 * iv_cover then iv_cover_bg and throws with the first missing one's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemShoppingListCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  private ItemShoppingListCoverBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBg) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShoppingListCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; addView is called by hand when attachToParent is
   * true, so the parent must then be non-null.
   */
  @NonNull
  public static ItemShoppingListCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_list_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both images are missing, the message names iv_cover because its lookup runs first.
   */
  @NonNull
  public static ItemShoppingListCoverBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = rootView.findViewById(id);
      if (ivCoverBg == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after both images are found.
      return new ItemShoppingListCoverBinding((RelativeLayout) rootView, ivCover, ivCoverBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

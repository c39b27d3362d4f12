/*
 * Binds the item_bill_book_choose layout, exposing a name TextView and a cover ImageView under a
 * LinearLayout root. Each entry point ends in bind, which looks up both children in a fixed order
 * and builds the instance only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookChooseItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView coverImage;

  @NonNull public final TextView nameText;

  /**
   * The parameters come as name, then cover, which is the reverse of the field declaration order.
   * Swapping the arguments would not compile, because the two have different view types.
   */
  private BillBookChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBookChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBookChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent only after inflation, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_bill_book_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBookChooseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookups run bookNameTv first, then coverIv. If both are absent, the message names only
    // bookNameTv, because the first break leaves the block before coverIv is checked.
    missingId: {
      id = R.id.bookNameTv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if both children were
      // found.
      return new BillBookChooseItemBinding((LinearLayout) rootView, nameText, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

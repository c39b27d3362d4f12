/*
 * Binds the item_cate_label layout. bind finds an ImageView under del and a TextView under
 * tv_content inside the RelativeLayout root, and inflate inflates the layout and then calls bind.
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

import com.youqi.miaomiao.R;

public final class ItemCateLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Maps to the id del, which is shorter than the field name.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView content;

  private ItemCateLabelBinding(@NonNull RelativeLayout root, @NonNull ImageView delete,
      @NonNull TextView content) {
    this.root = root;
    this.delete = delete;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView below attaches
    // the root, and parent must not be null.
    View root = inflater.inflate(R.layout.item_cate_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If del is absent, the break fires at once with id set to R.id.del, and tv_content is never
    // searched.
    missingId: {
      id = R.id.del;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the item layout is not a RelativeLayout.
      return new ItemCateLabelBinding((RelativeLayout) rootView, delete, content);
    }
    // The message is the fixed prefix followed by the full package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

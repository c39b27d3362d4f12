/*
 * Binds the item_cate_manage layout: a ConstraintLayout root holding three ImageViews, one with id
 * delete, and a TextView, all fetched by id and kept in final fields. bind checks the ids in field
 * order and throws on the first missing one. Callers may use inflate, or hand bind a tree already
 * inflated from this layout.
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

public final class ItemCateManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageView89;

  @NonNull
  public final ImageView imageView90;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView92;

  private ItemCateManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imageView89, @NonNull ImageView imageView90,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView92) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageView89 = imageView89;
    this.imageView90 = imageView90;
    this.contentLayout = contentLayout;
    this.textView92 = textView92;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cate_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView89;
      ImageView imageView89 = rootView.findViewById(id);
      if (imageView89 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = rootView.findViewById(id);
      if (imageView90 == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a found child, so this step does no lookup
      // and leaves id unchanged. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after the three image lookups have already passed and before
      // textView92 is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textView92;
      TextView textView92 = rootView.findViewById(id);
      if (textView92 == null) {
        break missingId;
      }

      return new ItemCateManageBinding((ConstraintLayout) rootView, delete, imageView89, imageView90,
          contentLayout, textView92);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an empty-state layout in an object holding three text views, one image and the
 * `RelativeLayout` root. `inflate` builds the tree and passes the root to `bind`. `bind` finds the
 * four views by id, throwing on the first one missing with that id's resource name.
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

public final class ItemSavePlanEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id `errorTv`; the other fields come from ids in the `iv_`/`tv_` style, for
   * example `tvName` from `tv_name`.
   */
  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  /**
   * Private, so every instance comes from a `bind` call whose lookups all succeeded.
   */
  private ItemSavePlanEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTv,
      @NonNull ImageView ivEmpty, @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.ivEmpty = ivEmpty;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavePlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavePlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, never the parent, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.item_save_plan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavePlanEmptyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookup order is `errorTv`, `iv_empty`, `tv_name`, `tv_new`, and the first miss is what gets
    // reported.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = (TextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout`, or this cast throws `ClassCastException`.
      return new ItemSavePlanEmptyBinding((RelativeLayout) rootView, errorTv, ivEmpty, tvName,
          tvNew);
    }
    // Builds the message from the failed id's resource name, for example ending in `id/tv_new`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

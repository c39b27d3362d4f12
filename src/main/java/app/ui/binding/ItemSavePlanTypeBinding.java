/*
 * Binds a save-plan type tile with a RelativeLayout root, an icon, a title and a second image
 * under iv_hot. bind resolves those three ids in order and throws on the first absent one. The
 * inflate overloads only produce the root view and feed it into bind.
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

public final class ItemSavePlanTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemSavePlanTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hot,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.hot = hot;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavePlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavePlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps attachment optional. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_save_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavePlanTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // exception with id still set.
    missingId: {
      id = R.id.iv_hot;
      ImageView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of item_save_plan_type is not a
      // RelativeLayout.
      return new ItemSavePlanTypeBinding((RelativeLayout) rootView, hot, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

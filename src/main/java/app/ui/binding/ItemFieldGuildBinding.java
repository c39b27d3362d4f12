/*
 * Binds a list item layout whose LinearLayout root carries an avatar image and a name text. bind
 * checks avatar and name by id and uses the root itself as container, so only those two lookups
 * can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SquareImageView;
import com.youqi.miaomiao.R;

public final class ItemFieldGuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  private ItemFieldGuildBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView avatar,
      @NonNull LinearLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as container, since both refer to the inflated root.
    return rootView;
  }

  @NonNull
  public static ItemFieldGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The view is attached afterwards when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_field_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldGuildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar;
      SquareImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup is needed because container is the root view. This cast, like the one at
      // construction, throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemFieldGuildBinding((LinearLayout) rootView, avatar, container, name);
    }
    // id still holds whichever of avatar or name was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

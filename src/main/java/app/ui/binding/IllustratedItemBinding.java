/*
 * Binds the item_illustrated layout: a SquareImageView, a name text view and a shade view, plus
 * the RelativeLayout root exposed again as itemRoot. The inflate overloads inflate that layout and
 * pass the root to bind. bind resolves the children by ID and fails with a NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SquareImageView;
import com.youqi.miaomiao.R;

public final class IllustratedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView img;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView name;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewShade;

  private IllustratedItemBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView img,
      @NonNull RelativeLayout itemRoot, @NonNull TextView name, @NonNull View viewShade) {
    this.rootView = rootView;
    this.img = img;
    this.itemRoot = itemRoot;
    this.name = name;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IllustratedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustratedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_illustrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IllustratedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      SquareImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // itemRoot is the root itself, so it is the same object getRoot returns and needs no null
      // check.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // A missing view_shade is still reported after img and name were found, since the checks run
      // in sequence and all must pass.
      id = R.id.view_shade;
      View viewShade = rootView.findViewById(id);
      if (viewShade == null) {
        break missingId;
      }

      return new IllustratedItemBinding((RelativeLayout) rootView, img, itemRoot, name, viewShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout with three parallel slots, each made of an avatar image, a container and a name
 * text. The holder exposes them as numbered fields alongside the `LinearLayout` root. `inflate`
 * builds the tree and passes it to `bind`, which looks up all nine views by id. `bind` either
 * builds the holder or throws with the first missing id's name. Slot `n`'s avatar, container and
 * name share the same number, so code that fills the slots can pair the fields by suffix.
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

public final class ItemFgPagerCatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields 1 to 3 map to ids `avatar1` to `avatar3`; each must be a `SquareImageView`, or the cast
   * in `bind` throws.
   */
  @NonNull
  public final SquareImageView avatar1;

  @NonNull
  public final SquareImageView avatar2;

  @NonNull
  public final SquareImageView avatar3;

  /**
   * The containers are `LinearLayout`s under ids `item1` to `item3`.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  /**
   * The name text views sit under ids `name1` to `name3`.
   */
  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  /**
   * Only `bind` calls this, after all nine lookups have succeeded.
   */
  private ItemFgPagerCatsBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView avatar1, @NonNull SquareImageView avatar2,
      @NonNull SquareImageView avatar3, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFgPagerCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFgPagerCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; it is attached to `parent` below only when `attachToParent`
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fg_pager_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFgPagerCatsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The lookups run by kind rather than by slot: all avatars, then all containers, then all
    // names.
    missingId: {
      // Because of that order, a layout lacking both `avatar3` and `name1` reports `avatar3`.
      id = R.id.avatar1;
      SquareImageView avatar1 = (SquareImageView) rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      SquareImageView avatar2 = (SquareImageView) rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      SquareImageView avatar3 = (SquareImageView) rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = (LinearLayout) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = (LinearLayout) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = (LinearLayout) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = (TextView) rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = (TextView) rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = (TextView) rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, since it is cast here without a check.
      return new ItemFgPagerCatsBinding((LinearLayout) rootView, avatar1, avatar2, avatar3, item1,
          item2, item3, name1, name2, name3);
    }
    // `id` holds whichever of the nine ids was tried last, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

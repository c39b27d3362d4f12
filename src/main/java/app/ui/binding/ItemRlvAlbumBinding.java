/*
 * Binds R.layout.item_rlv_album, a ConstraintLayout root holding two parallel sets of views marked
 * One and Two. Each set has a clamp image, photo background, photo, RatingBar, RelativeLayout,
 * name text and time text. A single shared line image sits outside the sets. bind resolves all
 * fifteen children in a fixed order before construction. Any missing child stops construction with
 * a NullPointerException naming it. The constructor is private, so instances come only from bind
 * or the inflate overloads that call it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRlvAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClampOne;

  @NonNull
  public final ImageView ivClampTwo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPhotoBgOne;

  @NonNull
  public final ImageView ivPhotoBgTwo;

  @NonNull
  public final ImageView ivPhotoOne;

  @NonNull
  public final ImageView ivPhotoTwo;

  @NonNull
  public final RatingBar rbOne;

  @NonNull
  public final RatingBar rbTwo;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeTwo;

  /**
   * Takes the root and fifteen children and assigns them without checks. Callers inside the class
   * pass only values that bind has already confirmed are non-null.
   */
  private ItemRlvAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClampOne,
      @NonNull ImageView ivClampTwo, @NonNull ImageView ivLine, @NonNull ImageView ivPhotoBgOne,
      @NonNull ImageView ivPhotoBgTwo, @NonNull ImageView ivPhotoOne,
      @NonNull ImageView ivPhotoTwo, @NonNull RatingBar rbOne, @NonNull RatingBar rbTwo,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlTwo, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameTwo, @NonNull TextView tvTimeOne, @NonNull TextView tvTimeTwo) {
    this.rootView = rootView;
    this.ivClampOne = ivClampOne;
    this.ivClampTwo = ivClampTwo;
    this.ivLine = ivLine;
    this.ivPhotoBgOne = ivPhotoBgOne;
    this.ivPhotoBgTwo = ivPhotoBgTwo;
    this.ivPhotoOne = ivPhotoOne;
    this.ivPhotoTwo = ivPhotoTwo;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rlOne = rlOne;
    this.rlTwo = rlTwo;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeTwo = tvTimeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlvAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent contributes only layout parameters. A true attachToParent
    // with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.item_rlv_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups follow the field order rather than the layout's visual order. The reported id is the
    // first missing one in this sequence, not necessarily the first in the layout.
    missingId: {
      // The ImageView lookups come first in the sequence. A missing iv_clamp_one is therefore
      // reported even if later views such as rb_one are also absent.
      id = R.id.iv_clamp_one;
      ImageView ivClampOne = rootView.findViewById(id);
      if (ivClampOne == null) {
        break missingId;
      }

      id = R.id.iv_clamp_two;
      ImageView ivClampTwo = rootView.findViewById(id);
      if (ivClampTwo == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_photo_bg_one;
      ImageView ivPhotoBgOne = rootView.findViewById(id);
      if (ivPhotoBgOne == null) {
        break missingId;
      }

      id = R.id.iv_photo_bg_two;
      ImageView ivPhotoBgTwo = rootView.findViewById(id);
      if (ivPhotoBgTwo == null) {
        break missingId;
      }

      id = R.id.iv_photo_one;
      ImageView ivPhotoOne = rootView.findViewById(id);
      if (ivPhotoOne == null) {
        break missingId;
      }

      id = R.id.iv_photo_two;
      ImageView ivPhotoTwo = rootView.findViewById(id);
      if (ivPhotoTwo == null) {
        break missingId;
      }

      // The two RatingBar lookups come after all seven ImageView lookups. A missing rb_one is
      // reported only once every image id has resolved.
      id = R.id.rb_one;
      RatingBar rbOne = rootView.findViewById(id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_two;
      RatingBar rbTwo = rootView.findViewById(id);
      if (rbTwo == null) {
        break missingId;
      }

      // rl_one and rl_two are looked up from the root like every other child. findViewById
      // searches the whole subtree, so nesting depth in the layout does not matter.
      id = R.id.rl_one;
      RelativeLayout rlOne = rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView tvTimeOne = rootView.findViewById(id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time_two;
      TextView tvTimeTwo = rootView.findViewById(id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Many parameters share a type, so
      // swapping two of the same type would compile and silently mix up the One and Two fields.
      return new ItemRlvAlbumBinding((ConstraintLayout) rootView, ivClampOne, ivClampTwo, ivLine,
          ivPhotoBgOne, ivPhotoBgTwo, ivPhotoOne, ivPhotoTwo, rbOne, rbTwo, rlOne, rlTwo, tvNameOne,
          tvNameTwo, tvTimeOne, tvTimeTwo);
    }
    // Reached only by a break, at which point id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

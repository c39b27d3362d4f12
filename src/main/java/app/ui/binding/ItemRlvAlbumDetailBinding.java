/*
 * Declares the data-binding class for item_rlv_album_detail, which holds seven child views and a
 * Postcard variable. Creation is handed to ViewDataBinding: the inflate overloads call
 * inflateInternal and the bind overloads call ViewDataBinding.bind. Both pass the layout ID and a
 * binding component, which is DataBindingUtil's default unless one is given. The class is
 * abstract, so the object returned is a concrete subclass supplied by the data-binding runtime for
 * this layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranorix.kittykeeping.data.model.Postcard;
import com.youqi.miaomiao.R;

public abstract class ItemRlvAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView dateText;

  /**
   * Backing field read by getPostcard; it stays null until something assigns it.
   */
  @Bindable
  public Postcard mPostcard;

  /**
   * The first three arguments go to ViewDataBinding, and the views are stored after super returns.
   */
  public ItemRlvAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RatingBar ratingBar, RelativeLayout container, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ratingBar = ratingBar;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.dateText = dateText;
  }

  public abstract void setPostcard(@Nullable Postcard postcard);

  @Nullable
  public Postcard getPostcard() {
    return mPostcard;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ItemRlvAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRlvAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemRlvAlbumDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rlv_album_detail, null, false, bindingComponent);
  }

  /**
   * Same as the two-argument form, but with a parent for LayoutParams and optional attachment.
   */
  @NonNull
  public static ItemRlvAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRlvAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemRlvAlbumDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rlv_album_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing view with the default component through the overload below.
   */
  public static ItemRlvAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRlvAlbumDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemRlvAlbumDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rlv_album_detail);
  }
}

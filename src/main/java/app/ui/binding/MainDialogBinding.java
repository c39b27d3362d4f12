/*
 * Gives typed access to the dialog_main layout, a RelativeLayout root with two required images and
 * seven required text views. inflate reads the layout and delegates to bind. bind finds each child
 * by id, stopping at the first missing one. It exposes the root twice, through getRoot and through
 * the public main field.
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

public final class MainDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouse;

  private MainDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOut,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout main, @NonNull TextView tvAchievement,
      @NonNull TextView tvAlbum, @NonNull TextView tvCat, @NonNull TextView tvOut,
      @NonNull TextView tvTheme, @NonNull TextView tvTitle, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivOut = ivOut;
    this.ivPhoto = ivPhoto;
    this.main = main;
    this.tvAchievement = tvAchievement;
    this.tvAlbum = tvAlbum;
    this.tvCat = tvCat;
    this.tvOut = tvOut;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because it would then return the parent instead of the
    // inflated root. When attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_out and iv_photo exist but tv_achievement does not, the break leaves id at
    // tv_achievement and the exception names it.
    missingId: {
      id = R.id.iv_out;
      ImageView ivOut = rootView.findViewById(id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast happens before the text-view
      // lookups, so a root of another type throws ClassCastException even when a later id is also
      // missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_achievement;
      TextView tvAchievement = rootView.findViewById(id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so getRoot() and main return the same
      // object.
      return new MainDialogBinding((RelativeLayout) rootView, ivOut, ivPhoto, main, tvAchievement,
          tvAlbum, tvCat, tvOut, tvTheme, tvTitle, tvWarehouse);
    }
    // The message carries the resource name in package:id/entry form. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

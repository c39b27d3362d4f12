/*
 * Gives typed access to the views of the activity_album layout. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and fails on the first one that is
 * absent. The private constructor then stores what bind found, so callers read the public fields
 * afterwards. A binding comes only from inflate or bind, so every field holds a view from that one
 * tree, and getRoot returns its top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.CheckableTextView;
import com.youqi.miaomiao.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRight;

  /**
   * bind assigns this from findViewById, so the view with id not_get_photo must be a
   * CheckableTextView or the assignment throws ClassCastException.
   */
  @NonNull
  public final CheckableTextView notGetPhoto;

  @NonNull
  public final CheckableTextView ownPhoto;

  @NonNull
  public final RecyclerView rlvAlbum;

  /**
   * Held only as a plain View, so this binding gives no typed access to its children.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGoWind;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivRight, @NonNull CheckableTextView notGetPhoto,
      @NonNull CheckableTextView ownPhoto, @NonNull RecyclerView rlvAlbum,
      @NonNull View toolbarView, @NonNull TextView tvCenter, @NonNull TextView tvEmpty,
      @NonNull TextView tvGoWind, @NonNull TextView tvStar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivRight = ivRight;
    this.notGetPhoto = notGetPhoto;
    this.ownPhoto = ownPhoto;
    this.rlvAlbum = rlvAlbum;
    this.toolbarView = toolbarView;
    this.tvCenter = tvCenter;
    this.tvEmpty = tvEmpty;
    this.tvGoWind = tvGoWind;
    this.tvStar = tvStar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent: the root gets no layout params from a
   * parent and is not attached.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can still give the root layout params
    // from the parent; attaching is then done by hand below. If attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.not_get_photo;
      CheckableTextView notGetPhoto = rootView.findViewById(id);
      if (notGetPhoto == null) {
        break missingId;
      }

      id = R.id.own_photo;
      CheckableTextView ownPhoto = rootView.findViewById(id);
      if (ownPhoto == null) {
        break missingId;
      }

      id = R.id.rlv_album;
      RecyclerView rlvAlbum = rootView.findViewById(id);
      if (rlvAlbum == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // This id is read from com.library.zt.R rather than the app's R, so the lookup matches only
      // the view carrying the id defined in that class.
      id = com.library.zt.R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_go_wind;
      TextView tvGoWind = rootView.findViewById(id);
      if (tvGoWind == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((ConstraintLayout) rootView, clTitle, ivBack, ivEmpty, ivRight,
          notGetPhoto, ownPhoto, rlvAlbum, toolbarView, tvCenter, tvEmpty, tvGoWind, tvStar, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, a missing
    // tv_time gives a message ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_cat_skin_drop layout: a ConstraintLayout root and eight
 * required children (three images, one RelativeLayout and four text views), exposed as public
 * final fields. inflate reads the layout and delegates to bind. bind looks each child up by id in
 * a fixed order and either builds the instance or throws for the first id it cannot find.
 * Instances hold only view references and keep no state of their own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CatSkinDropDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivLightEffect;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  private CatSkinDropDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivCat, @NonNull ImageView ivLightEffect,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvAd, @NonNull TextView tvContent,
      @NonNull TextView tvLater, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.ivCat = ivCat;
    this.ivLightEffect = ivLightEffect;
    this.rlLayout = rlLayout;
    this.tvAd = tvAd;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatSkinDropDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatSkinDropDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cat_skin_drop, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The one-argument inflate passes null and false, so it returns a
    // detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatSkinDropDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the failed lookup. For example, if close and
    // iv_cat are found but iv_light_effect is not, the exception names iv_light_effect and
    // tv_title is never checked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_light_effect;
      ImageView ivLightEffect = rootView.findViewById(id);
      if (ivLightEffect == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only once all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new CatSkinDropDialogBinding((ConstraintLayout) rootView, close, ivCat, ivLightEffect,
          rlLayout, tvAd, tvContent, tvLater, tvTitle);
    }
    // getResourceName gives the full package:id/entry form. If the id is unknown to those
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_receive_success layout, rooted at a RelativeLayout, to ten child views: a
 * FrameLayout, a FlowerView, six ImageViews and two TextViews. inflate inflates the layout without
 * letting the inflater attach it, adds it to the parent only on request, and calls bind. bind
 * looks up each id in a fixed order and throws NullPointerException with the resource name of the
 * first one missing; otherwise it passes all references to the private constructor, so a returned
 * binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.widget.FlowerView;
import com.youqi.miaomiao.R;

public final class ReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * Typed as FlowerView, so the view with id flower_view must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowerView flowerView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivLightCenter;

  @NonNull
  public final ImageView ivLightLeft;

  @NonNull
  public final ImageView ivLightRight;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirm;

  private ReceiveSuccessBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull FlowerView flowerView, @NonNull ImageView ivCall, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCat, @NonNull ImageView ivLightCenter, @NonNull ImageView ivLightLeft,
      @NonNull ImageView ivLightRight, @NonNull TextView tvChange, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flowerView = flowerView;
    this.ivCall = ivCall;
    this.ivCamera = ivCamera;
    this.ivCat = ivCat;
    this.ivLightCenter = ivLightCenter;
    this.ivLightLeft = ivLightLeft;
    this.ivLightRight = ivLightRight;
    this.tvChange = tvChange;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flower_view;
      FlowerView flowerView = rootView.findViewById(id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      // If both iv_light_left and iv_light_right are absent, id stops at iv_light_left and only
      // that name appears in the message.
      id = R.id.iv_light_center;
      ImageView ivLightCenter = rootView.findViewById(id);
      if (ivLightCenter == null) {
        break missingId;
      }

      id = R.id.iv_light_left;
      ImageView ivLightLeft = rootView.findViewById(id);
      if (ivLightLeft == null) {
        break missingId;
      }

      id = R.id.iv_light_right;
      ImageView ivLightRight = rootView.findViewById(id);
      if (ivLightRight == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to RelativeLayout here, so a
      // different root type throws ClassCastException.
      return new ReceiveSuccessBinding((RelativeLayout) rootView, flLayout, flowerView, ivCall,
          ivCamera, ivCat, ivLightCenter, ivLightLeft, ivLightRight, tvChange, tvConfirm);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

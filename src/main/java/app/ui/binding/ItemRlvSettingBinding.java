/*
 * Binds the item_rlv_setting layout, rooted at a ConstraintLayout, to typed fields for its
 * container, two images, a switch and three text views. bind treats the root as the container
 * field, then looks up six child ids in order and throws on the first one missing. The constructor
 * receives the root twice, once as rootView and once as container. inflate ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemRlvSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  /**
   * Uses the platform Switch type, so the view with id switch_mine must be a Switch or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchMine;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightHint;

  private ItemRlvSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIcon, @NonNull ImageView ivNext,
      @NonNull Switch switchMine, @NonNull TextView tvLeftHint, @NonNull TextView tvName,
      @NonNull TextView tvRightHint) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.switchMine = switchMine;
    this.tvLeftHint = tvLeftHint;
    this.tvName = tvName;
    this.tvRightHint = tvRightHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlvSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rlv_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlvSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.switch_mine;
      Switch switchMine = rootView.findViewById(id);
      if (switchMine == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      TextView tvLeftHint = rootView.findViewById(id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      TextView tvRightHint = rootView.findViewById(id);
      if (tvRightHint == null) {
        break missingId;
      }

      return new ItemRlvSettingBinding((ConstraintLayout) rootView, container, ivIcon, ivNext,
          switchMine, tvLeftHint, tvName, tvRightHint);
    }
    // Example: if tv_left_hint is absent after iv_icon, iv_next and switch_mine were found, id
    // holds R.id.tv_left_hint and the message ends with :id/tv_left_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

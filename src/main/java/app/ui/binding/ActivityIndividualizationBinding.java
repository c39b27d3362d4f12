/*
 * Collects the views of activity_individualization into typed fields: the iv_back image, the
 * layout_accurate_time row, three Switch widgets (switch_effect, switch_music and
 * switch_vibration_feeling) and the tv_right_hint text. inflate creates the view tree and bind
 * looks up all six ids in order. A missing one stops construction and raises a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityIndividualizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAccurateTime;

  @NonNull
  public final Switch switchEffect;

  @NonNull
  public final Switch switchMusic;

  @NonNull
  public final Switch switchVibrationFeeling;

  @NonNull
  public final TextView tvRightHint;

  /**
   * All six views must be non-null; bind guarantees it by checking each one before this call.
   */
  private ActivityIndividualizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutAccurateTime, @NonNull Switch switchEffect, @NonNull Switch switchMusic, @NonNull Switch switchVibrationFeeling, @NonNull TextView tvRightHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutAccurateTime = layoutAccurateTime;
    this.switchEffect = switchEffect;
    this.switchMusic = switchMusic;
    this.switchVibrationFeeling = switchVibrationFeeling;
    this.tvRightHint = tvRightHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while false keeps inflate returning
    // the root instead of parent; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_individualization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_accurate_time;
      LinearLayout layoutAccurateTime = rootView.findViewById(id);
      if (layoutAccurateTime == null) {
        break missingId;
      }

      id = R.id.switch_effect;
      // The three switches are android.widget.Switch; a view under these ids must be a Switch, or
      // the assignment throws ClassCastException.
      Switch switchEffect = rootView.findViewById(id);
      if (switchEffect == null) {
        break missingId;
      }

      id = R.id.switch_music;
      Switch switchMusic = rootView.findViewById(id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switch_vibration_feeling;
      Switch switchVibrationFeeling = rootView.findViewById(id);
      if (switchVibrationFeeling == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      TextView tvRightHint = rootView.findViewById(id);
      if (tvRightHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type would throw here even after every
      // lookup succeeded.
      return new ActivityIndividualizationBinding((LinearLayout) rootView, ivBack, layoutAccurateTime, switchEffect, switchMusic, switchVibrationFeeling, tvRightHint);
    }
    // For instance, a missing switch_music leaves id at R.id.switch_music, and the later
    // switch_vibration_feeling and tv_right_hint lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

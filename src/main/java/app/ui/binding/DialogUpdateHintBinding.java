/*
 * Binds the dialog_update_hint layout: a RelativeLayout root holding one ImageView, one
 * ProgressBar, two inner RelativeLayouts and four TextViews. The single-argument inflate forwards
 * to the three-argument form, which inflates without attaching, optionally adds the root to the
 * parent, and calls bind. bind collects all eight children, or throws before any holder exists, so
 * callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogUpdateHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull ProgressBar pbUpdate, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvContent, @NonNull TextView tvLater,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.pbUpdate = pbUpdate;
    this.rlContent = rlContent;
    this.rlLayout = rlLayout;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned view equal to the
    // layout root. That is the object bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_update_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateHintBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups guard the single return below. For instance, a layout lacking tv_later passes
    // iv_top through tv_content, breaks with id equal to R.id.tv_later, and throws naming that
    // entry; tv_title and tv_update are never searched.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pb_update;
      ProgressBar pbUpdate = rootView.findViewById(id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under rootView, so these views may sit at any depth,
      // not only as direct children of the root.
      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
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

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all eight views were found. A root that is not a RelativeLayout still
      // fails this cast with ClassCastException.
      return new DialogUpdateHintBinding((RelativeLayout) rootView, ivTop, pbUpdate, rlContent,
          rlLayout, tvContent, tvLater, tvTitle, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

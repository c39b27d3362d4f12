/*
 * Wraps the bill reminder settings layout, whose root is a RelativeLayout, and exposes each
 * required child view as a final field so callers avoid repeated findViewById lookups. Callers
 * either inflate the layout with one of the two inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which looks up every child by ID and throws a
 * NullPointerException naming the first absent ID. Otherwise bind calls the private constructor.
 * The toolbar child is wrapped in its own ToolbarBinding rather than kept as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * Instances come only from bind, because the constructor is private, so every looked-up view in an
 * instance has already passed a null check.
 */
public final class BillRemindSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCustom;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final EditText etContentCustom;

  @NonNull
  public final EditText etTitleCustom;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoCustom;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final RelativeLayout rlDefault;

  /**
   * Holds the nested binding built from the view with ID toolbarView, so toolbar children are
   * reached through this object and not as separate fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvContentCustom;

  @NonNull
  public final TextView tvContentDefault;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvRemindEditor;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRemindTimeTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitleCustom;

  @NonNull
  public final TextView tvTitleDefault;

  @NonNull
  public final View viewCustom;

  @NonNull
  public final View viewDefault;

  /**
   * Stores the views unchanged and does no checks of its own, so it relies on bind having already
   * rejected every null lookup.
   */
  private BillRemindSettingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCustom,
      @NonNull CheckBox cbDefault, @NonNull EditText etContentCustom,
      @NonNull EditText etTitleCustom, @NonNull ImageView ivLine, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoCustom, @NonNull RelativeLayout rlCustom,
      @NonNull RelativeLayout rlDefault, @NonNull ToolbarBinding toolbarView,
      @NonNull TextView tvContentCustom, @NonNull TextView tvContentDefault,
      @NonNull TextView tvLeftHint, @NonNull TextView tvRemindEditor, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRemindTimeTitle, @NonNull TextView tvSave,
      @NonNull TextView tvTitleCustom, @NonNull TextView tvTitleDefault, @NonNull View viewCustom,
      @NonNull View viewDefault) {
    this.rootView = rootView;
    this.cbCustom = cbCustom;
    this.cbDefault = cbDefault;
    this.etContentCustom = etContentCustom;
    this.etTitleCustom = etTitleCustom;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.ivLogoCustom = ivLogoCustom;
    this.rlCustom = rlCustom;
    this.rlDefault = rlDefault;
    this.toolbarView = toolbarView;
    this.tvContentCustom = tvContentCustom;
    this.tvContentDefault = tvContentDefault;
    this.tvLeftHint = tvLeftHint;
    this.tvRemindEditor = tvRemindEditor;
    this.tvRemindTime = tvRemindTime;
    this.tvRemindTimeTitle = tvRemindTimeTitle;
    this.tvSave = tvSave;
    this.tvTitleCustom = tvTitleCustom;
    this.tvTitleDefault = tvTitleDefault;
    this.viewCustom = viewCustom;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is always false here, and any attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_bill_remind_setting, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillRemindSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that was not found;
    // the error message below is built from it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so the
    // return is reached only when every lookup succeeds.
    missingId: {
      id = R.id.cb_custom;
      CheckBox cbCustom = rootView.findViewById(id);
      if (cbCustom == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.et_content_custom;
      EditText etContentCustom = rootView.findViewById(id);
      if (etContentCustom == null) {
        break missingId;
      }

      id = R.id.et_title_custom;
      EditText etTitleCustom = rootView.findViewById(id);
      if (etTitleCustom == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_custom;
      ImageView ivLogoCustom = rootView.findViewById(id);
      if (ivLogoCustom == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = rootView.findViewById(id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The wrapping happens after the null check, so ToolbarBinding.bind only ever receives a
      // view that was found.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_content_custom;
      TextView tvContentCustom = rootView.findViewById(id);
      if (tvContentCustom == null) {
        break missingId;
      }

      id = R.id.tv_content_default;
      TextView tvContentDefault = rootView.findViewById(id);
      if (tvContentDefault == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      TextView tvLeftHint = rootView.findViewById(id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tv_remind_editor;
      TextView tvRemindEditor = rootView.findViewById(id);
      if (tvRemindEditor == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_time_title;
      TextView tvRemindTimeTitle = rootView.findViewById(id);
      if (tvRemindTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_custom;
      TextView tvTitleCustom = rootView.findViewById(id);
      if (tvTitleCustom == null) {
        break missingId;
      }

      id = R.id.tv_title_default;
      TextView tvTitleDefault = rootView.findViewById(id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      id = R.id.view_custom;
      View viewCustom = rootView.findViewById(id);
      if (viewCustom == null) {
        break missingId;
      }

      id = R.id.view_default;
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      // The cast is checked only at run time, so a root of another type fails here even when every
      // child was found.
      return new BillRemindSettingBinding((RelativeLayout) rootView, cbCustom, cbDefault,
          etContentCustom, etTitleCustom, ivLine, ivLogo, ivLogoCustom, rlCustom, rlDefault,
          binding_toolbarView, tvContentCustom, tvContentDefault, tvLeftHint, tvRemindEditor,
          tvRemindTime, tvRemindTimeTitle, tvSave, tvTitleCustom, tvTitleDefault, viewCustom,
          viewDefault);
    }
    // For example, if tv_save is absent, id still holds R.id.tv_save, and getResourceName turns it
    // into its full package:type/entry name for the message. Earlier lookups take precedence: with
    // both cb_custom and tv_save missing, only cb_custom is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

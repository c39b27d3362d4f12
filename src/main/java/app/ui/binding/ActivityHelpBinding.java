/*
 * Gives typed access to the views of the activity_help layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id, wraps the toolbar child in its
 * own binding and stores everything in final fields. A view tree that lacks any of the seven ids
 * is rejected with an exception, so a constructed instance holds a complete set of non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RadioButton rbBill;

  @NonNull
  public final RadioButton rbCat;

  @NonNull
  public final RadioGroup rgTitle;

  /**
   * Nested binding built from the toolbarView child, so the included title layout's own views are
   * reached through it rather than as plain views.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbarView;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHelp, @NonNull ImageView ivTitle, @NonNull RadioButton rbBill,
      @NonNull RadioButton rbCat, @NonNull RadioGroup rgTitle,
      @NonNull LayoutCommonTitleBinding toolbarView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHelp = ivHelp;
    this.ivTitle = ivTitle;
    this.rbBill = rbBill;
    this.rbCat = rbCat;
    this.rgTitle = rgTitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout root rather than the parent. The
    // parent, when given, only supplies layout parameters, and attaching is done by hand below so
    // that bind still receives the root.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view in
    // this order, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rb_bill;
      RadioButton rbBill = rootView.findViewById(id);
      if (rbBill == null) {
        break missingId;
      }

      id = R.id.rb_cat;
      RadioButton rbCat = rootView.findViewById(id);
      if (rbCat == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbarView = LayoutCommonTitleBinding.bind(toolbarView);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHelpBinding((RelativeLayout) rootView, ivBg, ivHelp, ivTitle, rbBill,
          rbCat, rgTitle, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

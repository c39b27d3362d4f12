/*
 * Gives typed access to the dialog_save_clock_share layout: a ConstraintLayout root and nineteen
 * required descendants. These are seven images, two LinearLayouts, a RelativeLayout, eight text
 * views and a plain View. inflate reads the layout and delegates to bind, which resolves each
 * descendant by id in field order and stops at the first one it cannot find. One id, for the
 * app-name text view, is taken from another package's R class rather than this module's. Each bind
 * call builds a new instance holding only references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only be
 * obtained through bind.
 */
public final class SaveClockShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView78;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveClock;

  @NonNull
  public final TextView tvSaveClockDay;

  @NonNull
  public final TextView tvSaveClockNum;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvSaveMoneyNum;

  /**
   * Declared as a plain View, so any view type found under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private SaveClockShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView48, @NonNull ImageView imageView49, @NonNull ImageView imageView51,
      @NonNull ImageView imageView53, @NonNull ImageView imageView78, @NonNull ImageView ivHead,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout llHead, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llShare, @NonNull TextView textView35, @NonNull TextView tvAppName,
      @NonNull TextView tvName, @NonNull TextView tvSaveClock, @NonNull TextView tvSaveClockDay,
      @NonNull TextView tvSaveClockNum, @NonNull TextView tvSaveMoney,
      @NonNull TextView tvSaveMoneyNum, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView51 = imageView51;
    this.imageView53 = imageView53;
    this.imageView78 = imageView78;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.llHead = llHead;
    this.llMain = llMain;
    this.llShare = llShare;
    this.textView35 = textView35;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvSaveClock = tvSaveClock;
    this.tvSaveClockDay = tvSaveClockDay;
    this.tvSaveClockNum = tvSaveClockNum;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSaveMoneyNum = tvSaveMoneyNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveClockShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveClockShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root get the parent's layout
    // params and still be the value returned. When attachToParent is true the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_clock_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveClockShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id set to the lookup that failed, so the first missing id in this order
    // is the one reported. For example, if imageView48 through iv_logo are found but ll_head is
    // absent, the message names ll_head and nothing after it is searched.
    missingId: {
      id = R.id.imageView48;
      ImageView imageView48 = rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = rootView.findViewById(id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.imageView78;
      ImageView imageView78 = rootView.findViewById(id);
      if (imageView78 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // findViewById casts to the assigned type. A view with this id that is not a RelativeLayout
      // therefore throws ClassCastException here, instead of breaking to the missing-view report.
      RelativeLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      // ll_main and ll_share must both be LinearLayouts. If both are missing, the lookup order
      // means ll_main is the one named.
      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's, so the view in the
      // layout must carry that id for the lookup to succeed.
      id = com.library.zt.R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save_clock;
      TextView tvSaveClock = rootView.findViewById(id);
      if (tvSaveClock == null) {
        break missingId;
      }

      id = R.id.tv_save_clock_day;
      TextView tvSaveClockDay = rootView.findViewById(id);
      if (tvSaveClockDay == null) {
        break missingId;
      }

      id = R.id.tv_save_clock_num;
      TextView tvSaveClockNum = rootView.findViewById(id);
      if (tvSaveClockNum == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_save_money_num;
      TextView tvSaveMoneyNum = rootView.findViewById(id);
      if (tvSaveMoneyNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view message.
      return new SaveClockShareDialogBinding((ConstraintLayout) rootView, imageView48, imageView49,
          imageView51, imageView53, imageView78, ivHead, ivLogo, llHead, llMain, llShare,
          textView35, tvAppName, tvName, tvSaveClock, tvSaveClockDay, tvSaveClockNum, tvSaveMoney,
          tvSaveMoneyNum, viewDivider);
    }
    // getResourceName gives the package:id/entry form. An id unknown to the view's resources makes
    // it throw Resources.NotFoundException instead of reaching this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the fifteen child views of a dialog layout with a RelativeLayout root. These are a top
 * image, several divider and underline views, two inner RelativeLayouts, two date rows, a value
 * text and a hint text for both the due date and the manufacture date, and title and submit texts.
 * inflate produces the view tree and delegates to bind. bind checks every id in turn and only then
 * calls the private constructor, so a holder exists only when the whole layout matches.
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
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ExpireTimeDialogBinding implements ViewBinding {
  /**
   * This is the root of the view tree. It is private, so callers reach it only through getRoot,
   * which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewSecond;

  @NonNull
  public final LinearLayout llDueDate;

  @NonNull
  public final LinearLayout llManufactureDate;

  /**
   * rlContainer and rlContent are both required lookups; if either is missing, binding stops at
   * its turn in the sequence.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateHint;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvManufactureDateHint;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewUnderlineFirst;

  @NonNull
  public final View viewUnderlineSecond;

  private ExpireTimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull View lineView, @NonNull View lineViewSecond, @NonNull LinearLayout llDueDate,
      @NonNull LinearLayout llManufactureDate, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateHint, @NonNull TextView tvManufactureDate,
      @NonNull TextView tvManufactureDateHint, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull View viewUnderlineFirst,
      @NonNull View viewUnderlineSecond) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.lineView = lineView;
    this.lineViewSecond = lineViewSecond;
    this.llDueDate = llDueDate;
    this.llManufactureDate = llManufactureDate;
    this.rlContainer = rlContainer;
    this.rlContent = rlContent;
    this.tvDueDate = tvDueDate;
    this.tvDueDateHint = tvDueDateHint;
    this.tvManufactureDate = tvManufactureDate;
    this.tvManufactureDateHint = tvManufactureDateHint;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewUnderlineFirst = viewUnderlineFirst;
    this.viewUnderlineSecond = viewUnderlineSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, so the caller must place getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_expire_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireTimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_due_date_hint were absent, the eight lookups before it succeed, its null
    // check breaks out, and the message names tv_due_date_hint even if later ids are missing too.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // Lookups typed as plain View, such as line_view, accept any widget under that id; only its
      // presence is enforced.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_second;
      View lineViewSecond = rootView.findViewById(id);
      if (lineViewSecond == null) {
        break missingId;
      }

      id = R.id.ll_due_date;
      LinearLayout llDueDate = rootView.findViewById(id);
      if (llDueDate == null) {
        break missingId;
      }

      id = R.id.ll_manufacture_date;
      LinearLayout llManufactureDate = rootView.findViewById(id);
      if (llManufactureDate == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_hint;
      TextView tvDueDateHint = rootView.findViewById(id);
      if (tvDueDateHint == null) {
        break missingId;
      }

      id = R.id.tv_manufacture_date;
      TextView tvManufactureDate = rootView.findViewById(id);
      if (tvManufactureDate == null) {
        break missingId;
      }

      id = R.id.tv_manufacture_date_hint;
      TextView tvManufactureDateHint = rootView.findViewById(id);
      if (tvManufactureDateHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_underline_first;
      View viewUnderlineFirst = rootView.findViewById(id);
      if (viewUnderlineFirst == null) {
        break missingId;
      }

      id = R.id.view_underline_second;
      View viewUnderlineSecond = rootView.findViewById(id);
      if (viewUnderlineSecond == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order. The compiler catches mismatched
      // types but not two same-typed arguments swapped, such as tvDueDate and tvDueDateHint.
      return new ExpireTimeDialogBinding((RelativeLayout) rootView, ivTop, lineView, lineViewSecond,
          llDueDate, llManufactureDate, rlContainer, rlContent, tvDueDate, tvDueDateHint,
          tvManufactureDate, tvManufactureDateHint, tvSubmit, tvTitle, viewUnderlineFirst,
          viewUnderlineSecond);
    }
    // The message is built from the id that failed, so it names a single missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_save_clock layout: a CheckBox, a nested LinearLayout, five TextViews and a
 * plain View under a LinearLayout root. inflate creates the views and bind resolves them, probing
 * the eight ids in a fixed order and throwing NullPointerException that names the first absent
 * one. Because the constructor is private and bind checks every reference before calling it, code
 * holding an instance can use each field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class SaveClockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView saveClockText;

  @NonNull
  public final TextView saveClockDayText;

  @NonNull
  public final TextView saveClockNumText;

  @NonNull
  public final TextView saveMoneyNumText;

  @NonNull
  public final TextView shareText;

  /**
   * Typed as plain View, so any widget class under view_divider satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  private SaveClockDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox eyeCheckBox,
      @NonNull LinearLayout mainLayout, @NonNull TextView saveClockText,
      @NonNull TextView saveClockDayText, @NonNull TextView saveClockNumText,
      @NonNull TextView saveMoneyNumText, @NonNull TextView shareText, @NonNull View divider) {
    this.rootView = rootView;
    this.eyeCheckBox = eyeCheckBox;
    this.mainLayout = mainLayout;
    this.saveClockText = saveClockText;
    this.saveClockDayText = saveClockDayText;
    this.saveClockNumText = saveClockNumText;
    this.saveMoneyNumText = saveMoneyNumText;
    this.shareText = shareText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveClockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveClockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding happen in sequence: a layout lacking any of the eight ids still
    // inflates, and is attached when attachToParent is true, before bind throws.
    View root = inflater.inflate(R.layout.dialog_save_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveClockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first probe is cb_eye_icon; if it and tv_share are both absent, the message names
      // cb_eye_icon, because the block exits at the first null.
      id = R.id.cb_eye_icon;
      CheckBox eyeCheckBox = rootView.findViewById(id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_clock;
      TextView saveClockText = rootView.findViewById(id);
      if (saveClockText == null) {
        break missingId;
      }

      id = R.id.tv_save_clock_day;
      TextView saveClockDayText = rootView.findViewById(id);
      if (saveClockDayText == null) {
        break missingId;
      }

      id = R.id.tv_save_clock_num;
      TextView saveClockNumText = rootView.findViewById(id);
      if (saveClockNumText == null) {
        break missingId;
      }

      id = R.id.tv_save_money_num;
      TextView saveMoneyNumText = rootView.findViewById(id);
      if (saveMoneyNumText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Nine arguments go in constructor parameter order; since five of them share the TextView
      // type, swapping two would still compile and bind the wrong views.
      return new SaveClockDialogBinding((LinearLayout) rootView, eyeCheckBox, mainLayout,
          saveClockText, saveClockDayText, saveClockNumText, saveMoneyNumText, shareText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

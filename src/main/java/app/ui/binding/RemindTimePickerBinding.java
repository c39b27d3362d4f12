/*
 * Binds the dialog_remind_time_picker layout: a RelativeLayout root with two ImageViews, three
 * WheelView widgets and the LinearLayout that holds them, found by id. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up all six children in order and returns an
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id, so callers never see a partly bound instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.youqi.miaomiao.R;

public final class RemindTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * options1, options2 and options3 keep the names of their ids, options1 to options3.
   * optionsPicker comes from the id optionspicker, whose spelling differs only in case.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionsPicker;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private RemindTimePickerBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionsPicker) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionsPicker = optionsPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemindTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root instead of parent.
    // Without this, bind would receive the parent and the cast to RelativeLayout could fail.
    View root = inflater.inflate(R.layout.dialog_remind_time_picker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before findViewById, so a break leaves id naming the view that was
    // not found. For example, a layout without options2 exits with id equal to R.id.options2, and
    // options3 and optionspicker are never looked up.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = rootView.findViewById(id);
      if (optionsPicker == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a different root type fails here with
      // ClassCastException.
      return new RemindTimePickerBinding((RelativeLayout) rootView, ivCancel, ivConfirm, options1,
          options2, options3, optionsPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_recharge_fail layout: a LinearLayout root with a close ImageView, an inner
 * LinearLayout and five TextViews. inflate builds the view tree and hands the root to bind, which
 * resolves all seven children by ID in a fixed order and keeps them in final public fields for the
 * dialog code. If any child is absent, bind throws instead of returning a partly filled object, so
 * every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class RechargeFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvClickWrong;

  @NonNull
  public final TextView tvJustClick;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPriceInappropriate;

  @NonNull
  public final TextView tvWrongGearSelected;

  private RechargeFailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout llLayout, @NonNull TextView tvClickWrong,
      @NonNull TextView tvJustClick, @NonNull TextView tvOther,
      @NonNull TextView tvPriceInappropriate, @NonNull TextView tvWrongGearSelected) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.llLayout = llLayout;
    this.tvClickWrong = tvClickWrong;
    this.tvJustClick = tvJustClick;
    this.tvOther = tvOther;
    this.tvPriceInappropriate = tvPriceInappropriate;
    this.tvWrongGearSelected = tvWrongGearSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent is handled just below and,
    // when true, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeFailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from any check reaches the
    // error path with the right ID. If tv_other were missing, tv_click_wrong and tv_just_click
    // would already have been found and the message would name tv_other.
    missingId: {
      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_wrong;
      TextView tvClickWrong = rootView.findViewById(id);
      if (tvClickWrong == null) {
        break missingId;
      }

      id = R.id.tv_just_click;
      TextView tvJustClick = rootView.findViewById(id);
      if (tvJustClick == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_price_inappropriate;
      TextView tvPriceInappropriate = rootView.findViewById(id);
      if (tvPriceInappropriate == null) {
        break missingId;
      }

      id = R.id.tv_wrong_gear_selected;
      TextView tvWrongGearSelected = rootView.findViewById(id);
      if (tvWrongGearSelected == null) {
        break missingId;
      }

      return new RechargeFailDialogBinding((LinearLayout) rootView, closeIcon, llLayout,
          tvClickWrong, tvJustClick, tvOther, tvPriceInappropriate, tvWrongGearSelected);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

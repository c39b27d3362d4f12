/*
 * Gives typed access to the 26 views of the view_simple_calculate layout. These are btnDate as an
 * AppCompatButton, Buttons btnNumber0 to btnNumber9 plus btnDot, btnIncrease, btnDecrease and
 * btnDone, btnDel as an ImageButton, the etRemark EditText, two ImageViews, four layout containers
 * and three TextViews. inflate creates the tree and passes it to bind. bind checks all 26 ids in
 * one fixed order and constructs the object only if each one resolves, so every field is non-null
 * on a built instance. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.view_simple_calculate}.
 */
public final class SimpleCalculateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only AppCompatButton field, and the lookup in bind assigns to this type, so the
   * view under btnDate must be one or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDate;

  @NonNull
  public final Button btnDecrease;

  /**
   * An ImageButton, not a Button like the other btn fields; ImageButton extends ImageView rather
   * than Button, so the two types are not interchangeable here.
   */
  @NonNull
  public final ImageButton btnDel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnIncrease;

  /**
   * btnNumber0 to btnNumber9 are ten separate fields and constructor parameters in name order 0 to
   * 9; none of them is kept in an array.
   */
  @NonNull
  public final Button btnNumber0;

  @NonNull
  public final Button btnNumber1;

  @NonNull
  public final Button btnNumber2;

  @NonNull
  public final Button btnNumber3;

  @NonNull
  public final Button btnNumber4;

  @NonNull
  public final Button btnNumber5;

  @NonNull
  public final Button btnNumber6;

  @NonNull
  public final Button btnNumber7;

  @NonNull
  public final Button btnNumber8;

  @NonNull
  public final Button btnNumber9;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivFund;

  @NonNull
  public final ImageView ivImgHint;

  /**
   * Named linearLayout but typed ConstraintLayout; the other three linearLayout fields are
   * LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvImgNumber;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so an instance can only be obtained through bind, directly or via inflate, after all
   * 26 lookups succeed. The parameter order must match the call in bind, because fourteen
   * parameters share the type Button and a swap would still compile.
   */
  private SimpleCalculateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnDate,
      @NonNull Button btnDecrease, @NonNull ImageButton btnDel, @NonNull Button btnDone,
      @NonNull Button btnDot, @NonNull Button btnIncrease, @NonNull Button btnNumber0,
      @NonNull Button btnNumber1, @NonNull Button btnNumber2, @NonNull Button btnNumber3,
      @NonNull Button btnNumber4, @NonNull Button btnNumber5, @NonNull Button btnNumber6,
      @NonNull Button btnNumber7, @NonNull Button btnNumber8, @NonNull Button btnNumber9,
      @NonNull EditText etRemark, @NonNull ImageView ivFund, @NonNull ImageView ivImgHint,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvCurrency, @NonNull TextView tvImgNumber, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnDecrease = btnDecrease;
    this.btnDel = btnDel;
    this.btnDone = btnDone;
    this.btnDot = btnDot;
    this.btnIncrease = btnIncrease;
    this.btnNumber0 = btnNumber0;
    this.btnNumber1 = btnNumber1;
    this.btnNumber2 = btnNumber2;
    this.btnNumber3 = btnNumber3;
    this.btnNumber4 = btnNumber4;
    this.btnNumber5 = btnNumber5;
    this.btnNumber6 = btnNumber6;
    this.btnNumber7 = btnNumber7;
    this.btnNumber8 = btnNumber8;
    this.btnNumber9 = btnNumber9;
    this.etRemark = etRemark;
    this.ivFund = ivFund;
    this.ivImgHint = ivImgHint;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.tvCurrency = tvCurrency;
    this.tvImgNumber = tvImgNumber;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The addView below does the attaching, and with
    // attachToParent true it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_simple_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCalculateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, which is also the order of the constructor's parameters.
    missingId: {
      id = R.id.btnDate;
      // Each lookup assigns to a typed local, so a view of the wrong class under an existing id
      // throws ClassCastException instead of reaching the null check.
      AppCompatButton btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnDel;
      ImageButton btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnDot;
      Button btnDot = rootView.findViewById(id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      // The ten number buttons are checked in ascending order, so if several are missing the
      // smallest suffix is reported. For example, with btnNumber3 and btnNumber7 both absent, the
      // message names btnNumber3.
      id = R.id.btnNumber0;
      Button btnNumber0 = rootView.findViewById(id);
      if (btnNumber0 == null) {
        break missingId;
      }

      id = R.id.btnNumber1;
      Button btnNumber1 = rootView.findViewById(id);
      if (btnNumber1 == null) {
        break missingId;
      }

      id = R.id.btnNumber2;
      Button btnNumber2 = rootView.findViewById(id);
      if (btnNumber2 == null) {
        break missingId;
      }

      id = R.id.btnNumber3;
      Button btnNumber3 = rootView.findViewById(id);
      if (btnNumber3 == null) {
        break missingId;
      }

      id = R.id.btnNumber4;
      Button btnNumber4 = rootView.findViewById(id);
      if (btnNumber4 == null) {
        break missingId;
      }

      id = R.id.btnNumber5;
      Button btnNumber5 = rootView.findViewById(id);
      if (btnNumber5 == null) {
        break missingId;
      }

      id = R.id.btnNumber6;
      Button btnNumber6 = rootView.findViewById(id);
      if (btnNumber6 == null) {
        break missingId;
      }

      id = R.id.btnNumber7;
      Button btnNumber7 = rootView.findViewById(id);
      if (btnNumber7 == null) {
        break missingId;
      }

      id = R.id.btnNumber8;
      Button btnNumber8 = rootView.findViewById(id);
      if (btnNumber8 == null) {
        break missingId;
      }

      id = R.id.btnNumber9;
      Button btnNumber9 = rootView.findViewById(id);
      if (btnNumber9 == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_fund;
      ImageView ivFund = rootView.findViewById(id);
      if (ivFund == null) {
        break missingId;
      }

      id = R.id.iv_img_hint;
      ImageView ivImgHint = rootView.findViewById(id);
      if (ivImgHint == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Assigned to ConstraintLayout to match the field, so a LinearLayout under this id would
      // fail the cast.
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_img_number;
      TextView tvImgNumber = rootView.findViewById(id);
      if (tvImgNumber == null) {
        break missingId;
      }

      // tvTotal is the last check; getting past it means all 26 views were found.
      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, and this is checked only here, after every
      // lookup.
      return new SimpleCalculateBinding((ConstraintLayout) rootView, btnDate, btnDecrease, btnDel,
          btnDone, btnDot, btnIncrease, btnNumber0, btnNumber1, btnNumber2, btnNumber3, btnNumber4,
          btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9, etRemark, ivFund, ivImgHint,
          linearLayout, linearLayout2, linearLayout3, linearLayout4, tvCurrency, tvImgNumber,
          tvTotal);
    }
    // Reached only through a break. id is the value assigned just before that break, and it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

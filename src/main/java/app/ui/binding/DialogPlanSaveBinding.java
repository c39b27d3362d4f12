/*
 * Binds the dialog_plan_save layout, a RelativeLayout with twenty-seven required children: two
 * EditTexts, four ImageViews, three LinearLayouts, four RelativeLayouts, thirteen text views (two
 * of them AppCompatTextView) and one plain View. Both inflate methods end in bind, which walks the
 * IDs one after another and constructs the binding only once every view exists. The constructor
 * just stores each reference, so the fields, the constructor parameters and the final constructor
 * call in bind must change together when the layout gains or loses a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogPlanSaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llFromMoney;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llToMoney;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTransferFrom;

  @NonNull
  public final RelativeLayout rlTransferTo;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFromMoney;

  @NonNull
  public final TextView tvFromMoneyTitle;

  /**
   * Typed as AppCompatTextView, as is tvToName, so the layout must hold a view of that class or a
   * subclass at this ID; a plain TextView there would make the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFromName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvToMoney;

  @NonNull
  public final TextView tvToMoneyTitle;

  @NonNull
  public final AppCompatTextView tvToName;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Only the base View type is required, so any widget at view_back satisfies bind.
   */
  @NonNull
  public final View viewBack;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Parameters follow the alphabetical order of the IDs, and thirteen of them are text views, so
   * swapping two arguments compiles without error; keep this order in step with the call in bind.
   */
  private DialogPlanSaveBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etRemark, @NonNull ImageView ivEdit, @NonNull ImageView ivFlip,
      @NonNull ImageView ivFrom, @NonNull ImageView ivTo, @NonNull LinearLayout llFromMoney,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llToMoney,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTransferFrom, @NonNull RelativeLayout rlTransferTo,
      @NonNull TextView tvExplain, @NonNull TextView tvFromMoney,
      @NonNull TextView tvFromMoneyTitle, @NonNull AppCompatTextView tvFromName,
      @NonNull TextView tvMoney, @NonNull TextView tvRemark, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvToMoney,
      @NonNull TextView tvToMoneyTitle, @NonNull AppCompatTextView tvToName,
      @NonNull TextView tvTransfer, @NonNull View viewBack) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivEdit = ivEdit;
    this.ivFlip = ivFlip;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.llFromMoney = llFromMoney;
    this.llMain = llMain;
    this.llToMoney = llToMoney;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rlTransferFrom = rlTransferFrom;
    this.rlTransferTo = rlTransferTo;
    this.tvExplain = tvExplain;
    this.tvFromMoney = tvFromMoney;
    this.tvFromMoneyTitle = tvFromMoneyTitle;
    this.tvFromName = tvFromName;
    this.tvMoney = tvMoney;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvToMoney = tvToMoney;
    this.tvToMoneyTitle = tvToMoneyTitle;
    this.tvToName = tvToName;
    this.tvTransfer = tvTransfer;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation still uses attachToRoot false so the returned view is the layout root, which bind
    // casts; attaching it is done by addView only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_plan_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and which contains all twenty-seven IDs
   * at or below the root, so it can also bind a tree inflated elsewhere.
   */
  @NonNull
  public static DialogPlanSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the same alphabetical ID order as the constructor parameters; the first
      // null jumps to the end of the labeled block with id still set to that lookup's constant.
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = rootView.findViewById(id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_from;
      ImageView ivFrom = rootView.findViewById(id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = rootView.findViewById(id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ll_from_money;
      LinearLayout llFromMoney = rootView.findViewById(id);
      if (llFromMoney == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_to_money;
      LinearLayout llToMoney = rootView.findViewById(id);
      if (llToMoney == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_transfer_from;
      RelativeLayout rlTransferFrom = rootView.findViewById(id);
      if (rlTransferFrom == null) {
        break missingId;
      }

      id = R.id.rl_transfer_to;
      RelativeLayout rlTransferTo = rootView.findViewById(id);
      if (rlTransferTo == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_from_money;
      TextView tvFromMoney = rootView.findViewById(id);
      if (tvFromMoney == null) {
        break missingId;
      }

      id = R.id.tv_from_money_title;
      TextView tvFromMoneyTitle = rootView.findViewById(id);
      if (tvFromMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      AppCompatTextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_money;
      TextView tvToMoney = rootView.findViewById(id);
      if (tvToMoney == null) {
        break missingId;
      }

      id = R.id.tv_to_money_title;
      TextView tvToMoneyTitle = rootView.findViewById(id);
      if (tvToMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      AppCompatTextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-seven views were found.
      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child was found.
      return new DialogPlanSaveBinding((RelativeLayout) rootView, etMoney, etRemark, ivEdit, ivFlip,
          ivFrom, ivTo, llFromMoney, llMain, llToMoney, rlStartTime, rlTime, rlTransferFrom,
          rlTransferTo, tvExplain, tvFromMoney, tvFromMoneyTitle, tvFromName, tvMoney, tvRemark,
          tvSubmit, tvTime, tvTimeTitle, tvToMoney, tvToMoneyTitle, tvToName, tvTransfer, viewBack);
    }
    // For example, a layout lacking tv_submit stops at that step, skips the remaining seven
    // lookups and throws with a message ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_transfer_account layout: a RelativeLayout root and twenty
 * required descendants, exposed as public final fields. inflate reads the layout and delegates to
 * bind. bind resolves the descendants in field order, stops at the first one it cannot find and
 * names it in a NullPointerException. The toolbar is found as a plain view and then handed to
 * ToolbarBinding.bind, so the instance exposes that nested binding rather than the toolbar view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class TransferAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCharge;

  @NonNull
  public final EditText etFromMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etToMoney;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlTransferFrom;

  @NonNull
  public final RelativeLayout rlTransferTo;

  /**
   * Holds the nested binding built from the toolbarView view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvFromName;

  @NonNull
  public final TextView tvFromSymbol;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvToName;

  @NonNull
  public final TextView tvToSymbol;

  /**
   * Private: instances come only from bind, which supplies every view already found and cast.
   */
  private TransferAccountBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCharge,
      @NonNull EditText etFromMoney, @NonNull EditText etRemark, @NonNull EditText etToMoney,
      @NonNull ImageView ivFlip, @NonNull ImageView ivFrom, @NonNull ImageView ivTo,
      @NonNull RelativeLayout rlCharge, @NonNull RelativeLayout rlRemark,
      @NonNull RelativeLayout rlTransferFrom, @NonNull RelativeLayout rlTransferTo,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvCharge, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvFromName, @NonNull TextView tvFromSymbol,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull AppCompatTextView tvToName,
      @NonNull TextView tvToSymbol) {
    this.rootView = rootView;
    this.etCharge = etCharge;
    this.etFromMoney = etFromMoney;
    this.etRemark = etRemark;
    this.etToMoney = etToMoney;
    this.ivFlip = ivFlip;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.rlCharge = rlCharge;
    this.rlRemark = rlRemark;
    this.rlTransferFrom = rlTransferFrom;
    this.rlTransferTo = rlTransferTo;
    this.toolbar = toolbar;
    this.tvCharge = tvCharge;
    this.tvDate = tvDate;
    this.tvFromName = tvFromName;
    this.tvFromSymbol = tvFromSymbol;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvToName = tvToName;
    this.tvToSymbol = tvToSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent, which bind
    // could not use as this layout's root. The parent only supplies layout params. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_transfer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress, so a break reports exactly that one. For example,
    // with et_charge and et_from_money present but et_remark absent, the message names et_remark
    // and no later id is searched.
    missingId: {
      id = R.id.et_charge;
      // findViewById casts to the assigned type, so a view of another type under this id throws
      // ClassCastException rather than the missing-view report. The same holds for every typed
      // lookup below.
      EditText etCharge = rootView.findViewById(id);
      if (etCharge == null) {
        break missingId;
      }

      id = R.id.et_from_money;
      EditText etFromMoney = rootView.findViewById(id);
      if (etFromMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_to_money;
      EditText etToMoney = rootView.findViewById(id);
      if (etToMoney == null) {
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

      id = R.id.rl_charge;
      RelativeLayout rlCharge = rootView.findViewById(id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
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

      // The toolbar is looked up as a plain View, so only its presence is checked here. The nested
      // binding is built only after the null check passes, so ToolbarBinding.bind is never given
      // null.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining text-view lookups, so anything it throws
      // surfaces before a later missing id here could be reported.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      // Requires an AppCompatTextView instance, not just any TextView, as does the tv_to_name
      // lookup below.
      AppCompatTextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_from_symbol;
      TextView tvFromSymbol = rootView.findViewById(id);
      if (tvFromSymbol == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      AppCompatTextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_to_symbol;
      TextView tvToSymbol = rootView.findViewById(id);
      if (tvToSymbol == null) {
        break missingId;
      }

      // The root is cast only after every lookup and the toolbar binding succeed, so a root that
      // is not a RelativeLayout throws ClassCastException here.
      return new TransferAccountBinding((RelativeLayout) rootView, etCharge, etFromMoney, etRemark,
          etToMoney, ivFlip, ivFrom, ivTo, rlCharge, rlRemark, rlTransferFrom, rlTransferTo,
          toolbar, tvCharge, tvDate, tvFromName, tvFromSymbol, tvRemark, tvSave, tvToName,
          tvToSymbol);
    }
    // getResourceName yields the package:id/entry form. It throws Resources.NotFoundException
    // itself if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

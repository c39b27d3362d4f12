/*
 * Holds typed, final references to the views in the bill search detail layout, so callers read
 * fields instead of repeating lookups. A caller either inflates
 * R.layout.activity_bill_search_detail through one of the inflate methods or hands an already
 * inflated root to bind. Both paths end in bind, which looks up each required ID under the root.
 * If any ID is absent, bind throws a NullPointerException naming the first one. Otherwise it
 * builds the holder, whose fields keep the views as they were found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AlignTextView;
import com.dranorix.kittykeeping.widget.BannerAdLayout;
import com.youqi.miaomiao.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field points into
 * the tree returned by getRoot, so the holder stays valid only as long as that tree is the one on
 * screen.
 */
public final class BillSearchDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout. bind
   * casts the passed root to this type, so a layout whose top element is not a LinearLayout fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BannerAdLayout bannerLayout;

  @NonNull
  public final ImageView ivCate;

  /**
   * The line fields and toolbarView are declared as plain View and bind does not cast them, so the
   * layout may use any view class under those IDs. Every other field is cast and must match its
   * declared class.
   */
  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineBillBook;

  @NonNull
  public final View lineCate;

  @NonNull
  public final View lineMoney;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineType;

  @NonNull
  public final RelativeLayout rlCate;

  @NonNull
  public final RecyclerView rlvImg;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBillBook;

  @NonNull
  public final TextView tvBillBookName;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Like bannerLayout, this field uses a custom view class rather than a framework one. If that
   * element's class changes in the layout, bind throws ClassCastException at its cast instead of
   * the missing-view error.
   */
  @NonNull
  public final AlignTextView tvRemarkLong;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  private BillSearchDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull BannerAdLayout bannerLayout, @NonNull ImageView ivCate, @NonNull View lineAccount,
      @NonNull View lineBillBook, @NonNull View lineCate, @NonNull View lineMoney,
      @NonNull View lineRemark, @NonNull View lineTime, @NonNull View lineType,
      @NonNull RelativeLayout rlCate, @NonNull RecyclerView rlvImg, @NonNull View toolbarView,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountName, @NonNull TextView tvBillBook,
      @NonNull TextView tvBillBookName, @NonNull TextView tvCate, @NonNull TextView tvDelete,
      @NonNull TextView tvModify, @NonNull TextView tvMoney, @NonNull TextView tvMoneyName,
      @NonNull TextView tvRemark, @NonNull AlignTextView tvRemarkLong,
      @NonNull TextView tvRemarkName, @NonNull TextView tvTime, @NonNull TextView tvTimeName,
      @NonNull TextView tvType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.back = back;
    this.bannerLayout = bannerLayout;
    this.ivCate = ivCate;
    this.lineAccount = lineAccount;
    this.lineBillBook = lineBillBook;
    this.lineCate = lineCate;
    this.lineMoney = lineMoney;
    this.lineRemark = lineRemark;
    this.lineTime = lineTime;
    this.lineType = lineType;
    this.rlCate = rlCate;
    this.rlvImg = rlvImg;
    this.toolbarView = toolbarView;
    this.tvAccount = tvAccount;
    this.tvAccountName = tvAccountName;
    this.tvBillBook = tvBillBook;
    this.tvBillBookName = tvBillBookName;
    this.tvCate = tvCate;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvMoney = tvMoney;
    this.tvMoneyName = tvMoneyName;
    this.tvRemark = tvRemark;
    this.tvRemarkLong = tvRemarkLong;
    this.tvRemarkName = tvRemarkName;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container and the result is left unattached. The caller must place getRoot() in a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root, while
    // attachment is always refused here and done below with addView. Had true been passed, the
    // inflater would return the parent rather than the layout root, and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_bill_search_detail, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillSearchDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, and the code after the block can name it.
    int id;
    // Each step assigns id before searching and breaks out on null, so reaching the return means
    // every lookup succeeded. Lookups run in the written order. For example, if both tv_delete and
    // tv_time are absent, id holds R.id.tv_delete at the break, and only that one is reported.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. A view found under this ID but of
      // another class throws ClassCastException right here, which the missing-ID path below does
      // not handle.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerAdLayout bannerLayout = (BannerAdLayout) rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_cate;
      ImageView ivCate = (ImageView) rootView.findViewById(id);
      if (ivCate == null) {
        break missingId;
      }

      id = R.id.line_account;
      View lineAccount = rootView.findViewById(id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.line_bill_book;
      View lineBillBook = rootView.findViewById(id);
      if (lineBillBook == null) {
        break missingId;
      }

      id = R.id.line_cate;
      View lineCate = rootView.findViewById(id);
      if (lineCate == null) {
        break missingId;
      }

      id = R.id.line_money;
      View lineMoney = rootView.findViewById(id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = rootView.findViewById(id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.line_time;
      View lineTime = rootView.findViewById(id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.line_type;
      View lineType = rootView.findViewById(id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.rl_cate;
      RelativeLayout rlCate = (RelativeLayout) rootView.findViewById(id);
      if (rlCate == null) {
        break missingId;
      }

      id = R.id.rlv_img;
      RecyclerView rlvImg = (RecyclerView) rootView.findViewById(id);
      if (rlvImg == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bill_book;
      TextView tvBillBook = (TextView) rootView.findViewById(id);
      if (tvBillBook == null) {
        break missingId;
      }

      id = R.id.tv_bill_book_name;
      TextView tvBillBookName = (TextView) rootView.findViewById(id);
      if (tvBillBookName == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = (TextView) rootView.findViewById(id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = (TextView) rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_name;
      TextView tvMoneyName = (TextView) rootView.findViewById(id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_long;
      AlignTextView tvRemarkLong = (AlignTextView) rootView.findViewById(id);
      if (tvRemarkLong == null) {
        break missingId;
      }

      id = R.id.tv_remark_name;
      TextView tvRemarkName = (TextView) rootView.findViewById(id);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = (TextView) rootView.findViewById(id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A missing child is therefore reported
      // before a wrong root type would be.
      return new BillSearchDetailBinding((LinearLayout) rootView, back, bannerLayout, ivCate,
          lineAccount, lineBillBook, lineCate, lineMoney, lineRemark, lineTime, lineType, rlCate,
          rlvImg, toolbarView, tvAccount, tvAccountName, tvBillBook, tvBillBookName, tvCate,
          tvDelete, tvModify, tvMoney, tvMoneyName, tvRemark, tvRemarkLong, tvRemarkName, tvTime,
          tvTimeName, tvType, tvTypeName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_delete is reported with a name ending in id/tv_delete rather than a bare integer. If the
    // ID maps to no loaded resource, this call itself throws Resources.NotFoundException before
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

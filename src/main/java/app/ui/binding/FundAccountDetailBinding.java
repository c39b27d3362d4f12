/*
 * Gives typed access to the header_fund_account_detail layout: the root ConstraintLayout plus
 * eleven descendants, one ConstraintLayout, two ImageViews and eight TextViews. Both inflate
 * overloads create the view tree and pass it to bind. bind finds each child by ID in a fixed order
 * and builds the object only when all are present; otherwise it throws, naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * header_fund_account_detail 布局绑定类
 */

public final class FundAccountDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, returned as is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.constraintLayout12 by a search that includes the root, so it is the root
     * only if the root has that ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imageView85;

    @NonNull
    public final ImageView ivTypeIcon;

    @NonNull
    public final TextView tvAccountDetail;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvEditAccount;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeExp;

    @NonNull
    public final TextView tvTimeIncome;

    /**
     * Reached only from bind after all eleven lookups succeeded, so none of the stored references
     * is null.
     */
    private FundAccountDetailBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout layout, @NonNull ImageView imageView85,
                                    @NonNull ImageView ivTypeIcon, @NonNull TextView tvAccountDetail,
                                    @NonNull TextView tvAccountName, @NonNull TextView tvEditAccount,
                                    @NonNull TextView tvMoney, @NonNull TextView tvRemark,
                                    @NonNull TextView tvTime, @NonNull TextView tvTimeExp,
                                    @NonNull TextView tvTimeIncome) {
        this.rootView = rootView;
        this.layout = layout;
        this.imageView85 = imageView85;
        this.ivTypeIcon = ivTypeIcon;
        this.tvAccountDetail = tvAccountDetail;
        this.tvAccountName = tvAccountName;
        this.tvEditAccount = tvEditAccount;
        this.tvMoney = tvMoney;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvTimeExp = tvTimeExp;
        this.tvTimeIncome = tvTimeIncome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no parent LayoutParams and no attachment.
     */
    @NonNull
    public static FundAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent for LayoutParams but never lets the inflater attach, so the call
     * returns the root itself; attaching is done here with addView, which needs a non-null parent
     * when attachToParent is true.
     */
    @NonNull
    public static FundAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_fund_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null, and the root must be a ConstraintLayout or the final cast
     * throws ClassCastException.
     */
    @NonNull
    public static FundAccountDetailBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，报告缺失的 ID
        int id;
        // A break skips the return, and id still holds the failed ID. For example, if tv_money is
        // absent, the first five lookups succeed, id becomes R.id.tv_money, and the exception
        // names it.
        missingId: {
            id = R.id.constraintLayout12;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.imageView85;
            ImageView imageView85 = rootView.findViewById(id);
            if (imageView85 == null) {
                break missingId;
            }

            id = R.id.iv_type_icon;
            ImageView ivTypeIcon = rootView.findViewById(id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.tv_account_detail;
            TextView tvAccountDetail = rootView.findViewById(id);
            if (tvAccountDetail == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_edit_account;
            TextView tvEditAccount = rootView.findViewById(id);
            if (tvEditAccount == null) {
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

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_exp;
            TextView tvTimeExp = rootView.findViewById(id);
            if (tvTimeExp == null) {
                break missingId;
            }

            id = R.id.tv_time_income;
            TextView tvTimeIncome = rootView.findViewById(id);
            if (tvTimeIncome == null) {
                break missingId;
            }

            return new FundAccountDetailBinding((ConstraintLayout) rootView, layout,
                    imageView85, ivTypeIcon, tvAccountDetail, tvAccountName, tvEditAccount,
                    tvMoney, tvRemark, tvTime, tvTimeExp, tvTimeIncome);
        }
        // getResourceName yields the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

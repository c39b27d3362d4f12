/*
 * Holds typed references to the item_goods_grey layout: a RelativeLayout root plus an ImageView, a
 * LinearLayout, a nested RelativeLayout, an AppCompatTextView and four TextViews. inflate creates
 * the view tree and delegates to bind. bind finds each child by ID and builds the object only if
 * all eight are present; otherwise it throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * item_goods_grey 布局绑定类
 */

public final class ItemGoodsGreyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llPriority;

    /**
     * Looked up by R.id.rl_border with a search that includes the root, so it is the root only if
     * the root carries that ID.
     */
    @NonNull
    public final RelativeLayout rlBorder;

    @NonNull
    public final TextView tvHint;

    /**
     * Typed AppCompatTextView, so the view under R.id.tv_price must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTitle;

    private ItemGoodsGreyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
                                @NonNull LinearLayout llPriority, @NonNull RelativeLayout rlBorder,
                                @NonNull TextView tvHint, @NonNull AppCompatTextView tvPrice,
                                @NonNull TextView tvRemark, @NonNull TextView tvState,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.llPriority = llPriority;
        this.rlBorder = rlBorder;
        this.tvHint = tvHint;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsGreyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams to the inflater, which never attaches, so the returned
     * view is the new root. It is added here when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static ItemGoodsGreyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_grey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field declaration order and stop at the first null. The root must be a
     * RelativeLayout for the final cast.
     */
    @NonNull
    public static ItemGoodsGreyBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，报告缺失的 ID
        int id;
        // A break skips the return, leaving id at the failed lookup. For example, if tv_state is
        // absent, the first six lookups succeed, id becomes R.id.tv_state, and the exception names
        // it.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_priority;
            LinearLayout llPriority = rootView.findViewById(id);
            if (llPriority == null) {
                break missingId;
            }

            id = R.id.rl_border;
            RelativeLayout rlBorder = rootView.findViewById(id);
            if (rlBorder == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemGoodsGreyBinding((RelativeLayout) rootView, ivStatus, llPriority,
                    rlBorder, tvHint, tvPrice, tvRemark, tvState, tvTitle);
        }
        // The numeric ID becomes its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

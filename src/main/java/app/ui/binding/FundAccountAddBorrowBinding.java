/*
 * Binds the activity_fund_account_add_borrow layout, a ConstraintLayout root, to seventeen child
 * views: a CheckBox, a nested ConstraintLayout, three EditTexts, an ImageView, three
 * RelativeLayouts, seven TextViews and a nested LayoutCommonTitleBinding for the toolbar. inflate
 * builds the tree and bind resolves each child by id in a fixed order, stopping with a
 * NullPointerException at the first one missing. Ids come from two R classes: the checkbox id from
 * com.lihang.R, imported as R, and the layout and all other ids from com.youqi.miaomiao.R, written
 * out in full.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.R;

public final class FundAccountAddBorrowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout clScroll;

    @NonNull
    public final EditText etAccountName;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivTypeIcon;

    @NonNull
    public final RelativeLayout rlMoney;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlRemark;

    /**
     * Holds a LayoutCommonTitleBinding built from the toolbarView view, not the view itself.
     */
    @NonNull
    public final LayoutCommonTitleBinding toolbar;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMoneyName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSymbol;

    /**
     * Private; every argument comes from bind, which has already checked each one against null.
     */
    private FundAccountAddBorrowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout clScroll, @NonNull EditText etAccountName,
            @NonNull EditText etMoney, @NonNull EditText etRemark, @NonNull ImageView ivTypeIcon,
            @NonNull RelativeLayout rlMoney, @NonNull RelativeLayout rlName,
            @NonNull RelativeLayout rlRemark, @NonNull LayoutCommonTitleBinding toolbar,
            @NonNull TextView tvAccountName, @NonNull TextView tvDelete,
            @NonNull TextView tvMoneyName, @NonNull TextView tvName, @NonNull TextView tvRemark,
            @NonNull TextView tvSave, @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.clScroll = clScroll;
        this.etAccountName = etAccountName;
        this.etMoney = etMoney;
        this.etRemark = etRemark;
        this.ivTypeIcon = ivTypeIcon;
        this.rlMoney = rlMoney;
        this.rlName = rlName;
        this.rlRemark = rlRemark;
        this.toolbar = toolbar;
        this.tvAccountName = tvAccountName;
        this.tvDelete = tvDelete;
        this.tvMoneyName = tvMoneyName;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.tvSave = tvSave;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundAccountAddBorrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent still guides the root's layout params, but the root stays
     * unattached.
     */
    @NonNull
    public static FundAccountAddBorrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through com.youqi.miaomiao.R in full because the plain name R in
        // this file refers to com.lihang.R.
        View root = inflater.inflate(com.youqi.miaomiao.R.layout.activity_fund_account_add_borrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundAccountAddBorrowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        // Lookup order follows the constructor's parameters, so a missing view earlier in the list
        // masks any later one: with both rl_name and tv_save absent, the message names only
        // rl_name.
        missingId: {
            // Unlike every other id here, checkbox is read from com.lihang.R; the lookup still
            // searches this root, so a view in this layout must carry that id.
            id = R.id.checkbox;
            // The local is checkbox while the field is checkBox; they are matched by position in
            // the constructor call.
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.cl_scroll;
            ConstraintLayout clScroll = rootView.findViewById(id);
            if (clScroll == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.et_account_name;
            EditText etAccountName = rootView.findViewById(id);
            if (etAccountName == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.et_money;
            EditText etMoney = rootView.findViewById(id);
            if (etMoney == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.iv_type_icon;
            ImageView ivTypeIcon = rootView.findViewById(id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.rl_money;
            RelativeLayout rlMoney = rootView.findViewById(id);
            if (rlMoney == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.rl_remark;
            RelativeLayout rlRemark = rootView.findViewById(id);
            if (rlRemark == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.toolbarView;
            // Found as a plain View, because it is passed on to LayoutCommonTitleBinding.bind
            // rather than stored.
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs before tv_account_name and the later views are looked up, so anything this call
            // throws surfaces ahead of those checks.
            LayoutCommonTitleBinding toolbar = LayoutCommonTitleBinding.bind(toolbarView);

            id = com.youqi.miaomiao.R.id.tv_account_name;
            TextView tvAccountName = rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_money_name;
            TextView tvMoneyName = rootView.findViewById(id);
            if (tvMoneyName == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_symbol;
            TextView tvSymbol = rootView.findViewById(id);
            if (tvSymbol == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; rootView must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new FundAccountAddBorrowBinding((ConstraintLayout) rootView, checkbox, clScroll,
                    etAccountName, etMoney, etRemark, ivTypeIcon, rlMoney, rlName, rlRemark,
                    toolbar, tvAccountName, tvDelete, tvMoneyName, tvName, tvRemark, tvSave,
                    tvSymbol);
        }
        // Whichever R class the failing id came from, it is turned into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the RelativeLayout root of R.layout.dialog_add_goods to twenty typed child views: a check
 * box, three text fields, five image views, two linear layouts, a Space and eight text views.
 * Callers either call inflate, which inflates the layout and attaches it if asked, or call bind on
 * a view that is already inflated; both paths end in bind. bind looks up each child by id in the
 * order the fields are declared. It returns an instance whose final fields are all set, or it
 * throws as soon as the first lookup comes back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogAddGoodsBinding implements ViewBinding
{
    /**
     * Private and exposed only through getRoot. bind fills it by casting after every lookup has
     * passed, so a layout whose top view is not a RelativeLayout fails with ClassCastException at
     * that point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbAddBill;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etGoodsName;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * Each of the three priority image views is its own field, found and null-checked on its own,
     * so a layout missing any one of them fails bind.
     */
    @NonNull
    public final ImageView ivPriorityFirst;

    @NonNull
    public final ImageView ivPrioritySecond;

    @NonNull
    public final ImageView ivPriorityThird;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llTabPriority;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDescHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvTabCate;

    @NonNull
    public final TextView tvTabNum;

    @NonNull
    public final TextView tvTabPriority;

    @NonNull
    public final TextView tvTitle;

    private DialogAddGoodsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAddBill,
        @NonNull EditText etDesc, @NonNull EditText etGoodsName, @NonNull EditText etPrice,
        @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
        @NonNull ImageView ivPriorityFirst, @NonNull ImageView ivPrioritySecond,
        @NonNull ImageView ivPriorityThird, @NonNull LinearLayout llPrice,
        @NonNull LinearLayout llTabPriority, @NonNull Space spaceView,
        @NonNull TextView tvCurrency, @NonNull TextView tvDescHint, @NonNull TextView tvName,
        @NonNull TextView tvPriceTitle, @NonNull TextView tvTabCate, @NonNull TextView tvTabNum,
        @NonNull TextView tvTabPriority, @NonNull TextView tvTitle)
    {
        this.rootView = rootView;
        this.cbAddBill = cbAddBill;
        this.etDesc = etDesc;
        this.etGoodsName = etGoodsName;
        this.etPrice = etPrice;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.ivPriorityFirst = ivPriorityFirst;
        this.ivPrioritySecond = ivPrioritySecond;
        this.ivPriorityThird = ivPriorityThird;
        this.llPrice = llPrice;
        this.llTabPriority = llTabPriority;
        this.spaceView = spaceView;
        this.tvCurrency = tvCurrency;
        this.tvDescHint = tvDescHint;
        this.tvName = tvName;
        this.tvPriceTitle = tvPriceTitle;
        this.tvTabCate = tvTabCate;
        this.tvTabNum = tvTabNum;
        this.tvTabPriority = tvTabPriority;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root given to the constructor, typed as RelativeLayout rather than View for
     * callers.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogAddGoodsBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes a null parent and false, so the root is inflated without layout parameters from
        // any parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // False keeps the inflater from attaching. When a parent is given, it only supplies layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.dialog_add_goods, parent, false);
        if (attachToParent)
        {
            // Attaching happens after inflation and before bind, so a true flag with a null parent
            // throws here before any child is looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddGoodsBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Each step stores the id before looking it up. When a break fires, id still holds the
            // id of the view that was not found, and the code after the block reads it.
            id = R.id.cb_add_bill;
            CheckBox cbAddBill = rootView.findViewById(id);
            if (cbAddBill == null)
            {
                break missingId;
            }

            id = R.id.et_desc;
            EditText etDesc = rootView.findViewById(id);
            if (etDesc == null)
            {
                break missingId;
            }

            id = R.id.et_goods_name;
            EditText etGoodsName = rootView.findViewById(id);
            if (etGoodsName == null)
            {
                break missingId;
            }

            // The three text fields are checked in the order desc, goods name, price. If several
            // are missing, the one earliest in this order is the one reported.
            id = R.id.et_price;
            EditText etPrice = rootView.findViewById(id);
            if (etPrice == null)
            {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null)
            {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null)
            {
                break missingId;
            }

            id = R.id.iv_priority_first;
            ImageView ivPriorityFirst = rootView.findViewById(id);
            if (ivPriorityFirst == null)
            {
                break missingId;
            }

            id = R.id.iv_priority_second;
            ImageView ivPrioritySecond = rootView.findViewById(id);
            if (ivPrioritySecond == null)
            {
                break missingId;
            }

            id = R.id.iv_priority_third;
            ImageView ivPriorityThird = rootView.findViewById(id);
            if (ivPriorityThird == null)
            {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null)
            {
                break missingId;
            }

            id = R.id.ll_tab_priority;
            LinearLayout llTabPriority = rootView.findViewById(id);
            if (llTabPriority == null)
            {
                break missingId;
            }

            // The Space is looked up and checked like any other child, so its absence fails bind
            // just as a missing text view would.
            id = R.id.space_view;
            Space spaceView = rootView.findViewById(id);
            if (spaceView == null)
            {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = rootView.findViewById(id);
            if (tvCurrency == null)
            {
                break missingId;
            }

            id = R.id.tv_desc_hint;
            TextView tvDescHint = rootView.findViewById(id);
            if (tvDescHint == null)
            {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null)
            {
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView tvPriceTitle = rootView.findViewById(id);
            if (tvPriceTitle == null)
            {
                break missingId;
            }

            id = R.id.tv_tab_cate;
            TextView tvTabCate = rootView.findViewById(id);
            if (tvTabCate == null)
            {
                break missingId;
            }

            id = R.id.tv_tab_num;
            TextView tvTabNum = rootView.findViewById(id);
            if (tvTabNum == null)
            {
                break missingId;
            }

            id = R.id.tv_tab_priority;
            TextView tvTabPriority = rootView.findViewById(id);
            if (tvTabPriority == null)
            {
                break missingId;
            }

            // Last lookup. Passing this check means all twenty views were found.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null)
            {
                break missingId;
            }

            // Reached only when no lookup returned null. Arguments go to the constructor in the
            // same order the fields are declared.
            return new DialogAddGoodsBinding((RelativeLayout) rootView, cbAddBill, etDesc,
                etGoodsName, etPrice, ivCancel, ivConfirm, ivPriorityFirst, ivPrioritySecond,
                ivPriorityThird, llPrice, llTabPriority, spaceView, tvCurrency, tvDescHint, tvName,
                tvPriceTitle, tvTabCate, tvTabNum, tvTabPriority, tvTitle);
        }
        // Example: if the layout lacks iv_confirm, the five lookups before it succeed, id is left
        // at R.id.iv_confirm, and the break lands here. The message then ends with that id's full
        // resource name, in package:id/iv_confirm form. Any other missing views after it go
        // unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

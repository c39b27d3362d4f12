/*
 * Binds the LinearLayout root of R.layout.activity_recycle_bin to twelve children: five
 * ImageViews, three RelativeLayouts, one LinearLayout and three TextViews. Both inflate overloads
 * inflate the layout unattached, add it to the parent if asked, and then call bind. bind checks
 * the children one by one in field order. It returns a binding holding all of them when none is
 * null, and otherwise throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class RecycleBinBinding implements ViewBinding
{
    /**
     * Private and returned by getRoot typed as LinearLayout. bind sets it through a cast that runs
     * after all lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivBill;

    @NonNull
    public final ImageView ivBillBook;

    @NonNull
    public final ImageView ivFundAccount;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final RelativeLayout layoutBill;

    @NonNull
    public final RelativeLayout layoutBillBook;

    @NonNull
    public final RelativeLayout layoutFundAccount;

    /**
     * Found under R.id.toolbarView but held as a plain LinearLayout, not as a nested binding, so
     * callers reach its children themselves.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvCountBill;

    @NonNull
    public final TextView tvCountBillBook;

    @NonNull
    public final TextView tvCountFundAccount;

    /**
     * Stores the arguments unchanged. Each was checked for null in bind before this call.
     */
    private RecycleBinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
        @NonNull ImageView ivBill, @NonNull ImageView ivBillBook, @NonNull ImageView ivFundAccount,
        @NonNull ImageView ivNext, @NonNull RelativeLayout layoutBill,
        @NonNull RelativeLayout layoutBillBook, @NonNull RelativeLayout layoutFundAccount,
        @NonNull LinearLayout toolbar, @NonNull TextView tvCountBill,
        @NonNull TextView tvCountBillBook, @NonNull TextView tvCountFundAccount)
    {
        this.rootView = rootView;
        this.back = back;
        this.ivBill = ivBill;
        this.ivBillBook = ivBillBook;
        this.ivFundAccount = ivFundAccount;
        this.ivNext = ivNext;
        this.layoutBill = layoutBill;
        this.layoutBillBook = layoutBillBook;
        this.layoutFundAccount = layoutFundAccount;
        this.toolbar = toolbar;
        this.tvCountBill = tvCountBill;
        this.tvCountBillBook = tvCountBillBook;
        this.tvCountFundAccount = tvCountFundAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static RecycleBinBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecycleBinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates without attaching, so the parent only supplies layout parameters. The addView
        // below attaches the root and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleBinBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Setting id before each lookup is what lets the code after the block report which
            // view was missing.
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null)
            {
                break missingId;
            }

            id = R.id.iv_bill;
            ImageView ivBill = rootView.findViewById(id);
            if (ivBill == null)
            {
                break missingId;
            }

            id = R.id.iv_bill_book;
            ImageView ivBillBook = rootView.findViewById(id);
            if (ivBillBook == null)
            {
                break missingId;
            }

            id = R.id.iv_fund_account;
            ImageView ivFundAccount = rootView.findViewById(id);
            if (ivFundAccount == null)
            {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null)
            {
                break missingId;
            }

            id = R.id.layout_bill;
            RelativeLayout layoutBill = rootView.findViewById(id);
            if (layoutBill == null)
            {
                break missingId;
            }

            id = R.id.layout_bill_book;
            RelativeLayout layoutBillBook = rootView.findViewById(id);
            if (layoutBillBook == null)
            {
                break missingId;
            }

            id = R.id.layout_fund_account;
            RelativeLayout layoutFundAccount = rootView.findViewById(id);
            if (layoutFundAccount == null)
            {
                break missingId;
            }

            // The result is cast to LinearLayout on assignment. A view with this id of another
            // class throws ClassCastException here instead of reaching the missing-id path.
            id = R.id.toolbarView;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null)
            {
                break missingId;
            }

            // The three count text views are checked in the order bill, bill book, fund account,
            // which sets which one is reported when more than one is missing.
            id = R.id.tv_count_bill;
            TextView tvCountBill = rootView.findViewById(id);
            if (tvCountBill == null)
            {
                break missingId;
            }

            id = R.id.tv_count_bill_book;
            TextView tvCountBillBook = rootView.findViewById(id);
            if (tvCountBillBook == null)
            {
                break missingId;
            }

            id = R.id.tv_count_fund_account;
            TextView tvCountFundAccount = rootView.findViewById(id);
            if (tvCountFundAccount == null)
            {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The root must be a
            // LinearLayout for the cast to pass.
            return new RecycleBinBinding((LinearLayout) rootView, back, ivBill, ivBillBook,
                ivFundAccount, ivNext, layoutBill, layoutBillBook, layoutFundAccount, toolbar,
                tvCountBill, tvCountBillBook, tvCountFundAccount);
        }
        // Example: if only tv_count_fund_account is missing, the eleven lookups before it pass, id
        // stays at R.id.tv_count_fund_account, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

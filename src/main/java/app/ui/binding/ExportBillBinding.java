/*
 * Binds the RelativeLayout root of R.layout.activity_export_bill to fourteen child references: six
 * ImageViews, three RelativeLayouts, four TextViews and a nested LayoutCommonTitleBinding. Callers
 * go through inflate or call bind directly. bind resolves each id in field order. For the toolbar
 * entry, it finds the view under R.id.toolbarView, passes it to LayoutCommonTitleBinding.bind and
 * keeps the binding that call returns. The first id that resolves to null stops the search, and
 * its name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ExportBillBinding implements ViewBinding
{
    /**
     * Private and handed out by getRoot. It is set by a cast in bind, so the layout's top view
     * must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBillBookNext;

    @NonNull
    public final ImageView ivEndTimeNext;

    @NonNull
    public final ImageView ivLineOne;

    @NonNull
    public final ImageView ivLineThree;

    @NonNull
    public final ImageView ivLineTwo;

    @NonNull
    public final ImageView ivStartTimeNext;

    @NonNull
    public final RelativeLayout rlBillBook;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final RelativeLayout rlStartTime;

    /**
     * Holds a binding rather than a view. Views inside the toolbar are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final LayoutCommonTitleBinding toolbar;

    @NonNull
    public final TextView tvBillBook;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Only assigns fields. bind has null-checked every view before calling, and toolbar comes from
     * the nested bind.
     */
    private ExportBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBillBookNext,
        @NonNull ImageView ivEndTimeNext, @NonNull ImageView ivLineOne,
        @NonNull ImageView ivLineThree, @NonNull ImageView ivLineTwo,
        @NonNull ImageView ivStartTimeNext, @NonNull RelativeLayout rlBillBook,
        @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
        @NonNull LayoutCommonTitleBinding toolbar, @NonNull TextView tvBillBook,
        @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvSubmit)
    {
        this.rootView = rootView;
        this.ivBillBookNext = ivBillBookNext;
        this.ivEndTimeNext = ivEndTimeNext;
        this.ivLineOne = ivLineOne;
        this.ivLineThree = ivLineThree;
        this.ivLineTwo = ivLineTwo;
        this.ivStartTimeNext = ivStartTimeNext;
        this.rlBillBook = rlBillBook;
        this.rlEndTime = rlEndTime;
        this.rlStartTime = rlStartTime;
        this.toolbar = toolbar;
        this.tvBillBook = tvBillBook;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ExportBillBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportBillBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates without attaching, whatever the flag. The parent, when present, only supplies
        // layout parameters until addView runs below.
        View root = inflater.inflate(R.layout.activity_export_bill, parent, false);
        if (attachToParent)
        {
            // Attaches before bind runs, so a true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportBillBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is updated before every lookup, so a break always leaves it naming the view that
            // was just found missing.
            id = R.id.iv_bill_book_next;
            ImageView ivBillBookNext = rootView.findViewById(id);
            if (ivBillBookNext == null)
            {
                break missingId;
            }

            id = R.id.iv_end_time_next;
            ImageView ivEndTimeNext = rootView.findViewById(id);
            if (ivEndTimeNext == null)
            {
                break missingId;
            }

            // The three line images are looked up in the order one, three, two. If both
            // iv_line_three and iv_line_two are missing, the error names iv_line_three.
            id = R.id.iv_line_one;
            ImageView ivLineOne = rootView.findViewById(id);
            if (ivLineOne == null)
            {
                break missingId;
            }

            id = R.id.iv_line_three;
            ImageView ivLineThree = rootView.findViewById(id);
            if (ivLineThree == null)
            {
                break missingId;
            }

            id = R.id.iv_line_two;
            ImageView ivLineTwo = rootView.findViewById(id);
            if (ivLineTwo == null)
            {
                break missingId;
            }

            id = R.id.iv_start_time_next;
            ImageView ivStartTimeNext = rootView.findViewById(id);
            if (ivStartTimeNext == null)
            {
                break missingId;
            }

            id = R.id.rl_bill_book;
            RelativeLayout rlBillBook = rootView.findViewById(id);
            if (rlBillBook == null)
            {
                break missingId;
            }

            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = rootView.findViewById(id);
            if (rlEndTime == null)
            {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = rootView.findViewById(id);
            if (rlStartTime == null)
            {
                break missingId;
            }

            id = R.id.toolbarView;
            // Kept as a plain View. The null check here covers only this view, and its concrete
            // type matters only to the nested bind.
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null)
            {
                break missingId;
            }
            // If the nested bind throws, that exception leaves this method directly. id is not
            // advanced, and the missing-id message below is not built.
            LayoutCommonTitleBinding toolbar = LayoutCommonTitleBinding.bind(toolbarView);

            id = R.id.tv_bill_book;
            TextView tvBillBook = rootView.findViewById(id);
            if (tvBillBook == null)
            {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null)
            {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null)
            {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null)
            {
                break missingId;
            }

            // Reached only after all thirteen lookups and the nested bind succeeded. Arguments
            // follow field order.
            return new ExportBillBinding((RelativeLayout) rootView, ivBillBookNext, ivEndTimeNext,
                ivLineOne, ivLineThree, ivLineTwo, ivStartTimeNext, rlBillBook, rlEndTime,
                rlStartTime, toolbar, tvBillBook, tvEndTime, tvStartTime, tvSubmit);
        }
        // Example: if tv_submit is the only missing view, every earlier lookup passes, id ends at
        // R.id.tv_submit, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the header_bill_calendar layout, holding its RelativeLayout root and two TextViews found
 * by id. inflate and inflateAttach both build the view tree and hand it to bind. bind looks up
 * each child and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillCalendarHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView newBillText;

    @NonNull
    public final TextView recordText;

    private BillCalendarHeaderBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView newBillText, @NonNull TextView recordText) {
        this.rootView = rootView;
        this.newBillText = newBillText;
        this.recordText = recordText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static BillCalendarHeaderBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent without adding the view to it. The add happens below only when asked, so parent
        // must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.header_bill_calendar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BillCalendarHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before calling findViewById, so when a break leaves this block, id
        // still holds the id that was not found. For example, a tree with tv_new_bill but no
        // tv_record reports tv_record.
        missingId:
        {
            id = R.id.tv_new_bill;
            TextView newBillText = rootView.findViewById(id);
            if (newBillText == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView recordText = rootView.findViewById(id);
            if (recordText == null) {
                break missingId;
            }

            return new BillCalendarHeaderBinding((RelativeLayout) rootView, newBillText, recordText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

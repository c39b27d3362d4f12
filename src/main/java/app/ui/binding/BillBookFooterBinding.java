/*
 * Turns the footer_bill_book layout into an object holding its LinearLayout root and the TextView
 * with ID vipHintTv. Both inflate overloads end in bind, which looks that view up and either
 * builds the binding or throws an exception carrying the missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView vipHintTv;

    private BillBookFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView vipHintTv) {
        this.root = rootView;
        this.vipHintTv = vipHintTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BillBookFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillBookFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params. Attaching is done by addView
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.footer_bill_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillBookFooterBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return, and id still holds the lookup that
        // failed, which the message below reports.
        missingId: {
            id = R.id.vipHintTv;
            TextView vipHintTv = rootView.findViewById(id);
            if (vipHintTv == null) {
                break missingId;
            }

            return new BillBookFooterBinding((LinearLayout) rootView, vipHintTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

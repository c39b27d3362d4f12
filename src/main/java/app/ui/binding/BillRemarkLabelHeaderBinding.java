/*
 * Wraps the header_bill_remark_label layout in a binding that holds only its FrameLayout root. The
 * inflate overloads create the view and hand it to bind, which performs no ID lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillRemarkLabelHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BillRemarkLabelHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillRemarkLabelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillRemarkLabelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params here. Attaching happens in addView below, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.header_bill_remark_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillRemarkLabelHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new BillRemarkLabelHeaderBinding((FrameLayout) rootView);
    }
}

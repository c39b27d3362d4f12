/*
 * Binds the dialog_recharge_fail_other layout: a LinearLayout root with a close ImageView, an
 * EditText etInfo, an inner LinearLayout llLayout and a TextView tvConfirm. Construction happens
 * only through bind, reached directly or after inflate, and bind throws an exception instead of
 * returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogRechargeFailOtherBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText etInfo;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvConfirm;

    private DialogRechargeFailOtherBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView close, @NonNull EditText etInfo, @NonNull LinearLayout llLayout,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.close = close;
        this.etInfo = etInfo;
        this.llLayout = llLayout;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeFailOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeFailOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so the inflater's return value is
        // the layout root in both cases and bind can cast it.
        View root = inflater.inflate(R.layout.dialog_recharge_fail_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeFailOtherBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        // Lookups run close, et_info, ll_layout, tv_confirm; if, say, both et_info and tv_confirm
        // are absent, only et_info is reported, because the first null breaks out.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.et_info;
            EditText etInfo = rootView.findViewById(id);
            if (etInfo == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; rootView must be a LinearLayout or
            // the cast throws.
            return new DialogRechargeFailOtherBinding((LinearLayout) rootView, close, etInfo,
                    llLayout, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

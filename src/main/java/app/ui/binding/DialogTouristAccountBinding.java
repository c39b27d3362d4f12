/*
 * Binds the dialog_tourist_account layout, whose root is a RelativeLayout, to a LinearLayout
 * llAccount and three TextViews: tvAccountName, tvPassword and tvSave. Either inflate overload
 * builds the view tree and defers to bind, which resolves the four children by id in declaration
 * order and throws on the first one missing, so the fields are set once and never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogTouristAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvSave;

    /**
     * Private so that instances come only from bind, after every view has been checked.
     */
    private DialogTouristAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAccount, @NonNull TextView tvAccountName,
            @NonNull TextView tvPassword, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.llAccount = llAccount;
        this.tvAccountName = tvAccountName;
        this.tvPassword = tvPassword;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTouristAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTouristAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become params for that parent even
        // though attachToRoot is false.
        View root = inflater.inflate(R.layout.dialog_tourist_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTouristAccountBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        // A labeled block replaces nested ifs: any failed lookup jumps past the return to the
        // error code below, with id still set to the lookup that failed.
        missingId: {
            id = R.id.ll_account;
            LinearLayout llAccount = rootView.findViewById(id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new DialogTouristAccountBinding((RelativeLayout) rootView, llAccount,
                    tvAccountName, tvPassword, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block; the message holds the full
        // resource name, e.g. one ending in id/tv_save.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_fund_account layout: a RelativeLayout root holding an icon, a money TextView and
 * a name AppCompatTextView. The inflate overloads pass a freshly inflated tree to bind. bind
 * checks the three children in order and builds the object only if all of them exist.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * item_fund_account.xml 资金账户条目
 */
public final class FundAccountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final AppCompatTextView nameText;

    private FundAccountItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
                                   @NonNull TextView moneyText, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.icon = icon;
        this.moneyText = moneyText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundAccountItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps its layout params while returning the
        // item root itself; attaching happens below only when requested, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_fund_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundAccountItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            // Each findViewById result is cast to the declared local type on assignment, so a view
            // with the right id but an incompatible class throws ClassCastException instead of
            // yielding null.
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new FundAccountItemBinding((RelativeLayout) rootView, icon, moneyText, nameText);
        }
        // getResourceName gives the full package:type/entry name of the recorded id, so the
        // message names the exact child the layout lacks, for example tv_money when only the icon
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

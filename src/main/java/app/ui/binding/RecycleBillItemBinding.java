/*
 * Binds the item_recycle_bill layout, whose root is a ConstraintLayout holding a CheckBox, an icon
 * and four text views. The inflate overloads pass a newly inflated tree to bind. bind resolves the
 * six children in a fixed order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * 回收账本条目
 * item_recycle_bill.xml
 */
public final class RecycleBillItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox itemCheckBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView markText;

    /**
     * AppCompatTextView rather than TextView, so the tv_money view in this layout must be of that
     * class or a subclass; the check in bind applies only to this layout's tree.
     */
    @NonNull
    public final AppCompatTextView moneyText;

    @NonNull
    public final TextView titleText;

    /**
     * Private so that construction goes through bind, which guarantees each argument was found in
     * the same tree and is non-null.
     */
    private RecycleBillItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull CheckBox itemCheckBox, @NonNull ImageView icon,
                                   @NonNull TextView descText, @NonNull TextView markText,
                                   @NonNull AppCompatTextView moneyText,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.itemCheckBox = itemCheckBox;
        this.icon = icon;
        this.descText = descText;
        this.markText = markText;
        this.moneyText = moneyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecycleBillItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecycleBillItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item's own root, with the parent used only
        // for layout params; when attachToParent is true the parent must be non-null for the
        // manual addView.
        View root = inflater.inflate(R.layout.item_recycle_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleBillItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the first view
        // that was not found.
        int id;
        missingId:
        {
            id = R.id.cb_item;
            CheckBox itemCheckBox = rootView.findViewById(id);
            if (itemCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView markText = rootView.findViewById(id);
            if (markText == null) {
                break missingId;
            }

            id = R.id.tv_money;
            AppCompatTextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, unlike the RelativeLayout roots of the other
            // item bindings here; a root of another type throws ClassCastException at this point.
            return new RecycleBillItemBinding((ConstraintLayout) rootView, itemCheckBox, icon, descText,
                    markText, moneyText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

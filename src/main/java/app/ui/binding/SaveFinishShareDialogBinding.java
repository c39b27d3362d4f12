/*
 * Binds the dialog_save_finish_share layout to a ConstraintLayout root and 21 required child
 * views: seven ImageViews, one RelativeLayout, two LinearLayouts, ten TextViews and one plain
 * View. Both inflate overloads end in bind, which looks the children up one at a time in
 * constructor order. The first lookup returning null leaves the labeled block, and the method
 * throws a NullPointerException carrying that ID's resource name. A returned binding therefore
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class SaveFinishShareDialogBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated view to ConstraintLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * These field names follow the IDs read in bind (imageView48, imageView49, imageView51,
     * imageView53, imageView78), so look them up by those IDs in the layout.
     */
    @NonNull
    public final ImageView image48;

    @NonNull
    public final ImageView image49;

    @NonNull
    public final ImageView image51;

    @NonNull
    public final ImageView image53;

    @NonNull
    public final ImageView image78;

    @NonNull
    public final ImageView headIv;

    @NonNull
    public final ImageView logoIv;

    /**
     * Found under ll_head but typed RelativeLayout. The layout must declare that class there, or
     * bind's assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView text35Tv;

    /**
     * Its ID constant is read from a class in a different package than every other field here, so
     * the view must carry the ID defined there.
     */
    @NonNull
    public final TextView appNameTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView saveClockTv;

    @NonNull
    public final TextView saveClockDayTv;

    @NonNull
    public final TextView saveClockNumTv;

    @NonNull
    public final TextView saveDayNumTv;

    @NonNull
    public final TextView saveDaysTv;

    @NonNull
    public final TextView saveMoneyTv;

    @NonNull
    public final TextView saveMoneyNumTv;

    /**
     * Typed as plain View, so any view class under view_divider satisfies bind; only its presence
     * is checked.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private, so instances come only from bind, after all 21 lookups have returned non-null
     * views.
     */
    private SaveFinishShareDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image48, @NonNull ImageView image49, @NonNull ImageView image51,
            @NonNull ImageView image53, @NonNull ImageView image78, @NonNull ImageView headIv,
            @NonNull ImageView logoIv, @NonNull RelativeLayout headLayout,
            @NonNull LinearLayout mainLayout, @NonNull LinearLayout shareLayout,
            @NonNull TextView text35Tv, @NonNull TextView appNameTv, @NonNull TextView nameTv,
            @NonNull TextView saveClockTv, @NonNull TextView saveClockDayTv,
            @NonNull TextView saveClockNumTv, @NonNull TextView saveDayNumTv,
            @NonNull TextView saveDaysTv, @NonNull TextView saveMoneyTv,
            @NonNull TextView saveMoneyNumTv, @NonNull View dividerView) {
        this.root = rootView;
        this.image48 = image48;
        this.image49 = image49;
        this.image51 = image51;
        this.image53 = image53;
        this.image78 = image78;
        this.headIv = headIv;
        this.logoIv = logoIv;
        this.headLayout = headLayout;
        this.mainLayout = mainLayout;
        this.shareLayout = shareLayout;
        this.text35Tv = text35Tv;
        this.appNameTv = appNameTv;
        this.nameTv = nameTv;
        this.saveClockTv = saveClockTv;
        this.saveClockDayTv = saveClockDayTv;
        this.saveClockNumTv = saveClockNumTv;
        this.saveDayNumTv = saveDayNumTv;
        this.saveDaysTv = saveDaysTv;
        this.saveMoneyTv = saveMoneyTv;
        this.saveMoneyNumTv = saveMoneyNumTv;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, layout params declared on the root element are dropped, and the root is not
     * attached anywhere until the caller adds it.
     */
    @NonNull
    public static SaveFinishShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveFinishShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. addView does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_save_finish_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveFinishShareDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the ID not found.
        // For example, if ll_main is missing, the eight lookups before it have passed and the
        // message names ll_main.
        missingId: {
            id = R.id.imageView48;
            ImageView image48 = rootView.findViewById(id);
            if (image48 == null) {
                break missingId;
            }

            id = R.id.imageView49;
            ImageView image49 = rootView.findViewById(id);
            if (image49 == null) {
                break missingId;
            }

            id = R.id.imageView51;
            ImageView image51 = rootView.findViewById(id);
            if (image51 == null) {
                break missingId;
            }

            id = R.id.imageView53;
            ImageView image53 = rootView.findViewById(id);
            if (image53 == null) {
                break missingId;
            }

            id = R.id.imageView78;
            ImageView image78 = rootView.findViewById(id);
            if (image78 == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView headIv = rootView.findViewById(id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.ll_head;
            RelativeLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView text35Tv = rootView.findViewById(id);
            if (text35Tv == null) {
                break missingId;
            }

            id = com.library.zt.R.id.tv_app_name;
            TextView appNameTv = rootView.findViewById(id);
            if (appNameTv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.tv_save_clock;
            TextView saveClockTv = rootView.findViewById(id);
            if (saveClockTv == null) {
                break missingId;
            }

            id = R.id.tv_save_clock_day;
            TextView saveClockDayTv = rootView.findViewById(id);
            if (saveClockDayTv == null) {
                break missingId;
            }

            id = R.id.tv_save_clock_num;
            TextView saveClockNumTv = rootView.findViewById(id);
            if (saveClockNumTv == null) {
                break missingId;
            }

            // saveDayNumTv and saveDaysTv come from the distinct IDs tv_save_day_num and
            // tv_save_days. The near-identical names are easy to swap when editing.
            id = R.id.tv_save_day_num;
            TextView saveDayNumTv = rootView.findViewById(id);
            if (saveDayNumTv == null) {
                break missingId;
            }

            id = R.id.tv_save_days;
            TextView saveDaysTv = rootView.findViewById(id);
            if (saveDaysTv == null) {
                break missingId;
            }

            id = R.id.tv_save_money;
            TextView saveMoneyTv = rootView.findViewById(id);
            if (saveMoneyTv == null) {
                break missingId;
            }

            id = R.id.tv_save_money_num;
            TextView saveMoneyNumTv = rootView.findViewById(id);
            if (saveMoneyNumTv == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // findViewById into a plain View needs no cast, so this check covers only absence.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. With seven ImageView and
            // ten TextView parameters, swapping two same-typed arguments still compiles but binds
            // the wrong views to fields.
            return new SaveFinishShareDialogBinding((ConstraintLayout) rootView, image48, image49,
                    image51, image53, image78, headIv, logoIv, headLayout, mainLayout, shareLayout,
                    text35Tv, appNameTv, nameTv, saveClockTv, saveClockDayTv, saveClockNumTv,
                    saveDayNumTv, saveDaysTv, saveMoneyTv, saveMoneyNumTv, dividerView);
        }
        // If the missing ID has no resource name, getResourceName throws
        // Resources.NotFoundException instead of this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_choose_cate layout: a LinearLayout root plus four child views found by ID,
 * namely an ImageView, a RecyclerView, a RecyclerViewIndicator and a TextView. inflate builds the
 * view tree, optionally adds it to a parent, and delegates to bind. bind checks the four IDs in a
 * fixed order and throws at the first one it cannot find, so a returned binding never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

public final class ChooseCateDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView cateRv;

    /**
     * Declared with a custom view class. The view found under rlv_indicator must be of that class,
     * or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final RecyclerViewIndicator indicator;

    @NonNull
    public final TextView titleTv;

    private ChooseCateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
            @NonNull RecyclerView cateRv, @NonNull RecyclerViewIndicator indicator,
            @NonNull TextView titleTv) {
        this.root = rootView;
        this.closeIv = closeIv;
        this.cateRv = cateRv;
        this.indicator = indicator;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseCateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root its layout params from that
        // parent. parent.addView then does any attaching.
        View root = inflater.inflate(R.layout.dialog_choose_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. If both iv_close and tv_title are absent, the message names
        // iv_close only, because id still holds the first failed lookup.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.rlv_cate;
            RecyclerView cateRv = rootView.findViewById(id);
            if (cateRv == null) {
                break missingId;
            }

            id = R.id.rlv_indicator;
            RecyclerViewIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new ChooseCateDialogBinding((LinearLayout) rootView, closeIv, cateRv, indicator,
                    titleTv);
        }
        // getResourceName turns the numeric ID into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

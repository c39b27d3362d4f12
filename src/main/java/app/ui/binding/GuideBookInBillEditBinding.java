/*
 * Holds typed references to a RelativeLayout-rooted layout containing two image views and two text
 * views. inflate builds the layout and calls bind, which finds the four children by ID in order
 * and creates the holder through the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first ID that was not found.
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

public final class GuideBookInBillEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field is bound from the ID iv_arraw, and ivBackground from iv_bg, so the layout IDs
     * here do not match the field names.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    private GuideBookInBillEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivBackground, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivBackground = ivBackground;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBookInBillEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBookInBillEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent set the layout params without adding the view. The view
        // is added afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_guide_book_in_bill_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBookInBillEditBinding bind(@NonNull View rootView) {
        int id;
        // On any null result the break leaves id at that lookup's ID. For example, if iv_bg is
        // absent, iv_arraw has already been found and the exception names iv_bg.
        missingId: {
            id = R.id.iv_arraw;
            ImageView ivArrow = (ImageView) rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBackground = (ImageView) rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = (TextView) rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = (TextView) rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only at this point, so a different root type
            // surfaces as ClassCastException after the ID checks have passed.
            return new GuideBookInBillEditBinding((RelativeLayout) rootView, ivArrow, ivBackground,
                    tvOne, tvTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

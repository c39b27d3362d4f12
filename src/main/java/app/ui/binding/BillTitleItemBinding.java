/*
 * Wraps the item_bill_title layout: a LinearLayout root with an ImageView, two text views and a
 * plain View, all required. inflate calls inflateAttach with no parent, and inflateAttach inflates
 * the layout and passes the tree to bind. bind finds the four children in a fixed order and fails
 * on the first one that is absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.library.zt.R;

public final class BillTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lineIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View dividerView;

    private BillTitleItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView lineIcon,
                                 @NonNull TextView titleText,
                                 @NonNull AppCompatTextView subtitleText,
                                 @NonNull View dividerView) {
        this.rootView = rootView;
        this.lineIcon = lineIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static BillTitleItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout comes from the app's R class. When a parent is given, it supplies layout
        // parameters, and the view is added to it only when attachToParent is true, so a null
        // parent is an error in that case.
        View view = inflater.inflate(com.youqi.miaomiao.R.layout.item_bill_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BillTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This id is read from the library module's R class, while the three below are read
            // from the app's R class. All four must resolve to views inside this layout.
            id = R.id.line;
            ImageView lineIcon = rootView.findViewById(id);
            if (lineIcon == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.textView;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.textView1;
            // findViewById is generic, so the result is cast to AppCompatTextView on assignment. A
            // view with this id of another type fails with ClassCastException rather than reaching
            // the null check.
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            return new BillTitleItemBinding((LinearLayout) rootView, lineIcon, titleText, subtitleText,
                    dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

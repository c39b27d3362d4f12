/*
 * Wraps dialog_wind_over, exposing its ConstraintLayout root and nine children: two ImageViews,
 * three LinearLayouts, one of them confirmButton, and four TextViews. Callers reach it through
 * inflate or inflateAttach, both of which pass the inflated tree to bind. bind checks the nine ids
 * in a fixed order and returns an instance only when all of them resolve. Otherwise it throws with
 * the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class WindOverDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout confirmButton;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView freeText;

    @NonNull
    public final ImageView pictureView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView moneyText;

    private WindOverDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView closeIcon,
                                  @NonNull LinearLayout confirmButton, @NonNull TextView confirmText,
                                  @NonNull TextView contentText,
                                  @NonNull TextView freeText, @NonNull ImageView pictureView,
                                  @NonNull LinearLayout firstRow,
                                  @NonNull LinearLayout secondRow,
                                  @NonNull TextView moneyText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.freeText = freeText;
        this.pictureView = pictureView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.moneyText = moneyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindOverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static WindOverDialogBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so attaching depends on attachToParent alone. Passing true for
        // it with a null parent throws when addView is called.
        View view = inflater.inflate(R.layout.dialog_wind_over, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WindOverDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so its last value survives a break and can
        // name the missing view below.
        int id;
        missingId:
        {
            // Lookups follow this order, closeIv first and money last. If confirmBtn and freeTv
            // are both absent, the break happens at confirmBtn and only that id is reported.
            id = R.id.closeIv;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            LinearLayout confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.freeTv;
            TextView freeText = rootView.findViewById(id);
            if (freeText == null) {
                break missingId;
            }

            // R.id.imageView is the same id value wherever a layout uses that name. findViewById
            // searches only under this root, so a view with the same id elsewhere does not count
            // here.
            id = R.id.imageView;
            ImageView pictureView = rootView.findViewById(id);
            if (pictureView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout firstRow = rootView.findViewById(id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout secondRow = rootView.findViewById(id);
            if (secondRow == null) {
                break missingId;
            }

            // money is read as a plain TextView here, so any TextView subclass the layout uses for
            // this id is accepted.
            id = R.id.money;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            // The root cast requires the top view of dialog_wind_over to be a ConstraintLayout.
            // Otherwise ClassCastException is thrown after all nine children were found.
            return new WindOverDialogBinding((ConstraintLayout) rootView, closeIcon, confirmButton, confirmText,
                    contentText, freeText, pictureView, firstRow, secondRow, moneyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

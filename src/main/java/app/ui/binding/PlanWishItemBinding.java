/*
 * Wraps item_plan_wish, a RelativeLayout holding a choose ImageView and a name TextView. Both
 * inflate paths end in bind, which finds the two children in order. It then either returns the
 * binding or throws with the resource name of the first child that is missing.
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

public final class PlanWishItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chooseIcon;

    @NonNull
    public final TextView nameText;

    private PlanWishItemBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView chooseIcon, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.chooseIcon = chooseIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanWishItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static PlanWishItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if any, only provides layout parameters during inflation. The view joins parent
        // only when attachToParent is true, and that case needs a non-null parent.
        View view = inflater.inflate(R.layout.item_plan_wish, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlanWishItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // iv_choose is looked up first, so when both children are absent the exception names
            // iv_choose and not tv_name.
            id = R.id.iv_choose;
            ImageView chooseIcon = rootView.findViewById(id);
            if (chooseIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a RelativeLayout. Any other type
            // throws ClassCastException instead of the missing-id error.
            return new PlanWishItemBinding((RelativeLayout) rootView, chooseIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

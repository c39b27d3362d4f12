/*
 * Wraps the act_cate_custom layout so callers get typed references to its root ConstraintLayout
 * and fourteen descendant views instead of repeated findViewById calls. Callers either inflate the
 * layout through an inflate overload or pass an already inflated view to bind. Both routes end in
 * bind, which looks each child up by ID in a fixed order and hands them all to the private
 * constructor. The object holds only final references, so it reflects the view tree as found at
 * bind time and never searches again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

/**
 * act_cate_custom 布局绑定类
 */

public final class ActCateCustomBinding implements ViewBinding {
    /**
     * The view handed to bind, exposed through getRoot; every child lookup searched beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.constraintLayout11; findViewById also matches the root itself, so this is
     * the root only if the root carries that ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView customIcons;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView88;

    @NonNull
    public final TextView iconLabel;

    @NonNull
    public final RecyclerViewIndicator indicator;

    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final CheckedTextView optionOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final CheckedTextView optionTwo;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View toolbar;

    private ActCateCustomBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout layout, @NonNull RecyclerView customIcons,
                               @NonNull EditText editText, @NonNull ImageView imageView88,
                               @NonNull TextView iconLabel, @NonNull RecyclerViewIndicator indicator,
                               @NonNull LinearLayout switchLayout, @NonNull CheckedTextView optionOne,
                               @NonNull TextView labelOne, @NonNull CheckedTextView optionTwo,
                               @NonNull TextView labelTwo, @NonNull TextView hintText,
                               @NonNull TextView footerText, @NonNull View toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.customIcons = customIcons;
        this.editText = editText;
        this.imageView88 = imageView88;
        this.iconLabel = iconLabel;
        this.indicator = indicator;
        this.switchLayout = switchLayout;
        this.optionOne = optionOne;
        this.labelOne = labelOne;
        this.optionTwo = optionTwo;
        this.labelTwo = labelTwo;
        this.hintText = hintText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static ActCateCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build LayoutParams for the root, and attach
     * is always false so the call returns the new root rather than the parent. The root is then
     * added by hand when attachToParent is true, which needs a non-null parent or addView fails
     * with a NullPointerException.
     */
    @NonNull
    public static ActCateCustomBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_cate_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first lookup that returns null ends the search, so only one missing view is reported
     * even if several are absent. A root that is not a ConstraintLayout fails the cast at the end
     * with ClassCastException, after all lookups have succeeded.
     */
    @NonNull
    public static ActCateCustomBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，报告缺失的 ID
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the failed lookup's ID. For example, if customIcons is absent, layout
        // is found, id becomes R.id.customIcons, that lookup returns null, and the message names
        // customIcons.
        missingId: {
            id = R.id.constraintLayout11;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.customIcons;
            RecyclerView customIcons = rootView.findViewById(id);
            if (customIcons == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.imageView88;
            ImageView imageView88 = rootView.findViewById(id);
            if (imageView88 == null) {
                break missingId;
            }

            // The field iconLabel is a TextView looked up under R.id.imageView91, so the field and
            // ID names differ here and in the later textView lookups.
            id = R.id.imageView91;
            TextView iconLabel = rootView.findViewById(id);
            if (iconLabel == null) {
                break missingId;
            }

            id = R.id.rvIndicator;
            RecyclerViewIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            LinearLayout switchLayout = rootView.findViewById(id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.textView62;
            CheckedTextView optionOne = rootView.findViewById(id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.textView63;
            TextView labelOne = rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.textView64;
            CheckedTextView optionTwo = rootView.findViewById(id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.textView90;
            TextView labelTwo = rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.textView91;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.textView93;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActCateCustomBinding((ConstraintLayout) rootView, layout, customIcons,
                    editText, imageView88, iconLabel, indicator, switchLayout, optionOne,
                    labelOne, optionTwo, labelTwo, hintText, footerText, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message;
        // for an ID unknown to these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

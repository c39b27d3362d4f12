/*
 * Binds the dialog_gold_welfare layout, a ConstraintLayout root holding a nested ConstraintLayout,
 * an ImageView and four TextViews. inflate creates the tree and hands its root to bind; bind looks
 * up the six children in a fixed order and passes them with the root to the private constructor,
 * so a returned holder never has a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogGoldWelfareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Typed TextView despite its name; the view with R.id.imageView in this layout must be a
     * TextView.
     */
    @NonNull
    public final TextView imageView;

    @NonNull
    public final ImageView imageView77;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView textView66;

    private DialogGoldWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView imageView,
            @NonNull ImageView imageView77, @NonNull TextView textView17,
            @NonNull TextView textView65, @NonNull TextView textView66) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.imageView77 = imageView77;
        this.textView17 = textView17;
        this.textView65 = textView65;
        this.textView66 = textView66;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoldWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_gold_welfare, parent, false);
        // parent is only dereferenced here, so it may be null whenever attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldWelfareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        // Each step stores its id before the lookup, so when a lookup returns null the break
        // leaves id naming exactly that first missing view; later views are not checked.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            // The assignment casts the found view to TextView, so a differently typed view with
            // this id throws ClassCastException here rather than reaching the missing-id path.
            TextView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView77;
            ImageView imageView77 = rootView.findViewById(id);
            if (imageView77 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = rootView.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = rootView.findViewById(id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.textView66;
            TextView textView66 = rootView.findViewById(id);
            if (textView66 == null) {
                break missingId;
            }

            // rootView itself is cast to ConstraintLayout, which fails with ClassCastException for
            // any other root type.
            return new DialogGoldWelfareBinding((ConstraintLayout) rootView, constraintLayout,
                    imageView, imageView77, textView17, textView65, textView66);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

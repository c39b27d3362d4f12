/*
 * Gives typed access to the seven views of the evaluate dialog layout. The two inflate overloads
 * create the tree and funnel into bind. bind resolves the children in order and throws a
 * NullPointerException naming the first one it cannot find. Two R classes are in play: the
 * imported one supplies only the content id, and the app's R, written fully qualified, supplies
 * the layout and the other ids.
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
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AlignTextView;
import com.lihang.R;

public final class DialogEvaluateBinding implements ViewBinding {
    /**
     * Root of the dialog layout. bind casts the given view to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child whose id comes from the imported R class. The others use the app's fully
     * qualified R.
     */
    @NonNull
    public final AlignTextView content;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed RelativeLayout. The view found under this id must be a RelativeLayout, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout linearLayout;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvTitle;

    private DialogEvaluateBinding(@NonNull LinearLayout rootView, @NonNull AlignTextView content,
            @NonNull ImageView ivClose, @NonNull RelativeLayout linearLayout,
            @NonNull TextView tvEvaluate, @NonNull TextView tvFeedback, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.linearLayout = linearLayout;
        this.tvEvaluate = tvEvaluate;
        this.tvFeedback = tvFeedback;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app's fully qualified R, because the short name R here refers to the imported
        // class. The parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_evaluate, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEvaluateBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break reports the right view. If tv_feedback is
        // missing, id holds its value at the throw.
        missingId: {
            id = R.id.content;
            AlignTextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.iv_close;
            ImageView ivClose = rootView.findViewById(com.youqi.miaomiao.R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.linearLayout;
            RelativeLayout linearLayout = rootView.findViewById(com.youqi.miaomiao.R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_evaluate;
            TextView tvEvaluate = rootView.findViewById(com.youqi.miaomiao.R.id.tv_evaluate);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(com.youqi.miaomiao.R.id.tv_feedback);
            if (tvFeedback == null) {
                break missingId;
            }

            id = com.youqi.miaomiao.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(com.youqi.miaomiao.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogEvaluateBinding((LinearLayout) rootView, content, ivClose,
                    linearLayout, tvEvaluate, tvFeedback, tvTitle);
        }
        // Converts the numeric id to its "package:id/entry" resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

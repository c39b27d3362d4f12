/*
 * Wraps layout_empty_text, a LinearLayout whose single required child is the hint TextView.
 * inflate, inflateAttach and bind call one another in turn, and bind does the lookup and fails
 * when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class EmptyTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintText;

    private EmptyTextBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static EmptyTextBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, the view is added to parent after inflation, so a null
        // parent then throws. Otherwise parent only shapes the layout parameters.
        View view = inflater.inflate(R.layout.layout_empty_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            return new EmptyTextBinding((LinearLayout) rootView, hintText);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // exception names tv_hint rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

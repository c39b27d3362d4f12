/*
 * Binds the item_time_year layout, exposing its root ConstraintLayout and one TextView. inflate
 * builds the view and passes it to bind, which looks up the single child and throws if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * item_time_year 布局绑定类
 */

public final class ItemTimeYearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.textView, not an ID named after the field.
     */
    @NonNull
    public final TextView textYear;

    private ItemTimeYearBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView textYear) {
        this.rootView = rootView;
        this.textYear = textYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives LayoutParams only; the root is attached by hand when attachToParent is
     * true, which needs a non-null parent or addView throws.
     */
    @NonNull
    public static ItemTimeYearBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_time_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeYearBinding bind(@NonNull View rootView) {
        // 子视图缺失时跳出，报告缺失的 ID
        int id;
        // If the lookup fails, the break skips the return, and id, still R.id.textView, is turned
        // into a resource name for the exception. The root must be a ConstraintLayout or the cast
        // throws.
        missingId: {
            id = R.id.textView;
            TextView textYear = rootView.findViewById(id);
            if (textYear == null) {
                break missingId;
            }

            return new ItemTimeYearBinding((ConstraintLayout) rootView, textYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_cate_empty layout, whose binding carries only the root FrameLayout and no child
 * references. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * item_cate_empty 布局绑定类
 */

public final class ItemCateEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemCateEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCateEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cate_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups happen here, so nothing can be missing. A null view raises a
     * NullPointerException naming rootView, and a root that is not a FrameLayout fails the cast
     * with ClassCastException.
     */
    @NonNull
    public static ItemCateEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCateEmptyBinding((FrameLayout) rootView);
    }
}

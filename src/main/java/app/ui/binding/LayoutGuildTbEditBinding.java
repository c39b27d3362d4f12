/*
 * Binds the layout_guild_tb_edit layout, exposing the root ConstraintLayout twice, through getRoot
 * and through the public layout field, plus one TextView. The layout is inflated from
 * com.youqi.miaomiao.R, while the child ID comes from the imported coil.gif.R. inflate always ends
 * in bind.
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

import coil.gif.R;

/**
 * layout_guild_tb_edit 布局绑定类
 */

public final class LayoutGuildTbEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView;

    private LayoutGuildTbEditBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout layout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuildTbEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams only, and attachToParent true requires it to be non-null
     * for addView.
     */
    @NonNull
    public static LayoutGuildTbEditBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.youqi.miaomiao.R.layout.layout_guild_tb_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuildTbEditBinding bind(@NonNull View rootView) {
        // 子视图缺失时跳出，报告缺失的 ID
        int id;
        missingId: {
            // The root itself serves as layout, so no lookup can fail for it; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // R here is the imported coil.gif.R, so the lookup uses that class's text ID, and a
            // failure message names whatever resource that ID resolves to.
            id = R.id.text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new LayoutGuildTbEditBinding((ConstraintLayout) rootView, layout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

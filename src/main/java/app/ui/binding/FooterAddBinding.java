/*
 * Wraps the footer_add layout, whose root is itself the only bound TextView, so bind needs no
 * child lookup and simply casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

import java.util.Objects;

/**
 * {@link ViewBinding} 实现类
 * footer_add.xml
 */
public final class FooterAddBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private FooterAddBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterAddBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterAddBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The root is cast straight to TextView, so a layout whose root is another view type fails
        // here with ClassCastException.
        TextView text = (TextView) rootView;

        // rootView and text receive the same object, so getRoot() and the text field are two names
        // for one view.
        return new FooterAddBinding(text, text);
    }
}

/*
 * Binds the cat list fragment layout, exposing its RecyclerView and title text. Inflation goes
 * through bind. bind requires both children and throws a NullPointerException naming whichever it
 * finds missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentCatListBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to RelativeLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rlvCat;

    @NonNull
    public final TextView tvTitle;

    private FragmentCatListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rlvCat,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlvCat = rlvCat;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_cat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatListBinding bind(@NonNull View rootView) {
        // Tracks the current lookup. If rlv_cat is missing, the loop breaks before tv_title is
        // checked, so only rlv_cat is named.
        int id;
        missingId: {
            id = R.id.rlv_cat;
            RecyclerView rlvCat = rootView.findViewById(R.id.rlv_cat);
            if (rlvCat == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children were found, so the binding can be built. The cast here fixes the
            // required root type.
            return new FragmentCatListBinding((RelativeLayout) rootView, rlvCat, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_shop_theme layout, a RelativeLayout root containing one RecyclerView,
 * themesList. Whether reached through inflate or directly, bind yields a holder whose themesList
 * is present, since it throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentShopThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView themesList;

    private FragmentShopThemeBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView themesList) {
        this.rootView = rootView;
        this.themesList = themesList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_theme, parent, false);
        // Callers that pass attachToParent true must also pass the container, because addView is
        // called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopThemeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        missingId: {
            id = R.id.themesList;
            // findViewById also matches rootView itself if it carries this id; a null result ends
            // the block and the id's resource name is reported.
            RecyclerView themesList = rootView.findViewById(id);
            if (themesList == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's root is another
            // type.
            return new FragmentShopThemeBinding((RelativeLayout) rootView, themesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_shop layout, a ConstraintLayout root, to eight child views: two ImageViews, a
 * TextView coins, a ScrollViewPager contentContainer, three CheckableTextViews and a plain View
 * toolbarView. Both inflate overloads create the tree and pass its root to bind. bind resolves the
 * children by id in order and calls the private constructor only when all are found; otherwise it
 * throws a NullPointerException that names the first missing id.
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

import com.dranorix.kittykeeping.view.CheckableTextView;
import com.dranorix.kittykeeping.widget.ScrollViewPager;
import com.youqi.miaomiao.R;

public final class ShopActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView coins;

    @NonNull
    public final ScrollViewPager contentContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CheckableTextView shopCoins;

    @NonNull
    public final CheckableTextView shopProp;

    @NonNull
    public final CheckableTextView shopTheme;

    /**
     * Kept as a bare View, so this holder gives no typed access to anything inside it.
     */
    @NonNull
    public final View toolbarView;

    private ShopActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView coins, @NonNull ScrollViewPager contentContainer,
            @NonNull ImageView imageView, @NonNull CheckableTextView shopCoins,
            @NonNull CheckableTextView shopProp, @NonNull CheckableTextView shopTheme,
            @NonNull View toolbarView) {
        this.rootView = rootView;
        this.back = back;
        this.coins = coins;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
        this.shopCoins = shopCoins;
        this.shopProp = shopProp;
        this.shopTheme = shopTheme;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the call returns it rather than parent; a
        // true attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        // Checked in the order back, coins, contentContainer, imageView, shopCoins, shopProp,
        // shopTheme, toolbarView; the break leaves id at the first of these that is absent.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = rootView.findViewById(id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            // The found view is cast to ScrollViewPager on assignment, so a view of another type
            // with this id throws ClassCastException instead of reaching the missing-id path.
            ScrollViewPager contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.shopCoins;
            CheckableTextView shopCoins = rootView.findViewById(id);
            if (shopCoins == null) {
                break missingId;
            }

            id = R.id.shopProp;
            CheckableTextView shopProp = rootView.findViewById(id);
            if (shopProp == null) {
                break missingId;
            }

            id = R.id.shopTheme;
            CheckableTextView shopTheme = rootView.findViewById(id);
            if (shopTheme == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            // Only presence is checked here; unlike the typed lookups, any View subclass with this
            // id is accepted.
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }

            // All eight views are non-null at this point; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new ShopActivityBinding((ConstraintLayout) rootView, back, coins,
                    contentContainer, imageView, shopCoins, shopProp, shopTheme, toolbarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_shop_coin layout: a RelativeLayout root holding a StrokeTextView, an ImageView, a
 * nested RelativeLayout and two TextViews. Both inflate overloads pass a freshly inflated tree to
 * bind. bind looks up the five children in a fixed order and constructs the instance only when
 * each one is found. Otherwise it throws a NullPointerException whose message carries the full
 * resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.StrokeTextView;
import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * 商店金币item
 * item_shop_coin.xml
 */
public final class ShopCoinItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StrokeTextView coinsText;

    @NonNull
    public final ImageView coinsIcon;

    /**
     * Looked up by the item_img id and cast to RelativeLayout, so that view must be a
     * RelativeLayout or a subclass, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout itemContainer;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView presentText;

    /**
     * Private, so instances come only from bind, after every child has been found and null-checked
     * in one tree.
     */
    private ShopCoinItemBinding(@NonNull RelativeLayout rootView, @NonNull StrokeTextView coinsText,
                                @NonNull ImageView coinsIcon, @NonNull RelativeLayout itemContainer,
                                @NonNull TextView moneyText, @NonNull TextView presentText) {
        this.rootView = rootView;
        this.coinsText = coinsText;
        this.coinsIcon = coinsIcon;
        this.itemContainer = itemContainer;
        this.moneyText = moneyText;
        this.presentText = presentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopCoinItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root instead of the parent, while
        // layout params still come from the parent; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_shop_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCoinItemBinding bind(@NonNull View rootView) {
        // Set before each lookup; when a lookup returns null, the break leaves this holding that
        // view's id for the error message.
        int id;
        missingId:
        {
            id = R.id.coins;
            StrokeTextView coinsText = rootView.findViewById(id);
            if (coinsText == null) {
                break missingId;
            }

            id = R.id.coinsImg;
            ImageView coinsIcon = rootView.findViewById(id);
            if (coinsIcon == null) {
                break missingId;
            }

            id = R.id.item_img;
            RelativeLayout itemContainer = rootView.findViewById(id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.money;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.present;
            TextView presentText = rootView.findViewById(id);
            if (presentText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five lookups succeed; a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new ShopCoinItemBinding((RelativeLayout) rootView, coinsText, coinsIcon, itemContainer,
                    moneyText, presentText);
        }
        // getResourceName expands the recorded id into its full package:type/entry name, for
        // example naming money when coins, coinsImg and item_img were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

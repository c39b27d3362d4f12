/*
 * Wraps item_shop, giving typed access to a RelativeLayout root and nine child views, among them
 * four ImageViews, a price LinearLayout, a StrokeTextView, a name TextView and a
 * SquareFrameLayout. inflate and inflateAttach both end in bind, the only caller of the private
 * constructor. bind finds each child in a fixed order and stops at the first one absent, giving
 * its resource name in a NullPointerException.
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

import com.dranorix.kittykeeping.view.SquareFrameLayout;
import com.dranorix.kittykeeping.view.StrokeTextView;
import com.youqi.miaomiao.R;

public final class ShopItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, kept as a public field. It is taken from the root by a cast
     * rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView newIcon;

    @NonNull
    public final ImageView placeholderIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final StrokeTextView moneyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SquareFrameLayout propBackground;

    @NonNull
    public final ImageView propImage;

    private ShopItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
                            @NonNull ImageView coinIcon, @NonNull ImageView newIcon,
                            @NonNull ImageView placeholderIcon,
                            @NonNull ImageView vipIcon,
                            @NonNull LinearLayout priceLayout, @NonNull StrokeTextView moneyText,
                            @NonNull TextView nameText, @NonNull SquareFrameLayout propBackground,
                            @NonNull ImageView propImage) {
        this.rootView = rootView;
        this.container = container;
        this.coinIcon = coinIcon;
        this.newIcon = newIcon;
        this.placeholderIcon = placeholderIcon;
        this.vipIcon = vipIcon;
        this.priceLayout = priceLayout;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.propBackground = propBackground;
        this.propImage = propImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ShopItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses parent only for layout parameters. The view joins parent afterwards only
        // when attachToParent is true, so parent may be null only when that flag is false.
        View view = inflater.inflate(R.layout.item_shop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShopItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any id is checked. No break can happen at this point,
            // because id has not yet been set.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.iv_coin;
            ImageView coinIcon = rootView.findViewById(id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView newIcon = rootView.findViewById(id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.iv_placeholder;
            ImageView placeholderIcon = rootView.findViewById(id);
            if (placeholderIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            // money is declared as a StrokeTextView, so a view with this id of another class fails
            // the implicit cast with ClassCastException instead of reaching the null check.
            id = R.id.money;
            StrokeTextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.propBg;
            SquareFrameLayout propBackground = rootView.findViewById(id);
            if (propBackground == null) {
                break missingId;
            }

            // propImg is the last of nine lookups. If every earlier one succeeds but this one
            // fails, id equals R.id.propImg and the message names that view.
            id = R.id.propImg;
            ImageView propImage = rootView.findViewById(id);
            if (propImage == null) {
                break missingId;
            }

            // Both rootView and container receive the root, so the two fields always refer to the
            // same RelativeLayout.
            return new ShopItemBinding((RelativeLayout) rootView, container, coinIcon, newIcon, placeholderIcon, vipIcon,
                    priceLayout, moneyText, nameText, propBackground, propImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

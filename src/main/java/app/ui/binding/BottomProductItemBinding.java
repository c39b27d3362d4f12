/*
 * Gives direct references to the four child views of the item_bottom_product layout, which sits
 * under a RelativeLayout root, so callers read them as fields instead of searching the tree each
 * time. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and constructs the instance only when all of them are found. A caller that
 * already holds an inflated tree can call bind directly, and every field of a constructed instance
 * is a fixed, non-null reference into that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.StrokeTextView;
import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * item_bottom_product.xml
 */
public final class BottomProductItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView foodIcon;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final StrokeTextView numText;

    @NonNull
    public final View foodView;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private BottomProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView foodIcon,
                                     @NonNull AppCompatTextView nameText,
                                     @NonNull StrokeTextView numText, @NonNull View foodView) {
        this.rootView = rootView;
        this.foodIcon = foodIcon;
        this.nameText = nameText;
        this.numText = numText;
        this.foodView = foodView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, while the parent still supplies layout params; the attach is then done by hand,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bottom_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomProductItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first child that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.iv_food;
            ImageView foodIcon = rootView.findViewById(id);
            if (foodIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_num;
            StrokeTextView numText = rootView.findViewById(id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.view_food;
            View foodView = rootView.findViewById(id);
            if (foodView == null) {
                break missingId;
            }

            return new BottomProductItemBinding((RelativeLayout) rootView, foodIcon, nameText, numText,
                    foodView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

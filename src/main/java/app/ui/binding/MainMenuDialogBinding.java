/*
 * Binds the dialog_main_menu_new layout: two ImageViews and nine TextViews found inside a
 * RelativeLayout root, plus that root itself exposed a second time as container. The inflate
 * overloads pass a fresh tree to bind. bind checks each child id in turn and fails on the first
 * absent one with a NullPointerException carrying the resource name. Otherwise it returns an
 * instance whose fields are all non-null.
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

import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 资源类
 * dialog_main_menu_new.xml 菜单窗口布局
 */
public final class MainMenuDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView outIcon;

    @NonNull
    public final ImageView shopDotIcon;

    /**
     * Same object as rootView, not a separate child; bind obtains it by casting the root.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView achievementText;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView catText;

    @NonNull
    public final TextView outText;

    @NonNull
    public final TextView screenshotText;

    @NonNull
    public final TextView shopText;

    @NonNull
    public final TextView themeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView warehouseText;

    /**
     * bind passes rootView and container as the same reference, so anything done through either
     * field acts on one view.
     */
    private MainMenuDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView outIcon,
                                  @NonNull ImageView shopDotIcon, @NonNull RelativeLayout container,
                                  @NonNull TextView achievementText, @NonNull TextView albumText,
                                  @NonNull TextView catText, @NonNull TextView outText,
                                  @NonNull TextView screenshotText, @NonNull TextView shopText,
                                  @NonNull TextView themeText, @NonNull TextView titleText, @NonNull TextView warehouseText) {
        this.rootView = rootView;
        this.outIcon = outIcon;
        this.shopDotIcon = shopDotIcon;
        this.container = container;
        this.achievementText = achievementText;
        this.albumText = albumText;
        this.catText = catText;
        this.outText = outText;
        this.screenshotText = screenshotText;
        this.shopText = shopText;
        this.themeText = themeText;
        this.titleText = titleText;
        this.warehouseText = warehouseText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false, which makes
        // the inflater return the dialog's own root; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.dialog_main_menu_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMenuDialogBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the code after the labeled block can report
        // which view was not found.
        int id;
        missingId:
        {
            id = R.id.iv_out;
            ImageView outIcon = rootView.findViewById(id);
            if (outIcon == null) {
                break missingId;
            }

            id = R.id.iv_shop_dot;
            ImageView shopDotIcon = rootView.findViewById(id);
            if (shopDotIcon == null) {
                break missingId;
            }

            // container comes from a cast of the root, not from an id lookup, so it can never
            // trigger the missing-view error; because the cast runs after the two icon lookups, a
            // root that is not a RelativeLayout throws ClassCastException only once both icons are
            // found.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_achievement;
            TextView achievementText = rootView.findViewById(id);
            if (achievementText == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView albumText = rootView.findViewById(id);
            if (albumText == null) {
                break missingId;
            }

            id = R.id.tv_cat;
            TextView catText = rootView.findViewById(id);
            if (catText == null) {
                break missingId;
            }

            // tv_out and iv_out are distinct ids bound to outText and outIcon, and both must exist
            // for binding to succeed.
            id = R.id.tv_out;
            TextView outText = rootView.findViewById(id);
            if (outText == null) {
                break missingId;
            }

            id = R.id.tv_screenshot;
            TextView screenshotText = rootView.findViewById(id);
            if (screenshotText == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView shopText = rootView.findViewById(id);
            if (shopText == null) {
                break missingId;
            }

            id = R.id.tv_theme;
            TextView themeText = rootView.findViewById(id);
            if (themeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_warehouse;
            TextView warehouseText = rootView.findViewById(id);
            if (warehouseText == null) {
                break missingId;
            }

            // rootView is cast again here, yielding the same object already held in container.
            return new MainMenuDialogBinding((RelativeLayout) rootView, outIcon, shopDotIcon,
                    container, achievementText, albumText, catText, outText, screenshotText, shopText,
                    themeText, titleText, warehouseText);
        }
        // Reached only after a break; getResourceName expands the recorded id so the exception
        // text names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

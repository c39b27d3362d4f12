/*
 * Wraps share_postcard, whose root is a RatioRelativeLayout, giving typed access to three
 * ImageViews, an inner RatioRelativeLayout and two TextViews. inflate or inflateAttach builds the
 * tree and passes it to bind. bind checks six ids in a fixed order and builds the binding only
 * when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.widget.layout.RatioRelativeLayout;
import com.youqi.miaomiao.R;

public final class SharePostcardBinding implements ViewBinding {
    @NonNull
    private final RatioRelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final ImageView postcardIcon;

    @NonNull
    public final RatioRelativeLayout postcardLayout;

    /**
     * Holds the same object as rootView, exposed publicly so callers can use the root as a named
     * field as well as through getRoot.
     */
    @NonNull
    public final RatioRelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    private SharePostcardBinding(@NonNull RatioRelativeLayout rootView,
                                 @NonNull ImageView imageView, @NonNull ImageView thumbView, @NonNull ImageView postcardIcon,
                                 @NonNull RatioRelativeLayout postcardLayout,
                                 @NonNull RatioRelativeLayout rootLayout,
                                 @NonNull TextView titleText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.postcardIcon = postcardIcon;
        this.postcardLayout = postcardLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public RatioRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePostcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static SharePostcardBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the view is added to parent
        // afterwards, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.share_postcard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SharePostcardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order written and stop at the first null, so a tree missing both
            // imageView and textView35 reports only imageView.
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView78;
            ImageView thumbView = rootView.findViewById(id);
            if (thumbView == null) {
                break missingId;
            }

            id = R.id.postcardIv;
            ImageView postcardIcon = rootView.findViewById(id);
            if (postcardIcon == null) {
                break missingId;
            }

            id = R.id.rrl_postcard;
            RatioRelativeLayout postcardLayout = rootView.findViewById(id);
            if (postcardLayout == null) {
                break missingId;
            }

            // No lookup is needed for rootLayout because it is the root itself. The cast throws
            // ClassCastException if the root is any other type, before the remaining ids are
            // checked.
            RatioRelativeLayout rootLayout = (RatioRelativeLayout) rootView;

            id = R.id.textView;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            return new SharePostcardBinding((RatioRelativeLayout) rootView, imageView, thumbView, postcardIcon,
                    postcardLayout, rootLayout, titleText, priceText);
        }
        // id still holds the last value set before the break, so getResourceName yields that
        // view's full name. For example, the name ends in rrl_postcard when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

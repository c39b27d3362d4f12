/*
 * Binds the dialog_medals layout to a ConstraintLayout root, two ImageViews and a ViewPager2. The
 * inflate overloads build the view tree and call bind, which resolves each child by ID and returns
 * the binding only when all three exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youqi.miaomiao.R;

public final class MedalsDialogBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up under imageView75, and secondImage under imageView76. Search the layout by those
     * IDs, not by these field names.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ViewPager2 pager;

    private MedalsDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MedalsDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedalsDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a null parent is allowed on the default path. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_medals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedalsDialogBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView75;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.imageView76;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // All three views are resolved before construction. The cast requires the layout's
            // root to be a ConstraintLayout.
            return new MedalsDialogBinding2((ConstraintLayout) rootView, firstImage, secondImage,
                    pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

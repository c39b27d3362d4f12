/*
 * Gives typed access to the three required child views of fragment_image_photo_layout, plus its
 * root. inflate creates the tree and delegates to bind, which checks btnVideo, loading and
 * photoView in that order. It throws a NullPointerException naming the first one not found. The
 * root must be a RelativeLayout, since it is cast to one for both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.imagepreview.wight.SmoothImageView;
import com.youqi.miaomiao.R;

public final class ImagePhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnVideo;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SmoothImageView photoView;

    @NonNull
    public final RelativeLayout rootLayout;

    private ImagePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnVideo,
            @NonNull ProgressBar loading, @NonNull SmoothImageView photoView,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.btnVideo = btnVideo;
        this.loading = loading;
        this.photoView = photoView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the root to it is done by hand below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePhotoBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block by break is the only way to reach the error path, with id set
        // to the lookup that returned null.
        missingId: {
            id = R.id.btnVideo;
            ImageView btnVideo = (ImageView) rootView.findViewById(id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.photoView;
            SmoothImageView photoView = (SmoothImageView) rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // rootView and rootLayout receive the same object, so getRoot() and rootLayout are
            // interchangeable.
            return new ImagePhotoBinding((RelativeLayout) rootView, btnVideo, loading, photoView,
                    rootLayout);
        }
        // The message uses the full resource name rather than the numeric id, so the missing view
        // can be identified from the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

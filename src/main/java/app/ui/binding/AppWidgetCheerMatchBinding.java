/*
 * Wraps the root LinearLayout of R.layout.app_widget_cheer_match together with its one child
 * ImageView, so callers reach the image without doing their own lookup. Both inflate overloads end
 * in bind, which finds the child by id. If the child is absent, bind throws a NullPointerException
 * naming that id, so any instance it returns holds a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class AppWidgetCheerMatchBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Private, so instances come only from bind and only after the lookup has succeeded.
     */
    private AppWidgetCheerMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView)
    {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AppWidgetCheerMatchBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetCheerMatchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater is told not to attach even when the caller asks for it, so the parent only
        // supplies layout parameters here; the addView below does the attaching.
        View root = inflater.inflate(R.layout.app_widget_cheer_match, parent, false);
        if (attachToParent)
        {
            // Runs before bind, so a true flag with a null parent fails here before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetCheerMatchBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null)
            {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout, or bind throws
            // ClassCastException instead of returning.
            return new AppWidgetCheerMatchBinding((LinearLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

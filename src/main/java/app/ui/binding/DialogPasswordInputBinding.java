/*
 * Binds the FrameLayout root of R.layout.dialog_password_input to its single KeyboardView child.
 * Both inflate overloads inflate the layout unattached, add it to the parent only when asked, and
 * then call bind. bind checks the child by id and throws a NullPointerException naming
 * R.id.keyboard_view if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.keyboard.KeyboardView;
import com.youqi.miaomiao.R;

public final class DialogPasswordInputBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final KeyboardView keyboardView;

    /**
     * Private, so the only way to build an instance is through bind, after the lookup.
     */
    private DialogPasswordInputBinding(@NonNull FrameLayout rootView,
        @NonNull KeyboardView keyboardView)
    {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates without attaching. The manual addView below does the attaching and needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordInputBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.keyboard_view;
            // The found view is cast to KeyboardView on assignment. A view with this id of another
            // class throws ClassCastException, not the missing-id exception.
            KeyboardView keyboardView = rootView.findViewById(id);
            if (keyboardView == null)
            {
                break missingId;
            }

            // Reached only when the lookup succeeded. The root must be a FrameLayout for the cast
            // to pass.
            return new DialogPasswordInputBinding((FrameLayout) rootView, keyboardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

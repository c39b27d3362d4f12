/*
 * Binds the LinearLayout root of R.layout.dialog_feed_back to six children: an ImageView, a nested
 * LinearLayout, a Button and three TextViews. Both inflate paths end in bind, which looks up the
 * children in field order and throws on the first one that is absent, naming its id. The ids for
 * desc and title are read from R classes in other packages rather than this module's R. Those
 * lookups succeed only when the layout's views carry those exact integer ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogFeedBackBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout desc;

    @NonNull
    public final TextView money;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView title;

    private DialogFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
        @NonNull LinearLayout desc, @NonNull TextView money, @NonNull Button ok,
        @NonNull TextView textView56, @NonNull TextView title)
    {
        // Plain assignment. bind has already null-checked each argument.
        this.rootView = rootView;
        this.close = close;
        this.desc = desc;
        this.money = money;
        this.ok = ok;
        this.textView56 = textView56;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater never attaches here. When attachToParent is true, the addView below
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedBackBinding bind(@NonNull View rootView)
    {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The id is stored before each lookup, so a break leaves id holding the view that was
            // missing.
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null)
            {
                break missingId;
            }

            // findViewById matches on the integer id alone. The view is found only if the layout
            // uses this same id value, whichever R class it comes from.
            id = com.library.zt.R.id.desc;
            LinearLayout desc = rootView.findViewById(id);
            if (desc == null)
            {
                break missingId;
            }

            id = R.id.money;
            TextView money = rootView.findViewById(id);
            if (money == null)
            {
                break missingId;
            }

            id = R.id.ok;
            // The result is cast to Button on assignment. A view with this id of another class
            // throws ClassCastException rather than reaching the missing-id message.
            Button ok = rootView.findViewById(id);
            if (ok == null)
            {
                break missingId;
            }

            id = R.id.textView56;
            TextView textView56 = rootView.findViewById(id);
            if (textView56 == null)
            {
                break missingId;
            }

            // Like desc, this id is taken from another package's R and is resolved by its integer
            // value in the same way.
            id = coil.gif.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null)
            {
                break missingId;
            }

            // All six views are passed in field order. The root cast requires the layout's top
            // view to be a LinearLayout.
            return new DialogFeedBackBinding((LinearLayout) rootView, close, desc, money, ok,
                textView56, title);
        }
        // Example: if ok is missing, close, desc and money are found, id stays at R.id.ok, and the
        // exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

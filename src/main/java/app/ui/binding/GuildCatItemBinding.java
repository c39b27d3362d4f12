/*
 * Wraps item_field_guild_cat: a LinearLayout root holding a SquareImageView and a name TextView.
 * Creation goes from inflate to inflateAttach to bind, and bind is the only path that builds an
 * instance because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SquareImageView;
import com.youqi.miaomiao.R;

public final class GuildCatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SquareImageView photoView;

    @NonNull
    public final TextView nameText;

    private GuildCatItemBinding(@NonNull LinearLayout rootView,
                                @NonNull SquareImageView photoView,
                                @NonNull TextView nameText) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuildCatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static GuildCatItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here and adding to parent is done by hand below, so a
        // caller passing attachToParent true must also pass a non-null parent.
        View view = inflater.inflate(R.layout.item_field_guild_cat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GuildCatItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works as a single failure exit: a null lookup breaks out with id set
        // to the missing view and skips construction. If img is found but name is not, id is
        // R.id.name when control reaches the throw.
        missingId:
        {
            id = R.id.img;
            SquareImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new GuildCatItemBinding((LinearLayout) rootView, photoView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of a LinearLayout-rooted screen layout into typed, non-null fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by ID, then either builds the holder or
 * throws an error naming the first ID it could not find. The constructor is private, so bind is
 * the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BudgetBillListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView exitButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the root view itself, cast rather than looked up, so it and getRoot() return the
     * same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout toolbarView;

    @NonNull
    public final TextView tvSelectedRangeDesc;

    private BudgetBillListBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitButton,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout toolbarView, @NonNull TextView tvSelectedRangeDesc) {
        this.rootView = rootView;
        this.exitButton = exitButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.tvSelectedRangeDesc = tvSelectedRangeDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BudgetBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BudgetBillListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false even when attaching, so the parent only supplies layout
        // params and the view is added by hand below. If attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_budget_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BudgetBillListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so after a break id still holds the ID
        // that returned null. For example, if exit is found but recyclerView is not, the message
        // names the recyclerView ID.
        missingId: {
            id = R.id.exit;
            ImageView exitButton = (ImageView) rootView.findViewById(id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.toolbarView;
            LinearLayout toolbarView = (LinearLayout) rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.tvSelectedRangeDesc;
            TextView tvSelectedRangeDesc = (TextView) rootView.findViewById(id);
            if (tvSelectedRangeDesc == null) {
                break missingId;
            }

            return new BudgetBillListBinding((LinearLayout) rootView, exitButton, recyclerView,
                    rootLayout, toolbarView, tvSelectedRangeDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

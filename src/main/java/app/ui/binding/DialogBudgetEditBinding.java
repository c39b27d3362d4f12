/*
 * Holds the dialog_budget_edit layout, a LinearLayout root with one BudgetCalculateView child,
 * calculateView. Callers either inflate it, optionally attaching it to a parent, or bind an
 * existing tree; both routes end in bind, so the private constructor only ever receives a view
 * that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.BudgetCalculateView;
import com.youqi.miaomiao.R;

public final class DialogBudgetEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BudgetCalculateView calculateView;

    private DialogBudgetEditBinding(@NonNull LinearLayout rootView,
            @NonNull BudgetCalculateView calculateView) {
        this.rootView = rootView;
        this.calculateView = calculateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBudgetEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBudgetEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_budget_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBudgetEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, reported below if it is missing.
        int id;
        missingId: {
            id = R.id.calculateView;
            // findViewById searches rootView and all its descendants; if no view has this id,
            // control leaves the labeled block and the id's resource name goes into the
            // NullPointerException message, e.g. one ending in id/calculateView.
            BudgetCalculateView calculateView = rootView.findViewById(id);
            if (calculateView == null) {
                break missingId;
            }

            return new DialogBudgetEditBinding((LinearLayout) rootView, calculateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

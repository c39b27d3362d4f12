/*
 * Collects the children of a ConstraintLayout-rooted layout into one holder of typed references:
 * buttons, an image view, an image button, an editable remark, four row containers and two text
 * views. inflate builds the layout from its resource and hands the root to bind. bind finds 23
 * children by ID in a fixed order and only casts the root and calls the private constructor once
 * every one is present. The first absent ID stops the search and is reported in a
 * NullPointerException, so the holder never carries a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BudgetCalculateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is an ImageView, not a Button. If the layout changes this view's class, the cast in
     * bind throws ClassCastException instead of the missing-ID error.
     */
    @NonNull
    public final ImageView btnDate;

    @NonNull
    public final Button btnDecrease;

    @NonNull
    public final ImageButton btnDel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnDot;

    @NonNull
    public final Button btnIncrease;

    /**
     * btnNumber0 to btnNumber9 are ten separate fields, not an array, and each is found by its own
     * ID in bind. Any mapping from a button to its digit has to be done by the caller.
     */
    @NonNull
    public final Button btnNumber0;

    @NonNull
    public final Button btnNumber1;

    @NonNull
    public final Button btnNumber2;

    @NonNull
    public final Button btnNumber3;

    @NonNull
    public final Button btnNumber4;

    @NonNull
    public final Button btnNumber5;

    @NonNull
    public final Button btnNumber6;

    @NonNull
    public final Button btnNumber7;

    @NonNull
    public final Button btnNumber8;

    @NonNull
    public final Button btnNumber9;

    @NonNull
    public final EditText etRemark;

    /**
     * The row fields are named differently from their IDs: firstRow to fourthRow are found by
     * linearLayout, linearLayout2, linearLayout3 and linearLayout4. Renaming one of those IDs in
     * the layout means changing the matching lookup in bind.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    /**
     * Found by the ID tv_currency, which uses an underscore, unlike the other IDs looked up here.
     */
    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvTotal;

    /**
     * Takes the root and 23 children in the same order bind finds them. Because it is private,
     * every instance comes from bind after all lookups have succeeded.
     */
    private BudgetCalculateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDate,
            @NonNull Button btnDecrease, @NonNull ImageButton btnDel, @NonNull Button btnDone,
            @NonNull Button btnDot, @NonNull Button btnIncrease, @NonNull Button btnNumber0,
            @NonNull Button btnNumber1, @NonNull Button btnNumber2, @NonNull Button btnNumber3,
            @NonNull Button btnNumber4, @NonNull Button btnNumber5, @NonNull Button btnNumber6,
            @NonNull Button btnNumber7, @NonNull Button btnNumber8, @NonNull Button btnNumber9,
            @NonNull EditText etRemark, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
            @NonNull LinearLayout fourthRow, @NonNull TextView tvCurrency,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.btnDate = btnDate;
        this.btnDecrease = btnDecrease;
        this.btnDel = btnDel;
        this.btnDone = btnDone;
        this.btnDot = btnDot;
        this.btnIncrease = btnIncrease;
        this.btnNumber0 = btnNumber0;
        this.btnNumber1 = btnNumber1;
        this.btnNumber2 = btnNumber2;
        this.btnNumber3 = btnNumber3;
        this.btnNumber4 = btnNumber4;
        this.btnNumber5 = btnNumber5;
        this.btnNumber6 = btnNumber6;
        this.btnNumber7 = btnNumber7;
        this.btnNumber8 = btnNumber8;
        this.btnNumber9 = btnNumber9;
        this.etRemark = etRemark;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.tvCurrency = tvCurrency;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BudgetCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BudgetCalculateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true. A
        // null parent is therefore acceptable only when attachToParent is false.
        View root = inflater.inflate(R.layout.view_budget_calculate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BudgetCalculateBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup that just ran, so the code after the labelled block
        // can name it. It is assigned before each findViewById, never after.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so when several views are
            // missing only the earliest one is reported. For example, if btnDot and tvTotal are
            // both absent, the message names btnDot.
            id = R.id.btnDate;
            ImageView btnDate = (ImageView) rootView.findViewById(id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btnDecrease;
            Button btnDecrease = (Button) rootView.findViewById(id);
            if (btnDecrease == null) {
                break missingId;
            }

            id = R.id.btnDel;
            ImageButton btnDel = (ImageButton) rootView.findViewById(id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = (Button) rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnDot;
            Button btnDot = (Button) rootView.findViewById(id);
            if (btnDot == null) {
                break missingId;
            }

            id = R.id.btnIncrease;
            Button btnIncrease = (Button) rootView.findViewById(id);
            if (btnIncrease == null) {
                break missingId;
            }

            id = R.id.btnNumber0;
            Button btnNumber0 = (Button) rootView.findViewById(id);
            if (btnNumber0 == null) {
                break missingId;
            }

            id = R.id.btnNumber1;
            Button btnNumber1 = (Button) rootView.findViewById(id);
            if (btnNumber1 == null) {
                break missingId;
            }

            id = R.id.btnNumber2;
            Button btnNumber2 = (Button) rootView.findViewById(id);
            if (btnNumber2 == null) {
                break missingId;
            }

            id = R.id.btnNumber3;
            Button btnNumber3 = (Button) rootView.findViewById(id);
            if (btnNumber3 == null) {
                break missingId;
            }

            id = R.id.btnNumber4;
            Button btnNumber4 = (Button) rootView.findViewById(id);
            if (btnNumber4 == null) {
                break missingId;
            }

            id = R.id.btnNumber5;
            Button btnNumber5 = (Button) rootView.findViewById(id);
            if (btnNumber5 == null) {
                break missingId;
            }

            id = R.id.btnNumber6;
            Button btnNumber6 = (Button) rootView.findViewById(id);
            if (btnNumber6 == null) {
                break missingId;
            }

            id = R.id.btnNumber7;
            Button btnNumber7 = (Button) rootView.findViewById(id);
            if (btnNumber7 == null) {
                break missingId;
            }

            id = R.id.btnNumber8;
            Button btnNumber8 = (Button) rootView.findViewById(id);
            if (btnNumber8 == null) {
                break missingId;
            }

            id = R.id.btnNumber9;
            Button btnNumber9 = (Button) rootView.findViewById(id);
            if (btnNumber9 == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = (EditText) rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            // Row containers are checked like the buttons. A missing row fails the whole bind even
            // though the buttons were already found, since findViewById searches the entire tree
            // under the root.
            id = R.id.linearLayout;
            LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout thirdRow = (LinearLayout) rootView.findViewById(id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout fourthRow = (LinearLayout) rootView.findViewById(id);
            if (fourthRow == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = (TextView) rootView.findViewById(id);
            if (tvCurrency == null) {
                break missingId;
            }

            // tvTotal is the last check, so reaching the return below means all 23 lookups were
            // non-null.
            id = R.id.tvTotal;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root is cast only here, after every ID check. A root that is not a
            // ConstraintLayout therefore raises ClassCastException rather than the missing-view
            // error.
            return new BudgetCalculateBinding((ConstraintLayout) rootView, btnDate, btnDecrease,
                    btnDel, btnDone, btnDot, btnIncrease, btnNumber0, btnNumber1, btnNumber2,
                    btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8,
                    btnNumber9, etRemark, firstRow, secondRow, thirdRow, fourthRow, tvCurrency,
                    tvTotal);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/btnDot".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

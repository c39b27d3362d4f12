/*
 * Binds the header_bill_list layout and exposes sixteen children of its RelativeLayout root: two
 * containers, three icons, two progress bars and nine text views. Both inflate overloads pass a
 * newly inflated tree to bind. bind looks up each child in a fixed order and stops at the first
 * absent one with a NullPointerException naming its id. Only when every lookup succeeds does it
 * cast the root and build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * header_bill_list.xml 账本条目列表header
 */
public final class HeaderBillListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final ImageView calendarNewIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final ImageView searchIcon;

    /**
     * The numbered text ids are offset by one: textView binds to firstText, textView1 to
     * secondText, and so on up to textView7 for eighthText.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Typed as AppCompatTextView, unlike its TextView neighbours, so the view with id textView2
     * must be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView newBillText;

    /**
     * Takes the children in the same order bind passes them; since many parameters share the
     * TextView type, swapping two arguments would still compile and bind the wrong view to a
     * field.
     */
    private HeaderBillListBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
                                  @NonNull ImageView calendarIcon, @NonNull ImageView calendarNewIcon,
                                  @NonNull ProgressBar progressBar, @NonNull ProgressBar secondProgressBar,
                                  @NonNull ImageView searchIcon, @NonNull TextView firstText,
                                  @NonNull TextView secondText,
                                  @NonNull AppCompatTextView thirdText,
                                  @NonNull TextView fourthText, @NonNull TextView fifthText,
                                  @NonNull TextView sixthText, @NonNull TextView seventhText,
                                  @NonNull TextView eighthText, @NonNull TextView newBillText) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.calendarIcon = calendarIcon;
        this.calendarNewIcon = calendarNewIcon;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.searchIcon = searchIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.newBillText = newBillText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBillListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the header's own root rather than the parent,
        // while the parent still provides layout params; attachToParent true therefore needs a
        // non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.header_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBillListBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup, so when the labeled block is left by a break it
        // still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_calendar;
            ImageView calendarIcon = rootView.findViewById(id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.iv_calendar_new;
            ImageView calendarNewIcon = rootView.findViewById(id);
            if (calendarNewIcon == null) {
                break missingId;
            }

            // this id comes from the library module's R class
            id = com.library.zt.R.id.progressBar;
            // The lookup still searches only this header's tree, so a ProgressBar carrying the
            // library id must be placed inside header_bill_list for binding to succeed.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // progressBar1 is a separate app id from the library id above, and each is looked up
            // on its own, so both bars must be present.
            id = R.id.progressBar1;
            ProgressBar secondProgressBar = rootView.findViewById(id);
            if (secondProgressBar == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // Example: if textView2 is absent, the lookups from textView3 onward never run, and
            // the exception names textView2 even if later views are also absent.
            id = R.id.textView2;
            AppCompatTextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView sixthText = rootView.findViewById(id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView seventhText = rootView.findViewById(id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView eighthText = rootView.findViewById(id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.tvNewBill;
            TextView newBillText = rootView.findViewById(id);
            if (newBillText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all sixteen lookups succeed, so a root
            // of another type shows up as a ClassCastException rather than as the missing-view
            // error.
            return new HeaderBillListBinding((RelativeLayout) rootView, constraintLayout, frameLayout,
                    calendarIcon, calendarNewIcon, progressBar, secondProgressBar, searchIcon,
                    firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                    eighthText, newBillText);
        }
        // Reached only through a break, when id still holds the failed lookup's id;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

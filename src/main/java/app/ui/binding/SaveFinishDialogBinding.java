/*
 * Binds the dialog_save_finish layout: a LinearLayout root containing a second LinearLayout, an
 * AlignTextView and a TextView. The inflate overloads pass a fresh tree to bind. bind finds the
 * three children by id in order and throws a NullPointerException naming the first one that is
 * absent.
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

import com.dranorix.kittykeeping.view.AlignTextView;
import com.youqi.miaomiao.R;

/**
 * {@link ViewBinding} 实现类
 * dialog_save_finish.xml
 */
public final class SaveFinishDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the ll_main id, so it is a different view from rootView unless the root itself
     * carries that id, because findViewById also checks the view it is called on.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final AlignTextView contentText;

    @NonNull
    public final TextView shareText;

    private SaveFinishDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
                                    @NonNull AlignTextView contentText, @NonNull TextView shareText) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.contentText = contentText;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the dialog's own root while still taking
        // layout params from the parent; attachToParent true requires a non-null parent for the
        // manual addView.
        View root = inflater.inflate(R.layout.dialog_save_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveFinishDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_main;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // Cast to AlignTextView on assignment, so a tv_content view of an incompatible class
            // throws ClassCastException rather than leading to the missing-view error.
            AlignTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the lookups succeed; a root of another
            // type throws ClassCastException here.
            return new SaveFinishDialogBinding((LinearLayout) rootView, mainLayout, contentText,
                    shareText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

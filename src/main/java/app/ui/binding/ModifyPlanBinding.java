/*
 * Binds a RelativeLayout-rooted layout into typed fields: an editable name, a name container, a
 * RecyclerViewIndicator, a RecyclerView, four text views and a nested toolbar binding. inflate
 * creates the layout and passes it to bind. bind looks up each child by ID in sequence, hands the
 * toolbar subtree to ToolbarBinding.bind, and builds the holder through the private constructor.
 * If a child is missing, it throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

public final class ModifyPlanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etPlanName;

    @NonNull
    public final RelativeLayout rlName;

    /**
     * The cast in bind requires the layout to declare this exact view class or a subclass of it.
     */
    @NonNull
    public final RecyclerViewIndicator rlvIndicator;

    @NonNull
    public final RecyclerView rlvPlanCover;

    /**
     * This holds a nested binding rather than a view; bind builds it from the view found under the
     * ID toolbarView.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvNameHint;

    @NonNull
    public final TextView tvPlanCover;

    @NonNull
    public final TextView tvPlanType;

    @NonNull
    public final TextView tvSubmit;

    private ModifyPlanBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPlanName,
            @NonNull RelativeLayout rlName, @NonNull RecyclerViewIndicator rlvIndicator,
            @NonNull RecyclerView rlvPlanCover, @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvNameHint, @NonNull TextView tvPlanCover,
            @NonNull TextView tvPlanType, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etPlanName = etPlanName;
        this.rlName = rlName;
        this.rlvIndicator = rlvIndicator;
        this.rlvPlanCover = rlvPlanCover;
        this.toolbar = toolbar;
        this.tvNameHint = tvNameHint;
        this.tvPlanCover = tvPlanCover;
        this.tvPlanType = tvPlanType;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked. This is why the
        // one-argument inflate, which passes a null parent and false, works.
        View root = inflater.inflate(R.layout.activity_modify_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyPlanBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the code after the labelled block reports the lookup
        // that failed. For example, if rl_name is missing, the message names rl_name and
        // rlv_indicator is never looked up.
        missingId: {
            id = R.id.et_plan_name;
            EditText etPlanName = (EditText) rootView.findViewById(id);
            if (etPlanName == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = (RelativeLayout) rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rlv_indicator;
            RecyclerViewIndicator rlvIndicator = (RecyclerViewIndicator) rootView.findViewById(id);
            if (rlvIndicator == null) {
                break missingId;
            }

            id = R.id.rlv_plan_cover;
            RecyclerView rlvPlanCover = (RecyclerView) rootView.findViewById(id);
            if (rlvPlanCover == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            // This view is kept as a plain View with no cast, because it is only passed on to
            // ToolbarBinding.bind. The null check here covers just the toolbar's root view.
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // This call sits outside the id bookkeeping, so any exception it raises propagates
            // directly rather than through the missing-ID message below.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.tv_name_hint;
            TextView tvNameHint = (TextView) rootView.findViewById(id);
            if (tvNameHint == null) {
                break missingId;
            }

            id = R.id.tv_plan_cover;
            TextView tvPlanCover = (TextView) rootView.findViewById(id);
            if (tvPlanCover == null) {
                break missingId;
            }

            id = R.id.tv_plan_type;
            TextView tvPlanType = (TextView) rootView.findViewById(id);
            if (tvPlanType == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all nine lookups and the toolbar bind succeed. The root cast to
            // RelativeLayout happens here, so a different root type gives ClassCastException.
            return new ModifyPlanBinding((RelativeLayout) rootView, etPlanName, rlName, rlvIndicator,
                    rlvPlanCover, toolbar, tvNameHint, tvPlanCover, tvPlanType, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

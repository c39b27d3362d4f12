/*
 * Binds the activity_vip layout to a RelativeLayout root and 25 required child views: six
 * ImageViews, ten TextViews, two LinearLayouts, one RelativeLayout, three RecyclerViews, a
 * NestedScrollView, a WebView and one plain View. The inflate overloads build the tree, optionally
 * add it to a parent, then call bind. bind resolves every child by ID in constructor order. It
 * either constructs the binding or throws a NullPointerException naming the first ID it could not
 * find. Two of the IDs are read from classes in other packages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class VipActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated view to RelativeLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView discountHintTv;

    /**
     * bind requires this view to be present like every other field, so hiding it must be done
     * through visibility rather than by removing it from the layout.
     */
    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountTimeTv;

    @NonNull
    public final ImageView getIv;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ImageView vipLineIv;

    /**
     * Found under line_view and typed ImageView. A different class at that ID makes bind's
     * assignment throw ClassCastException.
     */
    @NonNull
    public final ImageView lineView;

    @NonNull
    public final ImageView lineViewWhiteBorder;

    /**
     * Found under ll_operation but typed RelativeLayout, so the layout must declare that class at
     * that ID.
     */
    @NonNull
    public final RelativeLayout operationLayout;

    @NonNull
    public final RecyclerView inviolableRightsRv;

    @NonNull
    public final RecyclerView payWayRv;

    /**
     * bind sets no adapter or layout manager on the three RecyclerViews; it only finds them by ID.
     */
    @NonNull
    public final RecyclerView schemeRv;

    /**
     * Its ID constant comes from a class in another package, unlike most fields here.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed plain View, so bind checks only that toolbarView exists, not its class.
     */
    @NonNull
    public final View toolbarView;

    @NonNull
    public final TextView aboutAdServiceTv;

    @NonNull
    public final TextView agreementOfServiceTv;

    @NonNull
    public final TextView expireTv;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final TextView tagTv;

    @NonNull
    public final TextView termsOfServiceTv;

    @NonNull
    public final LinearLayout vipForeverLayout;

    /**
     * Like scrollView, its ID is read from a class in another package than the remaining fields.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind with all 25 views already checked for null.
     */
    private VipActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView discountHintTv, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountTimeTv, @NonNull ImageView getIv,
            @NonNull ImageView avatarIv, @NonNull ImageView vipLineIv,
            @NonNull ImageView lineView, @NonNull ImageView lineViewWhiteBorder,
            @NonNull RelativeLayout operationLayout, @NonNull RecyclerView inviolableRightsRv,
            @NonNull RecyclerView payWayRv, @NonNull RecyclerView schemeRv,
            @NonNull NestedScrollView scrollView, @NonNull View toolbarView,
            @NonNull TextView aboutAdServiceTv, @NonNull TextView agreementOfServiceTv,
            @NonNull TextView expireTv, @NonNull TextView hintTv, @NonNull TextView nameTv,
            @NonNull TextView submitTv, @NonNull TextView tagTv,
            @NonNull TextView termsOfServiceTv, @NonNull LinearLayout vipForeverLayout,
            @NonNull WebView webView) {
        this.root = rootView;
        this.closeIv = closeIv;
        this.discountHintTv = discountHintTv;
        this.discountLayout = discountLayout;
        this.discountTimeTv = discountTimeTv;
        this.getIv = getIv;
        this.avatarIv = avatarIv;
        this.vipLineIv = vipLineIv;
        this.lineView = lineView;
        this.lineViewWhiteBorder = lineViewWhiteBorder;
        this.operationLayout = operationLayout;
        this.inviolableRightsRv = inviolableRightsRv;
        this.payWayRv = payWayRv;
        this.schemeRv = schemeRv;
        this.scrollView = scrollView;
        this.toolbarView = toolbarView;
        this.aboutAdServiceTv = aboutAdServiceTv;
        this.agreementOfServiceTv = agreementOfServiceTv;
        this.expireTv = expireTv;
        this.hintTv = hintTv;
        this.nameTv = nameTv;
        this.submitTv = submitTv;
        this.tagTv = tagTv;
        this.termsOfServiceTv = termsOfServiceTv;
        this.vipForeverLayout = vipForeverLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, layout params declared on the root element are dropped, and the root is not
     * attached anywhere.
     */
    @NonNull
    public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the ID that failed. For example,
        // if rv_pay_way is missing, the eleven lookups before it have passed and the message names
        // rv_pay_way.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.discountHintTv;
            TextView discountHintTv = rootView.findViewById(id);
            if (discountHintTv == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = rootView.findViewById(id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountTimeTv;
            TextView discountTimeTv = rootView.findViewById(id);
            if (discountTimeTv == null) {
                break missingId;
            }

            // The ID get_iv maps to the field getIv. Field names here do not always copy their
            // IDs, so match by the ID when editing.
            id = R.id.get_iv;
            ImageView getIv = rootView.findViewById(id);
            if (getIv == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView avatarIv = rootView.findViewById(id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.iv_vip_line;
            ImageView vipLineIv = rootView.findViewById(id);
            if (vipLineIv == null) {
                break missingId;
            }

            id = R.id.line_view;
            ImageView lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.line_view_white_border;
            ImageView lineViewWhiteBorder = rootView.findViewById(id);
            if (lineViewWhiteBorder == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            RelativeLayout operationLayout = rootView.findViewById(id);
            if (operationLayout == null) {
                break missingId;
            }

            id = R.id.rv_inviolable_rights;
            RecyclerView inviolableRightsRv = rootView.findViewById(id);
            if (inviolableRightsRv == null) {
                break missingId;
            }

            id = R.id.rv_pay_way;
            RecyclerView payWayRv = rootView.findViewById(id);
            if (payWayRv == null) {
                break missingId;
            }

            id = R.id.schemeRv;
            RecyclerView schemeRv = rootView.findViewById(id);
            if (schemeRv == null) {
                break missingId;
            }

            // One of two lookups here that use an ID constant from another package's class; the
            // other is web_view below.
            id = com.lihang.R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.tv_about_ad_service;
            TextView aboutAdServiceTv = rootView.findViewById(id);
            if (aboutAdServiceTv == null) {
                break missingId;
            }

            id = R.id.tv_agreement_of_service;
            TextView agreementOfServiceTv = rootView.findViewById(id);
            if (agreementOfServiceTv == null) {
                break missingId;
            }

            id = R.id.tv_expire;
            TextView expireTv = rootView.findViewById(id);
            if (expireTv == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            // tv_name is also looked up by the save-finish share binding. findViewById searches
            // only within rootView, so the shared ID name does not cross layouts.
            id = R.id.tv_name;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView submitTv = rootView.findViewById(id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagTv = rootView.findViewById(id);
            if (tagTv == null) {
                break missingId;
            }

            id = R.id.tv_terms_of_service;
            TextView termsOfServiceTv = rootView.findViewById(id);
            if (termsOfServiceTv == null) {
                break missingId;
            }

            id = R.id.vip_forever_layout;
            LinearLayout vipForeverLayout = rootView.findViewById(id);
            if (vipForeverLayout == null) {
                break missingId;
            }

            id = com.library.zt.R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. With six ImageView and
            // ten TextView parameters, swapping two same-typed arguments compiles but binds views
            // to the wrong fields.
            return new VipActivityBinding((RelativeLayout) rootView, closeIv, discountHintTv,
                    discountLayout, discountTimeTv, getIv, avatarIv, vipLineIv, lineView,
                    lineViewWhiteBorder, operationLayout, inviolableRightsRv, payWayRv, schemeRv,
                    scrollView, toolbarView, aboutAdServiceTv, agreementOfServiceTv, expireTv,
                    hintTv, nameTv, submitTv, tagTv, termsOfServiceTv, vipForeverLayout, webView);
        }
        // getResourceName formats the failed id as package:type/entry. An ID with no resource name
        // would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

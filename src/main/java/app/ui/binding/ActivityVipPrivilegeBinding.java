/*
 * Wraps the activity_vip_privilege layout: a RelativeLayout root holding three lists, a web view,
 * two line images, an operation bar, a hint and a submit text. Both inflate overloads pass the
 * tree to bind, which resolves all eleven required children in declaration order. It fails with
 * the resource name of the first absent one. The fields are final, so one binding always refers to
 * the same view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final ImageView lineViewWhiteBorder;

  @NonNull
  public final RelativeLayout llOperation;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Declared as plain View, so the binding accepts any widget type with the toolbarView id.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Looked up through the id constant in com.library.zt.R, not the app R class used for the other
   * ten views.
   */
  @NonNull
  public final WebView webView;

  private ActivityVipPrivilegeBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIv,
      @NonNull ImageView lineView, @NonNull ImageView lineViewWhiteBorder,
      @NonNull RelativeLayout llOperation, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvPayWay, @NonNull RecyclerView rvTitle, @NonNull View toolbarView,
      @NonNull TextView tvHint, @NonNull TextView tvSubmit, @NonNull WebView webView) {
    this.root = root;
    this.closeIv = closeIv;
    this.lineView = lineView;
    this.lineViewWhiteBorder = lineViewWhiteBorder;
    this.llOperation = llOperation;
    this.rvContent = rvContent;
    this.rvPayWay = rvPayWay;
    this.rvTitle = rvTitle;
    this.toolbarView = toolbarView;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only shapes layout parameters, and addView runs
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. If rv_pay_way and tv_hint are both missing, the search ends at
   * rv_pay_way, the message names it, and the later views are never looked up.
   */
  @NonNull
  public static ActivityVipPrivilegeBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // Each typed local takes findViewById's generic result, so a view with this id but another
      // class fails with ClassCastException, not the missing-view message.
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
      RelativeLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.library.zt.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all eleven children were found.
      return new ActivityVipPrivilegeBinding((RelativeLayout) rootView, closeIv, lineView,
          lineViewWhiteBorder, llOperation, rvContent, rvPayWay, rvTitle, toolbarView, tvHint,
          tvSubmit, webView);
    }
    // Builds the message from the id left in id by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bill-table screen layout to a set of typed view references. inflate builds the view
 * tree from activity_bill_table, optionally adds it to a parent, and passes the root to bind. bind
 * looks up nineteen child views in a fixed order and stops at the first one missing, throwing with
 * that view's resource name. Each field is set once in the private constructor, which only bind
 * calls, so a returned binding never holds a null reference. The toolbar slot holds a nested
 * ToolbarBinding rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.widget.BannerAdLayout;
import com.youqi.miaomiao.R;

public final class BillTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerAdLayout bannerLayout;

  @NonNull
  public final ConstraintLayout clSurplus;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView rlvBillTable;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Holds the wrapper that ToolbarBinding.bind built from the view with id toolbarView, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvGoNewBill;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvYear;

  private BillTableBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdLayout bannerLayout, @NonNull ConstraintLayout clSurplus,
      @NonNull TextView errorTv, @NonNull FrameLayout frameLayout, @NonNull LinearLayout llEmpty,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull RecyclerView rlvBillTable, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull ToolbarBinding toolbarView, @NonNull TextView tvGoNewBill,
      @NonNull TextView tvList, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.clSurplus = clSurplus;
    this.errorTv = errorTv;
    this.frameLayout = frameLayout;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rlvBillTable = rlvBillTable;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbarView = toolbarView;
    this.tvGoNewBill = tvGoNewBill;
    this.tvList = tvList;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's own layout_* attributes have no parent to turn them into
    // LayoutParams, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent but leaves attaching to the flag below. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_bill_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block with id still holding the id just
    // searched, and the return inside is reached only when all nineteen lookups succeed. For
    // example, if banner_layout and cl_surplus are found but errorTv is not, id equals
    // R.id.errorTv at the break, and the exception names that view.
    missingId: {
      id = R.id.banner_layout;
      BannerAdLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_surplus;
      ConstraintLayout clSurplus = rootView.findViewById(id);
      if (clSurplus == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // The constant comes from another module's R class. findViewById compares only the integer,
      // so the lookup succeeds only if that value is the id used in this tree.
      id = com.library.zt.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rlv_bill_table;
      RecyclerView rlvBillTable = rootView.findViewById(id);
      if (rlvBillTable == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Unlike the other lookups, this view is not stored as it is. After the null check it is
      // wrapped by ToolbarBinding.bind, and that happens before the remaining views are searched.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tvGoNewBill;
      TextView tvGoNewBill = rootView.findViewById(id);
      if (tvGoNewBill == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new BillTableBinding((RelativeLayout) rootView, bannerLayout, clSurplus, errorTv,
          frameLayout, llEmpty, progressBar, progressBar1, rlvBillTable, scrollView, textView1,
          textView2, textView3, textView4, textView5, textView6, binding_toolbarView, tvGoNewBill,
          tvList, tvYear);
    }
    // getResourceName turns the integer id into its full name of the form package:type/entry,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty-five child views of the activity_mine layout, covering avatar,
 * name, VIP status, bind-account and banner areas. inflate creates the tree and passes it to bind.
 * bind searches the views in a fixed order and leaves its labeled block at the first one missing,
 * throwing with that view's resource name; otherwise it casts the root to ConstraintLayout and
 * calls the private constructor. Because that constructor is reached only from bind, each public
 * field of a returned binding refers to a view found under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.ScrollTextView;
import com.youqi.miaomiao.R;

public final class MineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMainMine;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed here as RelativeLayout, whereas BillTableBinding reads the same banner_layout id as a
   * BannerAdLayout. Each assignment casts to its own declared type, so an incompatible view under
   * that id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView centerLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final TextView counts;

  @NonNull
  public final TextView days;

  @NonNull
  public final RecyclerView functionalModuleRv;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llBindHint;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView surplusTimeTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Kept as a plain View rather than wrapped in a nested binding as in BillTableBinding, so
   * callers reach its children with their own lookups.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvBindAccount;

  /**
   * Declared as ScrollTextView so its own methods are reachable without a cast. A view of another
   * class under tv_bind_hint makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScrollTextView tvBindHint;

  @NonNull
  public final TextView vipMoreTv;

  @NonNull
  public final LinearLayout vipStatusLayout;

  @NonNull
  public final TextView vipStatusTv;

  private MineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMainMine, @NonNull ImageView avatar,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout bannerLayout,
      @NonNull ImageView centerLine, @NonNull ImageView close,
      @NonNull RelativeLayout counterLayout, @NonNull TextView counts, @NonNull TextView days,
      @NonNull RecyclerView functionalModuleRv, @NonNull ImageView header,
      @NonNull ImageView ivBind, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llBindHint, @NonNull TextView name,
      @NonNull NestedScrollView scrollView, @NonNull ImageView settingIv,
      @NonNull TextView surplusTimeTv, @NonNull TextView timeTv, @NonNull View toolbarView,
      @NonNull TextView tvBindAccount, @NonNull ScrollTextView tvBindHint,
      @NonNull TextView vipMoreTv, @NonNull LinearLayout vipStatusLayout,
      @NonNull TextView vipStatusTv) {
    this.rootView = rootView;
    this.activityMainMine = activityMainMine;
    this.avatar = avatar;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.centerLine = centerLine;
    this.close = close;
    this.counterLayout = counterLayout;
    this.counts = counts;
    this.days = days;
    this.functionalModuleRv = functionalModuleRv;
    this.header = header;
    this.ivBind = ivBind;
    this.llBind = llBind;
    this.llBindHint = llBindHint;
    this.name = name;
    this.scrollView = scrollView;
    this.settingIv = settingIv;
    this.surplusTimeTv = surplusTimeTv;
    this.timeTv = timeTv;
    this.toolbarView = toolbarView;
    this.tvBindAccount = tvBindAccount;
    this.tvBindHint = tvBindHint;
    this.vipMoreTv = vipMoreTv;
    this.vipStatusLayout = vipStatusLayout;
    this.vipStatusTv = vipStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent, so the root's own layout_* attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params to the inflated root, and attaching happens only through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. With both avatar and close missing, the break
    // happens at avatar, so only avatar's name appears in the message and close is never searched.
    missingId: {
      id = R.id.activity_main_mine;
      ConstraintLayout activityMainMine = rootView.findViewById(id);
      if (activityMainMine == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // banner_container here and scrollView below use constants from other modules' R classes.
      // Only the integer matters to findViewById, so each must equal the id present in this tree.
      id = com.bx.xmsdk.R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.centerLine;
      ImageView centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      RelativeLayout counterLayout = rootView.findViewById(id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counts;
      TextView counts = rootView.findViewById(id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.functional_module_rv;
      RecyclerView functionalModuleRv = rootView.findViewById(id);
      if (functionalModuleRv == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_bind;
      ImageView ivBind = rootView.findViewById(id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_bind_hint;
      LinearLayout llBindHint = rootView.findViewById(id);
      if (llBindHint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.lihang.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.surplusTimeTv;
      TextView surplusTimeTv = rootView.findViewById(id);
      if (surplusTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only a null check is applied here; the view is passed to the constructor unchanged.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_hint;
      ScrollTextView tvBindHint = rootView.findViewById(id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.vipMoreTv;
      TextView vipMoreTv = rootView.findViewById(id);
      if (vipMoreTv == null) {
        break missingId;
      }

      id = R.id.vipStatusLayout;
      LinearLayout vipStatusLayout = rootView.findViewById(id);
      if (vipStatusLayout == null) {
        break missingId;
      }

      id = R.id.vipStatusTv;
      TextView vipStatusTv = rootView.findViewById(id);
      if (vipStatusTv == null) {
        break missingId;
      }

      // All twenty-five views are non-null here; the ConstraintLayout cast is the last step that
      // can fail.
      return new MineBinding((ConstraintLayout) rootView, activityMainMine, avatar, bannerContainer,
          bannerLayout, centerLine, close, counterLayout, counts, days, functionalModuleRv, header,
          ivBind, llBind, llBindHint, name, scrollView, settingIv, surplusTimeTv, timeTv,
          toolbarView, tvBindAccount, tvBindHint, vipMoreTv, vipStatusLayout, vipStatusTv);
    }
    // Reached only through a break, so id is the first missing view's id, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

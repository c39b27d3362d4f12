/*
 * Holds typed, final references to the views of the main activity layout, with a RelativeLayout as
 * root. Callers reach either inflate method or bind directly. Both inflate methods inflate
 * R.layout.activity_main and pass the root to bind. bind resolves every required ID under that
 * root in a fixed order. It either returns a fully populated holder or throws a
 * NullPointerException carrying the resource name of the first ID it could not find. No state is
 * shared between instances; each call to bind builds a new holder over the tree it was given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AbsoluteFrameLayout;
import com.dranorix.kittykeeping.widget.FrameScrollLayout;
import com.youqi.miaomiao.R;

/**
 * Only bind constructs instances. A caller that needs a fresh set of references after re-inflating
 * must call inflate or bind again, since these fields never change.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type. bind casts the incoming root to
   * this class, so changing the layout's top element to another class breaks binding with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actClose;

  /**
   * Typed as the AppCompat text view rather than a framework TextView, so the element under
   * act_end_time must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatTextView actEndTime;

  @NonNull
  public final ImageView actGf;

  @NonNull
  public final RelativeLayout actLayout;

  @NonNull
  public final ImageView adBtn;

  @NonNull
  public final TextView billDetail;

  @NonNull
  public final TextView coins;

  /**
   * Despite its field name, this holds a FrameScrollLayout, found under R.id.frameLayout and cast
   * to that class. Code that assigns it to a FrameLayout variable relies on that class's
   * hierarchy, which is not stated here.
   */
  @NonNull
  public final FrameScrollLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivPartyNew;

  @NonNull
  public final ImageView ivPartyShop;

  @NonNull
  public final ImageView ivSaveNew;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llCatSkin;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView mine;

  @NonNull
  public final ImageView newBill;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final ImageView operationDelBtn;

  @NonNull
  public final ImageView operationOkBtn;

  @NonNull
  public final ImageView operationRotationBtn;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final FrameLayout smallTicketLayout;

  /**
   * Cast to the custom AbsoluteFrameLayout class. Any element under themeLayout with a different
   * class fails in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AbsoluteFrameLayout themeLayout;

  @NonNull
  public final TextView ticketHintTv;

  /**
   * toolbarView and viewGuide are kept as plain View with no cast, so they accept any view class.
   * Callers needing a specific subtype must cast them themselves.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCatSkinTime;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final View viewGuide;

  /**
   * Stores references only. The non-null guarantee comes from the checks in bind, which return
   * early with an exception before this is reached if any lookup is null.
   */
  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actClose,
      @NonNull AppCompatTextView actEndTime, @NonNull ImageView actGf,
      @NonNull RelativeLayout actLayout, @NonNull ImageView adBtn, @NonNull TextView billDetail,
      @NonNull TextView coins, @NonNull FrameScrollLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ImageView ivCat, @NonNull ImageView ivPartyNew,
      @NonNull ImageView ivPartyShop, @NonNull ImageView ivSaveNew, @NonNull ImageView ivShop,
      @NonNull LinearLayout llCatSkin, @NonNull ImageView menu, @NonNull TextView mine,
      @NonNull ImageView newBill, @NonNull ImageView next, @NonNull LinearLayout operationContainer,
      @NonNull ImageView operationDelBtn, @NonNull ImageView operationOkBtn,
      @NonNull ImageView operationRotationBtn, @NonNull ImageView previous,
      @NonNull ImageView sign, @NonNull FrameLayout smallTicketLayout,
      @NonNull AbsoluteFrameLayout themeLayout, @NonNull TextView ticketHintTv,
      @NonNull View toolbarView, @NonNull TextView tvBill, @NonNull TextView tvCatSkinTime,
      @NonNull TextView tvSaveMoney, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.actClose = actClose;
    this.actEndTime = actEndTime;
    this.actGf = actGf;
    this.actLayout = actLayout;
    this.adBtn = adBtn;
    this.billDetail = billDetail;
    this.coins = coins;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.ivCat = ivCat;
    this.ivPartyNew = ivPartyNew;
    this.ivPartyShop = ivPartyShop;
    this.ivSaveNew = ivSaveNew;
    this.ivShop = ivShop;
    this.llCatSkin = llCatSkin;
    this.menu = menu;
    this.mine = mine;
    this.newBill = newBill;
    this.next = next;
    this.operationContainer = operationContainer;
    this.operationDelBtn = operationDelBtn;
    this.operationOkBtn = operationOkBtn;
    this.operationRotationBtn = operationRotationBtn;
    this.previous = previous;
    this.sign = sign;
    this.smallTicketLayout = smallTicketLayout;
    this.themeLayout = themeLayout;
    this.ticketHintTv = ticketHintTv;
    this.toolbarView = toolbarView;
    this.tvBill = tvBill;
    this.tvCatSkinTime = tvCatSkinTime;
    this.tvSaveMoney = tvSaveMoney;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root and nothing is
    // attached. The caller is responsible for placing getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused at inflation so the inflater returns the layout root, not the
    // parent. The parent, when given, still lets root layout params be built from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent with a null parent makes addView throw NullPointerException. Callers must
    // pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout. Lookups go through
   * rootView.findViewById, which also matches rootView itself if it carries one of the IDs.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID alive past the labeled block. That is how the error path knows
    // which view was missing without a separate flag.
    int id;
    // Break exits this block on the first null lookup, skipping all later lookups and the return.
    // For example, if iv_shop and sign are both absent, id stops at R.id.iv_shop and sign is never
    // searched.
    missingId: {
      id = R.id.act_close;
      ImageView actClose = (ImageView) rootView.findViewById(id);
      if (actClose == null) {
        break missingId;
      }

      id = R.id.act_end_time;
      // Cast failures here and in the steps below are separate from the null check. A view of the
      // wrong class throws ClassCastException immediately, not the missing-view
      // NullPointerException.
      AppCompatTextView actEndTime = (AppCompatTextView) rootView.findViewById(id);
      if (actEndTime == null) {
        break missingId;
      }

      id = R.id.act_gf;
      ImageView actGf = (ImageView) rootView.findViewById(id);
      if (actGf == null) {
        break missingId;
      }

      id = R.id.actLayout;
      RelativeLayout actLayout = (RelativeLayout) rootView.findViewById(id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.ad_btn;
      ImageView adBtn = (ImageView) rootView.findViewById(id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.billDetail;
      TextView billDetail = (TextView) rootView.findViewById(id);
      if (billDetail == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = (TextView) rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // The cast target comes from the declared field type, not from the ID name, so the layout
      // element under frameLayout must be a FrameScrollLayout.
      FrameScrollLayout frameLayout = (FrameScrollLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = (ImageView) rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_party_new;
      ImageView ivPartyNew = (ImageView) rootView.findViewById(id);
      if (ivPartyNew == null) {
        break missingId;
      }

      id = R.id.iv_party_shop;
      ImageView ivPartyShop = (ImageView) rootView.findViewById(id);
      if (ivPartyShop == null) {
        break missingId;
      }

      id = R.id.iv_save_new;
      ImageView ivSaveNew = (ImageView) rootView.findViewById(id);
      if (ivSaveNew == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = (ImageView) rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_cat_skin;
      LinearLayout llCatSkin = (LinearLayout) rootView.findViewById(id);
      if (llCatSkin == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = (TextView) rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.new_bill;
      ImageView newBill = (ImageView) rootView.findViewById(id);
      if (newBill == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.operation_container;
      LinearLayout operationContainer = (LinearLayout) rootView.findViewById(id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.operation_del_btn;
      ImageView operationDelBtn = (ImageView) rootView.findViewById(id);
      if (operationDelBtn == null) {
        break missingId;
      }

      id = R.id.operation_ok_btn;
      ImageView operationOkBtn = (ImageView) rootView.findViewById(id);
      if (operationOkBtn == null) {
        break missingId;
      }

      id = R.id.operation_rotation_btn;
      ImageView operationRotationBtn = (ImageView) rootView.findViewById(id);
      if (operationRotationBtn == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = (ImageView) rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = (ImageView) rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.small_ticket_layout;
      FrameLayout smallTicketLayout = (FrameLayout) rootView.findViewById(id);
      if (smallTicketLayout == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      AbsoluteFrameLayout themeLayout = (AbsoluteFrameLayout) rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.ticket_hint_tv;
      TextView ticketHintTv = (TextView) rootView.findViewById(id);
      if (ticketHintTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = (TextView) rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_cat_skin_time;
      TextView tvCatSkinTime = (TextView) rootView.findViewById(id);
      if (tvCatSkinTime == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = (TextView) rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded. A layout lacking both a
      // child ID and a RelativeLayout root reports the missing child first.
      return new MainActivityBinding((RelativeLayout) rootView, actClose, actEndTime, actGf,
          actLayout, adBtn, billDetail, coins, frameLayout, imageView, ivCat, ivPartyNew,
          ivPartyShop, ivSaveNew, ivShop, llCatSkin, menu, mine, newBill, next, operationContainer,
          operationDelBtn, operationOkBtn, operationRotationBtn, previous, sign, smallTicketLayout,
          themeLayout, ticketHintTv, toolbarView, tvBill, tvCatSkinTime, tvSaveMoney, viewGuide);
    }
    // Resolves the failing ID to its full resource name for the message, so a missing view_guide
    // shows as a name ending in id/view_guide. An ID unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

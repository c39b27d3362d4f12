/*
 * Holds typed references to the views of the dialog_edit_goods layout, so callers reach each
 * widget without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view that is already
 * inflated. bind looks up thirty-four child views by id in a fixed order and casts each one to its
 * declared widget type. It then either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. Every reference is final and
 * assigned once in the private constructor, so a binding never changes after it is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogEditGoodsBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout because bind casts the passed view to that class; it is
   * kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Bound to cb_add_bill. Like every field here, its type comes from the cast in bind, so a view
   * of another class under that id makes bind throw ClassCastException instead of a missing-view
   * error.
   */
  @NonNull
  public final CheckBox addBill;

  /**
   * The three EditText fields map to et_desc, et_goods_name and et_price. Field names and ids
   * differ, so match them by id when tracing the layout.
   */
  @NonNull
  public final EditText desc;

  @NonNull
  public final EditText goodsName;

  @NonNull
  public final EditText price;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deleteHint;

  @NonNull
  public final ImageView expireTime;

  @NonNull
  public final ImageView expireTimeHint;

  @NonNull
  public final ImageView move;

  @NonNull
  public final ImageView moveHint;

  /**
   * priorityFirst, prioritySecond and priorityThird map to iv_priority_first, iv_priority_second
   * and iv_priority_third, and bind looks them up one after another in that order.
   */
  @NonNull
  public final ImageView priorityFirst;

  @NonNull
  public final ImageView prioritySecond;

  @NonNull
  public final ImageView priorityThird;

  /**
   * Comes from line_view and is held as an ImageView, not a plain View, because bind casts it that
   * way.
   */
  @NonNull
  public final ImageView lineView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomHint;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout tabPriorityLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout mask;

  /**
   * An android.widget.Space bound to space_view.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView descHint;

  /**
   * Tied to tv_expire_time, while the ImageView expireTime above is tied to iv_expire_time; the
   * two ids differ only by prefix, so keep them apart when editing.
   */
  @NonNull
  public final TextView expireTimeText;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView tabCate;

  @NonNull
  public final TextView tabNum;

  @NonNull
  public final TextView tabPriorityText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind exactly: many parameters share a type, so a swap would still compile but would bind
   * the wrong view.
   */
  private DialogEditGoodsBinding(@NonNull FrameLayout root, @NonNull CheckBox addBill,
      @NonNull EditText desc, @NonNull EditText goodsName, @NonNull EditText price,
      @NonNull ImageView cancel, @NonNull ImageView confirm, @NonNull ImageView delete,
      @NonNull ImageView deleteHint, @NonNull ImageView expireTime,
      @NonNull ImageView expireTimeHint, @NonNull ImageView move, @NonNull ImageView moveHint,
      @NonNull ImageView priorityFirst, @NonNull ImageView prioritySecond,
      @NonNull ImageView priorityThird, @NonNull ImageView lineView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout bottomHint, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout tabPriorityLayout, @NonNull RelativeLayout container,
      @NonNull RelativeLayout mask, @NonNull Space spaceView, @NonNull TextView currency,
      @NonNull TextView descHint, @NonNull TextView expireTimeText, @NonNull TextView moveText,
      @NonNull TextView name, @NonNull TextView priceTitle, @NonNull TextView tabCate,
      @NonNull TextView tabNum, @NonNull TextView tabPriorityText, @NonNull TextView timeText,
      @NonNull TextView title) {
    this.root = root;
    this.addBill = addBill;
    this.desc = desc;
    this.goodsName = goodsName;
    this.price = price;
    this.cancel = cancel;
    this.confirm = confirm;
    this.delete = delete;
    this.deleteHint = deleteHint;
    this.expireTime = expireTime;
    this.expireTimeHint = expireTimeHint;
    this.move = move;
    this.moveHint = moveHint;
    this.priorityFirst = priorityFirst;
    this.prioritySecond = prioritySecond;
    this.priorityThird = priorityThird;
    this.lineView = lineView;
    this.bottom = bottom;
    this.bottomHint = bottomHint;
    this.priceLayout = priceLayout;
    this.tabPriorityLayout = tabPriorityLayout;
    this.container = container;
    this.mask = mask;
    this.spaceView = spaceView;
    this.currency = currency;
    this.descHint = descHint;
    this.expireTimeText = expireTimeText;
    this.moveText = moveText;
    this.name = name;
    this.priceTitle = priceTitle;
    this.tabCate = tabCate;
    this.tabNum = tabNum;
    this.tabPriorityText = tabPriorityText;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true. parent is still
    // passed so the root gets layout params that match it, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_edit_goods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, and findViewById searches only this
    // root and its descendants.
    return bind(root);
  }

  @NonNull
  public static DialogEditGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first null stops the scan, so later ids are never checked
    // and each failure reports one view. For example, if et_price is absent, the lookups for
    // cb_add_bill, et_desc and et_goods_name succeed, id is left as R.id.et_price when the break
    // fires, and the exception names that resource.
    missingId: {
      id = R.id.cb_add_bill;
      // findViewById also matches rootView itself if it carries the id. A view of the wrong class
      // is not null, so it reaches the cast and throws ClassCastException.
      CheckBox addBill = (CheckBox) rootView.findViewById(id);
      if (addBill == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText desc = (EditText) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText goodsName = (EditText) rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText price = (EditText) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView confirm = (ImageView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_delete_hint;
      ImageView deleteHint = (ImageView) rootView.findViewById(id);
      if (deleteHint == null) {
        break missingId;
      }

      id = R.id.iv_expire_time;
      ImageView expireTime = (ImageView) rootView.findViewById(id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.iv_expire_time_hint;
      ImageView expireTimeHint = (ImageView) rootView.findViewById(id);
      if (expireTimeHint == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView move = (ImageView) rootView.findViewById(id);
      if (move == null) {
        break missingId;
      }

      id = R.id.iv_move_hint;
      ImageView moveHint = (ImageView) rootView.findViewById(id);
      if (moveHint == null) {
        break missingId;
      }

      id = R.id.iv_priority_first;
      ImageView priorityFirst = (ImageView) rootView.findViewById(id);
      if (priorityFirst == null) {
        break missingId;
      }

      id = R.id.iv_priority_second;
      ImageView prioritySecond = (ImageView) rootView.findViewById(id);
      if (prioritySecond == null) {
        break missingId;
      }

      id = R.id.iv_priority_third;
      ImageView priorityThird = (ImageView) rootView.findViewById(id);
      if (priorityThird == null) {
        break missingId;
      }

      id = R.id.line_view;
      ImageView lineView = (ImageView) rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_hint;
      LinearLayout bottomHint = (LinearLayout) rootView.findViewById(id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_priority;
      LinearLayout tabPriorityLayout = (LinearLayout) rootView.findViewById(id);
      if (tabPriorityLayout == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout mask = (RelativeLayout) rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = (Space) rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView currency = (TextView) rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView descHint = (TextView) rootView.findViewById(id);
      if (descHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView expireTimeText = (TextView) rootView.findViewById(id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.tv_move_text;
      TextView moveText = (TextView) rootView.findViewById(id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitle = (TextView) rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_cate;
      TextView tabCate = (TextView) rootView.findViewById(id);
      if (tabCate == null) {
        break missingId;
      }

      id = R.id.tv_tab_num;
      TextView tabNum = (TextView) rootView.findViewById(id);
      if (tabNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_priority;
      TextView tabPriorityText = (TextView) rootView.findViewById(id);
      if (tabPriorityText == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed. The cast to FrameLayout throws
      // ClassCastException if rootView is any other view type.
      return new DialogEditGoodsBinding((FrameLayout) rootView, addBill, desc, goodsName, price,
          cancel, confirm, delete, deleteHint, expireTime, expireTimeHint, move, moveHint,
          priorityFirst, prioritySecond, priorityThird, lineView, bottom, bottomHint, priceLayout,
          tabPriorityLayout, container, mask, spaceView, currency, descHint, expireTimeText,
          moveText, name, priceTitle, tabCate, tabNum, tabPriorityText, timeText, title);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, so in the example above it ends with
    // id/et_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

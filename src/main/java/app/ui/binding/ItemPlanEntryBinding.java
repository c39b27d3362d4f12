/*
 * Wraps one plan entry row: an icon, an inner RelativeLayout item, and money, state and time
 * texts. inflate creates the row detached, optionally adds it to parent, then calls bind, which
 * resolves all five children by id. A missing child aborts with a NullPointerException naming it,
 * so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemPlanEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up by the rl_item id rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  private ItemPlanEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout item, @NonNull TextView money, @NonNull TextView state,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.money = money;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_entry, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_get;
      // The field named icon comes from the iv_get id. Lookups run in field order, so the first
      // absent id is the one reported.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes the top element of item_plan_entry is one.
      return new ItemPlanEntryBinding((RelativeLayout) rootView, icon, item, money, state, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

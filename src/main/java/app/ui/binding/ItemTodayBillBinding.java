/*
 * Binds the item_today_bill layout: a ConstraintLayout root with four TextViews found by id and
 * stored in final fields. inflate builds the tree and delegates to bind. bind looks the ids up in
 * ascending name order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemTodayBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  private ItemTodayBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView20,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout params
    // from it. Attaching is then done by hand only when requested.
    View root = inflater.inflate(R.layout.item_today_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast comes last, so a
      // missing id is always reported before a wrong root type.
      return new ItemTodayBillBinding((ConstraintLayout) rootView, textView20, textView22, textView23,
          textView24);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

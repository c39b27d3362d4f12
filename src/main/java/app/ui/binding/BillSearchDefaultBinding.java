/*
 * Holds the views of layout_bill_search_default: a LinearLayout root with one ImageView and one
 * TextView found by id. inflate creates the layout, optionally adds it to a parent, and delegates
 * to bind. bind returns an instance only when both children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillSearchDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView hintText;

  private BillSearchDefaultBinding(@NonNull LinearLayout root, @NonNull ImageView emptyIcon,
      @NonNull TextView hintText) {
    this.root = root;
    this.emptyIcon = emptyIcon;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent. A null parent
    // is allowed only while attachToParent is false, since the next branch calls parent.addView.
    View root = inflater.inflate(R.layout.layout_bill_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillSearchDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_empty first and then tv_hint. If both are absent, the exception reports only
    // iv_empty because the block is left at the first null.
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails after both lookups have succeeded.
      return new BillSearchDefaultBinding((LinearLayout) rootView, emptyIcon, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

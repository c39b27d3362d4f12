/*
 * Holds typed references to the views of R.layout.footer_shopping_list_want, so callers can reach
 * its list and title without searching the tree again. Both inflate overloads end in bind, which
 * looks up each child by id once. bind then either builds the holder or throws an exception that
 * names the first view it could not find. The root must be a RelativeLayout, because bind casts it
 * to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.recyclerview.RecyclerViewAtViewPager2;
import com.youqi.miaomiao.R;

public final class FooterShoppingListWantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 sampleList;

  @NonNull
  public final TextView sampleTitle;

  private FooterShoppingListWantBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewAtViewPager2 sampleList, @NonNull TextView sampleTitle) {
    this.rootView = rootView;
    this.sampleList = sampleList;
    this.sampleTitle = sampleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterShoppingListWantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterShoppingListWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // Attaching, when requested, happens in the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_shopping_list_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterShoppingListWantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first null, so only that view's id reaches the
    // error message. Reordering the steps changes which name is reported when several views are
    // absent.
    missingId: {
      id = R.id.rlv_sample;
      RecyclerViewAtViewPager2 sampleList = rootView.findViewById(id);
      if (sampleList == null) {
        break missingId;
      }

      id = R.id.tv_sample_title;
      TextView sampleTitle = rootView.findViewById(id);
      if (sampleTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. A root that passes
      // the lookups but has another type still fails here.
      return new FooterShoppingListWantBinding((RelativeLayout) rootView, sampleList, sampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

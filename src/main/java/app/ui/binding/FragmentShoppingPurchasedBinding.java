/*
 * Holds the fragment_shopping_purchased layout's RelativeLayout root and the one RecyclerView
 * inside it. Inflation and binding follow a single path: inflate creates and optionally attaches
 * the tree, and bind verifies the list view exists before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentShoppingPurchasedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlvPurchased;

  private FragmentShoppingPurchasedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlvPurchased) {
    this.rootView = rootView;
    this.rlvPurchased = rlvPurchased;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingPurchasedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_purchased;
      RecyclerView rlvPurchased = rootView.findViewById(id);
      if (rlvPurchased == null) {
        break missingId;
      }

      // Both the RecyclerView lookup and the root cast must succeed. A missing list throws
      // NullPointerException with the ID name, and a wrong root type throws ClassCastException.
      return new FragmentShoppingPurchasedBinding((RelativeLayout) rootView, rlvPurchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

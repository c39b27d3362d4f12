/*
 * Wraps the fragment_shop_coins layout: a ConstraintLayout root with one RecyclerView under the id
 * coinBuyList. Callers inflate the layout or bind an existing root. bind either returns an
 * instance with the list set or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ShopCoinsFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found under R.id.coinBuyList; the field name matches the id.
   */
  @NonNull public final RecyclerView coinBuyList;

  private ShopCoinsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coinBuyList) {
    this.rootView = rootView;
    this.coinBuyList = coinBuyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCoinsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCoinsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater defers attachment to the addView below. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCoinsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // With a single lookup, a failure always reports coinBuyList.
      id = R.id.coinBuyList;
      RecyclerView coinBuyList = rootView.findViewById(id);
      if (coinBuyList == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new ShopCoinsFragmentBinding((ConstraintLayout) rootView, coinBuyList);
    }
    // Reached only after the break, when id holds R.id.coinBuyList. getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

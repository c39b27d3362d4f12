/*
 * Binds the fragment_shopping_want layout, whose RelativeLayout root must contain one RecyclerView
 * with id rlv_want. inflate creates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind returns an instance only when that RecyclerView is found.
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

public final class ShoppingWantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView wantList;

  private ShoppingWantBinding(@NonNull RelativeLayout root, @NonNull RecyclerView wantList) {
    this.root = root;
    this.wantList = wantList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingWantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The addView call below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingWantBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block: one null check decides between throwing and
    // returning.
    int id = R.id.rlv_want;
    RecyclerView wantList = rootView.findViewById(id);
    if (wantList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if rootView is not a RelativeLayout.
    return new ShoppingWantBinding((RelativeLayout) rootView, wantList);
  }
}

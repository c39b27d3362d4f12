/*
 * Maps the item_fund_account_type layout to fields: a LinearLayout root holding a RecyclerView, a
 * TextView and a plain View. bind finds each by id in that order and builds the holder. If one is
 * missing, it throws a NullPointerException with the first missing id's resource name. inflate
 * creates the tree from the layout and routes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemFundAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so any widget class at view_type_name satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View typeDivider;

  private ItemFundAccountTypeBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView typeList, @NonNull TextView name, @NonNull View typeDivider) {
    this.root = root;
    this.typeList = typeList;
    this.name = name;
    this.typeDivider = typeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFundAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the LinearLayout itself. It is added to parent
    // afterwards only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fund_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundAccountTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.rlv_type;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view_type_name;
      View typeDivider = rootView.findViewById(id);
      if (typeDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after all
      // three lookups succeeded.
      return new ItemFundAccountTypeBinding((LinearLayout) rootView, typeList, name, typeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

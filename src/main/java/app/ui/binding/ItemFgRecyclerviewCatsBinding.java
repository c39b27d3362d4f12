/*
 * Holds the single RecyclerView of a layout whose root is a LinearLayout. inflate creates that
 * layout and passes the root to bind. bind finds the list by ID and throws a NullPointerException
 * naming the ID when it is absent. The holder exposes the list as a final field and the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemFgRecyclerviewCatsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

   private ItemFgRecyclerviewCatsBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recyclerView) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemFgRecyclerviewCatsBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemFgRecyclerviewCatsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The root is inflated detached and added to parent only when attachToParent is true, in
     // which case parent must be non-null.
     View root = inflater.inflate(R.layout.item_fg_recyclerview_cats, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemFgRecyclerviewCatsBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // The only required view: a missing recyclerView ID ends the block immediately, and the
       // exception reports that ID.
       id = R.id.recyclerView;
       RecyclerView recyclerView = rootView.findViewById(id);
       if (recyclerView == null) {
         break missingId;
       }

       // Succeeds only when the root is a LinearLayout; any other type throws on the cast.
       return new ItemFgRecyclerviewCatsBinding((LinearLayout) rootView, recyclerView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

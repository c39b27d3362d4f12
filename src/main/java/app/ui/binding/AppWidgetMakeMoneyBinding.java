/*
 * Wraps a layout whose LinearLayout root holds a single ImageView, located by ID in bind after
 * inflate has produced the root. If the image is absent, bind throws a NullPointerException naming
 * its resource ID rather than returning a holder with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class AppWidgetMakeMoneyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

   private AppWidgetMakeMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
     this.rootView = rootView;
     this.image = image;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static AppWidgetMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static AppWidgetMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The root is inflated unattached, and only added to parent when attachToParent is true,
     // which then requires parent to be non-null.
     View root = inflater.inflate(R.layout.app_widget_make_money, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AppWidgetMakeMoneyBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.imageView;
       // findViewById searches the root and its descendants, so the image may sit at any depth
       // under the LinearLayout.
       ImageView image = rootView.findViewById(id);
       if (image == null) {
         break missingId;
       }

       // A root that is not a LinearLayout fails this cast with ClassCastException.
       return new AppWidgetMakeMoneyBinding((LinearLayout) rootView, image);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

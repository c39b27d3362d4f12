/*
 * Wraps the views of the activity_feed layout so callers reach them as typed fields instead of
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated tree straight to bind. bind resolves the four
 * child views by ID and builds the object around the root only when all of them exist; the root
 * must be a RelativeLayout. Once built, the fields hold fixed references and the object keeps no
 * other state.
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

import com.dranorix.kittykeeping.view.AbsoluteFrameLayout;
import com.youqi.miaomiao.R;

public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AbsoluteFrameLayout themeLayout;

  @NonNull
  public final View toolbarView;

  private ActivityFeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTxt,
      @NonNull ImageView image, @NonNull AbsoluteFrameLayout themeLayout,
      @NonNull View toolbarView) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.image = image;
    this.themeLayout = themeLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters for the root and the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottomTxt;
      TextView bottomTxt = rootView.findViewById(id);
      if (bottomTxt == null) {
        break missingId;
      }

      // The image field is looked up under the ID imageView73, so the field name and the ID name
      // differ and renaming one leaves the other unchanged.
      id = R.id.imageView73;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      AbsoluteFrameLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ActivityFeedBinding((RelativeLayout) rootView, bottomTxt, image, themeLayout,
          toolbarView);
    }
    // getResourceName turns the failing integer ID back into its package:id/name form, so a layout
    // without bottomTxt yields a message ending in id/bottomTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

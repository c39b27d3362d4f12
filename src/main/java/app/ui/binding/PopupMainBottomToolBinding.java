/*
 * Binds a popup layout with a RelativeLayout root holding a help-style image, a ViewPager2 and a
 * TabLayout. inflate creates the layout and calls bind. bind checks doubtIv,
 * mainBottomToolViewPager and tabLayout in that order and throws with the first missing ID's
 * resource name. The holder gives callers the pager and tab layout as separate fields, so linking
 * tabs to pages is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youqi.miaomiao.R;

public final class PopupMainBottomToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doubtImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private PopupMainBottomToolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView doubtImage, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.doubtImage = doubtImage;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the root detached. When attachToParent is true, the addView that follows
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_main_bottom_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainBottomToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doubtIv;
      ImageView doubtImage = rootView.findViewById(id);
      if (doubtImage == null) {
        break missingId;
      }

      id = R.id.mainBottomToolViewPager;
      // The pager is typed as ViewPager2; a view of another type under this ID fails with
      // ClassCastException at the assignment rather than with the missing-view error.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a RelativeLayout for the cast to
      // hold.
      return new PopupMainBottomToolBinding((RelativeLayout) rootView, doubtImage, pager,
          tabLayout);
    }
    // id still holds the ID that failed, because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

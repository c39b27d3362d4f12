/*
 * Holds typed references to the three views of the image preview layout, whose root is a
 * FrameLayout. Both inflate overloads build that layout and pass the root to bind. bind looks up
 * each child by ID in a fixed order and creates the holder only when all three are found.
 * Otherwise it throws, naming the first ID it could not resolve. Callers keep the returned
 * instance, read its final fields and attach getRoot's view themselves, unless they asked inflate
 * to do it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.imagepreview.wight.BezierBannerView;
import com.evretec.library.imagepreview.wight.PhotoViewPager;
import com.youqi.miaomiao.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

  @NonNull
  public final BezierBannerView bezierBanner;

  @NonNull
  public final TextView addDotText;

  @NonNull
  public final PhotoViewPager viewPager;

   private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
       @NonNull BezierBannerView bezierBanner, @NonNull TextView addDotText,
       @NonNull PhotoViewPager viewPager) {
     this.rootView = rootView;
     this.bezierBanner = bezierBanner;
     this.addDotText = addDotText;
     this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent while attachToRoot is false lets the inflater size the root with parent's
     // layout params without adding it. The add is then done by hand, so parent must be non-null
     // whenever attachToParent is true.
     View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
     int id;
     // id is reassigned before every lookup, so after a break it still holds the ID that failed.
     // The search stops at the first missing view; for example, a missing ltAddDot means viewPager
     // is never checked.
     missingId: {
       id = R.id.bezierBannerView;
       BezierBannerView bezierBanner = rootView.findViewById(id);
       if (bezierBanner == null) {
         break missingId;
       }

       id = R.id.ltAddDot;
       TextView addDotText = rootView.findViewById(id);
       if (addDotText == null) {
         break missingId;
       }

       id = R.id.viewPager;
       PhotoViewPager viewPager = rootView.findViewById(id);
       if (viewPager == null) {
         break missingId;
       }

       // The cast requires the bound view to be a FrameLayout; any other root type ends in a
       // ClassCastException here.
       return new ActivityImagePreviewBinding((FrameLayout) rootView, bezierBanner, addDotText,
           viewPager);
     }
     // Only reached through a break. If id is not a known resource, getResourceName throws
     // Resources.NotFoundException before the message is built.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the wind card view layout, which mixes framework views with custom view classes from
 * imported packages: RatingBarView, RatioLinearLayout and VerticalTextView. inflate creates the
 * root from the layout, optionally adds it to a parent, and calls bind. bind resolves each ID in a
 * fixed order and builds the instance only when all nine views are found. Otherwise it throws,
 * naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RatingBarView;
import com.evretec.library.widget.layout.RatioLinearLayout;
import com.evretec.library.widget.vertical.textview.VerticalTextView;
import com.youqi.miaomiao.R;

public final class WindCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom view types. findViewById's result is cast to the field's type, so the layout must
   * declare this exact class or a subclass, or a ClassCastException is thrown during bind.
   */
  @NonNull
  public final RatingBarView ratingBarView;

  @NonNull
  public final RatioLinearLayout ratioLinearLayout;

  @NonNull
  public final FrameLayout windCardDescLayout;

  @NonNull
  public final VerticalTextView windCardDescTv;

  @NonNull
  public final ImageView windCardIv;

  @NonNull
  public final ImageView windDefaultIv;

  @NonNull
  public final ImageView windNewIv;

  @NonNull
  public final ImageView windShareHintIv;

  @NonNull
  public final ImageView windShareIv;

  private WindCardBinding(@NonNull RelativeLayout rootView, @NonNull RatingBarView ratingBarView,
      @NonNull RatioLinearLayout ratioLinearLayout, @NonNull FrameLayout windCardDescLayout,
      @NonNull VerticalTextView windCardDescTv, @NonNull ImageView windCardIv,
      @NonNull ImageView windDefaultIv, @NonNull ImageView windNewIv,
      @NonNull ImageView windShareHintIv, @NonNull ImageView windShareIv) {
    this.rootView = rootView;
    this.ratingBarView = ratingBarView;
    this.ratioLinearLayout = ratioLinearLayout;
    this.windCardDescLayout = windCardDescLayout;
    this.windCardDescTv = windCardDescTv;
    this.windCardIv = windCardIv;
    this.windDefaultIv = windDefaultIv;
    this.windNewIv = windNewIv;
    this.windShareHintIv = windShareHintIv;
    this.windShareIv = windShareIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is done separately below. Passing
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_wind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A failed lookup breaks to the throw after it, skipping construction. id is
    // set before every lookup so that, at that point, it holds exactly the ID that returned null.
    missingId: {
      id = R.id.ratingBarView;
      RatingBarView ratingBarView = rootView.findViewById(id);
      if (ratingBarView == null) {
        break missingId;
      }

      id = R.id.ratioLinearLayout;
      RatioLinearLayout ratioLinearLayout = rootView.findViewById(id);
      if (ratioLinearLayout == null) {
        break missingId;
      }

      id = R.id.windCardDescLayout;
      FrameLayout windCardDescLayout = rootView.findViewById(id);
      if (windCardDescLayout == null) {
        break missingId;
      }

      id = R.id.windCardDescTv;
      VerticalTextView windCardDescTv = rootView.findViewById(id);
      if (windCardDescTv == null) {
        break missingId;
      }

      id = R.id.windCardIv;
      ImageView windCardIv = rootView.findViewById(id);
      if (windCardIv == null) {
        break missingId;
      }

      id = R.id.windDefaultIv;
      ImageView windDefaultIv = rootView.findViewById(id);
      if (windDefaultIv == null) {
        break missingId;
      }

      id = R.id.windNewIv;
      ImageView windNewIv = rootView.findViewById(id);
      if (windNewIv == null) {
        break missingId;
      }

      id = R.id.windShareHintIv;
      ImageView windShareHintIv = rootView.findViewById(id);
      if (windShareHintIv == null) {
        break missingId;
      }

      id = R.id.windShareIv;
      ImageView windShareIv = rootView.findViewById(id);
      if (windShareIv == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed. The root must be a RelativeLayout, or this cast
      // throws a ClassCastException.
      return new WindCardBinding((RelativeLayout) rootView, ratingBarView, ratioLinearLayout,
          windCardDescLayout, windCardDescTv, windCardIv, windDefaultIv, windNewIv,
          windShareHintIv, windShareIv);
    }
    // getResourceName turns the ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

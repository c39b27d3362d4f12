/*
 * Wraps the activity_review_edit layout in an object holding its ConstraintLayout root and seven
 * child views, including two custom frame layouts and a HorizontalScrollView. Callers get it from
 * inflate, which creates the views and hands the root to bind, or from bind on a view they already
 * have. bind verifies every id before the private constructor runs, so each public field is
 * non-null for as long as the binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AbsoluteFrameLayout;
import com.dranorix.kittykeeping.view.DragFrameLayout;
import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.activity_review_edit}.
 */
public final class ActivityReviewEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView share;

  @NonNull
  public final AbsoluteFrameLayout themeLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final DragFrameLayout editLayout;

  /**
   * Arguments are positional and three of them are TextView, so detail, edit and share must be
   * passed in this order. Otherwise the fields silently point at the wrong views.
   */
  private ActivityReviewEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView detail, @NonNull TextView edit, @NonNull TextView share, @NonNull AbsoluteFrameLayout themeLayout, @NonNull HorizontalScrollView scrollView, @NonNull DragFrameLayout editLayout) {
    this.rootView = rootView;
    this.back = back;
    this.detail = detail;
    this.edit = edit;
    this.share = share;
    this.themeLayout = themeLayout;
    this.scrollView = scrollView;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and attaching here keeps the value given to bind equal to the
   * inflated root, which the cast in bind requires to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityReviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      // The assignment casts to AbsoluteFrameLayout, so a view of another class under this id
      // fails with ClassCastException rather than reaching the null check.
      AbsoluteFrameLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      DragFrameLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and rootView itself must be a
      // ConstraintLayout for this cast.
      return new ActivityReviewEditBinding((ConstraintLayout) rootView, back, detail, edit, share, themeLayout, scrollView, editLayout);
    }
    // Turns the failing numeric id into its full name in package:id/entry form, so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to nine child views of the layout act_cate_manager plus its
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the
 * children in a fixed order, stops at the first one that is missing, and passes them to the
 * private constructor. Nothing is looked up again later, so a binding always reflects the tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CateManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID imageView88, not one named imageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Filled from textView62. firstText, secondTab, secondText and thirdText come from textView63,
   * textView64, textView89 and textView90, in that order.
   */
  @NonNull
  public final CheckedTextView firstTab;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final CheckedTextView secondTab;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Typed only as View and found by ID toolbarView, so no widget-specific methods are reachable
   * without a cast.
   */
  @NonNull
  public final View toolbar;

  private CateManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout switchLayout,
      @NonNull CheckedTextView firstTab, @NonNull TextView firstText,
      @NonNull CheckedTextView secondTab, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull View toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.switchLayout = switchLayout;
    this.firstTab = firstTab;
    this.firstText = firstText;
    this.secondTab = secondTab;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout parameters but not attached;
    // attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_cate_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. A null result breaks out of the labeled block with id still
    // holding the failing ID, so only the first missing view in this order is reported, even when
    // several are absent.
    missingId: {
      id = R.id.imageView88;
      ImageView imageView88 = (ImageView) rootView.findViewById(id);
      if (imageView88 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = (LinearLayout) rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.textView62;
      // The cast is to CheckedTextView. If the view with this ID is of another type, bind fails
      // with ClassCastException instead of the missing-view message.
      CheckedTextView textView62 = (CheckedTextView) rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = (TextView) rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      CheckedTextView textView64 = (CheckedTextView) rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = (TextView) rootView.findViewById(id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = (TextView) rootView.findViewById(id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails only when all nine children exist.
      return new CateManagerBinding((ConstraintLayout) rootView, imageView88, recyclerView,
          switchLayout, textView62, textView63, textView64, textView89, textView90, toolbarView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

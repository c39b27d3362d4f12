/*
 * Gives typed access to the activity_warehouse layout under a ConstraintLayout root. Its views are
 * two ImageViews (back and imageView), a FrameLayout contentContainer, two CheckableTextViews
 * (shopProp and shopTheme) and a toolbar view. inflate produces the tree and passes it to bind.
 * bind resolves the six ids in a fixed order and returns an instance only when all are present;
 * the first missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.CheckableTextView;
import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.activity_warehouse}.
 */
public final class WarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * shopProp and shopTheme share the type CheckableTextView, so their order in the constructor
   * call must match the parameters; swapping them would still compile.
   */
  @NonNull
  public final CheckableTextView shopProp;

  @NonNull
  public final CheckableTextView shopTheme;

  /**
   * A plain View. Unlike CatAndIllustratedBinding, which wraps the view under the same id in a
   * ToolbarBinding, no nested binding is built here.
   */
  @NonNull
  public final View toolbarView;

  private WarehouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout contentContainer, @NonNull ImageView imageView,
      @NonNull CheckableTextView shopProp, @NonNull CheckableTextView shopTheme,
      @NonNull View toolbarView) {
    this.rootView = rootView;
    this.back = back;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.shopProp = shopProp;
    this.shopTheme = shopTheme;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shopProp;
      // A view under shopProp that is not a CheckableTextView throws ClassCastException at this
      // assignment.
      CheckableTextView shopProp = rootView.findViewById(id);
      if (shopProp == null) {
        break missingId;
      }

      id = R.id.shopTheme;
      CheckableTextView shopTheme = rootView.findViewById(id);
      if (shopTheme == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; this cast is the last check.
      return new WarehouseBinding((ConstraintLayout) rootView, back, contentContainer, imageView,
          shopProp, shopTheme, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

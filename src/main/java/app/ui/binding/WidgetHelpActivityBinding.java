/*
 * Binds the widget help screen: two ImageViews and the included toolbar under a LinearLayout root.
 * bind resolves iv_widget_one, iv_widget_two and toolbarView in that order. It wraps the toolbar
 * view in its own binding and returns the holder. If a view is missing, it throws
 * NullPointerException naming the first missing id.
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

public final class WidgetHelpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivWidgetOne;

  @NonNull
  public final ImageView ivWidgetTwo;

  /**
   * Nested binding built from the toolbarView view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WidgetHelpActivityBinding(@NonNull LinearLayout root, @NonNull ImageView ivWidgetOne,
      @NonNull ImageView ivWidgetTwo, @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.ivWidgetOne = ivWidgetOne;
    this.ivWidgetTwo = ivWidgetTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches on request and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_widget_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHelpActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_widget_one;
      ImageView ivWidgetOne = (ImageView) rootView.findViewById(id);
      if (ivWidgetOne == null) {
        break missingId;
      }

      id = R.id.iv_widget_two;
      ImageView ivWidgetTwo = (ImageView) rootView.findViewById(id);
      if (ivWidgetTwo == null) {
        break missingId;
      }

      // toolbarView is checked for null before ToolbarBinding.bind is called, so an absent include
      // produces this class's missing-id message.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new WidgetHelpActivityBinding((LinearLayout) rootView, ivWidgetOne, ivWidgetTwo,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

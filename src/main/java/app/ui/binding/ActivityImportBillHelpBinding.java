/*
 * Wraps activity_import_bill_help: a nested ToolbarBinding for the toolbar and the tv_tutorial
 * text. inflate creates the views and bind finds both, returning the binding or throwing with the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityImportBillHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Only two children are kept; the LinearLayout root comes from bind's cast.
   */
  private ActivityImportBillHelpBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarView, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBillHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBillHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so inflate returns it; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import_bill_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBillHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarView;
      View toolbarViewView = rootView.findViewById(id);
      if (toolbarViewView == null) {
        break missingId;
      }
      // The toolbar is bound before tv_tutorial is checked, so ToolbarBinding.bind runs even if
      // tv_tutorial is missing.
      ToolbarBinding toolbarView = ToolbarBinding.bind(toolbarViewView);

      id = R.id.tv_tutorial;
      TextView tvTutorial = rootView.findViewById(id);
      if (tvTutorial == null) {
        break missingId;
      }

      return new ActivityImportBillHelpBinding((LinearLayout) rootView, toolbarView, tvTutorial);
    }
    // With two lookups, the message names toolbarView or tv_tutorial, whichever is missing first
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

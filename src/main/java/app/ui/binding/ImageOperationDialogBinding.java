/*
 * Binds the dialog_image_operation layout, which is a ConstraintLayout holding a background image
 * and a RecyclerView. inflate creates the root and then calls bind. bind checks both IDs in order,
 * iv_line_bg first and recyclerView second, and builds the binding only when both resolve. If a
 * view is absent, bind reports the first absent ID by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ImageOperationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from iv_line_bg; this binding does not set its content.
   */
  @NonNull
  public final ImageView lineBgImage;

  @NonNull
  public final RecyclerView recyclerView;

  private ImageOperationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineBgImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lineBgImage = lineBgImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the attach step calls addView
    // on parent.
    View root = inflater.inflate(R.layout.dialog_image_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOperationDialogBinding bind(@NonNull View rootView) {
    int id;
    // If iv_line_bg is missing, the method breaks before recyclerView is searched, so the error
    // names iv_line_bg even if both are absent.
    missingId: {
      id = R.id.iv_line_bg;
      ImageView lineBgImage = (ImageView) rootView.findViewById(id);
      if (lineBgImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root has to be a ConstraintLayout.
      return new ImageOperationDialogBinding((ConstraintLayout) rootView, lineBgImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

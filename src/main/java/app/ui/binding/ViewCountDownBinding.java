/*
 * Wraps the view_count_down layout, a FrameLayout with a progress bar and a time text, as typed
 * fields. inflate builds the tree and bind checks both children, throwing with the first missing
 * id's resource name. Three R classes are used: the layout comes from com.youqi.miaomiao.R and
 * progressBar from the imported com.library.zt.R. The time id comes from coil.gif.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.library.zt.R;

public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView time;

  private ViewCountDownBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull TextView time) {
    this.root = root;
    this.progressBar = progressBar;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; addView runs by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // R here is the imported com.library.zt.R, not the app R named in inflate.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = coil.gif.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after both children are found.
      return new ViewCountDownBinding((FrameLayout) rootView, progressBar, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

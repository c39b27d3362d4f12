/*
 * Holds typed references to the app_widget_nice_match layout. inflate turns the layout into a view
 * tree and hands its root to bind, which finds the one required ImageView and wraps it together
 * with the root. Callers take either path, then read imageView or getRoot from the returned
 * object.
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

public final class AppWidgetNiceMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private AppWidgetNiceMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetNiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_widget_nice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNiceMatchBinding bind(@NonNull View rootView) {
    ImageView imageView = rootView.findViewById(R.id.imageView);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppWidgetNiceMatchBinding((LinearLayout) rootView, imageView);
  }
}

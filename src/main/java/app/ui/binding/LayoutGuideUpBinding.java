/*
 * Provides typed access to the layout_guide_up layout: a RelativeLayout root with a required
 * arrowIcon ImageView and a title TextView. inflate builds the tree and delegates to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class LayoutGuideUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView title;

  private LayoutGuideUpBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowIcon,
      @NonNull TextView title) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root for bind. Attaching
    // is done by hand afterwards, only if requested and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideUpBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Looked up first, so if both iv_arraw and tv_title are absent the error names iv_arraw.
      id = R.id.iv_arraw;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutGuideUpBinding((RelativeLayout) rootView, arrowIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

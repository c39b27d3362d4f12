/*
 * Binds a statistics list-item layout to typed fields: one image, four text views and a plain
 * View, all under a RelativeLayout root. bind finds them by id in field order. Because id is
 * reassigned before every lookup, the first absent view ends the search and its resource name
 * appears in the thrown NullPointerException. The inflate overloads build the tree from
 * item_statistics_detailed, optionally add the root to a parent, and then call bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemStatisticsDetailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as AppCompatTextView, unlike its siblings, so the view in the layout must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Kept as a bare View, so bind checks only that it exists, not its type.
   */
  @NonNull
  public final View view;

  private ItemStatisticsDetailedBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull AppCompatTextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStatisticsDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot generate layout params for the root. The
    // three-argument overload with a non-null parent and false supplies them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics_detailed, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsDetailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      // If textView1 exists but is a plain TextView, this cast throws ClassCastException rather
      // than the missing-id error.
      AppCompatTextView textView1 = (AppCompatTextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all six lookups succeed.
      return new ItemStatisticsDetailedBinding((RelativeLayout) rootView, imageView, textView,
          textView1, textView2, textView3, view);
    }
    // Only a break reaches here, so id names the first of the six ids with no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

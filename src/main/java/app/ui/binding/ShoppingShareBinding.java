/*
 * Binds the shopping share layout: an avatar, two quote images, a plain View with ID line_view, a
 * RecyclerView, and app name and name text views under a LinearLayout root. inflate builds the
 * layout and hands it to bind. bind resolves seven IDs in a fixed order and either builds the
 * binding or throws a NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ShoppingShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backQuote;

  @NonNull
  public final ImageView frontQuote;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView name;

  private ShoppingShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView backQuote, @NonNull ImageView frontQuote, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView appName, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backQuote = backQuote;
    this.frontQuote = frontQuote;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.appName = appName;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. When attachToParent is true,
    // the root is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_shopping_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_back_quote;
      ImageView backQuote = rootView.findViewById(id);
      if (backQuote == null) {
        break missingId;
      }

      id = R.id.iv_front_quote;
      ImageView frontQuote = rootView.findViewById(id);
      if (frontQuote == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Found as a plain View, so a view of any type under that ID satisfies the lookup.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others, named here by its full package.
      // The layout must use that same resource ID for the lookup to succeed.
      id = com.library.zt.R.id.tv_app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ShoppingShareBinding((LinearLayout) rootView, avatar, backQuote, frontQuote,
          lineView, recyclerView, appName, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

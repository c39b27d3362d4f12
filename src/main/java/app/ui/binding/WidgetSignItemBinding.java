/*
 * Binds R.layout.widget_sign_item, a FrameLayout root holding a coin image, a coin count text, a
 * date text, an inner FrameLayout container and a signed label image. The inflate overloads create
 * the tree, and bind resolves the five children in a fixed order. The final fields keep these
 * references for the binding's lifetime. Any missing child ends bind with a NullPointerException
 * that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class WidgetSignItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coinsImg;

  @NonNull
  public final TextView coinsNum;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout signContainer;

  @NonNull
  public final ImageView signedLabel;

  private WidgetSignItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView coinsImg,
      @NonNull TextView coinsNum, @NonNull TextView date, @NonNull FrameLayout signContainer,
      @NonNull ImageView signedLabel) {
    this.rootView = rootView;
    this.coinsImg = coinsImg;
    this.coinsNum = coinsNum;
    this.date = date;
    this.signContainer = signContainer;
    this.signedLabel = signedLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind gets the inflated root. addView is then done
    // by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSignItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block groups all lookups so that any null exits to one shared error path. There
    // id names the failed view.
    missingId: {
      id = R.id.coinsImg;
      ImageView coinsImg = rootView.findViewById(id);
      if (coinsImg == null) {
        break missingId;
      }

      id = R.id.coinsNum;
      TextView coinsNum = rootView.findViewById(id);
      if (coinsNum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // signContainer is a FrameLayout nested inside the FrameLayout root. findViewById searches
      // the subtree, so the root view itself is never returned here unless it carries this id.
      id = R.id.signContainer;
      FrameLayout signContainer = rootView.findViewById(id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.signedLabel;
      ImageView signedLabel = rootView.findViewById(id);
      if (signedLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires a FrameLayout root
      // element.
      return new WidgetSignItemBinding((FrameLayout) rootView, coinsImg, coinsNum, date,
          signContainer, signedLabel);
    }
    // The exception names the full resource name of the first missing id, for example
    // package:id/date when date is absent and coinsImg and coinsNum resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

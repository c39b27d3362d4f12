/*
 * Binds a reward item layout under a FrameLayout root. It gives typed access to a coin image and
 * count, a date text, a lock icon, a FrameLayout container and a theme image. inflate builds
 * widget_reward_item, optionally attaches it, and calls bind. bind finds the six children in field
 * order and throws NullPointerException naming the first missing id.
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

public final class WidgetRewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView coinsImg;

  @NonNull
  public final TextView coinsNum;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView lock;

  /**
   * Typed FrameLayout, so bind's cast fails with ClassCastException if the layout declares
   * signContainer as a different ViewGroup.
   */
  @NonNull
  public final FrameLayout signContainer;

  @NonNull
  public final ImageView themeImg;

  private WidgetRewardItemBinding(@NonNull FrameLayout root, @NonNull ImageView coinsImg,
      @NonNull TextView coinsNum, @NonNull TextView date, @NonNull ImageView lock,
      @NonNull FrameLayout signContainer, @NonNull ImageView themeImg) {
    this.root = root;
    this.coinsImg = coinsImg;
    this.coinsNum = coinsNum;
    this.date = date;
    this.lock = lock;
    this.signContainer = signContainer;
    this.themeImg = themeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_reward_item, parent, false);
    // With attachToParent true and a null parent, this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every findViewById so the error path below can report exactly which
    // required view was absent. For example, if coinsImg and coinsNum exist but date does not, the
    // exception names date.
    missingId: {
      id = R.id.coinsImg;
      ImageView coinsImg = (ImageView) rootView.findViewById(id);
      if (coinsImg == null) {
        break missingId;
      }

      id = R.id.coinsNum;
      TextView coinsNum = (TextView) rootView.findViewById(id);
      if (coinsNum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.signContainer;
      FrameLayout signContainer = (FrameLayout) rootView.findViewById(id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.themeImg;
      ImageView themeImg = (ImageView) rootView.findViewById(id);
      if (themeImg == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all six lookups succeed.
      return new WidgetRewardItemBinding((FrameLayout) rootView, coinsImg, coinsNum, date, lock,
          signContainer, themeImg);
    }
    // Reached only via break; getResourceName resolves id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

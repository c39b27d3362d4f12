/*
 * Collects the nine child views of a screen layout rooted in a ConstraintLayout: a close icon, a
 * text input, two images, two linear containers, a switch, a title and a toolbar view. Callers can
 * use either inflate overload, or call bind directly on a view tree they already inflated. Both
 * paths end in bind, which resolves every id or throws. Because the private constructor runs only
 * after all nine checks pass, no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ExchangeRateUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is typed as a plain View, so it offers no widget-specific methods; bind checks only
   * that a view with this id exists.
   */
  @NonNull
  public final View toolbarView;

  private ExchangeRateUpdateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull Switch switchView, @NonNull TextView titleTv,
      @NonNull View toolbarView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.editText = editText;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.switchView = switchView;
    this.titleTv = titleTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeRateUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This call is the same as inflate(inflater, null, false): the result is unattached, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeRateUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment after inflation. A true flag with a null parent fails at
    // addView, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.activity_exchange_rate_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeRateUpdateActivityBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order. id is overwritten before each one, so after a break it
    // holds exactly the id whose findViewById returned null.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // toolbarView is checked only for null, with no cast to a narrower type, so any kind of View
      // under this id is accepted.
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view exception.
      return new ExchangeRateUpdateActivityBinding((ConstraintLayout) rootView, closeIv, editText,
          imageView, imageView2, linearLayout, linearLayout1, switchView, titleTv, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the dialog_sign layout into one object whose fields point at its views, with a FrameLayout
 * as root. inflate inflates the layout and calls bind, which makes thirteen lookups in the order
 * of the fields. bind gives up at the first null and throws a NullPointerException that names that
 * ID. The private constructor runs only when every lookup succeeds, so code using an instance can
 * touch any field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SignItemView;
import com.dranorix.kittykeeping.view.SpinningRingView;
import com.youqi.miaomiao.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds dialog_sign: the week's seven sign-in cards, the week's gift ring, the take and
 * double-reward buttons and the banner's place.
 */
public final class DialogSignBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;
  /**
   * Looked up by the ID constraintLayout and held as a LinearLayout, so the layout must declare
   * that ID on a LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout constraintLayout;
  @NonNull
  public final TextView textView2;
  /**
   * imageView2 through imageView8 are seven separate fields of the same item type with no array
   * over them, so code that touches all of them must name each one.
   */
  @NonNull
  public final SignItemView imageView2;
  @NonNull
  public final SignItemView imageView3;
  @NonNull
  public final SignItemView imageView4;
  @NonNull
  public final SignItemView imageView5;
  @NonNull
  public final SignItemView imageView6;
  @NonNull
  public final SignItemView imageView7;
  @NonNull
  public final SignItemView imageView8;
  @NonNull
  public final SpinningRingView spinningRing;
  @NonNull
  public final TextView tvGet;
  @NonNull
  public final TextView tvVideo;
  /**
   * bannerContainer is held like any other view; this binding adds no children to it.
   */
  @NonNull
  public final FrameLayout bannerContainer;
  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private DialogSignBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout,
      @NonNull TextView textView2,
      @NonNull SignItemView imageView2,
      @NonNull SignItemView imageView3,
      @NonNull SignItemView imageView4,
      @NonNull SignItemView imageView5,
      @NonNull SignItemView imageView6,
      @NonNull SignItemView imageView7,
      @NonNull SignItemView imageView8,
      @NonNull SpinningRingView spinningRing,
      @NonNull TextView tvGet,
      @NonNull TextView tvVideo,
      @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.spinningRing = spinningRing;
    this.tvGet = tvGet;
    this.tvVideo = tvVideo;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent and always passes false; the manual addView below does the
    // attaching. With attachToParent true, a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Assigning findViewById's generic result to the custom item type casts it. A view with this
      // ID but another type therefore throws ClassCastException here rather than breaking out of
      // the block.
      id = R.id.imageView2;
      SignItemView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      SignItemView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      SignItemView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      SignItemView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      SignItemView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      SignItemView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      SignItemView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.spinningRing;
      SpinningRingView spinningRing = rootView.findViewById(id);
      if (spinningRing == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the lookup order above.
      // Reordering one list without the other would swap same-typed views such as imageView3 and
      // imageView4 without any error.
      return new DialogSignBinding((FrameLayout) rootView, constraintLayout, textView2, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, spinningRing, tvGet, tvVideo, bannerContainer);
    }
    // Reached only by a break, so id here is the first ID in the sequence that returned null, for
    // example tvVideo when everything up to tvGet was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_theme_all layout, which has a ConstraintLayout root. The layout holds a back
 * image, a coins text, an image, a RadioGroup with two theme RadioButtons, a toolbar view and a
 * ViewPager. inflate creates the tree and hands it to bind. bind resolves eight IDs one after
 * another and constructs the binding only when every one is found, so code that uses the fields
 * never needs to check for null. The first missing ID aborts the process and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.youqi.miaomiao.R;

public final class ThemeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final ImageView image;

  /**
   * Bound independently of titleRadioGroup; bind does not check that this button is a child of
   * that group.
   */
  @NonNull
  public final RadioButton ownThemeRadio;

  @NonNull
  public final RadioGroup titleRadioGroup;

  @NonNull
  public final RadioButton shopThemeRadio;

  /**
   * Held as View because bind does not cast this lookup, which matches the handling of toolbarView
   * in the purchased-goods binding.
   */
  @NonNull
  public final View toolbarView;

  /**
   * This is the original support ViewPager (androidx.viewpager), not ViewPager2, so it needs a
   * PagerAdapter-style adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private ThemeAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView coinsText, @NonNull ImageView image, @NonNull RadioButton ownThemeRadio,
      @NonNull RadioGroup titleRadioGroup, @NonNull RadioButton shopThemeRadio,
      @NonNull View toolbarView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.coinsText = coinsText;
    this.image = image;
    this.ownThemeRadio = ownThemeRadio;
    this.titleRadioGroup = titleRadioGroup;
    this.shopThemeRadio = shopThemeRadio;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the layout's top
    // ConstraintLayout. The optional addView then attaches that same view to parent.
    View root = inflater.inflate(R.layout.activity_theme_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeAllBinding bind(@NonNull View rootView) {
    int id;
    // There are eight sequential lookups, and each one overwrites id first. A break from any step
    // therefore leaves id holding the ID of the view that could not be found, e.g. view_pager when
    // only the pager is absent.
    missingId: {
      id = R.id.back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coinsText = (TextView) rootView.findViewById(id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.own_theme;
      RadioButton ownThemeRadio = (RadioButton) rootView.findViewById(id);
      if (ownThemeRadio == null) {
        break missingId;
      }

      // rg_title is also the ID of a RadioGroup in the timed-bill binding, but each lookup
      // searches only within its own rootView.
      id = R.id.rg_title;
      RadioGroup titleRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (titleRadioGroup == null) {
        break missingId;
      }

      id = R.id.shop_theme;
      RadioButton shopThemeRadio = (RadioButton) rootView.findViewById(id);
      if (shopThemeRadio == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only after all eight views resolve; the cast requires that the root passed in
      // is the layout's ConstraintLayout.
      return new ThemeAllBinding((ConstraintLayout) rootView, backImage, coinsText, image,
          ownThemeRadio, titleRadioGroup, shopThemeRadio, toolbarView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

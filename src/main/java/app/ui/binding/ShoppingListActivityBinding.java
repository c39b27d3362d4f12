/*
 * Binds activity_shopping_list: a RelativeLayout root with a RadioGroup of two RadioButtons, a
 * toolbar subtree and a ViewPager2. inflate builds the tree and passes its root to bind. bind
 * finds rb_purchased, rb_want, rg_title, toolbarView and view_pager in that order. The toolbar's
 * view is wrapped in a ToolbarBinding as soon as it is found, and the nested binding is kept in
 * place of the bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youqi.miaomiao.R;

public final class ShoppingListActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbPurchased;

  @NonNull
  public final RadioButton rbWant;

  @NonNull
  public final RadioGroup rgTitle;

  /**
   * Built from the view found under R.id.toolbarView.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ShoppingListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbPurchased, @NonNull RadioButton rbWant, @NonNull RadioGroup rgTitle,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rbPurchased = rbPurchased;
    this.rbWant = rbWant;
    this.rgTitle = rgTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's RelativeLayout root;
    // adding it to parent, which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.activity_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The toolbar is bound before view_pager is looked up, so ToolbarBinding.bind has already run
    // by the time a missing view_pager causes the throw.
    missingId: {
      id = R.id.rb_purchased;
      RadioButton rbPurchased = rootView.findViewById(id);
      if (rbPurchased == null) {
        break missingId;
      }

      id = R.id.rb_want;
      RadioButton rbWant = rootView.findViewById(id);
      if (rbWant == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the root must be a RelativeLayout for the cast.
      return new ShoppingListActivityBinding((RelativeLayout) rootView, rbPurchased, rbWant,
          rgTitle, toolbar, viewPager);
    }
    // Names the first failing id; for example, rb_want if both it and view_pager are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

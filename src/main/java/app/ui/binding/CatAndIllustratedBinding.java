/*
 * Gives typed access to the views of the activity_cat_and_illustrated layout: an ImageView, two
 * RadioButtons, a RadioGroup, a nested toolbar binding and a ScrollViewPager under a
 * RelativeLayout root. Callers either inflate the layout through inflate, which hands the new tree
 * to bind, or pass a tree that is already inflated straight to bind. bind looks up each view by id
 * in a fixed order and builds the object only when all of them are found, so every public field is
 * non-null once an instance exists. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.widget.ScrollViewPager;
import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.activity_cat_and_illustrated}.
 */
public final class CatAndIllustratedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RadioButton rbCat;

  @NonNull
  public final RadioButton rbIllustrated;

  @NonNull
  public final RadioGroup rgTitle;

  /**
   * Unlike the plain view fields, the toolbar is held as its own binding, built from the view
   * found under toolbarView.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ScrollViewPager viewPager;

  private CatAndIllustratedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull RadioButton rbCat, @NonNull RadioButton rbIllustrated,
      @NonNull RadioGroup rgTitle, @NonNull ToolbarBinding toolbar,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rbCat = rbCat;
    this.rbIllustrated = rbIllustrated;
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
  public static CatAndIllustratedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to produce layout params from, so
    // the tree comes back detached and without parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatAndIllustratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params
    // without adding the root; the addView below attaches it only when asked, and that call needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_cat_and_illustrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatAndIllustratedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rb_cat;
      RadioButton rbCat = rootView.findViewById(id);
      if (rbCat == null) {
        break missingId;
      }

      id = R.id.rb_illustrated;
      RadioButton rbIllustrated = rootView.findViewById(id);
      if (rbIllustrated == null) {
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
      // The nested binding is built as soon as its view is found, before view_pager is checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.view_pager;
      ScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CatAndIllustratedBinding((RelativeLayout) rootView, ivTop, rbCat, rbIllustrated,
          rgTitle, toolbar, viewPager);
    }
    // id still holds the value set just before the break. For example, if iv_top and rb_cat are
    // found but rb_illustrated is not, the message names rb_illustrated, and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the theme image, theme name text and background image of a list item layout whose root is
 * a RelativeLayout. inflate creates the layout and hands it to bind, which resolves the three
 * children by id and returns them together. The root itself is kept private and is reached through
 * getRoot.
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

public final class CatThemeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final ImageView viewThemeBg;

  private CatThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTheme,
      @NonNull TextView tvThemeName, @NonNull ImageView viewThemeBg) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.tvThemeName = tvThemeName;
    this.viewThemeBg = viewThemeBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the attachToParent flag decides whether to add it. For
    // example, inflate(inflater, list, false) yields a view sized by list's layout params that is
    // not yet a child of list.
    View root = inflater.inflate(R.layout.item_rlv_cat_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivTheme, tvThemeName, viewThemeBg. If both the first and the third
    // are missing, the exception names iv_theme, because the block exits at the first null.
    missingId: {
      id = R.id.iv_theme;
      ImageView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.view_theme_bg;
      ImageView viewThemeBg = rootView.findViewById(id);
      if (viewThemeBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CatThemeItemBinding((RelativeLayout) rootView, ivTheme, tvThemeName, viewThemeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_theme layout so callers reach its eight named child views through final
 * fields instead of repeated lookups. inflate creates the tree from the layout and passes its root
 * to bind. bind looks each id up under that root in a fixed order and either builds the binding
 * from all of them or throws, naming the first one absent. Unlike a nested layout binding, the
 * toolbar here is held as a bare View with no typed access to its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AbsoluteFrameLayout;
import com.youqi.miaomiao.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bugContainer;

  @NonNull
  public final TextView bugTxt;

  @NonNull
  public final ImageView buyImg;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final AbsoluteFrameLayout themeLayout;

  /**
   * Kept as a plain View; none of the toolbar's own children are looked up or checked.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView usingBtn;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bugContainer, @NonNull TextView bugTxt, @NonNull ImageView buyImg,
      @NonNull TextView downloadBtn, @NonNull AbsoluteFrameLayout themeLayout,
      @NonNull View toolbarView, @NonNull TextView usingBtn) {
    this.rootView = rootView;
    this.back = back;
    this.bugContainer = bugContainer;
    this.bugTxt = bugTxt;
    this.buyImg = buyImg;
    this.downloadBtn = downloadBtn;
    this.themeLayout = themeLayout;
    this.toolbarView = toolbarView;
    this.usingBtn = usingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself. If true were passed, it
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any null lookup breaks out past the return to the error path,
    // carrying the id assigned just before it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bugContainer;
      ConstraintLayout bugContainer = rootView.findViewById(id);
      if (bugContainer == null) {
        break missingId;
      }

      id = R.id.bugTxt;
      TextView bugTxt = rootView.findViewById(id);
      if (bugTxt == null) {
        break missingId;
      }

      id = R.id.buyImg;
      ImageView buyImg = rootView.findViewById(id);
      if (buyImg == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      AbsoluteFrameLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.usingBtn;
      TextView usingBtn = rootView.findViewById(id);
      if (usingBtn == null) {
        break missingId;
      }

      return new ActivityThemeBinding((ConstraintLayout) rootView, back, bugContainer, bugTxt,
          buyImg, downloadBtn, themeLayout, toolbarView, usingBtn);
    }
    // getResourceName turns the numeric id of the missing view into its package:type/entry name,
    // so the message tells which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

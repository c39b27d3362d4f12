/*
 * Holds typed references to the views of the category budget screen layout, so callers reach them
 * without repeated lookups. Either inflate overload produces the root view and hands it to bind.
 * bind looks up each required ID in turn and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first ID that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CateBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout toolbarView;

  private CateBudgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout toolbarView) {
    this.rootView = rootView;
    this.exitView = exitView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done on the next lines, and attachToParent true needs a non-null parent or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cate_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBudgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit;
      ImageView exitView = rootView.findViewById(id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbarView;
      LinearLayout toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      return new CateBudgetBinding((LinearLayout) rootView, exitView, recyclerView, contentLayout,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

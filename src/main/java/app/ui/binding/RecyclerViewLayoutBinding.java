/*
 * Wraps a layout whose root is itself the RecyclerView, so no child lookup is needed. bind checks
 * the root for null, casts it, and stores the same object as both the root and the recyclerView
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

import java.util.Objects;

public final class RecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Passing null throws a NullPointerException with the message rootView, before the cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException here; unlike the other holders, there is
    // no missing-id path.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both arguments are the same instance, so getRoot() and recyclerView always refer to one
    // view.
    return new RecyclerViewLayoutBinding(recyclerView, recyclerView);
  }
}

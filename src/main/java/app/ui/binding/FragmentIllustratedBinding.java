/*
 * Holds the previous and next ImageViews and the RecyclerView of the fragment_illustrated layout,
 * whose root is a ConstraintLayout. inflate creates the tree and calls bind, which fetches the
 * three views in order. bind returns a new instance only when all three exist; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FragmentIllustratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentIllustratedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView next, @NonNull ImageView previous, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIllustratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIllustratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means a caller that asks for attaching still
    // gets back this binding, built on the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_illustrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIllustratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Binding a view that
      // has the same IDs but another root type throws ClassCastException.
      return new FragmentIllustratedBinding((ConstraintLayout) rootView, next, previous, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

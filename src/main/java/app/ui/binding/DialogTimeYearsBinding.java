/*
 * Collects the views of the dialog_time_years layout: a LinearLayout root holding header, content
 * and outside views, previous and next ImageViews, and a RecyclerView. inflate builds the tree and
 * passes it to bind, which fetches the seven views one at a time. bind builds the instance only
 * after all seven are present; otherwise it throws a NullPointerException naming the first ID not
 * found. The result exposes the views as public final fields and the root through getRoot.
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

public final class DialogTimeYearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView nextButton;

  /**
   * outsideView is held as a plain View, so a view of any type with that ID satisfies the lookup.
   */
  @NonNull
  public final View outsideView;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTimeYearsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentView, @NonNull LinearLayout headerLayout, @NonNull ImageView nextButton, @NonNull View outsideView, @NonNull ImageView previousButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.nextButton = nextButton;
    this.outsideView = outsideView;
    this.previousButton = previousButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is given and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root; attaching
    // waits for the explicit addView.
    View root = inflater.inflate(R.layout.dialog_time_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeYearsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is searched first, so if several IDs are missing, the message names this
      // one before any later ID.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.outside_view;
      View outsideView = rootView.findViewById(id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException even after all seven views were found.
      return new DialogTimeYearsBinding((LinearLayout) rootView, contentLayout, contentView, headerLayout, nextButton, outsideView, previousButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

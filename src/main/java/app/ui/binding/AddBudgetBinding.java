/*
 * Holds typed references to the views of the activity_add_budget layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves each required id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first id that is not found stops binding with a NullPointerException
 * naming that id. Fields never change after construction, and getRoot returns the same
 * RelativeLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.RecyclerViewIndicator;
import com.youqi.miaomiao.R;

public final class AddBudgetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rootLayout below refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout toolbarLayout;

  private AddBudgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exit,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerViewIndicator indicator,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.exit = exit;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the next step, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBudgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return inside means every view was found.
    missingId: {
      id = R.id.exit;
      ImageView exit = (ImageView) rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup can fail here; a root that is not a
      // RelativeLayout fails with ClassCastException instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvIndicator;
      RecyclerViewIndicator indicator = (RecyclerViewIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarLayout = (LinearLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new AddBudgetBinding((RelativeLayout) rootView, exit, recyclerView, contentLayout,
          rootLayout, indicator, textView, textView1, textView3, textView4, textView5,
          toolbarLayout);
    }
    // Checks run in declaration order, so only the first absent view is reported: if both
    // textView3 and toolbarView are missing, the message names textView3 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the app_widget_surplus_budget layout: a LinearLayout root and two
 * TextViews, surplusBudgetMoneyTv and surplusBudgetTv. inflate builds the tree and hands it to
 * bind. bind casts the root, looks up both text views in order, and throws naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.app_widget_surplus_budget}.
 */
public final class SurplusBudgetWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same instance as rootView, since bind passes the cast root for both; it is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView surplusBudgetMoneyTv;

  @NonNull
  public final TextView surplusBudgetTv;

  private SurplusBudgetWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView surplusBudgetMoneyTv,
      @NonNull TextView surplusBudgetTv) {
    this.rootView = rootView;
    this.container = container;
    this.surplusBudgetMoneyTv = surplusBudgetMoneyTv;
    this.surplusBudgetTv = surplusBudgetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurplusBudgetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurplusBudgetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.app_widget_surplus_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurplusBudgetWidgetBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    LinearLayout container = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if both ids are present. id records the lookup in progress, so the
    // code after the labeled block can name the view that was not found.
    int id;
    missingId: {
      id = R.id.surplusBudgetMoneyTv;
      TextView surplusBudgetMoneyTv = rootView.findViewById(id);
      if (surplusBudgetMoneyTv == null) {
        break missingId;
      }

      id = R.id.surplusBudgetTv;
      TextView surplusBudgetTv = rootView.findViewById(id);
      if (surplusBudgetTv == null) {
        break missingId;
      }

      return new SurplusBudgetWidgetBinding(container, container, surplusBudgetMoneyTv,
          surplusBudgetTv);
    }
    // For example, if surplusBudgetMoneyTv is present but surplusBudgetTv is not, the message
    // names surplusBudgetTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

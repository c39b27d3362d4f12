/*
 * Wraps one item_statistics_category row, a RelativeLayout root with a required icon, a progress
 * bar and three text views. inflate creates the row and passes the root to bind. bind resolves the
 * children by id in field order and either returns a holder exposing all of them or throws a
 * NullPointerException naming the first id not found. The text views come from the textView,
 * textView1 and textView2 ids, which HeaderBudgetBinding also looks up for its own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemStatisticsCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView amountText;

  private ItemStatisticsCategoryBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView nameText, @NonNull TextView countText,
      @NonNull TextView amountText) {
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.countText = countText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStatisticsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the RelativeLayout root rather than parent.
    // parent still supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Uses the com.library.zt R class instead of the app's, so the row's bar must carry that
      // library id for the lookup to succeed.
      id = com.library.zt.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, after all five
      // children were found.
      return new ItemStatisticsCategoryBinding((RelativeLayout) rootView, icon, progressBar,
          nameText, countText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.header_cate_statistics, whose LinearLayout root holds a ConstraintLayout, a
 * KittyLineChart and five text views: two TextView and three AppCompatTextView. inflate hands the
 * new tree to bind. bind resolves all seven children by id in a fixed sequence before it
 * constructs the holder. The fields are final and set once, so a binding keeps pointing at the
 * tree it was built from. If any child is absent, nothing is constructed and a
 * NullPointerException names that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.widget.KittyLineChart;
import com.youqi.miaomiao.R;

public final class HeaderCateStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final KittyLineChart lineChart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  private HeaderCateStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull KittyLineChart lineChart,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.lineChart = lineChart;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCateStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element are not turned into
    // LayoutParams. Whoever adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCateStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. It is then added by hand, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.header_cate_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCateStatisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block acts as a single exit. Each failed lookup breaks out with id still holding
    // the failing value. For example, if line_chart is absent, id equals R.id.line_chart and the
    // constraintLayout lookup has already succeeded.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      KittyLineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      // findViewById is generic, so the declared type AppCompatTextView decides the cast. A view
      // of an unrelated class under this id fails with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new HeaderCateStatisticsBinding((LinearLayout) rootView, constraintLayout, lineChart,
          textView, textView1, textView2, textView3, textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It is
    // reached only after a break, when exactly one id has been found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

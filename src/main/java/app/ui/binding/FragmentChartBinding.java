/*
 * Gathers the views of the fragment_chart layout under a LinearLayout root: two line charts, an
 * empty-state text and six more text views. inflate builds the view tree and passes it to bind,
 * which looks up the nine views in field order. bind stops at the first missing view and throws a
 * NullPointerException naming it. When all nine are present, bind hands them with the cast root to
 * the private constructor, so every public field of a returned instance is non-null.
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
import com.dranorix.kittykeeping.widget.KittyLineChart;
import com.youqi.miaomiao.R;

/**
 * Binds fragment_chart, the bill host's chart tab: the year's totals and its expense and income month by month.
 */
public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineChart and lineChart1 share one custom chart type, so the binding tells them apart only by
   * ID.
   */
  @NonNull
  public final KittyLineChart lineChart;

  @NonNull
  public final KittyLineChart lineChart1;

  /**
   * llEmpty is typed as a TextView, so the layout must place a TextView or one of its subclasses
   * under that ID.
   */
  @NonNull
  public final TextView llEmpty;

  /**
   * textView through textView5 are six TextViews told apart only by ID; the class gives them no
   * grouping.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private FragmentChartBinding(@NonNull LinearLayout rootView, @NonNull KittyLineChart lineChart, @NonNull KittyLineChart lineChart1, @NonNull TextView llEmpty, @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lineChart1 = lineChart1;
    this.llEmpty = llEmpty;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false and adding the root afterwards means the binding's root is the inflated
    // view itself. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the message when it is missing.
    int id;
    missingId: {
      id = R.id.lineChart;
      KittyLineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // Lookups run in field order, so with both lineChart1 and textView4 absent, the message
      // names lineChart1.
      id = R.id.lineChart1;
      KittyLineChart lineChart1 = rootView.findViewById(id);
      if (lineChart1 == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      TextView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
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
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new FragmentChartBinding((LinearLayout) rootView, lineChart, lineChart1, llEmpty, textView, textView1, textView2, textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

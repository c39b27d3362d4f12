/*
 * Gives the bill statistics screen direct fields for each view it needs, so callers read fields
 * instead of searching the tree again. Either inflate overload builds the tree from
 * fragment_bill_statistics and passes its root to bind. bind looks up each required id in a fixed
 * order and then either builds the binding or throws, naming the first id it could not find. The
 * root must be a LinearLayout, since bind casts it. All fields are final, so a binding never
 * points at different views once made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dranorix.kittykeeping.view.CheckableTextView;
import com.dranorix.kittykeeping.widget.KittyLineChart;
import com.dranorix.kittykeeping.widget.KittyPieChart;
import com.dranorix.kittykeeping.widget.ScanScrollView;
import com.youqi.miaomiao.R;

/**
 * Binds fragment_bill_statistics, the bill host's statistics tab: the income/expense switch, the period's figures, trend, pie and the two rankings inside scrollView.
 */
public final class StatisticsBinding2 implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's actual
   * root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read as a RecyclerView from the layout; the screen using the binding supplies its adapter.
   */
  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final RecyclerView detailedRv;

  /**
   * expenseTv and incomeTv are CheckableTextView instances rather than plain TextViews, so code
   * switching between the two reads and sets their checked state through these fields.
   */
  @NonNull
  public final CheckableTextView expenseTv;

  @NonNull
  public final CheckableTextView incomeTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final KittyPieChart pieView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Typed KittyLineChart even though the field is called recyclerView; the field and its type both
   * follow the layout's id and view class.
   */
  @NonNull
  public final KittyLineChart recyclerView;

  /**
   * A ScanScrollView, the one custom scrolling view the binding requires.
   */
  @NonNull
  public final ScanScrollView scrollView;

  /**
   * textView through textView15 are sorted as text, so textView10 to textView15 come before
   * textView2. The constructor's parameters follow the same order, so adding a view means keeping
   * the field, parameter and argument positions in step.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvGoNewBill;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * returned a non-null view.
   */
  private StatisticsBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryRv, @NonNull LinearLayout constraintLayout, @NonNull LinearLayout constraintLayout1, @NonNull RecyclerView detailedRv, @NonNull CheckableTextView expenseTv, @NonNull CheckableTextView incomeTv, @NonNull LinearLayout linearLayout, @NonNull LinearLayout llEmpty, @NonNull KittyPieChart pieView, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1, @NonNull KittyLineChart recyclerView, @NonNull ScanScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvGoNewBill) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.detailedRv = detailedRv;
    this.expenseTv = expenseTv;
    this.incomeTv = incomeTv;
    this.linearLayout = linearLayout;
    this.llEmpty = llEmpty;
    this.pieView = pieView;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvGoNewBill = tvGoNewBill;
  }

  /**
   * Returns the same LinearLayout that bind received; a caller places this view on screen or
   * returns it from a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes are not resolved against any
   * container and the tree stays unattached.
   */
  @NonNull
  public static StatisticsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static StatisticsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout's own root, which
    // bind expects, rather than the parent. Passing parent still lets the root get LayoutParams
    // matching that parent.
    View root = inflater.inflate(R.layout.fragment_bill_statistics, parent, false);
    // Attaching here, after inflating, gives the same result as letting the inflater attach, while
    // root stays the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing any id fails the same way whether
    // it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so rootView may be the layout's root
   * or any ancestor that holds every id. The cast at the end also requires rootView itself to be a
   * LinearLayout, or a ClassCastException follows once all lookups succeed.
   */
  @NonNull
  public static StatisticsBinding2 bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the message when it is missing.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, landing on the
    // throw below with id still set to the view that was missing. For example, if llEmpty is
    // absent, the message names R.id.llEmpty even though the earlier lookups succeeded.
    missingId: {
      id = R.id.categoryRv;
      RecyclerView categoryRv = rootView.findViewById(id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      LinearLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.detailedRv;
      RecyclerView detailedRv = rootView.findViewById(id);
      if (detailedRv == null) {
        break missingId;
      }

      id = R.id.expenseTv;
      CheckableTextView expenseTv = rootView.findViewById(id);
      if (expenseTv == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      CheckableTextView incomeTv = rootView.findViewById(id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.pieView;
      KittyPieChart pieView = rootView.findViewById(id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      KittyLineChart recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScanScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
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

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvGoNewBill;
      TextView tvGoNewBill = rootView.findViewById(id);
      if (tvGoNewBill == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; a swapped pair of the same
      // type, such as two TextViews, would compile and bind the wrong views.
      return new StatisticsBinding2((LinearLayout) rootView, categoryRv, constraintLayout, constraintLayout1, detailedRv, expenseTv, incomeTv, linearLayout, llEmpty, pieView, progressBar, progressBar1, recyclerView, scrollView, textView, textView1, textView10, textView11, textView12, textView13, textView14, textView15, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, tvGoNewBill);
    }
    // getResourceName turns the int id into its package:type/entry text so the message names the
    // view; it throws Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

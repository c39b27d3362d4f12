/*
 * Binds the dialog_today_bill layout, a ConstraintLayout root with many required children:
 * layouts, a fragment container, image views, text views, a RecyclerView and a TouchFrameLayout.
 * The two inflate overloads build the hierarchy and pass it to bind. bind looks up thirty children
 * in a fixed order, stops at the first one that is null and throws with its resource name. Only
 * after every lookup succeeds does it call the constructor, so every public field of a returned
 * instance is non-null, and contentLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.TouchFrameLayout;
import com.youqi.miaomiao.R;

public final class TodayBillDialogBinding implements ViewBinding {
  /**
   * The root view cast to ConstraintLayout. contentLayout refers to this same object.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found under R.id.fragmentLayout. It is the second lookup in bind, right after
   * billDetailLayout.
   */
  @NonNull public final FrameLayout fragmentLayout;

  /**
   * iconView1 to iconView4 read the ids imageView28, imageView29, imageView31 and imageView34. The
   * other image fields keep their id names.
   */
  @NonNull public final ImageView iconView1;

  @NonNull public final ImageView iconView2;

  @NonNull public final ImageView iconView3;

  @NonNull public final ImageView imageView35;

  @NonNull public final ImageView imageView37;

  @NonNull public final ImageView imageView38;

  @NonNull public final ImageView imageView39;

  @NonNull public final ImageView iconView4;

  @NonNull public final ImageView imageView41;

  @NonNull public final TextView editButton;

  @NonNull public final TextView shareButton;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView textView12;

  @NonNull public final TextView textView13;

  @NonNull public final TextView textView14;

  @NonNull public final TextView textView15;

  @NonNull public final TextView textView16;

  @NonNull public final TextView textView18;

  @NonNull public final TextView textView19;

  @NonNull public final TextView textView20;

  @NonNull public final TextView textView22;

  @NonNull public final TextView textView23;

  @NonNull public final TextView textView24;

  @NonNull public final TextView textView25;

  @NonNull public final TextView textView26;

  @NonNull public final TextView textView27;

  @NonNull public final TextView textView38;

  /**
   * Assigned from the root cast in bind, not found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ConstraintLayout billDetailLayout;

  /**
   * Found under scrollView, an id taken from a different R class than the app's own. The view in
   * this layout must carry that id and be a TouchFrameLayout.
   */
  @NonNull public final TouchFrameLayout scrollContainer;

  /**
   * The parameter order differs from the field declaration order. For example, billDetailLayout
   * comes second and iconView4 directly follows iconView3. Every parameter after rootView appears
   * in bind's lookup order, and contentLayout is passed where the root cast would come.
   */
  private TodayBillDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billDetailLayout, @NonNull FrameLayout fragmentLayout,
      @NonNull ImageView iconView1, @NonNull ImageView iconView2, @NonNull ImageView iconView3,
      @NonNull ImageView iconView4, @NonNull ImageView imageView35, @NonNull ImageView imageView37,
      @NonNull ImageView imageView38, @NonNull ImageView imageView39, @NonNull ImageView imageView41,
      @NonNull TextView editButton, @NonNull TextView shareButton,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TouchFrameLayout scrollContainer, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.billDetailLayout = billDetailLayout;
    this.fragmentLayout = fragmentLayout;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.imageView35 = imageView35;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView41 = imageView41;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params. It is attached only by addView,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_today_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBillDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookups run in the order written. The first null breaks out, leaving its id for the
      // message, so any later views are never checked.
      id = R.id.billDetailLayout;
      ConstraintLayout billDetailLayout = rootView.findViewById(id);
      if (billDetailLayout == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The field and id names differ here. Example: a missing imageView31 is reported as
      // imageView31, even though the field is iconView3.
      id = R.id.imageView28;
      ImageView iconView1 = rootView.findViewById(id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView iconView2 = rootView.findViewById(id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView iconView3 = rootView.findViewById(id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView iconView4 = rootView.findViewById(id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = rootView.findViewById(id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = rootView.findViewById(id);
      if (imageView41 == null) {
        break missingId;
      }

      // editButton and shareButton are TextViews even though their ids are named imageView60 and
      // imageView61; the declared type must match the layout or a ClassCastException follows.
      id = R.id.imageView60;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imageView61;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // Found under recyclerView3 and stored as recyclerView.
      id = R.id.recyclerView3;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id is assigned for this step. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This id comes from another package's R class. If the view is missing, the message resolves
      // the name through this root's resources like every other id.
      id = com.lihang.R.id.scrollView;
      TouchFrameLayout scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Each of the fifteen TextViews from textView12 to textView38 is stored in a field of the
      // same name as its id. They are checked in ascending id-name order.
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

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      // rootView and contentLayout both receive the root, one through a fresh cast and one through
      // the variable cast earlier.
      return new TodayBillDialogBinding((ConstraintLayout) rootView, billDetailLayout,
          fragmentLayout, iconView1, iconView2, iconView3, iconView4, imageView35, imageView37,
          imageView38, imageView39, imageView41, editButton, shareButton, recyclerView,
          contentLayout, scrollContainer, textView12, textView13, textView14, textView15,
          textView16, textView18, textView19, textView20, textView22, textView23, textView24,
          textView25, textView26, textView27, textView38);
    }
    // Example: if every view up to textView20 exists but textView22 does not, id holds
    // R.id.textView22 here, so the message names textView22 and textView23 onward are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

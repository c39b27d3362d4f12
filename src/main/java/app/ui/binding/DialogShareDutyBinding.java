/*
 * Inflates or wraps the dialog_share_duty layout and exposes twenty child views as public final
 * fields next to its ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * every child by id once, in constructor order. It either builds the binding with all of them or
 * throws a NullPointerException naming the first absent id. Callers then reach the views through
 * the fields without repeated findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogShareDutyBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout coordinator125;

  @NonNull
  public final TextView countsView;

  @NonNull
  public final TextView daysView;

  @NonNull
  public final ImageView image16;

  @NonNull
  public final ImageView image48;

  @NonNull
  public final ImageView image49;

  @NonNull
  public final ImageView image51;

  @NonNull
  public final ImageView image53;

  @NonNull
  public final ImageView image62;

  @NonNull
  public final ImageView image63;

  /**
   * Typed as plain View, unlike the other image fields, so whatever widget carries imageView64 in
   * the layout is accepted without a cast to ImageView.
   */
  @NonNull
  public final View image64;

  @NonNull
  public final ImageView image66;

  @NonNull
  public final ImageView image78;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogShareDutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout coordinator125,
      @NonNull TextView countsView, @NonNull TextView daysView, @NonNull ImageView image16,
      @NonNull ImageView image48, @NonNull ImageView image49, @NonNull ImageView image51,
      @NonNull ImageView image53, @NonNull ImageView image62, @NonNull ImageView image63,
      @NonNull View image64, @NonNull ImageView image66, @NonNull ImageView image78,
      @NonNull TextView textView10, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.coordinator125 = coordinator125;
    this.countsView = countsView;
    this.daysView = daysView;
    this.image16 = image16;
    this.image48 = image48;
    this.image49 = image49;
    this.image51 = image51;
    this.image53 = image53;
    this.image62 = image62;
    this.image63 = image63;
    this.image64 = image64;
    this.image66 = image66;
    this.image78 = image78;
    this.textView10 = textView10;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root rather than the
    // parent, and bind receives that root. A non-null parent only shapes the layout params;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_share_duty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDutyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. If several ids are absent,
      // only the first in this order, starting at constraintLayout6, appears in the error.
      id = R.id.constraintLayout6;
      // findViewById searches rootView and its descendants. Each typed assignment casts the
      // result, so a view of an unexpected class under one of these ids throws ClassCastException
      // instead of breaking out.
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.coordinator125;
      ConstraintLayout coordinator125 = rootView.findViewById(id);
      if (coordinator125 == null) {
        break missingId;
      }

      id = R.id.counts;
      TextView countsView = rootView.findViewById(id);
      if (countsView == null) {
        break missingId;
      }

      id = R.id.days;
      TextView daysView = rootView.findViewById(id);
      if (daysView == null) {
        break missingId;
      }

      // Field names differ from ids here: image16 is bound from imageView16, and the other image
      // fields below follow the same pattern.
      id = R.id.imageView16;
      ImageView image16 = rootView.findViewById(id);
      if (image16 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView image48 = rootView.findViewById(id);
      if (image48 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView image49 = rootView.findViewById(id);
      if (image49 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView image51 = rootView.findViewById(id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView image53 = rootView.findViewById(id);
      if (image53 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView image62 = rootView.findViewById(id);
      if (image62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView image63 = rootView.findViewById(id);
      if (image63 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      View image64 = rootView.findViewById(id);
      if (image64 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView image66 = rootView.findViewById(id);
      if (image66 == null) {
        break missingId;
      }

      id = R.id.imageView78;
      ImageView image78 = rootView.findViewById(id);
      if (image78 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new DialogShareDutyBinding((ConstraintLayout) rootView, constraintLayout6,
          coordinator125, countsView, daysView, image16, image48, image49, image51, image53,
          image62, image63, image64, image66, image78, textView10, textView34, textView35,
          textView36, textView37, textView8);
    }
    // Reached only through a break, so id is the first view not found. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

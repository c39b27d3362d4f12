/*
 * Binds the item_bill_new row layout, whose root is a SwipeItemLayout from an external recycler
 * view library. Its eight required children include a ConstraintLayout, two ImageViews and five
 * text views, one of them typed as AppCompatTextView. inflate produces the row, attaches it only
 * on request, and hands it to bind. bind resolves each child in declaration order and constructs
 * the holder only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.recyclerview.layout.SwipeItemLayout;
import com.youqi.miaomiao.R;

public final class ItemBillNewBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete SwipeItemLayout type, so callers reach that class's own
   * methods without casting.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ItemBillNewBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView line, @NonNull TextView textView, @NonNull AppCompatTextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.line = line;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The line ID comes from another package's R class, not the app's own. The row layout must
      // use that resource ID for the view to be found.
      id = com.library.zt.R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      // Unlike the other text fields, this one is typed AppCompatTextView. The view carrying
      // textView2 must be that class or a subclass, or this assignment throws ClassCastException
      // rather than falling to the missing-view error.
      AppCompatTextView textView2 = rootView.findViewById(id);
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

      // The SwipeItemLayout cast is checked last, after all eight child lookups, so a wrong root
      // type is reported only when every child exists.
      return new ItemBillNewBinding((SwipeItemLayout) rootView, constraintLayout, imageView, line,
          textView, textView2, textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

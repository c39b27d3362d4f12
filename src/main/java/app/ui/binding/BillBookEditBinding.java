/*
 * Gives typed, non-null access to the views of the activity_bill_book_edit layout: sixteen child
 * views plus the LinearLayout root. Either inflate overload ends in bind, which resolves every
 * child by id in a fixed order and builds an instance through the private constructor only when
 * all sixteen are present; otherwise it throws, naming the first missing id. Fields are final, so
 * a binding stays tied to the one view tree it was built from, and a new tree needs a fresh
 * inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final ImageView currencyArrowIv;

  @NonNull
  public final ImageView currencyImgIv;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final TextView currencyNameTv;

  @NonNull
  public final TextView currencyShortNameTv;

  @NonNull
  public final TextView currencyTv;

  /**
   * Typed as EditText rather than TextView, so callers can read and change the entered text
   * without a cast; bind assigns whatever findViewById returns here, so the layout's view with
   * this id must be an EditText or the assignment throws a ClassCastException.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView monthStartTimeTv;

  @NonNull
  public final TextView newBookNameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View toolbarView;

  /**
   * Private, so only bind creates instances. Many parameters share the TextView or ImageView type,
   * so swapping two of them still compiles yet binds the wrong view to a field; the argument order
   * in bind must match this list.
   */
  private BillBookEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView completeTv, @NonNull ImageView currencyArrowIv,
      @NonNull ImageView currencyImgIv, @NonNull LinearLayout currencyLayout,
      @NonNull TextView currencyNameTv, @NonNull TextView currencyShortNameTv,
      @NonNull TextView currencyTv, @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull TextView monthStartTimeTv, @NonNull TextView newBookNameTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull View toolbarView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.completeTv = completeTv;
    this.currencyArrowIv = currencyArrowIv;
    this.currencyImgIv = currencyImgIv;
    this.currencyLayout = currencyLayout;
    this.currencyNameTv = currencyNameTv;
    this.currencyShortNameTv = currencyShortNameTv;
    this.currencyTv = currencyTv;
    this.editText = editText;
    this.imageView = imageView;
    this.monthStartTimeTv = monthStartTimeTv;
    this.newBookNameTv = newBookNameTv;
    this.recyclerView = recyclerView;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and its layout attributes are not turned into
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_book_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBookEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = rootView.findViewById(id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.currencyArrowIv;
      ImageView currencyArrowIv = rootView.findViewById(id);
      if (currencyArrowIv == null) {
        break missingId;
      }

      id = R.id.currencyImgIv;
      ImageView currencyImgIv = rootView.findViewById(id);
      if (currencyImgIv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so views nested inside currencyLayout
      // or timeLayout are found directly from the root without going through those containers.
      id = R.id.currencyLayout;
      LinearLayout currencyLayout = rootView.findViewById(id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currencyNameTv;
      TextView currencyNameTv = rootView.findViewById(id);
      if (currencyNameTv == null) {
        break missingId;
      }

      id = R.id.currencyShortNameTv;
      TextView currencyShortNameTv = rootView.findViewById(id);
      if (currencyShortNameTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = rootView.findViewById(id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.monthStartTimeTv;
      TextView monthStartTimeTv = rootView.findViewById(id);
      if (monthStartTimeTv == null) {
        break missingId;
      }

      id = R.id.newBookNameTv;
      TextView newBookNameTv = rootView.findViewById(id);
      if (newBookNameTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root of the bound tree is not a LinearLayout.
      return new BillBookEditBinding((LinearLayout) rootView, closeIv, completeTv, currencyArrowIv,
          currencyImgIv, currencyLayout, currencyNameTv, currencyShortNameTv, currencyTv, editText,
          imageView, monthStartTimeTv, newBookNameTv, recyclerView, timeLayout, timeTv,
          toolbarView);
    }
    // id still holds the lookup that failed, so a missing completeTv gives a message ending in
    // id/completeTv even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one swipeable converter row, exposing an edit field, three images and four text views
 * inside a constraint layout. Inflation always ends in bind. bind looks up all nine children in a
 * fixed order. It returns the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.recyclerview.layout.SwipeItemLayout;
import com.youqi.miaomiao.R;

public final class ItemConverterBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to SwipeItemLayout, so any other root type throws
   * ClassCastException after the lookups.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Child found under R.id.converterLayout. It must be a ConstraintLayout, or the typed assignment
   * in bind fails.
   */
  @NonNull
  public final ConstraintLayout converterLayout;

  /**
   * The only editable child of the row.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * textView, textView3, textView4 and textView5 each map to the id of the same name. No textView2
   * is looked up.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ItemConverterBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout converterLayout, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.converterLayout = converterLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView = textView;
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
  public static ItemConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_converter, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConverterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception reports the view that was being sought. If
    // imageView2 is missing, id equals R.id.imageView2 at the throw.
    int id;
    missingId: {
      id = R.id.converterLayout;
      ConstraintLayout converterLayout = rootView.findViewById(R.id.converterLayout);
      if (converterLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast decides the required root type.
      return new ItemConverterBinding((SwipeItemLayout) rootView, converterLayout, editText,
          imageView, imageView2, imageView3, textView, textView3, textView4, textView5);
    }
    // Converts the numeric id to its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

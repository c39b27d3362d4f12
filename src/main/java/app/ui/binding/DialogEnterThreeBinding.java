/*
 * Binds the dialog_enter_three layout, rooted at a RelativeLayout, to one RelativeLayout and three
 * TextView fields. Its ids come from two resource classes: content is read from the imported
 * com.lihang R class, while the layout and the other three ids are named through
 * com.youqi.miaomiao.R in full. inflate inflates the layout and calls bind, which checks the four
 * ids in order and throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.R;

public final class DialogEnterThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView43;

  private DialogEnterThreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull RelativeLayout linearLayout, @NonNull TextView textView40,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.linearLayout = linearLayout;
    this.textView40 = textView40;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout is taken from the app's own R here; the bare R in this file refers to the
    // imported class.
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_enter_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // contentText is filled from the id named content in the imported R class, not from the
      // app's R.
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The field named linearLayout is typed as RelativeLayout, so the view with this id must be
      // one, or the assignment throws ClassCastException.
      id = com.youqi.miaomiao.R.id.linearLayout;
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogEnterThreeBinding((RelativeLayout) rootView, contentText, linearLayout,
          textView40, textView43);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

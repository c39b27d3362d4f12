/*
 * Binds the layout dialog_enter_again: a RelativeLayout root holding an AlignTextView, a nested
 * RelativeLayout and two text views. IDs come from two R classes. content is resolved through the
 * imported R, while the layout and the other three IDs use the fully qualified app R. bind looks
 * up the four children in order and throws naming the first one absent.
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

import com.dranorix.kittykeeping.view.AlignTextView;
import com.lihang.R;

public final class EnterAgainDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlignTextView content;

  /**
   * Despite its name, this is a RelativeLayout, found by the ID linearLayout.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private EnterAgainDialogBinding(@NonNull RelativeLayout rootView, @NonNull AlignTextView content,
      @NonNull RelativeLayout linearLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.content = content;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified explicitly because the imported R in this file is a different class from the one
    // that owns this layout.
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_enter_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterAgainDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only ID taken from the imported R. The view must still exist under that ID in the
      // inflated tree, or the lookup breaks out with this ID.
      id = R.id.content;
      AlignTextView content = (AlignTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.linearLayout;
      RelativeLayout linearLayout = (RelativeLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // firstText is filled from textView40 and secondText from textView43.
      id = com.youqi.miaomiao.R.id.textView40;
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.textView43;
      TextView textView43 = (TextView) rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all children are found, so a root of another type
      // is caught only then.
      return new EnterAgainDialogBinding((RelativeLayout) rootView, content, linearLayout,
          textView40, textView43);
    }
    // The name comes from the resources of the root view, which must know the failing ID from
    // either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

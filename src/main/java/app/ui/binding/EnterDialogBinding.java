/*
 * Binds the dialog_enter layout: a RelativeLayout root with an AlignTextView content area, a
 * title, two further labels, a scroll view, an inner layout and a line view. The inflate methods
 * build the tree and pass the root to bind. bind resolves seven ids in order and either returns an
 * instance holding all of them or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AlignTextView;
import com.lihang.R;

public final class EnterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AlignTextView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlignTextView contentText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  private EnterDialogBinding(@NonNull RelativeLayout rootView, @NonNull AlignTextView contentText,
      @NonNull RelativeLayout layout, @NonNull ScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.layout = layout;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.youqi.miaomiao.R.layout.dialog_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This R is imported from a different package than the one the layout and every later id
      // use. findViewById compares only int values, so the class the constant comes from does not
      // matter, only its value.
      id = R.id.content;
      AlignTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.linearLayout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // firstText is bound from textView40 and secondText from textView43.
      id = com.youqi.miaomiao.R.id.textView40;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.textView43;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.youqi.miaomiao.R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another top element throws
      // ClassCastException after all seven lookups pass.
      return new EnterDialogBinding((RelativeLayout) rootView, contentText, layout, scrollView,
          firstText, secondText, titleText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

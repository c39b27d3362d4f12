/*
 * Binds the dialog_function_answer layout: a LinearLayout root with one close ImageView and three
 * TextViews. The inflate overloads create the hierarchy and hand it to bind. bind checks the four
 * children in order, stops at the first missing one and reports it by resource name, so a returned
 * instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FunctionAnswerDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView closeButton;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView amountText;

  /**
   * The parameters follow the lookup order in bind: close button, then subtitle, title and amount.
   */
  private FunctionAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_function_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionAnswerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The ids map to fields as closeIv to closeButton, textView to subtitleText, textView1 to
      // titleText and textView2 to amountText. Renaming a field does not change the layout id it
      // is read from.
      id = R.id.closeIv;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.textView;
      // A view under this id that is not a TextView would make this assignment throw
      // ClassCastException, instead of the missing-view exception below.
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, which throws ClassCastException
      // when it is not a LinearLayout.
      return new FunctionAnswerDialogBinding((LinearLayout) rootView, closeButton, subtitleText,
          titleText, amountText);
    }
    // Example: if textView1 is absent, id still holds R.id.textView1 at the break, so the message
    // names textView1 and textView2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_keyboard_numbers layout, whose only required child is a keyboard view under a
 * FrameLayout root. inflate creates the tree, and bind checks and stores that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.keyboard.KeyboardView;
import com.youqi.miaomiao.R;

public final class DialogKeyboardNumbersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the resource id keyboard_view; bind throws, naming that id, if the inflated tree
   * lacks it.
   */
  @NonNull
  public final KeyboardView keyboardView;

  private DialogKeyboardNumbersBinding(@NonNull FrameLayout rootView,
      @NonNull KeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, letting bind cast it to
    // FrameLayout. The optional attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_keyboard_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyboard_view;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      return new DialogKeyboardNumbersBinding((FrameLayout) rootView, keyboardView);
    }
    // Reached only when the single lookup above returns null, so the message always names
    // keyboard_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

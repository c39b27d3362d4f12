/*
 * Binds the dialog_new_function layout. inflate creates the views and passes the root to bind,
 * which finds two children, a TextView and an ImageView. bind then either wraps them with the
 * LinearLayout root or throws a NullPointerException naming the missing id.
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

public final class DialogNewFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed TextView even though its id is iv_btn; the cast in bind decides the type, not the id
   * prefix.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView content;

  private DialogNewFunctionBinding(@NonNull LinearLayout root, @NonNull TextView button,
      @NonNull ImageView content) {
    this.root = root;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If iv_btn is absent, the break fires with id still set to R.id.iv_btn, and iv_content is
    // never looked up.
    missingId: {
      id = R.id.iv_btn;
      TextView button = (TextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView content = (ImageView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNewFunctionBinding((LinearLayout) rootView, button, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

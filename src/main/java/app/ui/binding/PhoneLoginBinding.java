/*
 * Binds the layout activity_phone_login: back button, phone and code inputs, two icons, a
 * send-code text, a login button and a toolbar area under a ConstraintLayout root. inflate creates
 * the tree and calls bind. bind resolves the eight children in a fixed order and builds the
 * holder. The first missing child stops the process and is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  /**
   * Filled from the view with ID imageView17.
   */
  @NonNull
  public final ImageView codeIcon;

  /**
   * Keeps the name of its layout ID, imageView18, unlike codeIcon.
   */
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final Button loginAction;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  /**
   * Found by ID toolbarView and kept as a plain View with no cast.
   */
  @NonNull
  public final View toolbar;

  private PhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText code, @NonNull ImageView codeIcon, @NonNull ImageView imageView18,
      @NonNull Button loginAction, @NonNull EditText phone, @NonNull TextView sendCode,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.codeIcon = codeIcon;
    this.imageView18 = imageView18;
    this.loginAction = loginAction;
    this.phone = phone;
    this.sendCode = sendCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before calling findViewById. A break leaves id on the failing view, so
    // the exception names the first missing child in this order: back, code, imageView17,
    // imageView18, loginAction, phone, sendCode, toolbarView.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = (EditText) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = (ImageView) rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.loginAction;
      // Cast to Button; a view of another type under this ID fails with ClassCastException rather
      // than the missing-view message.
      Button loginAction = (Button) rootView.findViewById(id);
      if (loginAction == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = (TextView) rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, so imageView17 lands in codeIcon. The root is cast
      // only after all eight children exist.
      return new PhoneLoginBinding((ConstraintLayout) rootView, back, code, imageView17, imageView18,
          loginAction, phone, sendCode, toolbarView);
    }
    // Reached only by a break from the block above, with id still set to the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

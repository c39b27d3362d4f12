/*
 * Wraps the activity_login layout in an object holding its LinearLayout root and three Button
 * references, each found by id once. Both inflate methods build the views and pass the root to
 * bind. bind also works on a view inflated elsewhere. It throws NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * View binding for the sign-in screen: one button per way of signing in.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button phoneLogin;

  @NonNull
  public final Button qqLogin;

  @NonNull
  public final Button wechatLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button phoneLogin,
      @NonNull Button qqLogin, @NonNull Button wechatLogin) {
    this.rootView = rootView;
    this.phoneLogin = phoneLogin;
    this.qqLogin = qqLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches afterwards, so the view handed to bind is the layout's
   * root and not parent. parent still supplies layout params, and attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneLogin;
      // The explicit cast means a view of another class under this id throws ClassCastException
      // before the null check is reached.
      Button phoneLogin = (Button) rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      Button qqLogin = (Button) rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      Button wechatLogin = (Button) rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, phoneLogin, qqLogin, wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

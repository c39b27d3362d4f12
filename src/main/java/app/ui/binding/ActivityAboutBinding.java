/*
 * Gives typed access to the views of the about-screen layout, so callers do not need to repeat
 * findViewById calls. Either inflate overload creates the layout tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up all eleven required children in a fixed order
 * and builds the binding only when every one is found. If a child is missing, bind stops at the
 * first gap and throws a NullPointerException that names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so binding a root of another type fails with ClassCastException, but only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.back, not through an id matching the field name.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView helpEmail;

  @NonNull
  public final TextView helpQq;

  @NonNull
  public final TextView helpWechat;

  @NonNull
  public final TextView helpWeibo;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView versionName;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView helpEmail, @NonNull TextView helpQq, @NonNull TextView helpWechat,
      @NonNull TextView helpWeibo, @NonNull ImageView imageView10, @NonNull TextView textView39,
      @NonNull TextView textView5, @NonNull TextView title, @NonNull View toolbarView,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpEmail = helpEmail;
    this.helpQq = helpQq;
    this.helpWechat = helpWechat;
    this.helpWeibo = helpWeibo;
    this.imageView10 = imageView10;
    this.textView39 = textView39;
    this.textView5 = textView5;
    this.title = title;
    this.toolbarView = toolbarView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent, when given, only supplies layout
    // params. If the inflater attached the view itself, it would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error names the exact
    // missing view. For example, if helpQq is absent, id still equals R.id.helpQq when control
    // leaves the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The only normal way
    // out is the return at its end.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.helpEmail;
      TextView helpEmail = rootView.findViewById(R.id.helpEmail);
      if (helpEmail == null) {
        break missingId;
      }

      id = R.id.helpQq;
      TextView helpQq = rootView.findViewById(R.id.helpQq);
      if (helpQq == null) {
        break missingId;
      }

      id = R.id.helpWechat;
      TextView helpWechat = rootView.findViewById(R.id.helpWechat);
      if (helpWechat == null) {
        break missingId;
      }

      id = R.id.helpWeibo;
      TextView helpWeibo = rootView.findViewById(R.id.helpWeibo);
      if (helpWeibo == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(R.id.imageView10);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(R.id.textView39);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // Resolved with the id from a different package's R class, not the app's own R, so the
      // layout must carry that same id value.
      id = coil.gif.R.id.title;
      TextView title = rootView.findViewById(coil.gif.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(R.id.toolbarView);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(R.id.versionName);
      if (versionName == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, backButton, helpEmail, helpQq,
          helpWechat, helpWeibo, imageView10, textView39, textView5, title, toolbarView,
          versionName);
    }
    // getResourceName turns the numeric id into the "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

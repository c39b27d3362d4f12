/*
 * Gives typed access to the dialog_month_medal layout: a ConstraintLayout root, plus a nested
 * ConstraintLayout, a LinearLayout, an ImageView and five TextViews (btnTv, textView, and
 * textView1 to textView3). inflate builds the tree and passes it to bind. bind checks the eight
 * ids in a fixed order and returns an instance only when every one resolves, so all fields are
 * non-null afterwards. A missing view ends in a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * View binding for layout {@code R.layout.dialog_month_medal}.
 */
public final class MonthMedalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTv;

  /**
   * Looked up by the id constraintLayout, unlike rootView, which is simply the view passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private MonthMedalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root's layout_ attributes cannot produce layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. The inflater still gets parent
    // so it can build layout params, and addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_month_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthMedalDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnTv;
      TextView btnTv = rootView.findViewById(id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findViewById also checks rootView itself, so this would return the root if the root
      // carried this id.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MonthMedalDialogBinding((ConstraintLayout) rootView, btnTv, constraintLayout,
          imageView, linearLayout, textView, textView1, textView2, textView3);
    }
    // getResourceName turns the int id into its full name. For example, if textView2 is the first
    // missing view, the message ends with a name of the form package:id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_buy_result layout, so callers can reach the
 * close image, description text, ok button and title text without looking each one up. Callers
 * either call inflate, which creates the layout and passes its root to bind, or pass an already
 * inflated root to bind directly. bind looks up each required view in a fixed order and builds the
 * instance only when all four are found. The first view that is missing stops the lookup and is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BuyResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleText;

  private BuyResultDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView descText, @NonNull Button okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.descText = descText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored; this is the view to hand to a dialog
   * as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent is passed only so that its layout params
    // are applied. Attaching is then done by hand, so bind receives the inflated root itself
    // whether or not it was added to parent.
    View root = inflater.inflate(R.layout.dialog_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search, so after a break id still holds the ID
    // that was not found. For example, if close is present but desc is absent, the exception names
    // desc and the later lookups never run.
    missingId: {
      id = R.id.close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // This ID and the title ID below come from R classes other than the one that names the
      // layout. The lookup still only searches inside rootView.
      id = com.library.zt.R.id.desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = coil.gif.R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires that bind is given the layout's LinearLayout root and not one of its
      // children.
      return new BuyResultDialogBinding((LinearLayout) rootView, closeImage, descText, okButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

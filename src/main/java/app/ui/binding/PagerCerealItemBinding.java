/*
 * Binds the item_pager_cereal layout, whose LinearLayout root holds three parallel groups of
 * views, each with a SquareImageView, a LinearLayout, a StrokeTextView and a TextView, found by
 * ids numbered 1 to 3. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind checks all twelve children in a fixed order and builds the instance only when each is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * public and final, so callers read each view directly from the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SquareImageView;
import com.dranorix.kittykeeping.view.StrokeTextView;
import com.youqi.miaomiao.R;

public final class PagerCerealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * firstAvatar, secondAvatar and thirdAvatar come from avatar1, avatar2 and avatar3. The numbered
   * fields below follow the same matching of field number to id number.
   */
  @NonNull
  public final SquareImageView firstAvatar;

  @NonNull
  public final SquareImageView secondAvatar;

  @NonNull
  public final SquareImageView thirdAvatar;

  @NonNull
  public final LinearLayout item1Layout;

  @NonNull
  public final LinearLayout item2Layout;

  @NonNull
  public final LinearLayout item3Layout;

  @NonNull
  public final StrokeTextView name1Text;

  @NonNull
  public final StrokeTextView name2Text;

  @NonNull
  public final StrokeTextView name3Text;

  @NonNull
  public final TextView opt1Text;

  @NonNull
  public final TextView opt2Text;

  @NonNull
  public final TextView opt3Text;

  /**
   * Parameter order must match the argument order in bind, because several parameters share a
   * type. Swapping two LinearLayout or TextView arguments would still compile but bind the wrong
   * views.
   */
  private PagerCerealItemBinding(@NonNull LinearLayout root, @NonNull SquareImageView firstAvatar,
      @NonNull SquareImageView secondAvatar, @NonNull SquareImageView thirdAvatar,
      @NonNull LinearLayout item1Layout, @NonNull LinearLayout item2Layout,
      @NonNull LinearLayout item3Layout, @NonNull StrokeTextView name1Text,
      @NonNull StrokeTextView name2Text, @NonNull StrokeTextView name3Text,
      @NonNull TextView opt1Text, @NonNull TextView opt2Text, @NonNull TextView opt3Text) {
    this.root = root;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.item1Layout = item1Layout;
    this.item2Layout = item2Layout;
    this.item3Layout = item3Layout;
    this.name1Text = name1Text;
    this.name2Text = name2Text;
    this.name3Text = name3Text;
    this.opt1Text = opt1Text;
    this.opt2Text = opt2Text;
    this.opt3Text = opt3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerCerealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCerealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind later casts to
    // LinearLayout. Attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.item_pager_cereal, parent, false);
    // parent must be non-null here. The one-argument inflate passes null and false, so it never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCerealItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in four passes: the avatars, then the item layouts, then the names, then the opt
    // texts, each numbered 1 to 3. id holds the id being checked, so the exception names the first
    // gap in that order. For example, a layout missing both item2 and name1 reports item2, because
    // item2 is checked first.
    missingId: {
      id = R.id.avatar1;
      SquareImageView firstAvatar = rootView.findViewById(id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      SquareImageView secondAvatar = rootView.findViewById(id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.avatar3;
      SquareImageView thirdAvatar = rootView.findViewById(id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1Layout = rootView.findViewById(id);
      if (item1Layout == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2Layout = rootView.findViewById(id);
      if (item2Layout == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3Layout = rootView.findViewById(id);
      if (item3Layout == null) {
        break missingId;
      }

      id = R.id.name1;
      StrokeTextView name1Text = rootView.findViewById(id);
      if (name1Text == null) {
        break missingId;
      }

      id = R.id.name2;
      StrokeTextView name2Text = rootView.findViewById(id);
      if (name2Text == null) {
        break missingId;
      }

      id = R.id.name3;
      StrokeTextView name3Text = rootView.findViewById(id);
      if (name3Text == null) {
        break missingId;
      }

      id = R.id.opt1;
      TextView opt1Text = rootView.findViewById(id);
      if (opt1Text == null) {
        break missingId;
      }

      id = R.id.opt2;
      TextView opt2Text = rootView.findViewById(id);
      if (opt2Text == null) {
        break missingId;
      }

      id = R.id.opt3;
      TextView opt3Text = rootView.findViewById(id);
      if (opt3Text == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root has another type,
      // even after all twelve lookups succeed.
      return new PagerCerealItemBinding((LinearLayout) rootView, firstAvatar, secondAvatar,
          thirdAvatar, item1Layout, item2Layout, item3Layout, name1Text, name2Text, name3Text,
          opt1Text, opt2Text, opt3Text);
    }
    // Reached only through a break from the block above. getResourceName turns the stored id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

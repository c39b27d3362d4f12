/*
 * Binds the item_dialog_my_currency layout, which holds two icon and label pairs under a
 * LinearLayout root. Inflation produces the hierarchy, and bind then resolves all four children or
 * throws with the first missing id. An instance exists only when every child was found.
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

public final class MyCurrencyItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView firstIcon;

  @NonNull public final TextView firstLabel;

  @NonNull public final ImageView secondIcon;

  @NonNull public final TextView secondLabel;

  /**
   * The parameters alternate icon and label, but bind looks up both images before both texts. Keep
   * this in mind when adding a view in either place.
   */
  private MyCurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull TextView firstLabel,
      @NonNull ImageView secondIcon, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_my_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCurrencyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order is imageView, imageView2, textView, textView2. Example: if imageView2 and
      // textView are both missing, the first break comes at imageView2, so the exception names
      // imageView2 and textView is never examined.
      id = R.id.imageView;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      // Only the second icon is checked here. The first label's lookup comes after it, even though
      // the constructor takes the first label earlier.
      id = R.id.imageView2;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // The arguments are reordered to the constructor's interleaved order, not the lookup order.
      return new MyCurrencyItemBinding((LinearLayout) rootView, firstIcon, firstLabel, secondIcon,
          secondLabel);
    }
    // Reached only when a lookup returned null. getResourceName then turns that id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

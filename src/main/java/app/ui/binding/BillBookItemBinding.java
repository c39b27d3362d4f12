/*
 * Binds the item_bill_book layout to typed fields. inflate builds the view tree, and bind fetches
 * the six required child views by id, building the binding only if every one exists. A missing id
 * stops binding with a NullPointerException carrying that id's resource name. The root
 * RelativeLayout is held twice: as the private rootView returned by getRoot and as the public
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  private BillBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView countTv, @NonNull ImageView coverIv,
      @NonNull ImageView imageView, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView moneyTv, @NonNull TextView nameTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned root equal to
    // the inflated layout rather than the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_bill_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and the id variable then tells the code after
    // it which view was missing.
    missingId: {
      id = R.id.countTv;
      AppCompatTextView countTv = (AppCompatTextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = (ImageView) rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it sits between the imageView and moneyTv
      // checks without adding a failure case.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.moneyTv;
      AppCompatTextView moneyTv = (AppCompatTextView) rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new BillBookItemBinding((RelativeLayout) rootView, countTv, coverIv, imageView,
          rootLayout, moneyTv, nameTv, statusTv);
    }
    // Reached only from a break. For example, when imageView is absent, the earlier countTv and
    // coverIv checks have passed and id still holds R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

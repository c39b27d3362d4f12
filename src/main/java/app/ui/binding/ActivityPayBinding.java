/*
 * Wraps the activity_pay layout in an object that holds its LinearLayout root and five child
 * views, among them a RecyclerView and a WebView. Each of these views is checked for presence at
 * bind time. The inflate methods create the views and route the root through bind. bind looks the
 * ids up in a fixed order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final WebView webView;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView payBtn, @NonNull TextView priceTv, @NonNull RecyclerView rvPayWay, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.payBtn = payBtn;
    this.priceTv = priceTv;
    this.rvPayWay = rvPayWay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater and adds the root by hand, so the returned binding
   * wraps the inflated root rather than parent. With attachToParent true, a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      // findViewById checks rootView and its descendants, and the generic result is cast to
      // ImageView at this assignment.
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, closeBtn, payBtn, priceTv, rvPayWay, webView);
    }
    // Example: with close_btn and pay_btn present but price_tv absent, id still holds
    // R.id.price_tv here and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root that holds five LinearLayout rows and four TextViews.
 * Callers use inflate or bind; inflate only creates the tree and hands its root to bind. bind
 * searches for all nine ids in a fixed order: the five rows first, then the four texts. The first
 * absent id ends the search, and its resource name goes into a NullPointerException. The private
 * constructor stores the results as final public fields, so a returned object never has a null
 * child.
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

import com.youqi.miaomiao.R;

/**
 * The rows and the texts are separate fields. A row such as llClearList and a text such as tvClear
 * are distinct views, each needing its own id in the layout.
 */
public final class DialogShoppingOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClearList;

  @NonNull
  public final LinearLayout llCommoditySorting;

  @NonNull
  public final LinearLayout llDeleteList;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShareList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDeleteList;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSort;

  private DialogShoppingOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClearList, @NonNull LinearLayout llCommoditySorting,
      @NonNull LinearLayout llDeleteList, @NonNull LinearLayout llRename,
      @NonNull LinearLayout llShareList, @NonNull TextView tvClear, @NonNull TextView tvDeleteList,
      @NonNull TextView tvShare, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.llClearList = llClearList;
    this.llCommoditySorting = llCommoditySorting;
    this.llDeleteList = llDeleteList;
    this.llRename = llRename;
    this.llShareList = llShareList;
    this.tvClear = tvClear;
    this.tvDeleteList = tvDeleteList;
    this.tvShare = tvShare;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Inflating with attach false returns the layout root,
    // not the parent, which is what the cast in bind expects.
    View root = inflater.inflate(R.layout.dialog_shopping_operation, parent, false);
    // A true attachToParent with a null parent cannot be added to, so callers who attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingOperationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The id is reassigned before each lookup, so on a break it names the view that failed. If
    // only tv_share is missing, the five rows, tv_clear and tv_delete_list are found first, and
    // the error names tv_share while tv_sort is never searched.
    missingId: {
      id = R.id.ll_clear_list;
      LinearLayout llClearList = rootView.findViewById(id);
      if (llClearList == null) {
        break missingId;
      }

      id = R.id.ll_commodity_sorting;
      LinearLayout llCommoditySorting = rootView.findViewById(id);
      if (llCommoditySorting == null) {
        break missingId;
      }

      id = R.id.ll_delete_list;
      LinearLayout llDeleteList = rootView.findViewById(id);
      if (llDeleteList == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = rootView.findViewById(id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_share_list;
      LinearLayout llShareList = rootView.findViewById(id);
      if (llShareList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_delete_list;
      TextView tvDeleteList = rootView.findViewById(id);
      if (tvDeleteList == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups succeed.
      return new DialogShoppingOperationBinding((LinearLayout) rootView, llClearList,
          llCommoditySorting, llDeleteList, llRename, llShareList, tvClear, tvDeleteList, tvShare,
          tvSort);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

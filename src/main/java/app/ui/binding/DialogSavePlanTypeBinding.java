/*
 * Gives typed access to the views of the dialog_save_plan_type layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up four required children by
 * resource id and wraps them, with the RelativeLayout root, in one holder whose fields are final.
 * Callers can inflate fresh or pass an existing root to bind; on either path a
 * NullPointerException names the first child id that is not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogSavePlanTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView catIcon;

  @NonNull
  public final ImageView lineBackground;

  @NonNull
  public final RecyclerView planTypeList;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogSavePlanTypeBinding(@NonNull RelativeLayout root, @NonNull ImageView catIcon,
      @NonNull ImageView lineBackground, @NonNull RecyclerView planTypeList,
      @NonNull TextView title) {
    this.root = root;
    this.catIcon = catIcon;
    this.lineBackground = lineBackground;
    this.planTypeList = planTypeList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSavePlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than
    // parent, which the cast in bind needs. parent still supplies layout params. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_save_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePlanTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.iv_cat;
      ImageView catIcon = rootView.findViewById(id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_bg;
      ImageView lineBackground = rootView.findViewById(id);
      if (lineBackground == null) {
        break missingId;
      }

      id = R.id.rlv_plan_type;
      RecyclerView planTypeList = rootView.findViewById(id);
      if (planTypeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogSavePlanTypeBinding((RelativeLayout) rootView, catIcon, lineBackground,
          planTypeList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

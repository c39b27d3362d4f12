/*
 * Holds the views of activity_import_bill: the btn_start_import text view, the source image and
 * its layout_source container, the three file texts, and a ToolbarBinding for the toolbar. inflate
 * creates the layout and bind resolves every id, building the nested ToolbarBinding partway
 * through the sequence. It then returns the whole binding or throws, naming the first id it could
 * not find.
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

public final class ActivityImportBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStartImport;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSource;

  /**
   * Seven views plus the root are each assigned once. toolbarView is a nested binding whose views
   * are reached through it.
   */
  private ActivityImportBillBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStartImport, @NonNull ImageView ivSource, @NonNull LinearLayout layoutSource, @NonNull ToolbarBinding toolbarView, @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileSource) {
    this.rootView = rootView;
    this.btnStartImport = btnStartImport;
    this.ivSource = ivSource;
    this.layoutSource = layoutSource;
    this.toolbarView = toolbarView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileSource = tvFileSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned directly because attaching is skipped here and done afterward
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_import_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_import;
      TextView btnStartImport = rootView.findViewById(id);
      if (btnStartImport == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.layout_source;
      LinearLayout layoutSource = rootView.findViewById(id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // The toolbar is looked up as a plain View and only then wrapped, so a missing toolbarView
      // id is reported like any other.
      View toolbarViewView = rootView.findViewById(id);
      if (toolbarViewView == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the file text lookups, so it is called even when a later
      // id such as tv_file_name turns out to be missing.
      ToolbarBinding toolbarView = ToolbarBinding.bind(toolbarViewView);

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_source;
      TextView tvFileSource = rootView.findViewById(id);
      if (tvFileSource == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ActivityImportBillBinding((LinearLayout) rootView, btnStartImport, ivSource, layoutSource, toolbarView, tvFileName, tvFileSize, tvFileSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

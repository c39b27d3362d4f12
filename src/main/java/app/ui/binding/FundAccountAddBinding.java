/*
 * Gives typed access to the fund account add screen. This covers three text inputs for name, money
 * and remark with their rows, a type icon, the title bar binding and eight text views such as save
 * and delete. inflate creates the layout and hands its root to bind. bind looks up sixteen
 * children in a fixed order, wraps the title bar view in its own binding and passes everything to
 * the private constructor in one call. The first missing ID stops the lookups and is reported by
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FundAccountAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView, filled from the same cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText accountNameInput;

  @NonNull
  public final EditText moneyInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final RelativeLayout moneyRow;

  @NonNull
  public final RelativeLayout nameRow;

  @NonNull
  public final RelativeLayout remarkRow;

  /**
   * A nested binding created inside bind from the view with ID toolbarView, after the three rows
   * have been found.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TextView accountNameText;

  /**
   * Typed as a TextView, not an ImageView, despite its name.
   */
  @NonNull
  public final TextView changeIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moneyName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView symbolText;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a swap
   * would still compile but would bind the wrong view.
   */
  private FundAccountAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText accountNameInput,
      @NonNull EditText moneyInput, @NonNull EditText remarkInput, @NonNull ImageView typeIcon,
      @NonNull RelativeLayout moneyRow, @NonNull RelativeLayout nameRow,
      @NonNull RelativeLayout remarkRow, @NonNull LayoutCommonTitleBinding toolbar,
      @NonNull TextView accountNameText, @NonNull TextView changeIcon, @NonNull TextView deleteText,
      @NonNull TextView moneyName, @NonNull TextView name, @NonNull TextView remarkText,
      @NonNull TextView saveText, @NonNull TextView symbolText) {
    this.rootView = rootView;
    this.container = container;
    this.accountNameInput = accountNameInput;
    this.moneyInput = moneyInput;
    this.remarkInput = remarkInput;
    this.typeIcon = typeIcon;
    this.moneyRow = moneyRow;
    this.nameRow = nameRow;
    this.remarkRow = remarkRow;
    this.toolbar = toolbar;
    this.accountNameText = accountNameText;
    this.changeIcon = changeIcon;
    this.deleteText = deleteText;
    this.moneyName = moneyName;
    this.name = name;
    this.remarkText = remarkText;
    this.saveText = saveText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params. When attachToParent is true, the
    // root is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_fund_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundAccountAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing ID can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_account_name;
      EditText accountNameInput = rootView.findViewById(id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText moneyInput = rootView.findViewById(id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText remarkInput = rootView.findViewById(id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout moneyRow = rootView.findViewById(id);
      if (moneyRow == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout nameRow = rootView.findViewById(id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout remarkRow = rootView.findViewById(id);
      if (remarkRow == null) {
        break missingId;
      }

      // The title bar is found as a plain View and checked for null like the others. Only then is
      // it passed to the nested binding, so an absent title bar is reported by this class's
      // message.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding toolbar = LayoutCommonTitleBinding.bind(toolbarView);

      id = R.id.tv_account_name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_change_icon;
      TextView changeIcon = rootView.findViewById(id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_money_name;
      TextView moneyName = rootView.findViewById(id);
      if (moneyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView symbolText = rootView.findViewById(id);
      if (symbolText == null) {
        break missingId;
      }

      // Eighteen arguments in constructor order; rootView and container are the same object.
      return new FundAccountAddBinding((ConstraintLayout) rootView, container, accountNameInput,
          moneyInput, remarkInput, typeIcon, moneyRow, nameRow, remarkRow, toolbar, accountNameText,
          changeIcon, deleteText, moneyName, name, remarkText, saveText, symbolText);
    }
    // id holds the ID whose lookup failed. For example, if tv_delete is missing after every
    // earlier ID was found, the message names tv_delete and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Data binding holder for one mailbox list row. It exposes the row's views as final fields and
 * carries one bindable PostEntity whose setter is abstract. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the row layout, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent. This class does no findViewById lookups or null checks
 * itself.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranorix.kittykeeping.data.model.PostEntity;
import com.youqi.miaomiao.R;

public abstract class MailboxItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RelativeLayout rlMailRow;

  @NonNull
  public final RelativeLayout rlSenderRow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSummary;

  /**
   * Backing field for getPost. Nothing in this class assigns it, so getPost returns null until
   * other code sets it.
   */
  @Bindable
  public PostEntity mPost;

  /**
   * The row views arrive already resolved and are stored as given. The component, root and
   * _localFieldCount go straight to the ViewDataBinding constructor.
   */
  public MailboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMailRow, RelativeLayout rlSenderRow, ImageView ivAvatar, ImageView ivStar,
      ImageView ivAttachment, ImageView ivRead, ImageView ivFlag, TextView tvSender,
      TextView tvSubject, TextView tvSummary, TextView tvDate, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMailRow = rlMailRow;
    this.rlSenderRow = rlSenderRow;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.ivAttachment = ivAttachment;
    this.ivRead = ivRead;
    this.ivFlag = ivFlag;
    this.tvSender = tvSender;
    this.tvSubject = tvSubject;
    this.tvSummary = tvSummary;
    this.tvDate = tvDate;
    this.tvCount = tvCount;
  }

  /**
   * Abstract, so the concrete binding decides how a new post reaches the row's views.
   */
  public abstract void setPost(@Nullable PostEntity post);

  @Nullable
  public PostEntity getPost() {
    return mPost;
  }

  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass unchanged to inflateInternal, which handles any attaching.
    return ViewDataBinding.<MailboxItemBinding>inflateInternal(inflater, R.layout.rlv_item_mailbox, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailboxItemBinding>inflateInternal(inflater, R.layout.rlv_item_mailbox, null, false, component);
  }

  public static MailboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MailboxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The row layout ID is passed with the view, and the result is cast to this class.
    return (MailboxItemBinding) ViewDataBinding.bind(component, view, R.layout.rlv_item_mailbox);
  }
}

/*
 * Holds typed references to the views of the act_user_info layout, so callers reach them as fields
 * instead of looking each one up by id. Instances come only from bind, which the two inflate
 * overloads call after inflating the layout. bind looks up thirty-seven child views by id in a
 * fixed order and either passes them all to the private constructor or throws, naming the first id
 * it could not find. The root handed to bind must be a ConstraintLayout because bind casts it to
 * that type. All fields are final, so a binding keeps pointing at the views of the one tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.ScrollTextView;
import com.youqi.miaomiao.R;

public final class ActUserInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view itself; it is kept private and exposed through getRoot, while
   * the child fields below are public.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout avatar;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView79;

  @NonNull
  public final ImageView imageView80;

  @NonNull
  public final ImageView imageView81;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivIdCopy;

  @NonNull
  public final ImageView ivNextPhone;

  @NonNull
  public final ImageView ivNextQq;

  @NonNull
  public final ImageView ivNextWechat;

  @NonNull
  public final RelativeLayout rlTourist;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView72;

  /**
   * Declared as plain View because bind looks it up as View, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView94;

  /**
   * Also typed as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View toolbarView;

  /**
   * The generic findViewById in bind casts to ScrollTextView on assignment, so the view with id
   * tv_bind_hint must be that class or a subclass.
   */
  @NonNull
  public final ScrollTextView tvBindHint;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvChangeQq;

  @NonNull
  public final TextView tvChangeWechat;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Private, so bind is the only way to build an instance. Each argument is stored unchanged. The
   * argument order in bind's final call must match this list, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActUserInfoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout avatar,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clQq,
      @NonNull ConstraintLayout clWechat, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clUserId, @NonNull ImageView imageView12,
      @NonNull ImageView imageView79, @NonNull ImageView imageView80,
      @NonNull ImageView imageView81, @NonNull ImageView ivHint, @NonNull ImageView ivIdCopy,
      @NonNull ImageView ivNextPhone, @NonNull ImageView ivNextQq,
      @NonNull ImageView ivNextWechat, @NonNull RelativeLayout rlTourist,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView34, @NonNull TextView textView70,
      @NonNull TextView textView72, @NonNull View textView73, @NonNull TextView textView74,
      @NonNull TextView textView94, @NonNull View toolbarView, @NonNull ScrollTextView tvBindHint,
      @NonNull TextView tvChange, @NonNull TextView tvChangePhone, @NonNull TextView tvChangeQq,
      @NonNull TextView tvChangeWechat, @NonNull TextView tvHint, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvQq, @NonNull TextView tvQqName, @NonNull TextView tvWechatName) {
    this.root = root;
    this.avatar = avatar;
    this.clPhone = clPhone;
    this.clQq = clQq;
    this.clWechat = clWechat;
    this.clNickname = clNickname;
    this.clUserId = clUserId;
    this.imageView12 = imageView12;
    this.imageView79 = imageView79;
    this.imageView80 = imageView80;
    this.imageView81 = imageView81;
    this.ivHint = ivHint;
    this.ivIdCopy = ivIdCopy;
    this.ivNextPhone = ivNextPhone;
    this.ivNextQq = ivNextQq;
    this.ivNextWechat = ivNextWechat;
    this.rlTourist = rlTourist;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView34 = textView34;
    this.textView70 = textView70;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView94 = textView94;
    this.toolbarView = toolbarView;
    this.tvBindHint = tvBindHint;
    this.tvChange = tvChange;
    this.tvChangePhone = tvChangePhone;
    this.tvChangeQq = tvChangeQq;
    this.tvChangeWechat = tvChangeWechat;
    this.tvHint = tvHint;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQq = tvQq;
    this.tvQqName = tvQqName;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as rootView.
    return root;
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching; attaching happens below only on request. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, end in bind, so the same missing-view check applies.
    return bind(root);
  }

  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Each lookup writes its id into id before calling findViewById, so on a break id holds
    // exactly the view that was absent. Example: if cl_qq is missing, avatar and cl_phone are
    // found, id is R.id.cl_qq when the block is left, and the lookups after it never run.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and all its descendants, so a match can sit at any depth in
      // the tree.
      ConstraintLayout avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_qq;
      ConstraintLayout clQq = rootView.findViewById(id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      // Fields clNickname and clUserId come from ids constraintLayout7 and
      // constraintLayout8; field and id names differ.
      id = R.id.constraintLayout7;
      ConstraintLayout clNickname = rootView.findViewById(id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout clUserId = rootView.findViewById(id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView79;
      ImageView imageView79 = rootView.findViewById(id);
      if (imageView79 == null) {
        break missingId;
      }

      id = R.id.imageView80;
      ImageView imageView80 = rootView.findViewById(id);
      if (imageView80 == null) {
        break missingId;
      }

      id = R.id.imageView81;
      ImageView imageView81 = rootView.findViewById(id);
      if (imageView81 == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_id_copy;
      ImageView ivIdCopy = rootView.findViewById(id);
      if (ivIdCopy == null) {
        break missingId;
      }

      id = R.id.iv_next_phone;
      ImageView ivNextPhone = rootView.findViewById(id);
      if (ivNextPhone == null) {
        break missingId;
      }

      id = R.id.iv_next_qq;
      ImageView ivNextQq = rootView.findViewById(id);
      if (ivNextQq == null) {
        break missingId;
      }

      id = R.id.iv_next_wechat;
      ImageView ivNextWechat = rootView.findViewById(id);
      if (ivNextWechat == null) {
        break missingId;
      }

      id = R.id.rl_tourist;
      RelativeLayout rlTourist = rootView.findViewById(id);
      if (rlTourist == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      // Looked up as View, so any view class with this id passes; the typed lookups instead throw
      // ClassCastException on assignment when the class does not fit.
      View textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = rootView.findViewById(id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = rootView.findViewById(id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_bind_hint;
      // If the view with this id is not a ScrollTextView, the assignment throws ClassCastException
      // instead of reaching the missing-view error.
      ScrollTextView tvBindHint = rootView.findViewById(id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_change_qq;
      TextView tvChangeQq = rootView.findViewById(id);
      if (tvChangeQq == null) {
        break missingId;
      }

      id = R.id.tv_change_wechat;
      TextView tvChangeWechat = rootView.findViewById(id);
      if (tvChangeWechat == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_name;
      TextView tvQqName = rootView.findViewById(id);
      if (tvQqName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = rootView.findViewById(id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type, and this method does not check that
      // beforehand.
      return new ActUserInfoBinding((ConstraintLayout) rootView, avatar, clPhone, clQq, clWechat,
          clNickname, clUserId, imageView12, imageView79, imageView80, imageView81, ivHint,
          ivIdCopy, ivNextPhone, ivNextQq, ivNextWechat, rlTourist, textView14, textView15,
          textView24, textView25, textView34, textView70, textView72, textView73, textView74,
          textView94, toolbarView, tvBindHint, tvChange, tvChangePhone, tvChangeQq, tvChangeWechat,
          tvHint, tvPhoneNum, tvQq, tvQqName, tvWechatName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with that name appended and no binding returned, so a caller never receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the six views of activity_bill_all_detail (the ivBack image, the llEmpty container, the
 * rvBills list and three text views) so the screen can reach them without further lookups. A
 * screen calls inflate, which inflates the layout and hands the root to bind. bind checks each id
 * in field order and either builds the binding or throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

/**
 * Binding for R.layout.activity_bill_all_detail; construction only happens when every view is
 * found.
 */
public final class ActivityBillAllDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBills;

  @NonNull
  public final TextView tvGoNewBill;

  @NonNull
  public final TextView tvNewBill;

  @NonNull
  public final TextView tvSelectedRangeDesc;

  private ActivityBillAllDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvBills, @NonNull TextView tvGoNewBill,
      @NonNull TextView tvNewBill, @NonNull TextView tvSelectedRangeDesc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvBills = rvBills;
    this.tvGoNewBill = tvGoNewBill;
    this.tvNewBill = tvNewBill;
    this.tvSelectedRangeDesc = tvSelectedRangeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillAllDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAllDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. When attachToParent is true the
    // root is added afterward, and a null parent would then throw.
    View root = inflater.inflate(R.layout.activity_bill_all_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAllDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      // The explicit casts match the field types. A view found under an id but of another class
      // would throw ClassCastException here.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvBills;
      RecyclerView rvBills = (RecyclerView) rootView.findViewById(id);
      if (rvBills == null) {
        break missingId;
      }

      id = R.id.tvGoNewBill;
      TextView tvGoNewBill = (TextView) rootView.findViewById(id);
      if (tvGoNewBill == null) {
        break missingId;
      }

      id = R.id.tvNewBill;
      TextView tvNewBill = (TextView) rootView.findViewById(id);
      if (tvNewBill == null) {
        break missingId;
      }

      id = R.id.tvSelectedRangeDesc;
      TextView tvSelectedRangeDesc = (TextView) rootView.findViewById(id);
      if (tvSelectedRangeDesc == null) {
        break missingId;
      }

      // This is reached only if no lookup broke out of the block, and rootView itself must be a
      // ConstraintLayout for this cast.
      return new ActivityBillAllDetailBinding((ConstraintLayout) rootView, ivBack, llEmpty, rvBills,
          tvGoNewBill, tvNewBill, tvSelectedRangeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

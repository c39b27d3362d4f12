/*
 * Gives a screen typed references into activity_collecting_wind, including a nested
 * WindCardBinding for the card. inflate creates the view tree and bind finds the four direct views
 * by id, then builds the nested binding from the card's root view. The card's own views are
 * reached through windCard, not from this class.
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

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_collecting_wind: the coin balance, today's collect count, the collect button and
 * the card drawn (an included view_wind_card).
 */
public final class ActivityCollectingWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final WindCardBinding windCard;

  /**
   * windCard is a binding, not a View; bind creates it before this constructor runs.
   */
  private ActivityCollectingWindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvCoins, @NonNull TextView tvToday, @NonNull TextView tvCollect,
      @NonNull WindCardBinding windCard) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCoins = tvCoins;
    this.tvToday = tvToday;
    this.tvCollect = tvCollect;
    this.windCard = windCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectingWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectingWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the return value is the LinearLayout root. When
    // attaching, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_collecting_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectingWindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.wind_card;
      // The card is fetched as a plain View because only the nested binding is kept;
      // WindCardBinding.bind builds that binding from it.
      View windCard = rootView.findViewById(id);
      if (windCard == null) {
        break missingId;
      }
      // This runs only after the null check above, so WindCardBinding.bind never receives null.
      WindCardBinding binding_windCard = WindCardBinding.bind(windCard);

      return new ActivityCollectingWindBinding((LinearLayout) rootView, ivBack, tvCoins, tvToday,
          tvCollect, binding_windCard);
    }
    // Ids are checked from iv_back through wind_card, so the earliest missing one is the one named
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

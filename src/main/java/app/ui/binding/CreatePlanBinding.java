/*
 * Holds typed references to the views of the activity_create_plan layout: the name, money and
 * duration inputs, the four period radio buttons and their group, the start and end time labels,
 * the row containers, a nested toolbar binding and the submit label. The static inflate methods
 * build the view tree and pass its root to bind. bind resolves each id under the root in a fixed
 * order and either returns a fully populated instance or throws on the first id it cannot find.
 * All fields are final and are set once, through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CreatePlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id delete; field names and ids differ throughout, so the lookups in bind, not the
   * field names, show which id feeds which field.
   */
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final EditText durationEdit;

  @NonNull
  public final EditText planMoneyEdit;

  @NonNull
  public final EditText planNameEdit;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView descImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView wishListImage;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final RadioButton dayRadio;

  @NonNull
  public final RadioButton freeRadio;

  @NonNull
  public final RadioButton monthRadio;

  @NonNull
  public final RadioButton weekRadio;

  /**
   * Looked up after the four radios; since each lookup is independent, the order only decides
   * which missing id is named when several are absent.
   */
  @NonNull
  public final RadioGroup periodGroup;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout periodLayout;

  /**
   * scrollLayout comes from rl_scroll and scrollView from scroll_view; the two are separate
   * lookups, and bind does not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding, not a view: bind finds the view with id toolbarView and wraps it through
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView durationTypeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView endTimeTitleText;

  /**
   * Declared as AppCompatTextView, unlike the other labels, so the view under tv_money_hint must
   * be of that type or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView moneyHintText;

  @NonNull
  public final TextView moneyTitleText;

  @NonNull
  public final TextView nameHintText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView planTypeText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView startTimeTitleText;

  @NonNull
  public final TextView submitText;

  /**
   * Typed as plain View, so any widget with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerEndTimeView;

  /**
   * Private, so bind is the only way to get an instance; each argument is assigned as is, with no
   * null checks, because bind has already checked them.
   */
  private CreatePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteImage,
      @NonNull EditText durationEdit, @NonNull EditText planMoneyEdit,
      @NonNull EditText planNameEdit, @NonNull ImageView coverImage, @NonNull ImageView descImage,
      @NonNull ImageView nextImage, @NonNull ImageView wishListImage,
      @NonNull LinearLayout moneyLayout, @NonNull RadioButton dayRadio,
      @NonNull RadioButton freeRadio, @NonNull RadioButton monthRadio,
      @NonNull RadioButton weekRadio, @NonNull RadioGroup periodGroup,
      @NonNull RelativeLayout durationLayout, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout periodLayout, @NonNull RelativeLayout scrollLayout,
      @NonNull RelativeLayout startTimeLayout, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView currencyText,
      @NonNull TextView durationText, @NonNull TextView durationTypeText,
      @NonNull TextView endTimeText, @NonNull TextView endTimeTitleText,
      @NonNull AppCompatTextView moneyHintText, @NonNull TextView moneyTitleText,
      @NonNull TextView nameHintText, @NonNull TextView periodText, @NonNull TextView planTypeText,
      @NonNull TextView settingText, @NonNull TextView startTimeText,
      @NonNull TextView startTimeTitleText, @NonNull TextView submitText,
      @NonNull View dividerView, @NonNull View dividerEndTimeView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.durationEdit = durationEdit;
    this.planMoneyEdit = planMoneyEdit;
    this.planNameEdit = planNameEdit;
    this.coverImage = coverImage;
    this.descImage = descImage;
    this.nextImage = nextImage;
    this.wishListImage = wishListImage;
    this.moneyLayout = moneyLayout;
    this.dayRadio = dayRadio;
    this.freeRadio = freeRadio;
    this.monthRadio = monthRadio;
    this.weekRadio = weekRadio;
    this.periodGroup = periodGroup;
    this.durationLayout = durationLayout;
    this.nameLayout = nameLayout;
    this.periodLayout = periodLayout;
    this.scrollLayout = scrollLayout;
    this.startTimeLayout = startTimeLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.currencyText = currencyText;
    this.durationText = durationText;
    this.durationTypeText = durationTypeText;
    this.endTimeText = endTimeText;
    this.endTimeTitleText = endTimeTitleText;
    this.moneyHintText = moneyHintText;
    this.moneyTitleText = moneyTitleText;
    this.nameHintText = nameHintText;
    this.periodText = periodText;
    this.planTypeText = planTypeText;
    this.settingText = settingText;
    this.startTimeText = startTimeText;
    this.startTimeTitleText = startTimeTitleText;
    this.submitText = submitText;
    this.dividerView = dividerView;
    this.dividerEndTimeView = dividerEndTimeView;
  }

  /**
   * Returns the same root instance on every call; the narrower return type lets callers use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML layout_ attributes
    // until a caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done separately below, so the returned view is the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_create_plan, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static CreatePlanBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor call and falls
    // through to the error path with id still holding the id that failed.
    missingId: {
      // findViewById checks the root itself and then its descendants, returning the first match,
      // so a duplicate id further down the tree is never bound.
      id = R.id.delete;
      // The generic findViewById result is cast to the declared type on assignment; a view of
      // another type under this id throws ClassCastException here instead of breaking to the error
      // path.
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.et_duration;
      EditText durationEdit = rootView.findViewById(id);
      if (durationEdit == null) {
        break missingId;
      }

      id = R.id.et_plan_money;
      EditText planMoneyEdit = rootView.findViewById(id);
      if (planMoneyEdit == null) {
        break missingId;
      }

      id = R.id.et_plan_name;
      EditText planNameEdit = rootView.findViewById(id);
      if (planNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView descImage = rootView.findViewById(id);
      if (descImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.iv_wish_list;
      ImageView wishListImage = rootView.findViewById(id);
      if (wishListImage == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      // Each radio is required on its own; a layout lacking only rb_free would still fail, with
      // the message naming rb_free.
      id = R.id.rb_day;
      RadioButton dayRadio = rootView.findViewById(id);
      if (dayRadio == null) {
        break missingId;
      }

      id = R.id.rb_free;
      RadioButton freeRadio = rootView.findViewById(id);
      if (freeRadio == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton monthRadio = rootView.findViewById(id);
      if (monthRadio == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton weekRadio = rootView.findViewById(id);
      if (weekRadio == null) {
        break missingId;
      }

      id = R.id.rg_period;
      RadioGroup periodGroup = rootView.findViewById(id);
      if (periodGroup == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_period;
      RelativeLayout periodLayout = rootView.findViewById(id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.rl_scroll;
      RelativeLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout startTimeLayout = rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and only then wrapped, so the null check here
      // covers just the outer view; anything ToolbarBinding.bind throws propagates unchanged
      // rather than through the error path below.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_currency;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_duration_type;
      TextView durationTypeText = rootView.findViewById(id);
      if (durationTypeText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView endTimeTitleText = rootView.findViewById(id);
      if (endTimeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      AppCompatTextView moneyHintText = rootView.findViewById(id);
      if (moneyHintText == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView moneyTitleText = rootView.findViewById(id);
      if (moneyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView nameHintText = rootView.findViewById(id);
      if (nameHintText == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView periodText = rootView.findViewById(id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView planTypeText = rootView.findViewById(id);
      if (planTypeText == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView settingText = rootView.findViewById(id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView startTimeTitleText = rootView.findViewById(id);
      if (startTimeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // dividerView and dividerEndTimeView only have to exist; typed as View, they never fail the
      // cast.
      id = R.id.view_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_divider_end_time;
      View dividerEndTimeView = rootView.findViewById(id);
      if (dividerEndTimeView == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new CreatePlanBinding((RelativeLayout) rootView, deleteImage, durationEdit,
          planMoneyEdit, planNameEdit, coverImage, descImage, nextImage, wishListImage, moneyLayout,
          dayRadio, freeRadio, monthRadio, weekRadio, periodGroup, durationLayout, nameLayout,
          periodLayout, scrollLayout, startTimeLayout, scrollView, toolbar, currencyText,
          durationText, durationTypeText, endTimeText, endTimeTitleText, moneyHintText,
          moneyTitleText, nameHintText, periodText, planTypeText, settingText, startTimeText,
          startTimeTitleText, submitText, dividerView, dividerEndTimeView);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, an
    // absent tv_submit yields a message ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding exists, so no partially filled instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

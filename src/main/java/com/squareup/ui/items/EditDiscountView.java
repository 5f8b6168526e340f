/*
 * Runs the discount editor screen. Once the layout is inflated it binds the child views and wires
 * text watchers that keep the name display, the text tile and the tag drawable in step with what
 * is typed, then hands itself to the injected presenter through takeView and gives itself back
 * through dropView on detach. The presenter drives the view through showDiscountLoading,
 * showNewDiscount, showDiscountLoaded and updateDiscountRule, and reads input back through
 * getName, getAmount, isPercentage and getDoNotModifyTaxBasis. The percentage-or-amount choice is
 * held only by the checkable group: isPercentage and updateTagAmount both read it, and SavedState
 * carries it across instance-state saves.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.currency_db.Currencies;
import com.squareup.dagger.Components;
import com.squareup.editdiscount.R;
import com.squareup.marin.widgets.MarinTagDrawable;
import com.squareup.marketfont.MarketRadioButton;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.orderentry.TextTile;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.text.PercentageWholeUnitAmountScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.PairLayout;
import com.squareup.widgets.SelectableEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

import static com.squareup.glyph.GlyphTypeface.Glyph.TAG_SMALL;
import static com.squareup.money.MoneyBuilder.of;
import static com.squareup.money.WholeUnitAmountScrubber.ZeroState.BLANK_ON_ZERO;
import static com.squareup.settings.server.Features.Feature.ENABLE_TAX_BASIS;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;

public class EditDiscountView extends PairLayout
    implements HandlesBack, HasSpot, BaseEditObjectView {

  @Inject EditDiscountScreen.Presenter presenter;
  @Inject CurrencyCode currencyCode;
  @Inject Formatter<Money> moneyFormatter;
  @Inject Formatter<Money> shortMoneyFormatter;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject PriceLocaleHelper priceHelper;
  @Inject Res res;
  @Inject Features features;

  private CheckableGroup discountSwitch;
  private EditText discountNameView;
  private ConfirmButton discountDeleteButton;
  private SelectableEditText percentageView;
  private SelectableEditText amountView;
  private TextView discountNameDisplay;
  private MarketRadioButton discountSwitchPercentage;
  private MarketRadioButton discountSwitchAmount;

  private ImageView tagImageView;
  private View container;
  private AppliedLocationsBanner banner;
  private View imageTile;
  private TextTile textTile;
  /**
   * Shown in the name display while the name field is empty. It is resolved in the constructor, so
   * it is set before any watcher can fire.
   */
  private final String defaultDiscountName;
  private View optionsSection;
  private NohoCheckableRow taxBasisToggleRow;
  private MessageView taxBasisHelpText;

  // Rule-related views
  private DiscountRuleSectionView itemsSection;
  private DiscountRuleSectionView discountedItemsSection;
  private DiscountRuleSectionView scheduleSection;
  private DiscountRuleSectionView dateRangeSection;
  private MessageView pricingRuleHelpText;

  public EditDiscountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, before onFinishInflate, so the presenter, res, features
    // and formatters are all set by the time listeners are wired.
    Components.component(getContext(), EditDiscountScreen.Component.class).inject(this);
    defaultDiscountName = getResources().getString(R.string.new_discount);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // This must come first, because every later statement here dereferences the fields that
    // bindViews assigns.
    bindViews();

    // The options section holding the tax basis toggle stays gone unless the ENABLE_TAX_BASIS
    // feature is on.
    Views.setVisibleOrGone(optionsSection, features.isEnabled(ENABLE_TAX_BASIS));

    taxBasisHelpText.setText(
        new LinkSpan.Builder(getContext())
            .pattern(R.string.tax_basis_help_text, "learn_more")
            .url(R.string.tax_basis_help_url)
            .clickableText(com.squareup.common.strings.R.string.learn_more)
            .asCharSequence());

    pricingRuleHelpText.setText(
        new LinkSpan.Builder(getContext())
            .pattern(R.string.discount_rules_help_text, "dashboard")
            .url(R.string.dashboard_discount_url)
            .clickableText(com.squareup.common.strings.R.string.square_dashboard)
            .asCharSequence());

    discountDeleteButton.setOnConfirmListener(presenter::delete);

    discountNameView.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String discountName = s.toString();
        // An empty name falls back to defaultDiscountName for display only. The presenter still
        // receives the raw text, including the empty string.
        String displayName = Strings.valueOrDefault(discountName, defaultDiscountName);
        discountNameDisplay.setText(displayName);
        maybeUpdateTextTileName(displayName);
        presenter.onNameChanged(discountName);
      }
    });
    // Both fields refresh the tag on every edit, but updateTagAmount reads whichever field the
    // switch selects, so edits to the hidden field have no visible effect.
    percentageView.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateTagAmount();
      }
    });
    amountView.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateTagAmount();
      }
    });

    priceHelper.configure(amountView, BLANK_ON_ZERO);

    // The scrubber is registered for both text and selection changes on percentageView, and
    // BLANK_ON_ZERO is passed the same way as for the amount field.
    ScrubbingTextWatcher percentageWatcher = new ScrubbingTextWatcher(
        new PercentageWholeUnitAmountScrubber(res, BLANK_ON_ZERO), percentageView);
    percentageView.addTextChangedListener(percentageWatcher);
    percentageView.addSelectionWatcher(percentageWatcher);

    CharSequence hint = Phrase.from(this, com.squareup.proto_utilities.R.string.percent_character_pattern)
        .put("value", "0")
        .format();
    percentageView.setHint(hint);
    // Input is limited to digits, the percent sign, comma, period and the non-breaking space,
    // which covers locale-formatted percentages.
    percentageView.setKeyListener(DigitsKeyListener.getInstance("0123456789%,.\u00A0"));
    amountView.setHint(moneyFormatter.format(of(0L, currencyCode)));

    discountSwitchPercentage.setText("%");
    discountSwitchAmount.setText(Currencies.getCurrencySymbol(currencyCode));

    discountSwitch.setOnCheckedChangeListener((checkableGroup, newCheckedId, oldCheckedId) -> {
      // A change counts only when moving from one checked button to a different one. After
      // clearChecked the old id is NO_ID, so callers that clear and then check must show the right
      // field themselves.
      if (oldCheckedId != NO_ID && oldCheckedId != newCheckedId) {
        boolean amountChecked = newCheckedId == R.id.discount_switch_amount;
        onSwitch(amountChecked);
      }
    });

    // Draws the tag once before any text arrives, so the tag image already holds a
    // MarinTagDrawable when the first watcher fires.
    updateTagAmount();
    // textTile comes from plain findViewById and is null when the layout lacks it, so every use of
    // it is null-checked.
    if (textTile != null) {
      textTile.setGlyph(TAG_SMALL);
    }

    // Handed to the presenter last, once every listener is wired, so presenter callbacks find a
    // fully set-up view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.showConfirmDiscardDialogOrFinish();
    // The back press is always consumed here. The presenter decides between the discard dialog and
    // finishing.
    return true;
  }

  /**
   * Called only from the switch listener. It moves focus to the field it reveals.
   */
  void onSwitch(boolean showAmountView) {
    if (showAmountView) {
      showAmountView();
      amountView.requestFocus();
    } else {
      showPercentageView();
      percentageView.requestFocus();
    }
  }

  /**
   * Locks all inputs while a discount loads, and showDiscountLoaded unlocks them again. The delete
   * button is left untouched.
   */
  public void showDiscountLoading() {
    showPercentageView();
    discountNameView.setEnabled(false);
    amountView.setEnabled(false);
    percentageView.setEnabled(false);
    discountSwitch.setEnabled(false);
  }

  public void showNewDiscount() {
    // Clearing first makes the listener see NO_ID as the old id, so onSwitch does not fire and
    // focus is not moved.
    discountSwitch.clearChecked();
    discountSwitch.check(R.id.discount_switch_percentage);
    maybeUpdateTextTileName("");
    showPercentageView();
  }

  public void showDiscountLoaded(String name, Percentage percent, Money amount,
      boolean showPercentageView, boolean doNotModifyTaxBasis) {
    discountNameView.setText(name);
    maybeUpdateTextTileName(name);
    // The percent is written as its basisPoints integer. A null percent or amount leaves that
    // field's current text as it was.
    if (percent != null) {
      int basisPoints = percent.basisPoints();
      percentageView.setText(basisPoints + "");
    }

    if (amount != null) {
      amountView.setText(moneyFormatter.format(amount));
    }

    // Clearing first again keeps onSwitch silent, so each branch shows its own field and no focus
    // moves during a load.
    discountSwitch.clearChecked();
    if (showPercentageView) {
      discountSwitch.check(R.id.discount_switch_percentage);
      showPercentageView();
    } else {
      discountSwitch.check(R.id.discount_switch_amount);
      showAmountView();
    }
    // Only this method makes the delete button visible, so a new discount never shows it.
    discountDeleteButton.setVisibility(VISIBLE);
    discountNameView.setEnabled(true);
    amountView.setEnabled(true);
    percentageView.setEnabled(true);
    discountSwitch.setEnabled(true);

    taxBasisToggleRow.setChecked(doNotModifyTaxBasis);
  }

  public void updateHeaders(String items, String discountedItems) {
    itemsSection.setTitle(items);
    discountedItemsSection.setTitle(discountedItems);
  }

  public void updateDiscountRule(List<RuleRowItem> data, EditDiscountScreen.RuleType ruleType) {
    // Each rule type feeds exactly one section. Any other value throws IllegalArgumentException
    // before the help text is recomputed.
    switch (ruleType) {
      case PRODUCT:
        itemsSection.setData(data);
        break;
      case DISCOUNTED_PRODUCT:
        discountedItemsSection.setData(data);
        break;
      case SCHEDULE:
        scheduleSection.setData(data);
        break;
      case DATE_RANGE:
        dateRangeSection.setData(data);
        break;
      default:
        throw new IllegalArgumentException("invalid rule type");
    }

    // discountedItemsSection is left out of this check. For example, data in scheduleSection alone
    // makes the help text visible, while data only in discountedItemsSection keeps it gone.
    boolean isPricingRuleSectionEmpty = itemsSection.isEmpty()
        && scheduleSection.isEmpty()
        && dateRangeSection.isEmpty();
    Views.setVisibleOrGone(pricingRuleHelpText, !isPricingRuleSectionEmpty);
  }

  public void requestInitialFocus() {
    container.requestFocus();
  }

  /**
   * For discounts shared across locations, the delete button is relabelled and the
   * applied-locations banner is shown.
   */
  @Override public void showMultiUnitContent() {
    discountDeleteButton.setInitialText(
        res.getString(R.string.item_editing_delete_from_location_discount));
    banner.setVisibility(VISIBLE);
  }

  /**
   * Chooses the tag text from the mode selected by the switch. An unparseable percentage gives the
   * placeholder, and a blank amount gives the bare currency symbol. An existing MarinTagDrawable
   * is updated in place; otherwise a new one is created and set.
   */
  private void updateTagAmount() {

    String text;

    if (isPercentage()) {
      // null is passed as the second argument, and a null result selects the placeholder branch
      // below.
      Percentage percentage =
          Numbers.parseFormattedPercentage(getPercentageText(), null);
      if (percentage == null) {
        // No valid percentage typed yet: show the empty-discount placeholder.
        text = res.getString(R.string.empty_discount_standalone_percent_character);
      } else {
        // Format a valid percent value.
        text = percentageFormatter.format(percentage).toString();
      }
    } else {
      Money amount = getAmount();
      if (amount == null) {
        // Display the currency symbol if the user hasn't typed anything.
        text = Currencies.getCurrencySymbol(currencyCode);
      } else {
        text = shortMoneyFormatter.format(amount).toString();
      }
    }
    if (tagImageView.getDrawable() instanceof MarinTagDrawable) {
      ((MarinTagDrawable) tagImageView.getDrawable()).setText(text);
    } else {
      MarinTagDrawable drawable = new MarinTagDrawable(getContext());
      drawable.setText(text);
      tagImageView.setImageDrawable(drawable);
    }
  }

  /**
   * The tag text follows isPercentage, not which field is visible, so callers check the matching
   * switch button before calling this.
   */
  private void showAmountView() {
    amountView.setVisibility(VISIBLE);
    percentageView.setVisibility(GONE);
    updateTagAmount();
  }

  private void showPercentageView() {
    percentageView.setVisibility(VISIBLE);
    amountView.setVisibility(GONE);
    updateTagAmount();
  }

  public String getName() {
    return discountNameView.getText().toString();
  }

  public Money getAmount() {
    // updateTagAmount treats a null result as nothing entered yet.
    return priceHelper.extractMoney(amountView.getText());
  }

  public boolean isPercentage() {
    // Returns false while nothing is checked, for example between clearChecked and check, so
    // updateTagAmount would then take the amount branch.
    return discountSwitch.getCheckedId() == R.id.discount_switch_percentage;
  }

  public boolean getDoNotModifyTaxBasis() {
    return taxBasisToggleRow.isChecked();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public Parcelable onSaveInstanceState() {
    // Only the percentage-or-amount choice is saved here; the field texts rely on the superclass
    // state.
    return new SavedState(super.onSaveInstanceState(), isPercentage());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The cast assumes the state came from onSaveInstanceState above; any other Parcelable throws
    // ClassCastException.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    discountSwitch.clearChecked();
    // The group is re-checked from the saved flag after clearing, so onSwitch is not triggered.
    if (savedState.percentageDiscount) {
      discountSwitch.check(R.id.discount_switch_percentage);
      showPercentageView();
    } else {
      discountSwitch.check(R.id.discount_switch_amount);
      showAmountView();
    }
  }

  /**
   * Either tile may be missing from the layout. The one that is present is shown or hidden on its
   * own.
   */
  public void setTextTile(boolean useTextTile) {
    if (imageTile != null) {
      setVisibleOrGone(imageTile, !useTextTile);
    }
    if (textTile != null) {
      setVisibleOrGone(textTile, useTextTile);
    }
  }

  String getPercentageText() {
    return percentageView.getText().toString();
  }

  private void maybeUpdateTextTileName(String name) {
    if (textTile != null) {
      textTile.setContent(name, "");
    }
  }

  /**
   * Parcel layout: the superclass state, then one int that is 1 for a percentage discount and 0
   * for an amount. The parcel constructor reads the fields back in that same order.
   */
  private static class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
    private boolean percentageDiscount;

    private SavedState(Parcelable superState, boolean percentageDiscount) {
      super(superState);
      this.percentageDiscount = percentageDiscount;
    }

    private SavedState(Parcel in) {
      super(in);
      percentageDiscount = in.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(percentageDiscount ? 1 : 0);
    }
  }

  /**
   * imageTile and textTile use plain findViewById and may be null, unlike the other lookups, whose
   * uses are not null-checked.
   */
  private void bindViews() {
    discountNameView = findById(this, R.id.discount_name);
    percentageView = findById(this, R.id.discount_percentage);
    amountView = findById(this, R.id.discount_amount);
    discountNameDisplay = findById(this, R.id.discount_name_display);
    discountSwitch = findById(this, R.id.discount_switch);
    discountSwitchPercentage = findById(this, R.id.discount_switch_percentage);
    discountSwitchAmount = findById(this, R.id.discount_switch_amount);
    discountDeleteButton = findById(this, R.id.discount_delete);
    tagImageView = findById(this, R.id.discount_tag_imageview);
    container = findById(this, R.id.edit_discount_container);
    banner = findById(this, R.id.banner);
    imageTile = findViewById(R.id.discount_icon);
    textTile = (TextTile) findViewById(R.id.discount_text);
    optionsSection = findById(this, R.id.discount_options_section);
    taxBasisToggleRow = findById(this, R.id.discount_modify_tax_basis);
    taxBasisHelpText = findById(this, R.id.tax_basis_help_text);
    itemsSection = findById(this, R.id.items_section);
    discountedItemsSection = findById(this, R.id.discounted_items_section);
    scheduleSection = findById(this, R.id.schedule_section);
    dateRangeSection = findById(this, R.id.date_range_section);
    pricingRuleHelpText = findById(this, R.id.pricing_rule_help_text);
  }
}

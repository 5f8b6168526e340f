/*
 * Defines a card screen where the seller types a price for the selected item variation on a money
 * keypad. The screen carries a ConfigureItemScope, writes it to a parcel and rebuilds itself from
 * it through CREATOR, and names its layout and Dagger subcomponent. The nested Presenter reads the
 * shared ConfigureItemState through the scope runner when it loads. It shows either the existing
 * price as a light grey hint or the amount typed so far, and keeps that typing progress in a
 * Bundle across saves. On save it writes the typed amount into the state as an override or
 * variable price; on cancel it may revert the variation, and in both cases the scope runner then
 * closes the screen.
 */
package com.squareup.configure.item;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Vibrator;

import com.squareup.analytics.RegisterViewName;
import com.squareup.checkout.OrderVariation;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.padlock.MoneyKeypadListener;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(ConfigureItemPriceScreen.Component.class) public final class ConfigureItemPriceScreen
    extends InConfigureItemScope implements LayoutScreen {

  /**
   * Reads back the scope that doWriteToParcel writes as configureItemPath, using
   * ConfigureItemScope's class loader so the parcelable type can be resolved.
   */
  public static final Parcelable.Creator<ConfigureItemPriceScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        ConfigureItemScope scope =
            (ConfigureItemScope) parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
        return new ConfigureItemPriceScreen(scope);
      });

  /**
   * Wraps the path and base item in a new scope; the second constructor reuses a scope that
   * already exists, as CREATOR does.
   */
  public ConfigureItemPriceScreen(RegisterTreeKey configureItemPath, WorkingItem baseItem) {
    super(new ConfigureItemScope(configureItemPath, baseItem));
  }

  public ConfigureItemPriceScreen(ConfigureItemScope configureItemScope) {
    super(configureItemScope);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_PRICE;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(configureItemPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.configure_item_price_view;
  }

  /**
   * Extends the action bar's component, so this subcomponent can also inject MarinActionBarView,
   * with MarinActionBarModule supplying the action bar.
   */
  @Subcomponent(modules = {
      MarinActionBarModule.class
  }) public interface Component extends MarinActionBarView.Component {
    void inject(ConfigureItemPriceView view);
  }

  static class Presenter extends ViewPresenter<ConfigureItemPriceView> {
    /**
     * Bundle keys shared by onSave and onLoad; amounts are stored as raw longs and rebuilt with
     * the injected currency.
     */
    private static final String USER_INTERACTED_KEY = "USER_INTERACTED_KEY";
    private static final String EDITING_AMOUNT_KEY = "EDITING_AMOUNT_KEY";
    private static final String INITIAL_AMOUNT_KEY = "INITIAL_AMOUNT_KEY";

    private final ConfigureItemScopeRunner scopeRunner;
    private final MarinActionBar actionBar;
    private final CurrencyCode currency;
    private final PerUnitFormatter perUnitFormatter;
    private final Res res;
    private final Vibrator vibrator;
    private final ConfigureItemHost host;
    private final TutorialCore tutorialCore;
    /**
     * Built in onLoad rather than in the constructor, because the listener's constructor reads the
     * view's keypad and so needs getView().
     */
    protected PriceEntryKeypadListener listener;

    /** True once the user has entered an amount on the price pad. */
    boolean userHasInteracted;
    /** The amount that is entered into the price pad view. */
    private Money newAmount;
    /** The amount shown as a hint until the user enters one; shown again on clear. */
    private Money initialAmount;

    @Inject Presenter(ConfigureItemScopeRunner scopeRunner, MarinActionBar actionBar,
        CurrencyCode currency, PerUnitFormatter perUnitFormatter, Res res, Vibrator vibrator,
        ConfigureItemHost host, TutorialCore tutorialCore) {
      this.actionBar = actionBar;
      this.currency = currency;
      this.perUnitFormatter = perUnitFormatter;
      this.scopeRunner = scopeRunner;
      this.res = res;
      this.vibrator = vibrator;
      this.host = host;
      this.tutorialCore = tutorialCore;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // Every later step reads the selected variation, so loading stops here if there is none.
      Preconditions.checkState(scopeRunner.getState().getSelectedVariation() != null,
          "selectedVariation must be non-null before entering ConfigureItemPriceScreen");

      // On restore, the typed amount, the hint and the interaction flag come back from the Bundle;
      // on a first load, typing starts from zero.
      if (savedInstanceState != null) {
        userHasInteracted = savedInstanceState.getBoolean(USER_INTERACTED_KEY);
        newAmount = MoneyBuilder.of(savedInstanceState.getLong(EDITING_AMOUNT_KEY), currency);
        initialAmount = MoneyBuilder.of(savedInstanceState.getLong(INITIAL_AMOUNT_KEY), currency);
      } else {
        userHasInteracted = false;
        newAmount = MoneyBuilder.of(0L, currency);

        // The hint is the current variable price for variable-priced variations and the override
        // price for all others.
        if (scopeRunner.getState().getSelectedVariation().isVariablePriced()) {
          initialAmount =
              MoneyBuilder.of(scopeRunner.getState().getCurrentVariablePrice().amount, currency);
        } else {
          initialAmount =
              MoneyBuilder.of(scopeRunner.getState().getOverridePrice().amount, currency);
        }
      }

      // With exactly one variation the title is the generic set-price string; with several, it is
      // the display name of the selected variation.
      actionBar.setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          scopeRunner.getState().getVariations().size() == 1
              ? res.getString(R.string.set_price)
              : scopeRunner.getState().getSelectedVariation().getDisplayName());
      actionBar.showUpButton(this::onCancelSelected);

      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      actionBar.showPrimaryButton(this::onCommitSelected);

      // MAX_MONEY is passed as the keypad's upper limit on the amount.
      listener = new PriceEntryKeypadListener(vibrator, MaxMoneyScrubber.MAX_MONEY);
      getView().setListener(listener);

      // A restored amount the seller already typed is shown as a real value; otherwise the
      // starting price appears as a hint.
      if (userHasInteracted) {
        displayPrice(newAmount, false /* display as hint */);
      } else {
        displayPrice(initialAmount, true /* display as hint */);
      }

      // Paired with the dismissed event that onExitScope posts.
      tutorialCore.post("Configure Item Price Screen Shown");
    }

    @Override protected void onExitScope() {
      tutorialCore.post("Configure Item Price Screen Dismissed");
    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);
      outState.putBoolean(USER_INTERACTED_KEY, userHasInteracted);
      // The currency is not saved; onLoad rebuilds all three values using the injected currency.
      outState.putLong(EDITING_AMOUNT_KEY, newAmount.amount);
      outState.putLong(INITIAL_AMOUNT_KEY, initialAmount.amount);
    }

    void displayPrice(Money price, boolean displayAsHint) {
      // Formats the price with the state's unit abbreviation, so the amount is shown per unit
      // where the item has a unit.
      CharSequence formatted = perUnitFormatter.format(price, scopeRunner.getState().getUnitAbbreviation());
      getView().setAmountText(formatted);
      int colorResId =
          displayAsHint ? com.squareup.marin.R.color.marin_light_gray
              : com.squareup.marin.R.color.marin_dark_gray;
      getView().setAmountColor(res.getColor(colorResId));
    }

    public void onCommitSelected() {
      // Saving is ignored while the up button is disabled; the keypad's submit key uses the same
      // check in submitEnabled.
      if (!actionBar.getConfig().upEnabled) return;
      // The host is notified, with no state object, before any price is written.
      host.onCommit(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_PRICE, /* dummy transition state */ null);

      // Without interaction nothing is written, so the earlier price stays. For a service whose
      // variation is fixed priced, the typed amount becomes the override price. In every other
      // case, including fixed-priced items that are not services, it is stored as the current
      // variable price.
      if (userHasInteracted) {
        if (scopeRunner.isService()
            && scopeRunner.getState().getSelectedVariation().isFixedPriced()) {
          scopeRunner.getState().setOverridePrice(newAmount);
        } else {
          scopeRunner.getState().setCurrentVariablePrice(newAmount);
        }
      }

      OrderVariation previousVariation = scopeRunner.getState().getPreviousVariation();
      OrderVariation updatedVariation = scopeRunner.getState().getSelectedVariation();

      // Compares the variations by reference; only when they differ and shouldClearQuantity agrees
      // is the quantity set to null, before the scope runner finishes the commit.
      if (previousVariation != updatedVariation
          && ConfigureItemScreensKt.shouldClearQuantity(previousVariation, updatedVariation)) {
        scopeRunner.getState().setQuantity(null);
      }

      scopeRunner.onCommitConfigureItemPriceScreen();
    }

    public void onCancelSelected() {
      // cancel has been clicked so revert to any previous variation & variable price
      if (scopeRunner.getState().getSelectedVariation().isVariablePriced()) {
        scopeRunner.getState().revertToPreviousVariationAndVariablePrice();
      }
      scopeRunner.onCancelConfigureItemPriceScreen();
    }

    protected void onStartVisualTransition() {
      host.onStartVisualTransition(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_PRICE, scopeRunner.getState());
    }

    /**
     * Connects keypad events to the presenter. It reads and writes newAmount and userHasInteracted
     * directly, so those fields stay in step with what the keypad shows.
     */
    protected class PriceEntryKeypadListener extends MoneyKeypadListener {

      PriceEntryKeypadListener(Vibrator vibrator, long maxMoneyScrubber) {
        super(getView().getKeypad(), vibrator, maxMoneyScrubber);
      }

      @Override public long getAmount() {
        return newAmount.amount;
      }

      /**
       * Marks the entry as typed, which turns on backspace and makes a later save write the
       * amount, then refreshes the key states.
       */
      @Override public void updateAmount(long amount) {
        newAmount = MoneyBuilder.of(amount, currency);
        displayPrice(newAmount, false /* display as hint */);
        userHasInteracted = true;
        updateKeyStates();
      }

      @Override public void onClearClicked() {
        resetToInitialAmount();
      }

      /**
       * Does the same as a plain clear, with a short vibration first.
       */
      @Override public void onClearLongpressed() {
        vibrate(50L);
        resetToInitialAmount();
      }

      @Override public void onBackspaceClicked() {
        // Backspace on a zero amount goes back to the hint instead of leaving a typed zero
        // showing; any other amount gets the default backspace handling.
        if (getAmount() == 0L) {
          resetToInitialAmount();
        } else {
          super.onBackspaceClicked();
        }
      }

      /**
       * Backspace is turned off while only the hint is showing.
       */
      @Override protected boolean backspaceEnabled() {
        return userHasInteracted;
      }

      @Override protected boolean submitEnabled() {
        return actionBar.getConfig().upEnabled;
      }

      @Override public void onSubmitClicked() {
        onCommitSelected();
      }

      /**
       * Restores the hint state, a zero typed amount with no interaction, so a save afterwards
       * keeps the existing price.
       */
      private void resetToInitialAmount() {
        displayPrice(initialAmount, true /* display as hint */);
        newAmount = MoneyBuilder.of(0L, currency);
        userHasInteracted = false;
        updateKeyStates();
      }
    }
  }
}

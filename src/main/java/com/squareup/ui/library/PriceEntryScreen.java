/*
 * A card screen where the seller types a price for a variable-price item and adds it to the sale.
 * The screen carries the WorkingItem. When its scope is entered, the Presenter wraps that item in
 * a WorkingItemState, which can also reload it from or save it to a Bundle. The keypad listener
 * writes each new amount into the item and redraws the display. The Add button or keypad submit
 * commits the item to the Transaction, while the up button cancels. Either way,
 * PriceEntryScreenRunner closes the card.
 */
package com.squareup.ui.library;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;

import com.squareup.BundleKey;
import com.squareup.analytics.RegisterViewName;
import com.squareup.configure.item.WorkingItem;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.padlock.MoneyKeypadListener;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.ItemEventData;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen @WithComponent(PriceEntryScreen.Component.class)
public final class PriceEntryScreen extends InSellerScope implements LayoutScreen {
  /**
   * Unparcelling builds the screen with a null item, so the presenter starts with an empty state
   * and relies on the saved bundle to supply the item in onLoad.
   */
  public static final Parcelable.Creator<PriceEntryScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        return new PriceEntryScreen(null);
      });

  private final WorkingItem workingItem;

  public PriceEntryScreen(WorkingItem workingItem) {
    this.workingItem = workingItem;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_PRICE_ENTRY;
  }

  @Override public int screenLayout() {
    return R.layout.price_entry_view;
  }

  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(PriceEntryView priceEntryView);
  }

  /** Wraps the item whose price is being entered, together with where it is saved and added. */
  static class WorkingItemState {
    private final Transaction transaction;
    private WorkingItem workingItem;
    private final BundleKey<WorkingItem> workingItemBundleKey;

    static WorkingItemState buildLoadedWorkingItemState(Transaction transaction,
        WorkingItem workingItem, BundleKey<WorkingItem> workingItemBundleKey) {
      return new WorkingItemState(transaction, workingItem, workingItemBundleKey);
    }

    static WorkingItemState buildEmptyWorkingItemState(Transaction transaction,
        BundleKey<WorkingItem> workingItemBundleKey) {
      return new WorkingItemState(transaction, null, workingItemBundleKey);
    }

    private WorkingItemState(Transaction transaction, WorkingItem workingItem,
        BundleKey<WorkingItem> workingItemBundleKey) {
      this.transaction = transaction;
      this.workingItem = workingItem;
      this.workingItemBundleKey = workingItemBundleKey;
    }

    /**
     * finish() on the item produces the order item added to the transaction, so workingItem must
     * be set by this point.
     */
    private void commit() {
      transaction.addOrderItem(workingItem.finish());
    }

    /** {@link #load(Bundle)} reads the {@link #workingItem} from the bundle. */
    private void load(Bundle bundle) {
      // With a null bundle, as on first load, the item given at construction is kept.
      if (bundle != null) workingItem = workingItemBundleKey.get(bundle);
    }

    /** {@link #save(Bundle)} stores the workingItem in the bundle. */
    private void save(Bundle bundle) {
      workingItemBundleKey.put(bundle, workingItem);
    }

    private CharSequence getName() {
      return workingItem.name;
    }

    private Money getAmount() {
      return workingItem.currentVariablePrice;
    }

    private void setAmount(Money amount) {
      workingItem.currentVariablePrice = amount;
    }

    private String getUnitAbbreviation() {
      // Items with no selected variation get an empty abbreviation, so the price is formatted
      // without a unit.
      return workingItem.selectedVariation == null ? ""
          : workingItem.selectedVariation.getUnitAbbreviation();
    }
  }

  static class Presenter extends ViewPresenter<PriceEntryView> {
    private final Device device;
    private final MarinActionBar actionBar;
    private final Res res;
    private final CurrencyCode currency;
    private final PerUnitFormatter perUnitFormatter;
    private final PriceEntryScreenRunner priceEntryScreenRunner;
    private final Vibrator vibrator;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final Transaction transaction;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final BundleKey<WorkingItem> workingItemBundleKey;
    private final TutorialCore tutorialCore;

    /**
     * Set in onEnterScope and used by every later callback, so it holds the item for as long as
     * the scope lives.
     */
    private WorkingItemState state;
    private MoneyKeypadListener listener;

    @Inject Presenter(Device device, Res res, MarinActionBar actionBar, CurrencyCode currency,
        PerUnitFormatter perUnitFormatter, PriceEntryScreenRunner priceEntryScreenRunner,
        Vibrator vibrator, LegacyOrderEntryScreenState orderEntryScreenState,
        TransactionInteractionsLogger transactionInteractionsLogger, Transaction transaction,
        BundleKey<WorkingItem> workingItemBundleKey, TutorialCore tutorialCore) {
      this.device = device;
      this.res = res;
      this.actionBar = actionBar;
      this.currency = currency;
      this.perUnitFormatter = perUnitFormatter;
      this.priceEntryScreenRunner = priceEntryScreenRunner;
      this.vibrator = vibrator;
      this.orderEntryScreenState = orderEntryScreenState;
      this.transaction = transaction;
      this.workingItemBundleKey = workingItemBundleKey;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.tutorialCore = tutorialCore;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      PriceEntryScreen priceEntryScreen = (PriceEntryScreen) RegisterTreeKey.get(scope);
      // Chooses a loaded state when the screen came with an item, and an empty one when it was
      // rebuilt from a parcel.
      if (priceEntryScreen.workingItem != null) {
        state = WorkingItemState
            .buildLoadedWorkingItemState(transaction, priceEntryScreen.workingItem,
                workingItemBundleKey);
      } else {
        state = WorkingItemState
            .buildEmptyWorkingItemState(transaction, workingItemBundleKey);
      }
    }

    @Override protected void onExitScope() {
      tutorialCore.post("Price Entry Screen Dismissed");
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The state must be loaded before the action bar reads the item name, because after a
      // restore the item only arrives from the bundle.
      state.load(savedInstanceState);

      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, state.getName());
      actionBar.showUpButton(this::onCancelSelected);

      actionBar.setPrimaryButtonText(res.getString(com.squareup.configure.item.R.string.add));
      actionBar.showPrimaryButton(this::onCommitSelected);

      // The listener is built here because its constructor needs getView() to get the keypad, and
      // there is a view only during load.
      listener = new MoneyEntryKeypadListener();
      displayAmount();
      getView().setListener(listener);

      tutorialCore.post("Price Entry Screen Shown");
    }

    @Override protected void onSave(Bundle outState) {
      state.save(outState);
      super.onSave(outState);
    }

    /**
     * Logging starts with the item as it is before commit, then the item is finished into the
     * transaction. On devices that support fly-by animations the quantity shown is 1, and the card
     * closes last.
     */
    private void onCommitSelected() {
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_PRICE_ENTRY,
          ItemEventData.getItemEventData(state.workingItem));

      state.commit();

      if (LegacyOrderEntryScreenState.FlyByAnimationData.supportsFlyByAnimations(device)) {
        orderEntryScreenState.getFlyByAnimationData().setQuantity(1);
      }
      priceEntryScreenRunner.finishPriceEntry();
    }

    void onCancelSelected() {
      // Clears pending fly-by animation data so that nothing animates for an item that was not
      // added.
      orderEntryScreenState.clearFlyByAnimationData();
      priceEntryScreenRunner.finishPriceEntry();
    }

    void onStartVisualTransition() {
      transactionInteractionsLogger.logItemEvent(RegisterViewName.SELLER_FLOW_PRICE_ENTRY,
          ItemEventData.getItemEventData(state.workingItem));
    }

    private void displayAmount() {
      getView().setAmountText(perUnitFormatter.format(state.getAmount(), state.getUnitAbbreviation()));

      // An amount of 0 (or less) is shown in light gray as a hint, and any positive amount such as
      // 150 is shown in dark gray.
      if (state.getAmount().amount <= 0) {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_light_gray));
      } else {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_dark_gray));
      }
    }

    /**
     * Connects the view's keypad to the working item: amounts are read from and written to the
     * state, and MAX_MONEY is the cap given to the base listener.
     */
    private class MoneyEntryKeypadListener extends MoneyKeypadListener {
      MoneyEntryKeypadListener() {
        super(Presenter.this.getView().getKeypad(), Presenter.this.vibrator,
            MaxMoneyScrubber.MAX_MONEY);
      }

      @Override public long getAmount() {
        return state.getAmount().amount;
      }

      @Override public void updateAmount(long amount) {
        // Each change builds Money in the presenter's currency, redraws the amount text and color,
        // then refreshes the keypad's key states.
        state.setAmount(MoneyBuilder.of(amount, currency));
        displayAmount();
        updateKeyStates();
      }

      @Override public void onSubmitClicked() {
        onCommitSelected();
      }
    }
  }
}

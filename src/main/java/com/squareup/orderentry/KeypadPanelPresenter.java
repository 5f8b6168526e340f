/*
 * Drives the keypad panel by mirroring the transaction's keypad price and note into the view. It
 * turns keypad presses and quick amount clicks into transaction changes and chooses which clear
 * dialog to show. Cart changes arrive on the bus for the life of the Mortar scope and refresh the
 * view only while one is attached. onLoad connects the two popup presenters to the popups the view
 * owns, and dropView disconnects them along with the keypad listener. Committing an item, through
 * submit or a quick amount, plays a fly-by animation from the clicked view and logs an item event
 * when it ends.
 */
package com.squareup.orderentry;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.badbus.BadBus;
import com.squareup.currency_db.Currencies;
import com.squareup.flowlegacy.YesNo;
import com.squareup.log.cart.ItemEventData;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.v2.MoneysKt;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.PopupPresenter;
import com.squareup.padlock.MoneyKeypadListener;
import com.squareup.padlock.Padlock;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quickamounts.QuickAmountsAnalytics;
import com.squareup.quickamounts.QuickAmountsSettings;
import com.squareup.quickamounts.ui.ClickEvent;
import com.squareup.quickamounts.ui.QuickAmountsScreenData;
import com.squareup.quickamounts.ui.UiQuickAmount;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.Showing;
import com.squareup.ui.main.AddNoteScreenRunner;
import com.squareup.ui.main.CurrencyTileDrawable;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.util.Device;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class KeypadPanelPresenter extends ViewPresenter<KeypadPanel> {
  private final SellerScopeRunner runner;
  private final AddNoteScreenRunner addNoteScreenRunner;
  private final BadBus bus;
  private final Transaction transaction;
  private final Formatter<Money> moneyFormatter;
  private final CurrencyCode currency;
  private final FlyBySource flyBySource;
  private final Vibrator vibrator;
  private final boolean isTablet;
  private final TransactionInteractionsLogger transactionInteractionsLogger;
  private final OpenTicketsSettings openTicketsSettings;
  private final QuickAmountsSettings quickAmountsSettings;
  private final TutorialCore tutorialCore;
  private final QuickAmountsAnalytics analytics;
  private final KeypadLogger keypadLogger;
  /**
   * These are built during field initialization, but their result handlers read transaction and
   * keypadLogger only when a result arrives, after the constructor has set them.
   */
  private final PopupPresenter<Showing, YesNo> clearCardPresenter = buildClearCardPopupPresenter();
  private final PopupPresenter<Showing, ClearCardOrSalePopup.Choices> clearSaleOrCardPresenter =
      buildClearCardOrSalePopupPresenter();
  /**
   * The pixel size of the fly-by tile, read from resources in onLoad; it stays zero until then.
   */
  private int flyBySize;

  /**
   * Set by initializeKeypad and cleared by dropView; every use null-checks it, so amount changes
   * still reach the transaction when no view is attached.
   */
  private MoneyKeypadListener keypadListener;

  @Inject
  KeypadPanelPresenter(SellerScopeRunner runner, AddNoteScreenRunner addNoteScreenRunner,
      BadBus bus, Transaction transaction, Formatter<Money> moneyFormatter, CurrencyCode currency,
      FlyBySource flyBySource, Vibrator vibrator, Device device,
      TransactionInteractionsLogger transactionInteractionsLogger,
      OpenTicketsSettings openTicketsSettings, QuickAmountsSettings quickAmountsSettings,
      TutorialCore tutorialCore, QuickAmountsAnalytics analytics, KeypadLogger keypadLogger) {
    this.runner = runner;
    this.addNoteScreenRunner = addNoteScreenRunner;
    this.bus = bus;
    this.transaction = transaction;
    this.moneyFormatter = moneyFormatter;
    this.currency = currency;
    this.flyBySource = flyBySource;
    this.vibrator = vibrator;
    this.isTablet = device.isTablet();
    this.transactionInteractionsLogger = transactionInteractionsLogger;
    this.openTicketsSettings = openTicketsSettings;
    this.quickAmountsSettings = quickAmountsSettings;
    this.tutorialCore = tutorialCore;
    this.analytics = analytics;
    this.keypadLogger = keypadLogger;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, so it outlives individual views.
    MortarScopes.disposeOnExit(scope,
        bus.events(OrderEntryEvents.CartChanged.class).subscribe(event -> onPaymentChanged()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    flyBySize = getView().getResources()
        .getDimensionPixelSize(com.squareup.marin.R.dimen.marin_library_thumbnail_size);

    clearCardPresenter.takeView(getView().getClearCardPopup());
    clearSaleOrCardPresenter.takeView(getView().getClearCardOrSalePopup());

    updateAmount();
    updateNote();
    logViewKeypad();
    if (!isTablet) {
      // Backspace is enabled only for a positive keypad amount; a price of 0 disables it.
      getView().updateBackspaceEnabled(transaction.getKeypadPrice().amount > 0);
    }
  }

  @Override public void dropView(KeypadPanel view) {
    keypadListener = null;

    clearCardPresenter.dropView(view.getClearCardPopup());
    clearSaleOrCardPresenter.dropView(view.getClearCardOrSalePopup());

    super.dropView(view);
  }

  private void onPaymentChanged() {
    // Events that arrive between dropView and the next takeView are ignored; onLoad refreshes the
    // price and note anyway.
    if (getView() == null) return;
    updateAmount();
    updateNote();
  }

  private void updateAmount() {
    Money price = transaction.getKeypadPrice();
    getView().setPriceText(moneyFormatter.format(price), price.amount > 0);
  }

  private void updateNote() {
    String note = transaction.getKeypadNote();
    // A note that Strings.isBlank accepts is sent as null text, and the glyph is removed.
    boolean removeGlyphs = Strings.isBlank(note);
    if (removeGlyphs) {
      note = null;
    }
    getView().setNoteText(note, removeGlyphs);
  }

  private void logViewKeypad() {
    keypadLogger.onViewKeypad();
  }

  void noteClicked() {
    addNoteScreenRunner.goToNoteScreen();
    keypadLogger.onNoteTap();
  }

  void onQuickAmountsVisible(QuickAmountsScreenData quickAmounts) {
    tutorialCore.post("Quick Amounts Displayed", quickAmounts);
  }

  void onQuickAmountsHidden() {
    tutorialCore.post("Quick Amounts Hidden");
  }

  protected void showFlyAnimation(View clicked) {
    CurrencyTileDrawable currencyTileDrawable = new CurrencyTileDrawable(getView().getContext(),
        Currencies.getCurrencySymbol(currency), flyBySize);

    // When the animation ends, the callback logs an item event for the main payment flow.
    flyBySource.getCoordinator()
        .addFlyByView(flyBySize, clicked, flyBySource.getDestination(), currencyTileDrawable,
            false, false, 0,
            () -> transactionInteractionsLogger.logItemEvent(RegisterViewName.PAYMENT_FLOW_MAIN,
                new ItemEventData(1, 0)));
  }

  void quickAmountClicked(ClickEvent event) {
    // For example, with 500 on the keypad and a click on 1000, the price is set to 1000,
    // committed, then restored to 500, so the typed amount survives the click.
    long previousAmount = transaction.getKeypadPrice().amount;
    updateKeypadAmount(event.getAmount().amount);
    // The item client id is peeked before the commit below.
    analytics.onClickedKeypadAmount(transaction.peekItemClientId());
    commitKeypadItem(event.getView());
    updateKeypadAmount(previousAmount);
  }

  protected void updateKeypadAmount(long newAmount) {
    long oldAmount = transaction.getKeypadPrice().amount;

    // When both amounts are zero, the write and the key-state refresh are skipped, for example
    // when an empty keypad is cleared to 0.
    if (newAmount == 0 && oldAmount == 0) {
      return;
    }

    transaction.setKeypadPrice(newAmount);
    if (keypadListener != null) keypadListener.updateKeyStates();
  }

  private void commitKeypadItem(View clicked) {
    // If the transaction refuses the commit, the key states are left as they are and no animation
    // plays.
    if (!transaction.commitKeypadItem()) return;
    if (keypadListener != null) keypadListener.updateKeyStates();
    showFlyAnimation(clicked);
  }

  void initializeKeypad(Padlock keypad) {
    keypad.setTypeface(
        MarketTypeface.getTypeface(keypad.getContext(), MarketFont.Weight.LIGHT, false, false));

    // The field is assigned in the same expression, so updateKeypadAmount and commitKeypadItem can
    // refresh this listener's key states.
    keypad.setOnKeyPressListener(keypadListener = new MoneyKeypadListener(keypad, vibrator,
        MaxMoneyScrubber.MAX_MONEY) {
      @Override public void onClearLongpressed() {
        // A long press always offers the clear dialog after the superclass handling, whatever the
        // keypad amount.
        super.onClearLongpressed();
        showAppropriateClearDialog();
      }

      @Override public void onClearClicked() {
        // With no keypad amount, clear the sale; otherwise clear only the keypad amount.
        if (transaction.getKeypadPrice().amount <= 0) {
          keypadLogger.onKeypadClearCart();
          showAppropriateClearDialog();
        } else {
          // A positive amount is cleared on its own without a dialog, and the key states are
          // refreshed.
          keypadLogger.onClearSingle();
          transaction.clearKeypadItem();
          updateKeyStates();
        }
      }

      @Override public long getAmount() {
        // The entered amount lives in the transaction, so the keypad always reads and writes it
        // there.
        return transaction.getKeypadPrice().amount;
      }

      @Override public void updateAmount(long newAmount) {
        updateKeypadAmount(newAmount);
      }

      @Override public void onSubmitClicked() {
        keypadLogger.onAddCustomAmount();
        transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_KEYPAD_PANEL);
        // A submitted custom amount animates from the price field.
        commitKeypadItem(getView().getPriceView());
      }

      @Override public void onBackspaceClicked() {
        keypadLogger.onBackspace();
        // The backspace is logged before the superclass edits the amount.
        super.onBackspaceClicked();
      }
    });
  }

  Observable<QuickAmountsScreenData> quickAmounts() {
    // Each settings emission becomes screen data: every filtered amount is paired with its label,
    // which is formatted after conversion to v1 Money.
    return quickAmountsSettings.amounts()
        .map(quickAmounts -> {
          List<UiQuickAmount> mappedAmounts = CollectionsKt.map(quickAmounts.getFilteredAmounts(),
              amount -> new UiQuickAmount(amount, moneyFormatter.format(MoneysKt.toMoneyV1(amount)))
          );
          return new QuickAmountsScreenData(mappedAmounts);
        });
  }

  void showAppropriateClearDialog() {
    // With open tickets, only non-locked items may be removed and no popup appears. Otherwise a
    // card with items shows the card-or-sale popup, a card with an empty cart shows the card
    // popup, items without a card go to maybeClearCart, and an empty cart without a card does
    // nothing.
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      if (transaction.hasNonLockedItems()) {
        runner.maybeRemoveNonLockedItems();
      }
      return;
    }

    if (transaction.hasCard()) {
      if (!transaction.isEmpty()) {
        clearSaleOrCardPresenter.show(new Showing());
      } else {
        clearCardPresenter.show(new Showing());
      }
    } else if (!transaction.isEmpty()) {
      runner.maybeClearCart();
    }
  }

  PopupPresenter<Showing, YesNo> buildClearCardPopupPresenter() {
    return new PopupPresenter<Showing, YesNo>() {
      @Override protected void onPopupResult(YesNo clearCard) {
        switch (clearCard) {
          case YES:
            // A YES answer removes the card by setting it to null, and the items stay.
            transaction.setCard(null);
            return;
          case NO:
            return;
          default:
            throw new AssertionError("Unexpected result from ClearCardPopup!");
        }
      }
    };
  }

  PopupPresenter<Showing, ClearCardOrSalePopup.Choices> buildClearCardOrSalePopupPresenter() {
    return new PopupPresenter<Showing, ClearCardOrSalePopup.Choices>() {
      @Override protected void onPopupResult(ClearCardOrSalePopup.Choices choice) {
        switch (choice) {
          case CARD:
            transaction.setCard(null);
            break;
          case SALE:
            keypadLogger.onKeypadClearCart();
            // SALE logs a cart clear and resets the whole transaction, tagged with this string.
            transaction.reset("KeypadPanelPresenter#onPopupResult.SALE");
            break;
          case CANCEL:
            break;
          default:
            throw new AssertionError("Unexpected result from ClearCardPopup!");
        }
      }
    };
  }
}

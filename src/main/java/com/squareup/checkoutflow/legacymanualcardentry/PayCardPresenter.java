/*
 * Abstract presenter for charging a manually entered card. onLoad sets up the view's card editor
 * with the merchant country, the postal code setting and a PAN validation strategy. The
 * OnCardListener callbacks turn card type problems into a popup warning and PAN warnings into an
 * inline warning. Charging sends the amount due, auto gratuity and card to a
 * ManualCardEntryProcessingStarter. x2ClearTender can take a tender out of TenderInEdit and hold
 * it. While it is held, its amounts replace the transaction's for charging and for the X2 prompt,
 * until giftCardOnFileSelected returns it to editing.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import android.os.Bundle;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.giftcard.GiftCards;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.ContextPresenter;
import com.squareup.mortar.HasContext;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.register.widgets.card.OnCardListener;
import com.squareup.register.widgets.card.PanValidationStrategy;
import com.squareup.register.widgets.card.PartialCard;
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Presenter for the screen used to charge a manually entered card.
 */
public abstract class PayCardPresenter<T extends PayCardPresenter.PayCardView> //
    extends ContextPresenter<T> //
    implements OnCardListener {

  /**
   * The view's WarningPopup is attached to and dropped from this presenter by
   * AbstractPayCardScreenView; onPanValid shows card type warnings through it.
   */
  final NoResultPopupPresenter<Warning> invalidCardPresenter = new NoResultPopupPresenter<>();

  protected final ActiveCardReader activeCardReader;
  protected final Transaction transaction;
  protected final Res res;
  protected final TenderScopeRunner tenderScopeRunner;
  protected final AccountStatusSettings settings;
  protected final GiftCards giftCards;
  protected final MaybeX2SellerScreenRunner x2ScreenRunner;
  protected final Features features;
  protected final TenderInEdit tenderInEdit;
  protected final Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider;
  private final ManualCardEntryProcessingStarter manualCardEntryProcessingStarter;
  private final SwipeHandler swipeHandler;
  protected final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
  /**
   * Null means no tender is held. x2ClearTender sets it and giftCardOnFileSelected clears it.
   * While it is set, getAmountDue, getAutoGratuityAmount and promptForPayment read from it instead
   * of the transaction.
   */
  private BaseTender.Builder tender = null;

  PayCardPresenter(
      ActiveCardReader activeCardReader,
      Transaction transaction,
      Res res,
      SwipeHandler swipeHandler,
      AccountStatusSettings settings,
      GiftCards giftCards,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      Features features,
      TenderScopeRunner tenderScopeRunner,
      TenderInEdit tenderInEdit,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      ManualCardEntryProcessingStarter manualCardEntryProcessingStarter,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    this.activeCardReader = activeCardReader;
    this.transaction = transaction;
    this.res = res;
    this.swipeHandler = swipeHandler;
    this.tenderScopeRunner = tenderScopeRunner;
    this.settings = settings;
    this.giftCards = giftCards;
    this.x2ScreenRunner = x2ScreenRunner;
    this.features = features;
    this.tenderInEdit = tenderInEdit;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.manualCardEntryProcessingStarter = manualCardEntryProcessingStarter;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
  }

  abstract PanValidationStrategy getStrategy();

  abstract boolean isGiftCardPayment();

  void onCanceled() {
    // Canceling only navigates back in the tender scope and does not touch a held tender.
    tenderScopeRunner.goBack();
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    // The country code is passed to the editor without a null check, so a null value reaches
    // initCardEditor as is.
    CountryCode countryCode =
        settings.getMerchantLocationSettings().getCountryCodeOrNull();
    boolean postalRequired = settings.getPaymentSettings().getCollectCnpPostalCode();

    // The third-party gift card strategy is used only when the feature is on and the subclass
    // reports a gift card payment. Otherwise each load builds a new CardPanValidationStrategy.
    if (giftCards.isThirdPartyGiftCardFeatureEnabled() && isGiftCardPayment()) {
      getView().initCardEditor(countryCode, postalRequired, thirdPartyGiftCardStrategyProvider.get());
    } else {
      getView().initCardEditor(countryCode, postalRequired, new CardPanValidationStrategy());
    }
  }

  protected void x2ClearTender() {
    // If either check fails, the tender field keeps whatever it held before.
    if (badMaybeSquareDeviceCheck.badIsHodorCheck() && tenderInEdit.isEditingTender()) {
      tender = tenderInEdit.clearBaseTender();
    }
  }

  @Override
  public boolean onPanValid(Card card, boolean featureCheckPassed) {
    // A null pair means the card type raises no warning; otherwise the pair gives the two string
    // ids of the warning.
    Pair<Integer, Integer> warningStringIds =
        giftCards.getCardTypeWarningPair(card, isGiftCardPayment());
    WarningIds warningIds;
    if (warningStringIds != null) {
      warningIds = new WarningIds(warningStringIds.getFirst(), warningStringIds.getSecond());
    } else {
      warningIds = null;
    }

    // Returns true exactly when a card type warning was shown. The entered card is then cleared if
    // a view is attached, and false means any earlier PAN warning is hidden.
    if (warningIds != null) {
      invalidCardPresenter.show(warningIds);
      if (hasView()) {
        getView().clearCard();
      }
      return true;
    } else {
      hidePanWarning();
      return false;
    }
  }

  @Override public void onCardInvalid(Card.PanWarning warning) {
    // A null warning counts as no warning and clears any warning on screen.
    if (warning == null) {
      hidePanWarning();
      return;
    }

    switch (warning) {
      case VISA_INVALID_16_DIGIT_PAN:
        showPanWarning(R.string.invalid_16_digit_pan);
        break;
      default:
        // An unknown warning is logged as an IllegalArgumentException without being thrown, and
        // the screen shows no warning for it.
        RemoteLog.w(new IllegalArgumentException("Unrecognized PanWarning: " + warning));
        getView().hidePanWarning();
        break;
    }
  }

  @Override public void onCardValid(Card card) {
    if (hasView()) {
      getView().hidePanWarning();
    }
  }

  /**
   * Partial edits are forwarded here by the view and need no action.
   */
  @Override public void onCardChanged(PartialCard card) {
  }

  @Override public void onChargeCard(Card card) {
    // The amounts are read when the charge starts, so they come from the held tender if there is
    // one at that moment and from the transaction otherwise.
    manualCardEntryProcessingStarter.startPayment(
        getAmountDue(),
        getAutoGratuityAmount(),
        card
    );
  }

  /**
   * Returns the amount due for the tender in progress, or the transaction's amount due when no
   * tender is held.
   */
  protected Money getAmountDue() {
    // For example, with a transaction due of 20.00 and a held tender of 5.00, the charge is for
    // 5.00; after giftCardOnFileSelected clears the tender it is 20.00 again.
    return tender == null ? transaction.getAmountDue() : tender.getAmount();
  }

  /**
   * Returns the auto gratuity amount for the tender in progress, or the transaction's auto
   * gratuity amount due when no tender is held.
   */
  protected Money getAutoGratuityAmount() {
    return tender == null
        ? transaction.getAutoGratuityAmountDue()
        : tender.getAutoGratuityAmount();
  }

  /**
   * Configures the device prompt to use for the tender required by the current editing session.
   */
  public void promptForPayment() {
    if (tender != null) {
      // A held tender gives the prompt its own amount and gratuity; with none, the runner is
      // called without amounts.
      x2ScreenRunner.promptForPayment(tender.getAmount(), tender.getAutoGratuityAmount());
    } else {
      x2ScreenRunner.promptForPayment();
    }
  }

  /**
   * Puts any held tender back into editing, then asks the user to choose a gift card on file.
   */
  public void giftCardOnFileSelected() {
    // The held tender is returned to editing before the gift card flow starts. The field is then
    // cleared, so the amounts here come from the transaction again.
    if (tender != null) {
      tenderInEdit.editTender(tender);
      tender = null;
    }

    tenderScopeRunner.onGiftCardOnFileSelected();
  }

  public boolean isThirdPartyGiftCardFeatureEnabled() {
    return giftCards.isThirdPartyGiftCardFeatureEnabled();
  }

  /**
   * These helpers check hasView() first, so callbacks that arrive without an attached view change
   * nothing.
   */
  private void hidePanWarning() {
    if (hasView()) {
      getView().hidePanWarning();
    }
  }

  private void showPanWarning(
      int message) {
    if (hasView()) {
      getView().showPanWarning(message);
    }
  }

  /**
   * Implemented by AbstractPayCardScreenView; showPanWarning takes a string resource id such as
   * the invalid 16 digit PAN message.
   */
  public interface PayCardView extends HasContext {
    void clearCard();

    void hidePanWarning();

    void initCardEditor(CountryCode countryCode, boolean postalRequired,
        PanValidationStrategy strategy);

    void showPanWarning(
        int message);
  }
}

/*
 * Drives the manual credit-card entry screen, where a card number can be typed while a connected
 * reader may still take a dip or tap. On load it applies the screen data's transaction-limit flag,
 * sets up the action bar and picks the number field's hint from API support and which readers have
 * connected. On scope entry it watches for offline mode and, unless tips must be collected before
 * authorization, turns on the NFC field and sends dip events to EMV navigation and tap events to
 * the smart payment flow. Typed card changes and the tender button feed the inherited charge path.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.api.ApiTransactionState;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData;
import com.squareup.cnp.LinkSpanDataHelper;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.giftcard.GiftCards;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.RequiresAuthorization;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.register.widgets.card.PanValidationStrategy;
import com.squareup.register.widgets.card.PartialCard;
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.main.errors.TakeDipPayment;
import com.squareup.ui.main.errors.TakeTapPayment;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.workflow.pos.SoftInputMode;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.path.Path;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import com.squareup.settings.DeviceSettingsModule;

public class PayCreditCardPresenter extends PayCardPresenter<PayCreditCardScreenView>
    implements NfcProcessor.NfcStatusDisplay {

  private final BadBus bus;
  private final SoftInputPresenter softInputPresenter;
  private final Preference<Boolean> r6HasConnectedSetting;
  private final Preference<Boolean> nfcReaderHasConnectedSetting;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final ApiTransactionState apiTransactionState;
  private final DippedCardTracker dippedCardTracker;
  private final ReaderHudManager readerHudManager;
  private final Features features;
  private final TutorialCore tutorialCore;
  private final PaymentInputHandler paymentInputHandler;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final LinkSpanDataHelper linkSpanDataHelper;
  /**
   * Used only when a dipped card must be reinserted: once that card is removed it unregisters
   * itself, so it acts once, and then turns the NFC field on; card insertion is ignored.
   */
  private final EmvCardInsertRemoveProcessor restartNfcMonitoringWhenCardRemoved =
      new EmvCardInsertRemoveProcessor() {
        @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
          emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
          paymentInputHandler.initializeWithNfcFieldOn(PayCreditCardPresenter.this);
        }

        @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
        }
      };

  @Inject PayCreditCardPresenter(
      ActiveCardReader activeCardReader,
      Transaction transaction,
      Res res,
      SwipeHandler swipeHandler,
      AccountStatusSettings accountStatusSettings,
      GiftCards giftCards,
      BadBus bus,
      SoftInputPresenter softInputPresenter,
      @DeviceSettingsModule.HasConnectedToR6 Preference<Boolean> r6HasConnectedSetting,
      @DeviceSettingsModule.NfcReaderHasConnected Preference<Boolean> nfcReaderHasConnectedSetting,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      EmvDipScreenHandler emvDipScreenHandler,
      ApiTransactionState apiTransactionState,
      DippedCardTracker dippedCardTracker,
      ReaderHudManager readerHudManager,
      Features features,
      TenderInEdit tenderInEdit,
      TutorialCore tutorialCore,
      TenderScopeRunner tenderScopeRunner,
      PaymentInputHandler paymentInputHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      LinkSpanDataHelper linkSpanDataHelper,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      ManualCardEntryProcessingStarter manualCardEntryProcessingStarter,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    super(activeCardReader, transaction, res, swipeHandler, accountStatusSettings, giftCards,
        x2ScreenRunner, features, tenderScopeRunner, tenderInEdit,
        thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarter,
        badMaybeSquareDeviceCheck);
    this.bus = bus;
    this.softInputPresenter = softInputPresenter;
    this.r6HasConnectedSetting = r6HasConnectedSetting;
    this.nfcReaderHasConnectedSetting = nfcReaderHasConnectedSetting;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.apiTransactionState = apiTransactionState;
    this.dippedCardTracker = dippedCardTracker;
    this.readerHudManager = readerHudManager;
    this.features = features;
    this.tutorialCore = tutorialCore;
    this.paymentInputHandler = paymentInputHandler;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.linkSpanDataHelper = linkSpanDataHelper;
  }

  /**
   * Fixed to false so this presenter always takes the credit-card path rather than the gift-card
   * one.
   */
  @Override boolean isGiftCardPayment() {
    return false;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    tutorialCore.post("Shown PayCardCreditScreen");

    MarinActionBar actionBar = getView().getActionBar();
    final PayCreditCardScreen screen = Path.get(getView().getContext());
    final ManualCardEntryScreenData screenData = screen.screenData;

    // Applied on every load, including restores, so the transaction follows whatever the current
    // screen data says about ignoring limits.
    transaction.setIgnoreTransactionLimits(screenData.getIgnoreTransactionLimits());

    PayCreditCardScreenView view = getView();
    // Initial focus is requested only on a fresh show; a restore from a saved bundle keeps
    // whatever focus the view had.
    if (savedInstanceState == null) {
      view.requestInitialFocus();
    }
    // Starts from the shared tender action bar with the screen title and cancel routed to
    // onCanceled, then hides the primary button, since charging goes through the view's own
    // button, enabled below only when the view already holds a card.
    actionBar.setConfig(
        tenderScopeRunner.buildTenderActionBarConfig(screenData.getTitle(), false, this::onCanceled)
            .buildUpon()
            .hidePrimaryButton()
            .setBackground(com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px)
            .build());
    getView().updateChargeButton(view.hasCard());

    final boolean nfcReaderconnected = nfcReaderHasConnectedSetting.get();
    final boolean smartReaderconnected = r6HasConnectedSetting.get();
    final boolean cnpSupported = apiTransactionState.cardNotPresentSupported();
    final int hintResId;
    // If the API transaction state does not allow cards at all, the card-number-only hint wins
    // regardless of readers. Otherwise, for example, with card-not-present unsupported, an R6
    // connected and no NFC reader, the hint is the swipe-and-dip one.
    if (apiTransactionState.cardSupported()) {
      hintResId =
          getCreditCardHintResIdForReader(cnpSupported, smartReaderconnected, nfcReaderconnected);
    } else {
      hintResId = com.squareup.common.strings.R.string.ce_card_number_only_hint;
    }

    view.setHint(res.getString(hintResId));
    view.hideGlyphBasedOnHint(false);
    view.setHelperText(
        linkSpanDataHelper.formatLinkSpanData(screenData.getLinkSpanData(), view.getContext()));

    x2ClearTender();
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The offline-mode subscription is tied to the scope, so it is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope,
        bus.events(OfflineModeMonitor.OfflineModeChangeEvent.class)
            .subscribe(this::onAvailabilityChanged));
    emvDipScreenHandler.registerDefaultEmvCardInsertRemoveProcessor(scope);
    // When a previously dipped card must be reinserted, a toast asks for it and the NFC field
    // stays off until that card is removed; otherwise the field is turned on at once.
    if (enableNfcField()) {
      if (dippedCardTracker.mustReinsertDippedCard()) {
        readerHudManager.toastReinsertChipCardToCharge();
        emvDipScreenHandler.addEmvCardInsertRemoveProcessor(restartNfcMonitoringWhenCardRemoved);
      } else {
        paymentInputHandler.initializeWithNfcFieldOn(this);
      }

      // Dip and tap subscriptions exist only when NFC is enabled, so with tip-before-auth in force
      // neither event reaches this presenter.
      MortarScopes.disposeOnExit(scope,
          paymentInputHandler.getEvents()
              .ofType(TakeDipPayment.class)
              .map(TakeDipPayment::getCardReaderInfo)
              .subscribe(this::processEmvDip));

      MortarScopes.disposeOnExit(scope,
          paymentInputHandler.getEvents()
              .ofType(TakeTapPayment.class)
              .map(TakeTapPayment::getSmartPaymentResult)
              .subscribe(this::processTap));
    }
  }

  @Override protected void onExitScope() {
    // The input handler is torn down before the base presenter exits, which stops NFC monitoring
    // started on scope entry.
    paymentInputHandler.destroy();
    super.onExitScope();
  }

  @Override PanValidationStrategy getStrategy() {
    return new CardPanValidationStrategy();
  }

  void onAvailabilityChanged(OfflineModeMonitor.OfflineModeChangeEvent event) {
    // Only the switch into offline mode acts: the keyboard is hidden and the tender runner is told
    // card entry is unavailable; returning online does nothing here.
    if (event.isInOfflineMode) {
      Views.hideSoftKeyboard(getView());
      tenderScopeRunner.availabilityOffline();
    }
  }

  @Override
  public void onCardChanged(PartialCard card) {
    // A blank card resets the screen to prompting for payment; any partial or full entry marks the
    // tender on the X2 runner as card-not-present.
    if (card.isBlank()) {
      promptForPayment();
      return;
    }
    x2ScreenRunner.configuringTender(TenderType.CARD_NOT_PRESENT);
  }

  void onWindowFocusChanged(boolean hasWindowFocus) {
    // Losing focus is ignored; only regaining it can force the keyboard hidden.
    if (!hasWindowFocus) {
      return;
    }

    // Keep the soft keyboard hidden once authorization has been requested.
    RequiresAuthorization authPayment = transaction.asAuthPayment();
    if (authPayment != null && authPayment.hasRequestedAuthorization()) {
      softInputPresenter.setSoftInputMode(SoftInputMode.HIDDEN);
    }
  }

  void onTenderButtonClicked() {
    // The keyboard is hidden before charging, and the card charged is whatever the view holds at
    // the moment of the click.
    PayCreditCardScreenView view = getView();
    Views.hideSoftKeyboard(view);
    onChargeCard(view.getCard());
  }

  /**
   * Returns false only when both the tip-before-auth feature and tipping are on; for example,
   * feature on with tips off still enables NFC.
   */
  private boolean enableNfcField() {
    final boolean collectTipBeforeAuth =
        features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED);
    final boolean tipEnabled = transaction.getTipSettings().isEnabled();
    return !collectTipBeforeAuth || !tipEnabled;
  }

  private void processTap(final SmartPaymentResult smartPaymentResult) {
    smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult);
  }

  private void processEmvDip(final CardReaderInfo cardReaderInfo) {
    // For a split-tender bill the reader info is stored on the smart-card tender in edit before
    // navigating, so the split flow can find the reader; single payments pass the reader info
    // straight to EMV navigation.
    if (transaction.hasSplitTenderBillPayment()) {
      tenderInEdit.requireSmartCardTender().setCardReaderInfo(cardReaderInfo);
      paymentInputHandler.navigateForSplitTenderEmvPayment();
    } else {
      paymentInputHandler.navigateForEmvPayment(cardReaderInfo);
    }
  }

  /**
   * The NfcStatusDisplay callbacks are required by the interface, but this screen shows no
   * contactless status, so each one is left empty.
   */
  @Override public void contactlessReaderReadyForPayment(CardReaderId cardReaderId) {
  }

  @Override public void contactlessReaderTimedOut(CardReaderId cardReaderId) {
  }

  @Override public void contactlessReaderRemoved(CardReaderId cardReaderId) {
  }

  @Override public void contactlessReaderAdded(CardReaderId cardReaderId) {
  }

  /**
   * Checks in fixed priority: card-not-present support, then an NFC reader, then an R6, else swipe
   * only. With cnpSupported false, smart true and nfc true, the NFC check comes first, so the
   * dip-and-tap hint is returned.
   */
  static int getCreditCardHintResIdForReader(final boolean cnpSupported,
      final boolean smartReaderconnected, final boolean nfcReaderconnected) {
    if (cnpSupported) {
      return com.squareup.checkoutflow.core.manualcardentry.R.string.ce_card_number_hint_present_card;
    } else if (nfcReaderconnected) {
      return com.squareup.checkoutflow.core.manualcardentry.R.string.ce_card_number_hint_with_only_dip_and_tap;
    } else if (smartReaderconnected) {
      return com.squareup.checkoutflow.core.manualcardentry.R.string.ce_card_number_hint_with_only_swipe_and_dip;
    } else {
      return com.squareup.checkoutflow.core.manualcardentry.R.string.swipe_only_hint;
    }
  }
}

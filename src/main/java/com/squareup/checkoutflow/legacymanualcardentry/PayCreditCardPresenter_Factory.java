/*
 * Builds PayCreditCardPresenter objects for the dependency graph from twenty-five providers, one
 * for each presenter constructor argument. The static create method wraps the providers in a
 * factory. Each get call asks the providers for their values and passes them to newInstance, which
 * calls the presenter constructor. The providers are stored and not resolved until get runs. Each
 * get therefore asks every provider again, and whether two presenters share a dependency depends
 * only on how that provider is scoped. The gift card PAN validation strategy is the one exception:
 * the presenter receives its provider itself, not a resolved value.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.api.ApiTransactionState;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cnp.LinkSpanDataHelper;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCreditCardPresenter_Factory implements Factory<PayCreditCardPresenter> {
  /**
   * Each field holds a provider and not a value, so nothing is built when the factory is created;
   * the work and any failure happen on the first get.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<SoftInputPresenter> softInputPresenterProvider;

  /**
   * This provider and the next have the same type, Preference<Boolean>, and differ only by
   * position. If they are swapped here, in the constructor or in get, the code still compiles but
   * the presenter receives the R6 setting where it expects the NFC reader setting, and the
   * reverse.
   */
  private final Provider<Preference<Boolean>> r6HasConnectedSettingProvider;

  private final Provider<Preference<Boolean>> nfcReaderHasConnectedSettingProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<LinkSpanDataHelper> linkSpanDataHelperProvider;

  /**
   * This provider is kept as a Provider all the way into the presenter, so the presenter decides
   * when, and how often, to obtain the strategy.
   */
  private final Provider<ThirdPartyGiftCardPanValidationStrategy>
      thirdPartyGiftCardStrategyProvider;

  private final Provider<ManualCardEntryProcessingStarter>
      manualCardEntryProcessingStarterProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  /**
   * The constructor only stores its arguments and checks none of them, so a null provider is
   * noticed only when get dereferences it.
   */
  public PayCreditCardPresenter_Factory(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<GiftCards> giftCardsProvider,
      Provider<BadBus> busProvider, Provider<SoftInputPresenter> softInputPresenterProvider,
      Provider<Preference<Boolean>> r6HasConnectedSettingProvider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedSettingProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderHudManager> readerHudManagerProvider, Provider<Features> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    // The order of these assignments does not matter; what matters is that each field gets the
    // argument of the same name, because get reads the fields by name.
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.busProvider = busProvider;
    this.softInputPresenterProvider = softInputPresenterProvider;
    this.r6HasConnectedSettingProvider = r6HasConnectedSettingProvider;
    this.nfcReaderHasConnectedSettingProvider = nfcReaderHasConnectedSettingProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.featuresProvider = featuresProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.linkSpanDataHelperProvider = linkSpanDataHelperProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.manualCardEntryProcessingStarterProvider = manualCardEntryProcessingStarterProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override
  public PayCreditCardPresenter get() {
    // The arguments follow the exact parameter order of newInstance and evaluate left to right, so
    // if one provider throws, the providers before it have already been asked and no presenter is
    // made. thirdPartyGiftCardStrategyProvider is passed without .get() because newInstance
    // expects the Provider itself.
    return newInstance(activeCardReaderProvider.get(), transactionProvider.get(), resProvider.get(), swipeHandlerProvider.get(), settingsProvider.get(), giftCardsProvider.get(), busProvider.get(), softInputPresenterProvider.get(), r6HasConnectedSettingProvider.get(), nfcReaderHasConnectedSettingProvider.get(), x2ScreenRunnerProvider.get(), emvDipScreenHandlerProvider.get(), apiTransactionStateProvider.get(), dippedCardTrackerProvider.get(), readerHudManagerProvider.get(), featuresProvider.get(), tenderInEditProvider.get(), tutorialCoreProvider.get(), tenderScopeRunnerProvider.get(), paymentInputHandlerProvider.get(), smartPaymentFlowStarterProvider.get(), linkSpanDataHelperProvider.get(), thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarterProvider.get(), badMaybeSquareDeviceCheckProvider.get());
  }

  /**
   * Static entry point for building the factory; it takes the same twenty-five providers in the
   * same order as the constructor.
   */
  public static PayCreditCardPresenter_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<GiftCards> giftCardsProvider,
      Provider<BadBus> busProvider, Provider<SoftInputPresenter> softInputPresenterProvider,
      Provider<Preference<Boolean>> r6HasConnectedSettingProvider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedSettingProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderHudManager> readerHudManagerProvider, Provider<Features> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    // The providers are passed straight through in declaration order. Any reordering has to be
    // made here, in the constructor and in get together.
    return new PayCreditCardPresenter_Factory(activeCardReaderProvider, transactionProvider, resProvider, swipeHandlerProvider, settingsProvider, giftCardsProvider, busProvider, softInputPresenterProvider, r6HasConnectedSettingProvider, nfcReaderHasConnectedSettingProvider, x2ScreenRunnerProvider, emvDipScreenHandlerProvider, apiTransactionStateProvider, dippedCardTrackerProvider, readerHudManagerProvider, featuresProvider, tenderInEditProvider, tutorialCoreProvider, tenderScopeRunnerProvider, paymentInputHandlerProvider, smartPaymentFlowStarterProvider, linkSpanDataHelperProvider, thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarterProvider, badMaybeSquareDeviceCheckProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without going through providers. The
   * one exception is the gift card strategy, which stays a Provider to match the presenter
   * constructor.
   */
  public static PayCreditCardPresenter newInstance(ActiveCardReader activeCardReader,
      Transaction transaction, Res res, SwipeHandler swipeHandler, AccountStatusSettings settings,
      GiftCards giftCards, BadBus bus, SoftInputPresenter softInputPresenter,
      Preference<Boolean> r6HasConnectedSetting,
      Preference<Boolean> nfcReaderHasConnectedSetting, MaybeX2SellerScreenRunner x2ScreenRunner,
      EmvDipScreenHandler emvDipScreenHandler, ApiTransactionState apiTransactionState,
      DippedCardTracker dippedCardTracker, ReaderHudManager readerHudManager, Features features,
      TenderInEdit tenderInEdit, TutorialCore tutorialCore, TenderScopeRunner tenderScopeRunner,
      PaymentInputHandler paymentInputHandler, SmartPaymentFlowStarter smartPaymentFlowStarter,
      LinkSpanDataHelper linkSpanDataHelper,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      ManualCardEntryProcessingStarter manualCardEntryProcessingStarter,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    // The argument order must match the PayCreditCardPresenter constructor parameter for
    // parameter. The two Preference<Boolean> settings are again told apart only by position.
    return new PayCreditCardPresenter(activeCardReader, transaction, res, swipeHandler, settings, giftCards, bus, softInputPresenter, r6HasConnectedSetting, nfcReaderHasConnectedSetting, x2ScreenRunner, emvDipScreenHandler, apiTransactionState, dippedCardTracker, readerHudManager, features, tenderInEdit, tutorialCore, tenderScopeRunner, paymentInputHandler, smartPaymentFlowStarter, linkSpanDataHelper, thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarter, badMaybeSquareDeviceCheck);
  }
}

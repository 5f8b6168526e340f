/*
 * Builds PayGiftCardPresenter instances for Dagger. The constructor stores twenty-three Providers,
 * and each get() call resolves them and hands the results to newInstance, which calls the
 * presenter constructor. create wraps the same Providers in a new factory. newInstance lets a
 * caller that already holds the values build a presenter without Providers. The constructor,
 * create, newInstance and the presenter constructor all take their arguments in one fixed
 * positional order, so any change to the presenter's dependencies must be made at the same
 * position in all four.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCardToCardConverter;
import com.squareup.giftcard.GiftCards;
import com.squareup.giftcard.entry.GiftCardEntryWorkflow;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * The factory holds no presenter of its own, so every get() call runs the presenter constructor
 * again and returns a new instance.
 */
public final class PayGiftCardPresenter_Factory implements Factory<PayGiftCardPresenter> {
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<SoftInputPresenter> softInputPresenterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  /**
   * Unlike every other field, this Provider is never resolved by the factory; it is forwarded to
   * the presenter as a Provider, so the presenter decides when and how often to obtain a strategy.
   */
  private final Provider<ThirdPartyGiftCardPanValidationStrategy>
      thirdPartyGiftCardStrategyProvider;

  private final Provider<ManualCardEntryProcessingStarter>
      manualCardEntryProcessingStarterProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<GiftCardEntryWorkflow> workflowProvider;

  private final Provider<Flow> badFlowProvider;

  private final Provider<GiftCardToCardConverter> giftCardToCardConverterProvider;

  public PayGiftCardPresenter_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BadBus> busProvider,
      Provider<SoftInputPresenter> softInputPresenterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<GiftCardEntryWorkflow> workflowProvider,
      Provider<Flow> badFlowProvider,
      Provider<GiftCardToCardConverter> giftCardToCardConverterProvider) {
    // Only stores the Providers and calls none of them, so constructing the factory creates no
    // dependency; nothing is resolved until get() runs.
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.busProvider = busProvider;
    this.softInputPresenterProvider = softInputPresenterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.manualCardEntryProcessingStarterProvider = manualCardEntryProcessingStarterProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.workflowProvider = workflowProvider;
    this.badFlowProvider = badFlowProvider;
    this.giftCardToCardConverterProvider = giftCardToCardConverterProvider;
  }

  @Override
  public PayGiftCardPresenter get() {
    // Resolves the Providers left to right, once each per call, except
    // thirdPartyGiftCardStrategyProvider, which is passed as the Provider itself because
    // newInstance takes a Provider<ThirdPartyGiftCardPanValidationStrategy> at that position. If
    // any get() throws, the later Providers are not called, no presenter is built and the
    // exception reaches the caller.
    return newInstance(
        activeCardReaderProvider.get(),
        transactionProvider.get(),
        resProvider.get(),
        swipeHandlerProvider.get(),
        settingsProvider.get(),
        giftCardsProvider.get(),
        moneyFormatterProvider.get(),
        busProvider.get(),
        softInputPresenterProvider.get(),
        currencyCodeProvider.get(),
        x2ScreenRunnerProvider.get(),
        featuresProvider.get(),
        analyticsProvider.get(),
        tenderInEditProvider.get(),
        tenderScopeRunnerProvider.get(),
        customerManagementSettingsProvider.get(),
        thirdPartyGiftCardStrategyProvider,
        manualCardEntryProcessingStarterProvider.get(),
        giftCardSettingsProvider.get(),
        badMaybeSquareDeviceCheckProvider.get(),
        workflowProvider.get(),
        badFlowProvider.get(),
        giftCardToCardConverterProvider.get());
  }

  /**
   * Returns a new factory over the given Providers, in the constructor's order, without resolving
   * any of them.
   */
  public static PayGiftCardPresenter_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BadBus> busProvider,
      Provider<SoftInputPresenter> softInputPresenterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<GiftCardEntryWorkflow> workflowProvider,
      Provider<Flow> badFlowProvider,
      Provider<GiftCardToCardConverter> giftCardToCardConverterProvider) {
    return new PayGiftCardPresenter_Factory(
        activeCardReaderProvider,
        transactionProvider,
        resProvider,
        swipeHandlerProvider,
        settingsProvider,
        giftCardsProvider,
        moneyFormatterProvider,
        busProvider,
        softInputPresenterProvider,
        currencyCodeProvider,
        x2ScreenRunnerProvider,
        featuresProvider,
        analyticsProvider,
        tenderInEditProvider,
        tenderScopeRunnerProvider,
        customerManagementSettingsProvider,
        thirdPartyGiftCardStrategyProvider,
        manualCardEntryProcessingStarterProvider,
        giftCardSettingsProvider,
        badMaybeSquareDeviceCheckProvider,
        workflowProvider,
        badFlowProvider,
        giftCardToCardConverterProvider);
  }

  /**
   * Builds a presenter from values that are already resolved. get() delegates here, so both paths
   * use the same constructor call. The seventeenth argument stays a Provider because the presenter
   * constructor expects one at that position.
   */
  public static PayGiftCardPresenter newInstance(
      ActiveCardReader activeCardReader,
      Transaction transaction,
      Res res,
      SwipeHandler swipeHandler,
      AccountStatusSettings settings,
      GiftCards giftCards,
      Formatter<Money> moneyFormatter,
      BadBus bus,
      SoftInputPresenter softInputPresenter,
      CurrencyCode currencyCode,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      Features features,
      Analytics analytics,
      TenderInEdit tenderInEdit,
      TenderScopeRunner tenderScopeRunner,
      CustomerManagementSettings customerManagementSettings,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      ManualCardEntryProcessingStarter manualCardEntryProcessingStarter,
      GiftCardSettings giftCardSettings,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      GiftCardEntryWorkflow workflow,
      Flow badFlow,
      GiftCardToCardConverter giftCardToCardConverter) {
    return new PayGiftCardPresenter(
        activeCardReader,
        transaction,
        res,
        swipeHandler,
        settings,
        giftCards,
        moneyFormatter,
        bus,
        softInputPresenter,
        currencyCode,
        x2ScreenRunner,
        features,
        analytics,
        tenderInEdit,
        tenderScopeRunner,
        customerManagementSettings,
        thirdPartyGiftCardStrategyProvider,
        manualCardEntryProcessingStarter,
        giftCardSettings,
        badMaybeSquareDeviceCheck,
        workflow,
        badFlow,
        giftCardToCardConverter);
  }
}

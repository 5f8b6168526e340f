/*
 * Builds the EMV scope's Runner for Dagger from twenty-one dependencies, covering the card reader,
 * navigation, transaction, secure-touch and PIN pad pieces. The factory keeps one Provider per
 * dependency and asks none of them for a value until get() is called. get() then resolves each
 * provider once, in constructor order, and passes the results to newInstance, which calls the
 * Runner constructor. The two static entry points differ in input: create() wraps existing
 * providers in a new factory, and newInstance() builds a Runner from values the caller already
 * has.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.PosContainer;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Holds no state beyond its final provider fields, so one factory can serve many get() calls.
 * Whether those calls share dependencies or get fresh ones depends on how each Provider is bound,
 * not on this class.
 */
public final class EmvScope_Runner_Factory implements Factory<EmvScope.Runner> {
  private final Provider<EmvProcessor.Factory> emvProcessorFactoryProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Named mainContainerProvider but typed PosContainer; its value fills the Runner constructor's
   * PosContainer parameter.
   */
  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  /**
   * Supplies the SwipeBusWhenVisible, which the Runner constructor receives under the name badBus.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<CardReaderHubScoper> cardReaderHubScoperProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  /**
   * Supplies an EmvScope, which is passed to the Runner as its emvPath argument.
   */
  private final Provider<EmvScope> emvPathProvider;

  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;

  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;

  private final Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider;

  private final Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider;

  /**
   * Typed MerchantCountryCodeProvider, so the Runner receives that provider object itself. No
   * country code is read in this class.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  /**
   * Only stores the providers and resolves nothing here. A null provider is kept as is and fails
   * only later, when get() calls it.
   */
  public EmvScope_Runner_Factory(
      Provider<EmvProcessor.Factory> emvProcessorFactoryProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvScope> emvPathProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    // The order of these assignments has no effect. The order that matters is the argument order
    // in get() and newInstance, which must match the Runner constructor position by position.
    this.emvProcessorFactoryProvider = emvProcessorFactoryProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.emvSwipePassthroughEnablerProvider = emvSwipePassthroughEnablerProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.flowProvider = flowProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.badBusProvider = badBusProvider;
    this.cardReaderHubScoperProvider = cardReaderHubScoperProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.emvPathProvider = emvPathProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.secureTouchWorkflowLauncherProvider = secureTouchWorkflowLauncherProvider;
    this.featuresProvider = featuresProvider;
    this.pinPadWorkflowRunnerProvider = pinPadWorkflowRunnerProvider;
    this.secureTouchWorkflowResultRelayProvider = secureTouchWorkflowResultRelayProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public EmvScope.Runner get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // emvProcessorFactoryProvider to countryCodeProvider. If one of them throws, the later ones
    // are never asked and no Runner is built. Unlike the module factories, there is no null check,
    // because a constructor call cannot return null.
    return newInstance(
        emvProcessorFactoryProvider.get(),
        buyerScopeRunnerProvider.get(),
        emvSwipePassthroughEnablerProvider.get(),
        activeCardReaderProvider.get(),
        cardReaderInfoProvider.get(),
        flowProvider.get(),
        mainContainerProvider.get(),
        readerIssueScreenRequestSinkProvider.get(),
        badBusProvider.get(),
        cardReaderHubScoperProvider.get(),
        hudToasterProvider.get(),
        transactionProvider.get(),
        tenderInEditProvider.get(),
        emvPathProvider.get(),
        emvPaymentStarterProvider.get(),
        currentSecureTouchModeProvider.get(),
        secureTouchWorkflowLauncherProvider.get(),
        featuresProvider.get(),
        pinPadWorkflowRunnerProvider.get(),
        secureTouchWorkflowResultRelayProvider.get(),
        countryCodeProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order. It adds no
   * caching or checks, so each call returns a separate factory.
   */
  public static EmvScope_Runner_Factory create(
      Provider<EmvProcessor.Factory> emvProcessorFactoryProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvScope> emvPathProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    return new EmvScope_Runner_Factory(
        emvProcessorFactoryProvider,
        buyerScopeRunnerProvider,
        emvSwipePassthroughEnablerProvider,
        activeCardReaderProvider,
        cardReaderInfoProvider,
        flowProvider,
        mainContainerProvider,
        readerIssueScreenRequestSinkProvider,
        badBusProvider,
        cardReaderHubScoperProvider,
        hudToasterProvider,
        transactionProvider,
        tenderInEditProvider,
        emvPathProvider,
        emvPaymentStarterProvider,
        currentSecureTouchModeProvider,
        secureTouchWorkflowLauncherProvider,
        featuresProvider,
        pinPadWorkflowRunnerProvider,
        secureTouchWorkflowResultRelayProvider,
        countryCodeProvider);
  }

  /**
   * Proxies {@link EmvScope.Runner#Runner(EmvProcessor.Factory, BuyerScopeRunner, EmvSwipePassthroughEnabler, ActiveCardReader, CardReaderInfo, Flow, PosContainer, ReaderIssueScreenRequestSink, SwipeBusWhenVisible, CardReaderHubScoper, HudToaster, Transaction, TenderInEdit, EmvScope, EmvPaymentStarter, CurrentSecureTouchMode, SecureTouchWorkflowLauncher, Features, PinPadWorkflowRunner, SecureTouchResultRelay, MerchantCountryCodeProvider)}.
   */
  public static EmvScope.Runner newInstance(
      EmvProcessor.Factory emvProcessorFactory,
      BuyerScopeRunner buyerScopeRunner,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      ActiveCardReader activeCardReader,
      CardReaderInfo cardReaderInfo,
      Flow flow,
      PosContainer mainContainer,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      SwipeBusWhenVisible badBus,
      CardReaderHubScoper cardReaderHubScoper,
      HudToaster hudToaster,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      EmvScope emvPath,
      EmvPaymentStarter emvPaymentStarter,
      CurrentSecureTouchMode currentSecureTouchMode,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      Features features,
      PinPadWorkflowRunner pinPadWorkflowRunner,
      SecureTouchResultRelay secureTouchWorkflowResultRelay,
      MerchantCountryCodeProvider countryCodeProvider) {
    // Lets a caller that already holds all twenty-one values build a Runner without any Provider.
    // Nothing is validated before the constructor runs.
    return new EmvScope.Runner(
        emvProcessorFactory,
        buyerScopeRunner,
        emvSwipePassthroughEnabler,
        activeCardReader,
        cardReaderInfo,
        flow,
        mainContainer,
        readerIssueScreenRequestSink,
        badBus,
        cardReaderHubScoper,
        hudToaster,
        transaction,
        tenderInEdit,
        emvPath,
        emvPaymentStarter,
        currentSecureTouchMode,
        secureTouchWorkflowLauncher,
        features,
        pinPadWorkflowRunner,
        secureTouchWorkflowResultRelay,
        countryCodeProvider);
  }
}

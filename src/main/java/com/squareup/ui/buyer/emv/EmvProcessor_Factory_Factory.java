/*
 * Supplies EmvProcessor.Factory objects, themselves a factory type nested in EmvProcessor, to
 * dependency injection. Twenty-one providers are captured by the constructor or the static create
 * method. Each get() call resolves all of them, left to right, and hands the values to
 * newInstance, which performs the single call to the EmvProcessor.Factory constructor. newInstance
 * can also be called directly with resolved values. The final provider fields are the only state
 * held.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.securetouch.SecureTouchFeature;
import com.squareup.settings.server.Features;
import com.squareup.sonicbranding.SonicBrandingAudioPlayer;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The unqualified Factory in the implements clause resolves to the imported
 * dagger.internal.Factory. The produced type is written as EmvProcessor.Factory, which keeps the
 * two same-named types apart.
 */
public final class EmvProcessor_Factory_Factory implements Factory<EmvProcessor.Factory> {
  /**
   * Every field mirrors one EmvProcessor.Factory constructor parameter and is read only inside
   * get(). Creating this object therefore resolves nothing, and sharing or scoping of each value
   * is decided by whoever supplies the providers.
   */
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<CardReader> cardReaderProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<HudToaster> hudToasterProvider;
  /**
   * An RxJava Scheduler provider. This class attaches no annotation choosing which Scheduler is
   * meant, so that choice is made where the providers are passed in.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TenderStarter> tenderStarterProvider;
  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;
  /**
   * NameFetchInfo is also an argument of CardholderNameProcessor through its own factory. Whether
   * both receive one shared object depends only on the providers they are given.
   */
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;
  private final Provider<SecureTouchFeature> secureTouchFeatureProvider;
  private final Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider;
  private final Provider<Features> featuresProvider;
  /**
   * Despite its name, this field is a javax Provider whose value is a MerchantCountryCodeProvider.
   * get() unwraps only the outer Provider, so EmvProcessor.Factory receives the
   * MerchantCountryCodeProvider object itself, and the newInstance parameter of the same name is
   * that object rather than a javax Provider.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public EmvProcessor_Factory_Factory(Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReader> cardReaderProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<Transaction> transactionProvider, Provider<HudToaster> hudToasterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<Features> featuresProvider, Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // No argument is checked for null. A null provider is stored as is and fails only when get()
    // calls it.
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderProvider = cardReaderProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.emvSwipePassthroughEnablerProvider = emvSwipePassthroughEnablerProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.secureTouchFeatureProvider = secureTouchFeatureProvider;
    this.sonicBrandingAudioPlayerProvider = sonicBrandingAudioPlayerProvider;
    this.featuresProvider = featuresProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  @Override
  public EmvProcessor.Factory get() {
    // Unlike the other factories here, get() routes through newInstance instead of calling the
    // constructor itself. That leaves one construction site to update when the
    // EmvProcessor.Factory signature changes. Providers are called in the listed order, and an
    // exception from any of them stops the rest and returns nothing. Each call yields a new
    // EmvProcessor.Factory.
    return newInstance(
        readerEventLoggerProvider.get(),
        cardReaderHubProvider.get(),
        cardReaderProvider.get(),
        activeCardReaderProvider.get(),
        cardReaderPowerMonitorProvider.get(),
        dippedCardTrackerProvider.get(),
        emvSwipePassthroughEnablerProvider.get(),
        transactionProvider.get(),
        hudToasterProvider.get(),
        mainSchedulerProvider.get(),
        cardReaderListenersProvider.get(),
        tenderInEditProvider.get(),
        tenderStarterProvider.get(),
        emvPaymentStarterProvider.get(),
        nameFetchInfoProvider.get(),
        buyerLocaleOverrideProvider.get(),
        secureTouchFeatureProvider.get(),
        sonicBrandingAudioPlayerProvider.get(),
        featuresProvider.get(),
        countryCodeProvider.get(),
        offlineModeMonitorProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same twenty-one providers, in the same
   * order, and returns a new factory.
   */
  public static EmvProcessor_Factory_Factory create(
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReader> cardReaderProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<Transaction> transactionProvider, Provider<HudToaster> hudToasterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<Features> featuresProvider, Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new EmvProcessor_Factory_Factory(readerEventLoggerProvider, cardReaderHubProvider, cardReaderProvider, activeCardReaderProvider, cardReaderPowerMonitorProvider, dippedCardTrackerProvider, emvSwipePassthroughEnablerProvider, transactionProvider, hudToasterProvider, mainSchedulerProvider, cardReaderListenersProvider, tenderInEditProvider, tenderStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, buyerLocaleOverrideProvider, secureTouchFeatureProvider, sonicBrandingAudioPlayerProvider, featuresProvider, countryCodeProvider, offlineModeMonitorProvider);
  }

  /**
   * Builds the EmvProcessor.Factory from resolved values with no provider involved. It is the only
   * place in this class that calls the constructor, so both get() and outside callers depend on
   * its parameter order.
   */
  public static EmvProcessor.Factory newInstance(ReaderEventLogger readerEventLogger,
      CardReaderHub cardReaderHub, CardReader cardReader, ActiveCardReader activeCardReader,
      CardReaderPowerMonitor cardReaderPowerMonitor, DippedCardTracker dippedCardTracker,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler, Transaction transaction,
      HudToaster hudToaster, Scheduler mainScheduler, CardReaderListeners cardReaderListeners,
      TenderInEdit tenderInEdit, TenderStarter tenderStarter, EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, BuyerLocaleOverride buyerLocaleOverride,
      SecureTouchFeature secureTouchFeature, SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
      Features features, MerchantCountryCodeProvider countryCodeProvider,
      OfflineModeMonitor offlineModeMonitor) {
    // Arguments go by position, and every parameter has a different type, so an accidental swap
    // would fail to compile rather than pass a wrong value silently.
    return new EmvProcessor.Factory(readerEventLogger, cardReaderHub, cardReader, activeCardReader, cardReaderPowerMonitor, dippedCardTracker, emvSwipePassthroughEnabler, transaction, hudToaster, mainScheduler, cardReaderListeners, tenderInEdit, tenderStarter, emvPaymentStarter, nameFetchInfo, buyerLocaleOverride, secureTouchFeature, sonicBrandingAudioPlayer, features, countryCodeProvider, offlineModeMonitor);
  }
}

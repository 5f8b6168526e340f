/*
 * Builds ReaderHudManager instances for Dagger from ten providers: the application, the legacy
 * reader hub, the HUD toaster, the payment counter, the battery status handler, the event logger,
 * feature flags, resources, stored reader nicknames and the Cardreaders state source. The
 * constructor and create only keep the providers. get() resolves them and delegates to
 * newInstance, which callers that already hold the dependencies can use directly. Nothing is
 * cached here, so each get() constructs a new ReaderHudManager.
 */
package com.squareup.cardreader.dipper;

import android.app.Application;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderHudManager_Factory implements Factory<ReaderHudManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ReaderHudManager_Factory(Provider<Application> applicationProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<Features> featuresProvider,
      Provider<Res> resProvider, Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Cardreaders> cardreadersProvider) {
    this.applicationProvider = applicationProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.readerBatteryStatusHandlerProvider = readerBatteryStatusHandlerProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.cardreadersProvider = cardreadersProvider;
  }

  @Override
  public ReaderHudManager get() {
    // All ten providers are resolved eagerly on every call, in the order ReaderHudManager's
    // constructor expects. None of them is wrapped in Lazy, so building a manager fetches every
    // dependency at once.
    return newInstance(applicationProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), paymentCounterProvider.get(), readerBatteryStatusHandlerProvider.get(), readerEventLoggerProvider.get(), featuresProvider.get(), resProvider.get(), storedCardReadersProvider.get(), cardreadersProvider.get());
  }

  public static ReaderHudManager_Factory create(Provider<Application> applicationProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<Features> featuresProvider,
      Provider<Res> resProvider, Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Cardreaders> cardreadersProvider) {
    // Same effect as calling the constructor with these providers.
    return new ReaderHudManager_Factory(applicationProvider, cardReaderHubProvider, hudToasterProvider, paymentCounterProvider, readerBatteryStatusHandlerProvider, readerEventLoggerProvider, featuresProvider, resProvider, storedCardReadersProvider, cardreadersProvider);
  }

  public static ReaderHudManager newInstance(Application application, CardReaderHub cardReaderHub,
      HudToaster hudToaster, PaymentCounter paymentCounter,
      ReaderBatteryStatusHandler readerBatteryStatusHandler,
      ReaderEventLogger readerEventLogger, Features features, Res res,
      StoredCardReaders storedCardReaders, Cardreaders cardreaders) {
    // Parameter order follows ReaderHudManager's constructor, which puts the hub before the
    // toaster. Because all ten types differ, a swapped argument fails to compile.
    return new ReaderHudManager(application, cardReaderHub, hudToaster, paymentCounter, readerBatteryStatusHandler, readerEventLogger, features, res, storedCardReaders, cardreaders);
  }
}

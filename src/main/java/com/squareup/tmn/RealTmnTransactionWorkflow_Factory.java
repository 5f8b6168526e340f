/*
 * Dagger Factory that builds a RealTmnTransactionWorkflow from eleven providers, among them three
 * Felica timeout services, the card reader and observables helpers, audio, the e-money logger,
 * timings, a main RxJava Scheduler and feature flags. Each get() resolves every provider once and
 * passes the values, in constructor order, to newInstance, while create only wraps the providers
 * in a new factory. The factory caches no dependency, so whether a workflow shares objects with
 * others is decided by the providers.
 */
package com.squareup.tmn;

import com.squareup.cardreader.felica.FelicaLongTimeoutService;
import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.cardreader.felica.FelicaShortTimeoutService;
import com.squareup.settings.server.Features;
import com.squareup.tmn.audio.TmnAudioPlayer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealTmnTransactionWorkflow_Factory implements Factory<RealTmnTransactionWorkflow> {
  /**
   * The short, medium and long Felica services are distinct types, so each slot accepts only its
   * own service; they come first, in that order, in every parameter list here.
   */
  private final Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider;

  private final Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider;

  private final Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<TmnAudioPlayer> tmnAudioPlayerProvider;

  /**
   * Typed as TmnObservablesHelper and TmnTimings rather than the Real classes, so the workflow
   * gets whatever the graph binds to those types.
   */
  private final Provider<TmnObservablesHelper> tmnObservablesHelperProvider;

  /**
   * Named analyticsProvider but it supplies the EmoneyAnalyticsLogger, the same type
   * RealTmnStarterWorkflow_Factory passes on.
   */
  private final Provider<EmoneyAnalyticsLogger> analyticsProvider;

  private final Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider;

  private final Provider<TmnTimings> timingsProvider;

  /**
   * A plain Scheduler with no qualifier at this site; the graph's binding for Scheduler decides
   * which one arrives as the workflow's mainScheduler argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Features> featuresProvider;

  public RealTmnTransactionWorkflow_Factory(
      Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider,
      Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider,
      Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<TmnAudioPlayer> tmnAudioPlayerProvider,
      Provider<TmnObservablesHelper> tmnObservablesHelperProvider,
      Provider<EmoneyAnalyticsLogger> analyticsProvider,
      Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider,
      Provider<TmnTimings> timingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Features> featuresProvider) {
    this.felicaShortTimeoutServiceProvider = felicaShortTimeoutServiceProvider;
    this.felicaMediumTimeoutServiceProvider = felicaMediumTimeoutServiceProvider;
    this.felicaLongTimeoutServiceProvider = felicaLongTimeoutServiceProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.tmnAudioPlayerProvider = tmnAudioPlayerProvider;
    this.tmnObservablesHelperProvider = tmnObservablesHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.miryoWorkerDelayerProvider = miryoWorkerDelayerProvider;
    this.timingsProvider = timingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealTmnTransactionWorkflow get() {
    // Eleven provider lookups per call, in the constructor's parameter order; a provider that
    // creates objects yields new ones for each workflow built.
    return newInstance(felicaShortTimeoutServiceProvider.get(),
        felicaMediumTimeoutServiceProvider.get(), felicaLongTimeoutServiceProvider.get(),
        cardReaderHelperProvider.get(), tmnAudioPlayerProvider.get(),
        tmnObservablesHelperProvider.get(), analyticsProvider.get(),
        miryoWorkerDelayerProvider.get(), timingsProvider.get(), mainSchedulerProvider.get(),
        featuresProvider.get());
  }

  public static RealTmnTransactionWorkflow_Factory create(
      Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider,
      Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider,
      Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<TmnAudioPlayer> tmnAudioPlayerProvider,
      Provider<TmnObservablesHelper> tmnObservablesHelperProvider,
      Provider<EmoneyAnalyticsLogger> analyticsProvider,
      Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider,
      Provider<TmnTimings> timingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Features> featuresProvider) {
    return new RealTmnTransactionWorkflow_Factory(felicaShortTimeoutServiceProvider,
        felicaMediumTimeoutServiceProvider, felicaLongTimeoutServiceProvider,
        cardReaderHelperProvider, tmnAudioPlayerProvider, tmnObservablesHelperProvider,
        analyticsProvider, miryoWorkerDelayerProvider, timingsProvider, mainSchedulerProvider,
        featuresProvider);
  }

  public static RealTmnTransactionWorkflow newInstance(
      FelicaShortTimeoutService felicaShortTimeoutService,
      FelicaMediumTimeoutService felicaMediumTimeoutService,
      FelicaLongTimeoutService felicaLongTimeoutService, CardReaderHelper cardReaderHelper,
      TmnAudioPlayer tmnAudioPlayer, TmnObservablesHelper tmnObservablesHelper,
      EmoneyAnalyticsLogger analytics, MiryoWorkerDelayer miryoWorkerDelayer, TmnTimings timings,
      Scheduler mainScheduler, Features features) {
    // The one place that calls the constructor, so a change to RealTmnTransactionWorkflow's
    // parameters must be repeated in the fields, both parameter lists here, get() and create.
    return new RealTmnTransactionWorkflow(felicaShortTimeoutService, felicaMediumTimeoutService,
        felicaLongTimeoutService, cardReaderHelper, tmnAudioPlayer, tmnObservablesHelper, analytics,
        miryoWorkerDelayer, timings, mainScheduler, features);
  }
}

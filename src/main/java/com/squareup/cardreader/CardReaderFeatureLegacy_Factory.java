/*
 * Dagger factory that builds CardReaderFeatureLegacy from eight providers, one per constructor
 * dependency. get reads every provider and constructs a new feature on each call with no caching
 * here, so keeping a single instance depends on how the injecting component scopes it. create
 * wraps the providers, and newInstance calls the constructor directly with values already
 * resolved. Because newInstance is public, it gives code outside this package a way to reach the
 * package-private constructor.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.crashnado.Crashnado;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CardReaderFeatureLegacy_Factory implements Factory<CardReaderFeatureLegacy> {
  /**
   * Supplies the value marked as native logging enabled at the injection site; no provider is
   * queried until get runs.
   */
  private final Provider<Boolean> loggingEnabledProvider;

  private final Provider<Crashnado> crashnadoProvider;

  private final Provider<LcrBackend> backendProvider;

  private final Provider<TimerApiLegacy> timerApiProvider;

  private final Provider<ExecutorService> lcrExecutorProvider;

  private final Provider<CardReaderLogBridge> cardReaderLogBridgeProvider;

  private final Provider<CardReaderConstants> cardReaderConstantsProvider;

  private final Provider<CardreaderNativeInterface> cardreaderNativeProvider;

  public CardReaderFeatureLegacy_Factory(
      Provider<Boolean> loggingEnabledProvider,
      Provider<Crashnado> crashnadoProvider,
      Provider<LcrBackend> backendProvider,
      Provider<TimerApiLegacy> timerApiProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<CardReaderLogBridge> cardReaderLogBridgeProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    this.loggingEnabledProvider = loggingEnabledProvider;
    this.crashnadoProvider = crashnadoProvider;
    this.backendProvider = backendProvider;
    this.timerApiProvider = timerApiProvider;
    this.lcrExecutorProvider = lcrExecutorProvider;
    this.cardReaderLogBridgeProvider = cardReaderLogBridgeProvider;
    this.cardReaderConstantsProvider = cardReaderConstantsProvider;
    this.cardreaderNativeProvider = cardreaderNativeProvider;
  }

  @Override
  public CardReaderFeatureLegacy get() {
    // Each call resolves all eight providers anew and passes them by position in the constructor's
    // parameter order; every parameter type differs, so a misordered argument would fail to
    // compile rather than mis-wire.
    return newInstance(loggingEnabledProvider.get(), crashnadoProvider.get(), backendProvider.get(), timerApiProvider.get(), lcrExecutorProvider.get(), cardReaderLogBridgeProvider.get(), cardReaderConstantsProvider.get(), cardreaderNativeProvider.get());
  }

  public static CardReaderFeatureLegacy_Factory create(
      Provider<Boolean> loggingEnabledProvider,
      Provider<Crashnado> crashnadoProvider,
      Provider<LcrBackend> backendProvider,
      Provider<TimerApiLegacy> timerApiProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<CardReaderLogBridge> cardReaderLogBridgeProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    return new CardReaderFeatureLegacy_Factory(loggingEnabledProvider, crashnadoProvider, backendProvider, timerApiProvider, lcrExecutorProvider, cardReaderLogBridgeProvider, cardReaderConstantsProvider, cardreaderNativeProvider);
  }

  /**
   * Skips providers entirely; the arguments must already be resolved and are passed unchanged to
   * the constructor.
   */
  public static CardReaderFeatureLegacy newInstance(
      Boolean loggingEnabled,
      Crashnado crashnado,
      LcrBackend backend,
      TimerApiLegacy timerApi,
      ExecutorService lcrExecutor,
      CardReaderLogBridge cardReaderLogBridge,
      CardReaderConstants cardReaderConstants,
      CardreaderNativeInterface cardreaderNative) {
    return new CardReaderFeatureLegacy(loggingEnabled, crashnado, backend, timerApi, lcrExecutor, cardReaderLogBridge, cardReaderConstants, cardreaderNative);
  }
}

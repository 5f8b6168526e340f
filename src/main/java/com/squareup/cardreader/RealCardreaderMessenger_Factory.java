/*
 * Supplies RealCardreaderMessenger instances through Dagger's Factory interface from four
 * providers: two Handler providers (lcr and pos), a FeatureHolderFactory provider and a
 * ReaderMessageLogger provider. Each get() call resolves all four providers again and builds a new
 * messenger through newInstance. The two handlers share the type Handler, so their order is the
 * only thing that tells them apart.
 */
package com.squareup.cardreader;

import android.os.Handler;

import com.squareup.cardreaders.logging.ReaderMessageLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardreaderMessenger_Factory implements Factory<RealCardreaderMessenger> {
  /**
   * The lcr and pos providers have the same type, so swapping them in a call still compiles but
   * hands each handler to the wrong constructor parameter.
   */
  private final Provider<Handler> lcrHandlerProvider;

  private final Provider<Handler> posHandlerProvider;

  private final Provider<FeatureHolderFactory> featureHolderFactoryProvider;

  private final Provider<ReaderMessageLogger> readerMessageLoggerProvider;

  public RealCardreaderMessenger_Factory(
      Provider<Handler> lcrHandlerProvider,
      Provider<Handler> posHandlerProvider,
      Provider<FeatureHolderFactory> featureHolderFactoryProvider,
      Provider<ReaderMessageLogger> readerMessageLoggerProvider) {
    this.lcrHandlerProvider = lcrHandlerProvider;
    this.posHandlerProvider = posHandlerProvider;
    this.featureHolderFactoryProvider = featureHolderFactoryProvider;
    this.readerMessageLoggerProvider = readerMessageLoggerProvider;
  }

  @Override
  public RealCardreaderMessenger get() {
    // The arguments follow the constructor order lcr, pos, feature holder factory, logger, and no
    // value is cached between calls.
    return newInstance(lcrHandlerProvider.get(), posHandlerProvider.get(),
        featureHolderFactoryProvider.get(), readerMessageLoggerProvider.get());
  }

  public static RealCardreaderMessenger_Factory create(Provider<Handler> lcrHandlerProvider,
      Provider<Handler> posHandlerProvider,
      Provider<FeatureHolderFactory> featureHolderFactoryProvider,
      Provider<ReaderMessageLogger> readerMessageLoggerProvider) {
    return new RealCardreaderMessenger_Factory(lcrHandlerProvider, posHandlerProvider,
        featureHolderFactoryProvider, readerMessageLoggerProvider);
  }

  /**
   * Lets callers build a messenger from already-resolved values without going through providers.
   */
  public static RealCardreaderMessenger newInstance(Handler lcrHandler, Handler posHandler,
      FeatureHolderFactory featureHolderFactory, ReaderMessageLogger readerMessageLogger) {
    return new RealCardreaderMessenger(lcrHandler, posHandler, featureHolderFactory, readerMessageLogger);
  }
}

/*
 * Produces RealReaderSdkIntegration instances for Dagger from three providers: a ReaderSdkFactory,
 * the CheckoutFeService and a Scheduler. The constructor only stores the providers. get resolves
 * all three at call time and forwards them to newInstance in constructor order, and create is the
 * static way to build the factory from providers.
 */
package com.squareup.checkoutflow.readersdkintegration;

import com.squareup.checkoutflow.core.services.CheckoutFeService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealReaderSdkIntegration_Factory implements Factory<RealReaderSdkIntegration> {
  private final Provider<ReaderSdkFactory> readerSdkFactoryProvider;

  private final Provider<CheckoutFeService> checkoutFeServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealReaderSdkIntegration_Factory(Provider<ReaderSdkFactory> readerSdkFactoryProvider,
      Provider<CheckoutFeService> checkoutFeServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.readerSdkFactoryProvider = readerSdkFactoryProvider;
    this.checkoutFeServiceProvider = checkoutFeServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealReaderSdkIntegration get() {
    // The three lookups run left to right in Java's argument order, so an exception from an
    // earlier provider means the later ones are never asked.
    return newInstance(readerSdkFactoryProvider.get(), checkoutFeServiceProvider.get(), mainSchedulerProvider.get());
  }

  public static RealReaderSdkIntegration_Factory create(Provider<ReaderSdkFactory> readerSdkFactoryProvider,
      Provider<CheckoutFeService> checkoutFeServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealReaderSdkIntegration_Factory(readerSdkFactoryProvider, checkoutFeServiceProvider, mainSchedulerProvider);
  }

  /**
   * Can be called directly with already-built dependencies, which bypasses the providers; the
   * arguments reach the constructor unchanged.
   */
  public static RealReaderSdkIntegration newInstance(ReaderSdkFactory readerSdkFactory,
      CheckoutFeService checkoutFeService, Scheduler mainScheduler) {
    return new RealReaderSdkIntegration(readerSdkFactory, checkoutFeService, mainScheduler);
  }
}

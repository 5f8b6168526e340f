/*
 * Assembles a SecureTouchFeatureLegacy from a CardReaderPointer, the native secure-touch
 * interface, TouchReporting, an ExecutorService and an RxJava Scheduler by calling
 * LcrModule.provideSecureTouchFeatureLegacy. The five providers are stored at construction. get()
 * resolves four of them on each call and forwards the CardReaderPointer provider unresolved, so
 * the pointer is looked up only when the module code requests it. The static provide method turns
 * a null return from the module into a NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.securetouch.TouchReporting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LcrModule_ProvideSecureTouchFeatureLegacyFactory implements Factory<SecureTouchFeatureLegacy> {
  /**
   * Passed through as a Provider rather than a value; see get().
   */
  private final Provider<CardReaderPointer> cardReaderPointerProvider;

  private final Provider<SecureTouchFeatureNativeInterface> secureTouchFeatureNativeInterfaceProvider;

  private final Provider<TouchReporting> touchReportingProvider;

  private final Provider<ExecutorService> lcrExecutorProvider;

  private final Provider<Scheduler> squidInterfaceSchedulerProvider;

  public LcrModule_ProvideSecureTouchFeatureLegacyFactory(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<SecureTouchFeatureNativeInterface> secureTouchFeatureNativeInterfaceProvider,
      Provider<TouchReporting> touchReportingProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<Scheduler> squidInterfaceSchedulerProvider) {
    this.cardReaderPointerProvider = cardReaderPointerProvider;
    this.secureTouchFeatureNativeInterfaceProvider = secureTouchFeatureNativeInterfaceProvider;
    this.touchReportingProvider = touchReportingProvider;
    this.lcrExecutorProvider = lcrExecutorProvider;
    this.squidInterfaceSchedulerProvider = squidInterfaceSchedulerProvider;
  }

  @Override
  public SecureTouchFeatureLegacy get() {
    // Every call queries the four value providers again; whether that yields new instances depends
    // on how they are bound.
    return provideSecureTouchFeatureLegacy(cardReaderPointerProvider, secureTouchFeatureNativeInterfaceProvider.get(), touchReportingProvider.get(), lcrExecutorProvider.get(), squidInterfaceSchedulerProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static LcrModule_ProvideSecureTouchFeatureLegacyFactory create(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<SecureTouchFeatureNativeInterface> secureTouchFeatureNativeInterfaceProvider,
      Provider<TouchReporting> touchReportingProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<Scheduler> squidInterfaceSchedulerProvider) {
    return new LcrModule_ProvideSecureTouchFeatureLegacyFactory(cardReaderPointerProvider, secureTouchFeatureNativeInterfaceProvider, touchReportingProvider, lcrExecutorProvider, squidInterfaceSchedulerProvider);
  }

  /**
   * Static entry point that bypasses the factory and takes already resolved values, except for the
   * pointer, which stays a Provider.
   */
  public static SecureTouchFeatureLegacy provideSecureTouchFeatureLegacy(
      Provider<CardReaderPointer> cardReaderPointer,
      SecureTouchFeatureNativeInterface secureTouchFeatureNativeInterface,
      TouchReporting touchReporting, ExecutorService lcrExecutor, Scheduler squidInterfaceScheduler) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSecureTouchFeatureLegacy(cardReaderPointer, secureTouchFeatureNativeInterface, touchReporting, lcrExecutor, squidInterfaceScheduler));
  }
}

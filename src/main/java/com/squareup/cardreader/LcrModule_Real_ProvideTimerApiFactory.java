/*
 * Produces a TimerApiLegacy through LcrModule.Real.provideTimerApi from an ExecutorService and the
 * native timer interface. get() resolves both providers on every call, the executor first. The
 * static provideTimerApi rejects a null module result with NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.TimerNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LcrModule_Real_ProvideTimerApiFactory implements Factory<TimerApiLegacy> {
  private final Provider<ExecutorService> lcrExecutorProvider;

  private final Provider<TimerNativeInterface> timerNativeProvider;

  public LcrModule_Real_ProvideTimerApiFactory(Provider<ExecutorService> lcrExecutorProvider,
      Provider<TimerNativeInterface> timerNativeProvider) {
    this.lcrExecutorProvider = lcrExecutorProvider;
    this.timerNativeProvider = timerNativeProvider;
  }

  @Override
  public TimerApiLegacy get() {
    return provideTimerApi(lcrExecutorProvider.get(), timerNativeProvider.get());
  }

  public static LcrModule_Real_ProvideTimerApiFactory create(
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<TimerNativeInterface> timerNativeProvider) {
    return new LcrModule_Real_ProvideTimerApiFactory(lcrExecutorProvider, timerNativeProvider);
  }

  /**
   * Static route for callers that already hold both values; the factory's get() also ends up here.
   */
  public static TimerApiLegacy provideTimerApi(ExecutorService lcrExecutor,
      TimerNativeInterface timerNative) {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideTimerApi(lcrExecutor, timerNative));
  }
}

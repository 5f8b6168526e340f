package com.squareup.print;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class PrintModule_ProvidePrinterCoroutineScopeFactory
    implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public PrintModule_ProvidePrinterCoroutineScopeFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatcher is fetched at call time, not in the constructor.
    return providePrinterCoroutineScope(coroutineDispatcherProvider.get());
  }

  public static PrintModule_ProvidePrinterCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PrintModule_ProvidePrinterCoroutineScopeFactory(coroutineDispatcherProvider);
  }

  public static CoroutineScope providePrinterCoroutineScope(
      CoroutineDispatcher coroutineDispatcher) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        PrintModule.providePrinterCoroutineScope(coroutineDispatcher));
  }
}

/*
 * Dagger factory for the app-scoped RealCardReaderListeners. get resolves the main-thread
 * ThreadEnforcer and builds a new RealCardReaderListeners through the module. This class creates a
 * new object on every get; the scope appears only as @ScopeMetadata.
 */
package com.squareup.cardreader;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This records the SingleIn scope for the component; nothing in this class enforces a single
 * instance.
 */
@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
    implements Factory<RealCardReaderListeners> {
  private final GlobalCardReaderModule module;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlobalCardReaderModule_ProvideRealCardReaderListenersFactory(
      GlobalCardReaderModule module, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.module = module;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealCardReaderListeners get() {
    // Each call constructs a fresh RealCardReaderListeners with the current ThreadEnforcer.
    return provideRealCardReaderListeners(module, threadEnforcerProvider.get());
  }

  public static GlobalCardReaderModule_ProvideRealCardReaderListenersFactory create(
      GlobalCardReaderModule module, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlobalCardReaderModule_ProvideRealCardReaderListenersFactory(module, threadEnforcerProvider);
  }

  public static RealCardReaderListeners provideRealCardReaderListeners(
      GlobalCardReaderModule instance, ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealCardReaderListeners(threadEnforcer));
  }
}

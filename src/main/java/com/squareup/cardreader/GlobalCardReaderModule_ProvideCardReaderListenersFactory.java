/*
 * Dagger factory that exposes RealCardReaderListeners as CardReaderListeners. get resolves the
 * real listeners from the provider and passes them through the module method, which returns them
 * unchanged. Since that binding is app-scoped, callers of either type end up holding the same
 * object.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalCardReaderModule_ProvideCardReaderListenersFactory
    implements Factory<CardReaderListeners> {
  private final GlobalCardReaderModule module;

  private final Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  public GlobalCardReaderModule_ProvideCardReaderListenersFactory(
      GlobalCardReaderModule module,
      Provider<RealCardReaderListeners> realCardReaderListenersProvider) {
    this.module = module;
    this.realCardReaderListenersProvider = realCardReaderListenersProvider;
  }

  @Override
  public CardReaderListeners get() {
    // The provider is resolved on every get; this factory keeps no instance of its own.
    return provideCardReaderListeners(module, realCardReaderListenersProvider.get());
  }

  public static GlobalCardReaderModule_ProvideCardReaderListenersFactory create(
      GlobalCardReaderModule module,
      Provider<RealCardReaderListeners> realCardReaderListenersProvider) {
    return new GlobalCardReaderModule_ProvideCardReaderListenersFactory(module, realCardReaderListenersProvider);
  }

  public static CardReaderListeners provideCardReaderListeners(
      GlobalCardReaderModule instance,
      RealCardReaderListeners realCardReaderListeners) {
    // The module method returns its argument as is, so the null check guards against a null from
    // the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCardReaderListeners(realCardReaderListeners));
  }
}

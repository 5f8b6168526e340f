/*
 * Dagger factory for the RealCardReaderFactory binding declared in ProdWithoutCardReaderFactory.
 * On each get it pulls a MutableCardReaderHub from its provider and passes it to the module
 * method. This class caches nothing itself; the app scope is recorded only in @ScopeMetadata, so
 * keeping a single instance is left to whatever wraps this factory.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory
    implements Factory<RealCardReaderFactory> {
  private final GlobalCardReaderModule.ProdWithoutCardReaderFactory module;

  private final Provider<MutableCardReaderHub> cardReaderHubProvider;

  public GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory module,
      Provider<MutableCardReaderHub> cardReaderHubProvider) {
    this.module = module;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public RealCardReaderFactory get() {
    // The hub is resolved anew on every call, before the module method runs.
    return provideRealCardReaderFactory(module, cardReaderHubProvider.get());
  }

  public static GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory create(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory module,
      Provider<MutableCardReaderHub> cardReaderHubProvider) {
    return new GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory(module, cardReaderHubProvider);
  }

  public static RealCardReaderFactory provideRealCardReaderFactory(
      GlobalCardReaderModule.ProdWithoutCardReaderFactory instance,
      MutableCardReaderHub cardReaderHub) {
    // A null return from the module method makes checkNotNullFromProvides throw rather than
    // letting null flow into injections.
    return Preconditions.checkNotNullFromProvides(instance.provideRealCardReaderFactory(cardReaderHub));
  }
}

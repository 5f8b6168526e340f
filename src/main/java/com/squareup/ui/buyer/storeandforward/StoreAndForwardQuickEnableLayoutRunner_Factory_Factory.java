/*
 * Supplies the nested StoreAndForwardQuickEnableLayoutRunner.Factory for injection from a Res
 * provider and an OfflineModeTextResolver provider. Unlike the runner factory it takes no View.
 * get resolves both providers on every call and delegates to the static newInstance.
 */
package com.squareup.ui.buyer.storeandforward;

import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardQuickEnableLayoutRunner_Factory_Factory implements Factory<StoreAndForwardQuickEnableLayoutRunner.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<OfflineModeTextResolver> offlineModeTextResolverProvider;

  public StoreAndForwardQuickEnableLayoutRunner_Factory_Factory(Provider<Res> resProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    this.resProvider = resProvider;
    this.offlineModeTextResolverProvider = offlineModeTextResolverProvider;
  }

  @Override
  public StoreAndForwardQuickEnableLayoutRunner.Factory get() {
    // Provider order here must match the Factory constructor, which takes Res first.
    return newInstance(resProvider.get(), offlineModeTextResolverProvider.get());
  }

  public static StoreAndForwardQuickEnableLayoutRunner_Factory_Factory create(
      Provider<Res> resProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    return new StoreAndForwardQuickEnableLayoutRunner_Factory_Factory(resProvider, offlineModeTextResolverProvider);
  }

  public static StoreAndForwardQuickEnableLayoutRunner.Factory newInstance(Res res,
      OfflineModeTextResolver offlineModeTextResolver) {
    return new StoreAndForwardQuickEnableLayoutRunner.Factory(res, offlineModeTextResolver);
  }
}

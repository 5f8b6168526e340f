/*
 * Builds StoreAndForwardQuickEnableLayoutRunner instances for dependency injection from three
 * stored providers: a View, a Res and an OfflineModeTextResolver. The static create method wraps
 * the providers. get resolves all three and passes them in constructor order to newInstance.
 * newInstance is the static path for callers that already hold the resolved values.
 */
package com.squareup.ui.buyer.storeandforward;

import android.view.View;

import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardQuickEnableLayoutRunner_Factory implements Factory<StoreAndForwardQuickEnableLayoutRunner> {
  private final Provider<View> viewProvider;

  private final Provider<Res> resProvider;

  private final Provider<OfflineModeTextResolver> offlineModeTextResolverProvider;

  public StoreAndForwardQuickEnableLayoutRunner_Factory(Provider<View> viewProvider,
      Provider<Res> resProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.offlineModeTextResolverProvider = offlineModeTextResolverProvider;
  }

  @Override
  public StoreAndForwardQuickEnableLayoutRunner get() {
    // Each call asks every provider again and constructs a new runner. Whether the three
    // dependencies are shared between runners depends only on how each provider behaves.
    return newInstance(viewProvider.get(), resProvider.get(), offlineModeTextResolverProvider.get());
  }

  public static StoreAndForwardQuickEnableLayoutRunner_Factory create(Provider<View> viewProvider,
      Provider<Res> resProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    return new StoreAndForwardQuickEnableLayoutRunner_Factory(viewProvider, resProvider, offlineModeTextResolverProvider);
  }

  public static StoreAndForwardQuickEnableLayoutRunner newInstance(View view, Res res,
      OfflineModeTextResolver offlineModeTextResolver) {
    return new StoreAndForwardQuickEnableLayoutRunner(view, res, offlineModeTextResolver);
  }
}

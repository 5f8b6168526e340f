/*
 * Builds DeepLinks instances for injection. The factory holds one provider per constructor
 * argument, and each get() call creates a new DeepLinks.
 */
package com.squareup.ui.main;

import com.squareup.analytics.Analytics;
import com.squareup.deeplinks.DeepLinkHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DeepLinks_Factory implements Factory<DeepLinks> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosContainer> posContainerProvider;

  private final Provider<List<DeepLinkHandler>> handlersProvider;

  public DeepLinks_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<List<DeepLinkHandler>> handlersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.posContainerProvider = posContainerProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public DeepLinks get() {
    // Analytics and the handler list are resolved immediately. The container provider is wrapped
    // by DoubleCheck.lazy, so the container is looked up on the first Lazy.get() and that instance
    // is reused by this DeepLinks afterwards.
    return newInstance(analyticsProvider.get(), DoubleCheck.lazy(posContainerProvider), handlersProvider.get());
  }

  public static DeepLinks_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<List<DeepLinkHandler>> handlersProvider) {
    return new DeepLinks_Factory(analyticsProvider, posContainerProvider, handlersProvider);
  }

  /**
   * Lets callers build the object directly from ready values, bypassing the providers.
   */
  public static DeepLinks newInstance(Analytics analytics, Lazy<PosContainer> lazyPosContainer, List<DeepLinkHandler> handlers) {
    return new DeepLinks(analytics, lazyPosContainer, handlers);
  }
}

/*
 * A Dagger factory that builds a NoopCommsPlatformModalContentRepository from an
 * EmptyCarouselFactory. Each get asks the provider for a carousel factory and calls newInstance
 * with it. create wraps a provider in a factory, and newInstance builds the repository directly.
 */
package com.squareup.commsplatform.modal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoopCommsPlatformModalContentRepository_Factory
    implements Factory<NoopCommsPlatformModalContentRepository> {
  private final Provider<EmptyCarouselFactory> emptyCarouselFactoryProvider;

  public NoopCommsPlatformModalContentRepository_Factory(
      Provider<EmptyCarouselFactory> emptyCarouselFactoryProvider) {
    this.emptyCarouselFactoryProvider = emptyCarouselFactoryProvider;
  }

  @Override public NoopCommsPlatformModalContentRepository get() {
    // The provider is queried on every call, so each repository gets whatever instance the
    // provider returns at that moment.
    return newInstance(emptyCarouselFactoryProvider.get());
  }

  public static NoopCommsPlatformModalContentRepository_Factory create(
      Provider<EmptyCarouselFactory> emptyCarouselFactoryProvider) {
    return new NoopCommsPlatformModalContentRepository_Factory(emptyCarouselFactoryProvider);
  }

  public static NoopCommsPlatformModalContentRepository newInstance(
      EmptyCarouselFactory emptyCarouselFactory) {
    return new NoopCommsPlatformModalContentRepository(emptyCarouselFactory);
  }
}

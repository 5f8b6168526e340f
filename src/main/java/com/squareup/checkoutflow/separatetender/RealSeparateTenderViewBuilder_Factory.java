/*
 * Builds RealSeparateTenderViewBuilder for Dagger from two coordinator factories, one for
 * SeparateTenderCoordinator and one for SeparateCustomEvenCoordinator. Both providers are stored
 * at construction and resolved only in get(), which passes their values to newInstance. create()
 * is a static constructor over the providers, and newInstance() builds the view builder directly
 * from factories already in hand.
 */
package com.squareup.checkoutflow.separatetender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSeparateTenderViewBuilder_Factory
    implements Factory<RealSeparateTenderViewBuilder> {
  private final Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider;

  private final Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider;

  public RealSeparateTenderViewBuilder_Factory(
      Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider,
      Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider) {
    this.separateTenderFactoryProvider = separateTenderFactoryProvider;
    this.separateCustomEvenFactoryProvider = separateCustomEvenFactoryProvider;
  }

  @Override
  public RealSeparateTenderViewBuilder get() {
    // Each call resolves both coordinator factories again and constructs a new view builder; the
    // tender coordinator factory must go first.
    return newInstance(separateTenderFactoryProvider.get(), separateCustomEvenFactoryProvider.get());
  }

  public static RealSeparateTenderViewBuilder_Factory create(
      Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider,
      Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider) {
    return new RealSeparateTenderViewBuilder_Factory(separateTenderFactoryProvider, separateCustomEvenFactoryProvider);
  }

  public static RealSeparateTenderViewBuilder newInstance(
      SeparateTenderCoordinator.Factory separateTenderFactory,
      SeparateCustomEvenCoordinator.Factory separateCustomEvenFactory) {
    return new RealSeparateTenderViewBuilder(separateTenderFactory, separateCustomEvenFactory);
  }
}

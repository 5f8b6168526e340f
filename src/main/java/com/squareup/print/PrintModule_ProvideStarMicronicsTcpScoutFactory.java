/*
 * Dagger factory for StarMicronicsTcpScout. It holds providers for the main thread, features and
 * TCP helper, and on each get() fetches all three in that order and calls
 * PrintModule.provideStarMicronicsTcpScout. That call builds a new scout with a new executor each
 * time, so repeated get() calls do not share a scout unless something outside this factory caches
 * the result.
 */
package com.squareup.print;

import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintModule_ProvideStarMicronicsTcpScoutFactory
    implements Factory<StarMicronicsTcpScout> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<StarMicronicsTcpHelper> starMicronicsTcpHelperProvider;

  /**
   * The providers are kept unresolved, so building the factory fetches no dependencies.
   */
  public PrintModule_ProvideStarMicronicsTcpScoutFactory(
      Provider<MainThread> mainThreadProvider,
      Provider<Features> featuresProvider,
      Provider<StarMicronicsTcpHelper> starMicronicsTcpHelperProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.featuresProvider = featuresProvider;
    this.starMicronicsTcpHelperProvider = starMicronicsTcpHelperProvider;
  }

  @Override
  public StarMicronicsTcpScout get() {
    // The three values are passed in the same order as the module method's parameters.
    return provideStarMicronicsTcpScout(
        mainThreadProvider.get(), featuresProvider.get(), starMicronicsTcpHelperProvider.get());
  }

  /**
   * The static entry point a component uses; it only wraps the providers.
   */
  public static PrintModule_ProvideStarMicronicsTcpScoutFactory create(
      Provider<MainThread> mainThreadProvider,
      Provider<Features> featuresProvider,
      Provider<StarMicronicsTcpHelper> starMicronicsTcpHelperProvider) {
    return new PrintModule_ProvideStarMicronicsTcpScoutFactory(
        mainThreadProvider, featuresProvider, starMicronicsTcpHelperProvider);
  }

  public static StarMicronicsTcpScout provideStarMicronicsTcpScout(
      MainThread mainThread, Features features, StarMicronicsTcpHelper starMicronicsTcpHelper) {
    // Rejects a null scout from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        PrintModule.provideStarMicronicsTcpScout(mainThread, features, starMicronicsTcpHelper));
  }
}

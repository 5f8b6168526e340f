/*
 * Creates OverflowAppletsCoordinator objects from three providers, resolving a
 * MoreAppletScopeRunner, a Res and an Analytics on each get() call and passing them to the
 * coordinator's constructor.
 */
package com.squareup.invoices.moreapplet;

import com.squareup.analytics.Analytics;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverflowAppletsCoordinator_Factory implements Factory<OverflowAppletsCoordinator> {
  /**
   * Whether coordinators share one scope runner depends on how this provider is bound; this
   * factory calls it once per coordinator and keeps nothing.
   */
  private final Provider<MoreAppletScopeRunner> scopeRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  public OverflowAppletsCoordinator_Factory(Provider<MoreAppletScopeRunner> scopeRunnerProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OverflowAppletsCoordinator get() {
    // Resolves the three providers in order and builds a new coordinator on every call; nothing
    // here is cached, and a provider that throws aborts the call.
    return new OverflowAppletsCoordinator(scopeRunnerProvider.get(), resProvider.get(), analyticsProvider.get());
  }

  public static OverflowAppletsCoordinator_Factory create(
      Provider<MoreAppletScopeRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    return new OverflowAppletsCoordinator_Factory(scopeRunnerProvider, resProvider, analyticsProvider);
  }

  /**
   * Direct construction path from values already resolved, bypassing the providers.
   */
  public static OverflowAppletsCoordinator newInstance(MoreAppletScopeRunner scopeRunner, Res res,
      Analytics analytics) {
    return new OverflowAppletsCoordinator(scopeRunner, res, analytics);
  }
}

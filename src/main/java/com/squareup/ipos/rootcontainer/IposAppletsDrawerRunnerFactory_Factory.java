/*
 * Dagger factory that builds IposAppletsDrawerRunnerFactory around an AppletsDrawerRunner from a
 * provider, which is asked for the runner only when get is called.
 */
package com.squareup.ipos.rootcontainer;

import com.squareup.appletsdrawer.AppletsDrawerRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposAppletsDrawerRunnerFactory_Factory implements Factory<IposAppletsDrawerRunnerFactory> {
  private final Provider<AppletsDrawerRunner> noopAppletsDrawerRunnerProvider;

  public IposAppletsDrawerRunnerFactory_Factory(
      Provider<AppletsDrawerRunner> noopAppletsDrawerRunnerProvider) {
    this.noopAppletsDrawerRunnerProvider = noopAppletsDrawerRunnerProvider;
  }

  /**
   * Creates a new IposAppletsDrawerRunnerFactory per call; the provider decides whether the drawer
   * runner itself is shared.
   */
  @Override
  public IposAppletsDrawerRunnerFactory get() {
    return newInstance(noopAppletsDrawerRunnerProvider.get());
  }

  public static IposAppletsDrawerRunnerFactory_Factory create(
      Provider<AppletsDrawerRunner> noopAppletsDrawerRunnerProvider) {
    return new IposAppletsDrawerRunnerFactory_Factory(noopAppletsDrawerRunnerProvider);
  }

  /**
   * Static path that skips providers and takes the runner directly.
   */
  public static IposAppletsDrawerRunnerFactory newInstance(
      AppletsDrawerRunner noopAppletsDrawerRunner) {
    return new IposAppletsDrawerRunnerFactory(noopAppletsDrawerRunner);
  }
}

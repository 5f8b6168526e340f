/*
 * Supplies MovieLauncher for injection, resolving its BrowserLauncher through a provider each time
 * get() runs and building a new MovieLauncher per call.
 */
package com.squareup.cdx.blepairing;

import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieLauncher_Factory implements Factory<MovieLauncher> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public MovieLauncher_Factory(Provider<BrowserLauncher> browserLauncherProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public MovieLauncher get() {
    return newInstance(browserLauncherProvider.get());
  }

  public static MovieLauncher_Factory create(Provider<BrowserLauncher> browserLauncherProvider) {
    return new MovieLauncher_Factory(browserLauncherProvider);
  }

  /**
   * Static path for constructing a MovieLauncher directly when a BrowserLauncher is already at
   * hand, bypassing providers.
   */
  public static MovieLauncher newInstance(BrowserLauncher browserLauncher) {
    return new MovieLauncher(browserLauncher);
  }
}

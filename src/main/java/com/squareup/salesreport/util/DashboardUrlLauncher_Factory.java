/*
 * Builds DashboardUrlLauncher objects for Dagger: get() takes one BrowserLauncher from the stored
 * provider and hands it to newInstance, which calls the constructor, while create() only wraps a
 * provider in a new factory.
 */
package com.squareup.salesreport.util;

import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardUrlLauncher_Factory implements Factory<DashboardUrlLauncher> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public DashboardUrlLauncher_Factory(Provider<BrowserLauncher> browserLauncherProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public DashboardUrlLauncher get() {
    // The provider is asked again on each get(), so each call yields a new launcher built from
    // whatever BrowserLauncher the provider returns at that moment.
    return newInstance(browserLauncherProvider.get());
  }

  public static DashboardUrlLauncher_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new DashboardUrlLauncher_Factory(browserLauncherProvider);
  }

  public static DashboardUrlLauncher newInstance(BrowserLauncher browserLauncher) {
    return new DashboardUrlLauncher(browserLauncher);
  }
}

/*
 * Supplies LibrariesScreenRunner objects to Dagger from a single BrowserLauncher provider. get()
 * resolves the provider on each call, and newInstance passes the launcher to the runner's
 * constructor. create() just wraps the constructor.
 */
package com.squareup.ui.help.about;

import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibrariesScreenRunner_Factory implements Factory<LibrariesScreenRunner> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public LibrariesScreenRunner_Factory(Provider<BrowserLauncher> browserLauncherProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public LibrariesScreenRunner get() {
    // Each call builds a new runner with the launcher that the provider returns at that time.
    return newInstance(browserLauncherProvider.get());
  }

  public static LibrariesScreenRunner_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new LibrariesScreenRunner_Factory(browserLauncherProvider);
  }

  public static LibrariesScreenRunner newInstance(BrowserLauncher browserLauncher) {
    return new LibrariesScreenRunner(browserLauncher);
  }
}

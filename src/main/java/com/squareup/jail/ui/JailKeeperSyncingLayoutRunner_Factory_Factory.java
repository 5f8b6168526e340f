/*
 * A Dagger factory for JailKeeperSyncingLayoutRunner.Factory. get reads one AppNameFormatter and
 * one Clock from the stored providers and passes them to newInstance, which calls the constructor
 * directly, so each get call builds a new object. create is the static way to wrap the two
 * providers.
 */
package com.squareup.jail.ui;

import com.squareup.util.AppNameFormatter;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JailKeeperSyncingLayoutRunner_Factory_Factory implements Factory<JailKeeperSyncingLayoutRunner.Factory> {
  private final Provider<AppNameFormatter> appNameFormatterProvider;

  private final Provider<Clock> clockProvider;

  public JailKeeperSyncingLayoutRunner_Factory_Factory(
      Provider<AppNameFormatter> appNameFormatterProvider, Provider<Clock> clockProvider) {
    this.appNameFormatterProvider = appNameFormatterProvider;
    this.clockProvider = clockProvider;
  }

  @Override public JailKeeperSyncingLayoutRunner.Factory get() {
    // Providers are read on each get call, not in the constructor, so their values are resolved
    // only when an instance is needed.
    return newInstance(appNameFormatterProvider.get(), clockProvider.get());
  }

  public static JailKeeperSyncingLayoutRunner_Factory_Factory create(
      Provider<AppNameFormatter> appNameFormatterProvider, Provider<Clock> clockProvider) {
    return new JailKeeperSyncingLayoutRunner_Factory_Factory(appNameFormatterProvider, clockProvider);
  }

  public static JailKeeperSyncingLayoutRunner.Factory newInstance(AppNameFormatter appNameFormatter,
      Clock clock) {
    return new JailKeeperSyncingLayoutRunner.Factory(appNameFormatter, clock);
  }
}

/*
 * A Dagger factory for RealJailViewBuilder. get reads an AppNameFormatter and a
 * JailKeeperSyncingLayoutRunner.Factory from the stored providers and passes them to newInstance,
 * which calls the constructor, so each get call builds a new builder. create only wraps the two
 * providers.
 */
package com.squareup.jail.workflow;

import com.squareup.jail.ui.JailKeeperSyncingLayoutRunner;
import com.squareup.util.AppNameFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailViewBuilder_Factory implements Factory<RealJailViewBuilder> {
  private final Provider<AppNameFormatter> appNameFormatterProvider;

  /**
   * Supplies the layout-runner factory that RealJailViewBuilder receives.
   * JailKeeperSyncingLayoutRunner_Factory_Factory is a Dagger factory for this type.
   */
  private final Provider<JailKeeperSyncingLayoutRunner.Factory> jailKeeperSyncingLayoutRunnerFactoryProvider;

  public RealJailViewBuilder_Factory(
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<JailKeeperSyncingLayoutRunner.Factory> jailKeeperSyncingLayoutRunnerFactoryProvider) {
    this.appNameFormatterProvider = appNameFormatterProvider;
    this.jailKeeperSyncingLayoutRunnerFactoryProvider =
        jailKeeperSyncingLayoutRunnerFactoryProvider;
  }

  @Override public RealJailViewBuilder get() {
    // Both providers are read on each call, in the order the constructor expects.
    return newInstance(
        appNameFormatterProvider.get(), jailKeeperSyncingLayoutRunnerFactoryProvider.get());
  }

  public static RealJailViewBuilder_Factory create(
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<JailKeeperSyncingLayoutRunner.Factory>
          jailKeeperSyncingLayoutRunnerFactoryProvider) {
    return new RealJailViewBuilder_Factory(
        appNameFormatterProvider, jailKeeperSyncingLayoutRunnerFactoryProvider);
  }

  public static RealJailViewBuilder newInstance(
      AppNameFormatter appNameFormatter,
      JailKeeperSyncingLayoutRunner.Factory jailKeeperSyncingLayoutRunnerFactory) {
    return new RealJailViewBuilder(appNameFormatter, jailKeeperSyncingLayoutRunnerFactory);
  }
}

/*
 * Supplies RealBankLinkingStarter instances to Dagger. get() resolves the settings, Res, browser
 * launcher and features providers at once but passes the Flow provider wrapped in a Lazy. The
 * starter therefore receives Flow only when it first asks for it, not when it is built. create and
 * newInstance mirror the constructor, the latter for callers that already hold the values.
 */
package com.squareup.banklinking;

import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealBankLinkingStarter_Factory implements Factory<RealBankLinkingStarter> {
  private final Provider<BankAccountSettings> bankAccountSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Kept as a raw provider because get() wraps it in DoubleCheck.lazy instead of calling it.
   */
  private final Provider<Flow> flowProvider;

  public RealBankLinkingStarter_Factory(
      Provider<BankAccountSettings> bankAccountSettingsProvider,
      Provider<Res> resProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    this.bankAccountSettingsProvider = bankAccountSettingsProvider;
    this.resProvider = resProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public RealBankLinkingStarter get() {
    return newInstance(
        bankAccountSettingsProvider.get(),
        resProvider.get(),
        browserLauncherProvider.get(),
        featuresProvider.get(),
        DoubleCheck.lazy(flowProvider));
  }

  public static RealBankLinkingStarter_Factory create(
      Provider<BankAccountSettings> bankAccountSettingsProvider,
      Provider<Res> resProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    return new RealBankLinkingStarter_Factory(
        bankAccountSettingsProvider,
        resProvider,
        browserLauncherProvider,
        featuresProvider,
        flowProvider);
  }

  /**
   * Takes Flow as a Lazy, so a caller outside Dagger must wrap its own Flow the same way.
   */
  public static RealBankLinkingStarter newInstance(
      BankAccountSettings bankAccountSettings,
      Res res,
      BrowserLauncher browserLauncher,
      Features features,
      Lazy<Flow> flow) {
    return new RealBankLinkingStarter(
        bankAccountSettings,
        res,
        browserLauncher,
        features,
        flow);
  }
}

/*
 * Builds RealBankAccountSettings for Dagger from seven providers. The constructor only stores the
 * providers, and each get() resolves every one of them and hands the values to newInstance, which
 * calls the RealBankAccountSettings constructor. create does the same job as the constructor, so
 * callers can use either one. newInstance lets code that already holds the dependencies build an
 * instance without any providers.
 */
package com.squareup.banklinking;

import android.content.res.Resources;

import com.squareup.api.multipassauth.MultipassService;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBankAccountSettings_Factory implements Factory<RealBankAccountSettings> {
  /**
   * Providers are held instead of their values, so no dependency is resolved until get() is
   * called.
   */
  private final Provider<BankAccountService> bankAccountServiceProvider;

  private final Provider<MultipassService> multipassServiceProvider;

  private final Provider<FailureMessageFactory> messageFactoryProvider;

  private final Provider<BankAccountSettingsAnalytics> analyticsProvider;

  private final Provider<Resources> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Unique> uniqueProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no effect on the
   * dependencies. A null provider fails with NullPointerException only when get() runs.
   */
  public RealBankAccountSettings_Factory(
      Provider<BankAccountService> bankAccountServiceProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider,
      Provider<BankAccountSettingsAnalytics> analyticsProvider,
      Provider<Resources> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Unique> uniqueProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.multipassServiceProvider = multipassServiceProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public RealBankAccountSettings get() {
    // Every call resolves all seven providers in field order and builds a new
    // RealBankAccountSettings, so two get() calls return two distinct objects.
    return newInstance(
        bankAccountServiceProvider.get(),
        multipassServiceProvider.get(),
        messageFactoryProvider.get(),
        analyticsProvider.get(),
        resProvider.get(),
        settingsProvider.get(),
        uniqueProvider.get());
  }

  public static RealBankAccountSettings_Factory create(
      Provider<BankAccountService> bankAccountServiceProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider,
      Provider<BankAccountSettingsAnalytics> analyticsProvider,
      Provider<Resources> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Unique> uniqueProvider) {
    return new RealBankAccountSettings_Factory(
        bankAccountServiceProvider,
        multipassServiceProvider,
        messageFactoryProvider,
        analyticsProvider,
        resProvider,
        settingsProvider,
        uniqueProvider);
  }

  /**
   * The arguments are passed positionally to the RealBankAccountSettings constructor, so this
   * parameter order must stay in step with it.
   */
  public static RealBankAccountSettings newInstance(
      BankAccountService bankAccountService,
      MultipassService multipassService,
      FailureMessageFactory messageFactory,
      BankAccountSettingsAnalytics analytics,
      Resources res,
      AccountStatusSettings settings,
      Unique unique) {
    return new RealBankAccountSettings(
        bankAccountService,
        multipassService,
        messageFactory,
        analytics,
        res,
        settings,
        unique);
  }
}

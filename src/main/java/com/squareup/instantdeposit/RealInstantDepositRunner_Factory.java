/*
 * Wires RealInstantDepositRunner for Dagger from six dependencies: the Application, its Resources,
 * the instant-deposits and transfers services, the account status settings and the settings applet
 * gateway. The constructor and create only keep the providers, and nothing is resolved until
 * get(). get() asks each provider once and forwards the results to newInstance, giving a new
 * runner on each call.
 */
package com.squareup.instantdeposit;

import android.app.Application;
import android.content.res.Resources;

import com.squareup.balance.core.server.transfers.TransfersService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.SettingsAppletGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInstantDepositRunner_Factory
    implements Factory<RealInstantDepositRunner> {
  /**
   * All six provider fields are final and set once in the constructor. The factory holds no other
   * state, so the same factory can serve repeated get() calls.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Resources> resProvider;

  private final Provider<InstantDepositsService> instantDepositsServiceProvider;

  private final Provider<TransfersService> transfersServiceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  public RealInstantDepositRunner_Factory(Provider<Application> applicationProvider,
      Provider<Resources> resProvider,
      Provider<InstantDepositsService> instantDepositsServiceProvider,
      Provider<TransfersService> transfersServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider) {
    this.applicationProvider = applicationProvider;
    this.resProvider = resProvider;
    this.instantDepositsServiceProvider = instantDepositsServiceProvider;
    this.transfersServiceProvider = transfersServiceProvider;
    this.settingsProvider = settingsProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
  }

  @Override
  public RealInstantDepositRunner get() {
    // Providers are called in constructor order, the application first and the settings applet
    // gateway last. Adding or reordering a runner constructor parameter means changing this call,
    // newInstance, create and the factory constructor together.
    return newInstance(applicationProvider.get(), resProvider.get(), instantDepositsServiceProvider.get(), transfersServiceProvider.get(), settingsProvider.get(), settingsAppletGatewayProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters, used to obtain a factory
   * without naming the constructor.
   */
  public static RealInstantDepositRunner_Factory create(
      Provider<Application> applicationProvider, Provider<Resources> resProvider,
      Provider<InstantDepositsService> instantDepositsServiceProvider,
      Provider<TransfersService> transfersServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider) {
    return new RealInstantDepositRunner_Factory(applicationProvider, resProvider, instantDepositsServiceProvider, transfersServiceProvider, settingsProvider, settingsAppletGatewayProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the runner without going through
   * providers. The parameter order mirrors RealInstantDepositRunner's constructor exactly.
   */
  public static RealInstantDepositRunner newInstance(Application application, Resources res,
      InstantDepositsService instantDepositsService, TransfersService transfersService,
      AccountStatusSettings settings, SettingsAppletGateway settingsAppletGateway) {
    return new RealInstantDepositRunner(application, res, instantDepositsService, transfersService, settings, settingsAppletGateway);
  }
}

/*
 * Builds RealAccountCreator for Dagger from ten providers. These cover the account-status,
 * authentication and account-creation services, the logged-in handler, two analytics sinks, a
 * final log-in check, a CDP client, resources and the current time zone. The providers are stored
 * when the factory is constructed, directly or through create(). Each get() resolves every
 * provider at once and passes the values to newInstance(), so a new creator is built on each call
 * and no dependency is deferred.
 */
package com.squareup.accountcreation;

import com.squareup.account.LoggedInHandler;
import com.squareup.adanalytics.AdAnalytics;
import com.squareup.analytics.Analytics;
import com.squareup.authenticator.services.AuthenticationService;
import com.squareup.cdp.CdpClient;
import com.squareup.onboardingv2.service.AccountCreationService;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreator_Factory implements Factory<RealAccountCreator> {
  private final Provider<AccountStatusService> accountStatusServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AccountCreationService> accountCreationServiceProvider;

  private final Provider<LoggedInHandler> loggedInHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  /**
   * Typed as the FinalCreateAccountLogInCheck abstraction, so whichever binding the graph
   * supplies, such as NoFinalCreateAccountLogInCheck, is what the creator receives.
   */
  private final Provider<FinalCreateAccountLogInCheck> finalCreateAccountLogInCheckProvider;

  private final Provider<CdpClient> cdpClientProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  /**
   * Stores the providers only; calling this constructor triggers no dependency creation, so
   * building the factory stays cheap even though ten services are involved.
   */
  public RealAccountCreator_Factory(Provider<AccountStatusService> accountStatusServiceProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<AccountCreationService> accountCreationServiceProvider, Provider<LoggedInHandler> loggedInHandlerProvider, Provider<Analytics> analyticsProvider, Provider<AdAnalytics> adAnalyticsProvider, Provider<FinalCreateAccountLogInCheck> finalCreateAccountLogInCheckProvider, Provider<CdpClient> cdpClientProvider, Provider<Res> resProvider, Provider<CurrentTimeZone> currentTimeZoneProvider) {
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.accountCreationServiceProvider = accountCreationServiceProvider;
    this.loggedInHandlerProvider = loggedInHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.finalCreateAccountLogInCheckProvider = finalCreateAccountLogInCheckProvider;
    this.cdpClientProvider = cdpClientProvider;
    this.resProvider = resProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
  }

  @Override 
  public RealAccountCreator get() {
    // All ten values are requested on every call, in constructor order. If one provider throws, no
    // RealAccountCreator is returned, and any values already obtained from earlier providers are
    // simply dropped.
    return newInstance(accountStatusServiceProvider.get(), authenticationServiceProvider.get(), accountCreationServiceProvider.get(), loggedInHandlerProvider.get(), analyticsProvider.get(), adAnalyticsProvider.get(), finalCreateAccountLogInCheckProvider.get(), cdpClientProvider.get(), resProvider.get(), currentTimeZoneProvider.get());
  }

  /**
   * Equivalent to calling the constructor; exists so generated component code has a uniform static
   * entry point.
   */
  public static RealAccountCreator_Factory create(Provider<AccountStatusService> accountStatusServiceProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<AccountCreationService> accountCreationServiceProvider, Provider<LoggedInHandler> loggedInHandlerProvider, Provider<Analytics> analyticsProvider, Provider<AdAnalytics> adAnalyticsProvider, Provider<FinalCreateAccountLogInCheck> finalCreateAccountLogInCheckProvider, Provider<CdpClient> cdpClientProvider, Provider<Res> resProvider, Provider<CurrentTimeZone> currentTimeZoneProvider) {
    return new RealAccountCreator_Factory(accountStatusServiceProvider, authenticationServiceProvider, accountCreationServiceProvider, loggedInHandlerProvider, analyticsProvider, adAnalyticsProvider, finalCreateAccountLogInCheckProvider, cdpClientProvider, resProvider, currentTimeZoneProvider);
  }

  /**
   * Parameter order mirrors the RealAccountCreator constructor exactly; adding or reordering a
   * constructor argument requires matching changes to this method, the fields, both constructors'
   * parameter lists and the call inside get().
   */
  public static RealAccountCreator newInstance(AccountStatusService accountStatusService, AuthenticationService authenticationService, AccountCreationService accountCreationService, LoggedInHandler loggedInHandler, Analytics analytics, AdAnalytics adAnalytics, FinalCreateAccountLogInCheck finalCreateAccountLogInCheck, CdpClient cdpClient, Res res, CurrentTimeZone currentTimeZone) {
    return new RealAccountCreator(accountStatusService, authenticationService, accountCreationService, loggedInHandler, analytics, adAnalytics, finalCreateAccountLogInCheck, cdpClient, res, currentTimeZone);
  }
}

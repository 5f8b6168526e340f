/*
 * Builds RealLoggedInAuthenticationService from an account-status provider, an authentication
 * service endpoint and a session-id PII provider. The endpoint is requested by its
 * AuthenticationServiceEndpoint type, so the concrete object comes from whatever the graph binds
 * to that type. get resolves the three providers in argument order and calls newInstance.
 */
package com.squareup.authenticator.services.loggedin;

import com.squareup.account.SessionIdPIIProvider;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.authenticator.services.AuthenticationServiceEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoggedInAuthenticationService_Factory
    implements Factory<RealLoggedInAuthenticationService> {
  /**
   * This field is a Provider of an AccountStatusProvider, so the single get call in get yields the
   * AccountStatusProvider itself, not an account status.
   */
  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider;

  /**
   * Likewise, this field holds a Provider that wraps a SessionIdPIIProvider, and get unwraps one
   * level only.
   */
  private final Provider<SessionIdPIIProvider> sessionIdPIIProvider;

  public RealLoggedInAuthenticationService_Factory(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider,
      Provider<SessionIdPIIProvider> sessionIdPIIProvider) {
    this.accountStatusProvider = accountStatusProvider;
    this.authenticationServiceEndpointProvider = authenticationServiceEndpointProvider;
    this.sessionIdPIIProvider = sessionIdPIIProvider;
  }

  @Override
  public RealLoggedInAuthenticationService get() {
    // Each call builds a new service from freshly resolved providers.
    return newInstance(accountStatusProvider.get(), authenticationServiceEndpointProvider.get(), sessionIdPIIProvider.get());
  }

  public static RealLoggedInAuthenticationService_Factory create(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AuthenticationServiceEndpoint> authenticationServiceEndpointProvider,
      Provider<SessionIdPIIProvider> sessionIdPIIProvider) {
    return new RealLoggedInAuthenticationService_Factory(accountStatusProvider, authenticationServiceEndpointProvider, sessionIdPIIProvider);
  }

  public static RealLoggedInAuthenticationService newInstance(
      AccountStatusProvider accountStatusProvider,
      AuthenticationServiceEndpoint authenticationServiceEndpoint,
      SessionIdPIIProvider sessionIdPIIProvider) {
    return new RealLoggedInAuthenticationService(accountStatusProvider, authenticationServiceEndpoint, sessionIdPIIProvider);
  }
}

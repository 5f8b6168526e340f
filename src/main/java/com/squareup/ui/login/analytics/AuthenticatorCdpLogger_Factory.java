/*
 * Supplies AuthenticatorCdpLogger instances to Dagger. Each get() call pulls a CdpClient from the
 * held provider and passes it to newInstance, so every call yields a new logger.
 */
package com.squareup.ui.login.analytics;

import com.squareup.cdp.CdpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorCdpLogger_Factory implements Factory<AuthenticatorCdpLogger> {
  private final Provider<CdpClient> cdpClientProvider;

  public AuthenticatorCdpLogger_Factory(Provider<CdpClient> cdpClientProvider) {
    this.cdpClientProvider = cdpClientProvider;
  }

  @Override
  public AuthenticatorCdpLogger get() {
    return newInstance(cdpClientProvider.get());
  }

  public static AuthenticatorCdpLogger_Factory create(Provider<CdpClient> cdpClientProvider) {
    return new AuthenticatorCdpLogger_Factory(cdpClientProvider);
  }

  /**
   * Builds a logger from a client that is already resolved, with no provider lookup.
   */
  public static AuthenticatorCdpLogger newInstance(CdpClient cdpClient) {
    return new AuthenticatorCdpLogger(cdpClient);
  }
}

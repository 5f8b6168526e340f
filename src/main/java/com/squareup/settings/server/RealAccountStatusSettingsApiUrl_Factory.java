/*
 * Dagger factory that builds a RealAccountStatusSettingsApiUrl from a Provider of
 * AccountStatusResponse. get() delegates to newInstance and hands over the provider itself rather
 * than a resolved response, so the status is fetched whenever the built object asks for it. create
 * wraps a provider in a reusable factory.
 */
package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountStatusSettingsApiUrl_Factory
    implements Factory<RealAccountStatusSettingsApiUrl> {
  private final Provider<AccountStatusResponse> statusProvider;

  public RealAccountStatusSettingsApiUrl_Factory(
      Provider<AccountStatusResponse> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public RealAccountStatusSettingsApiUrl get() {
    return newInstance(statusProvider);
  }

  public static RealAccountStatusSettingsApiUrl_Factory create(
      Provider<AccountStatusResponse> statusProvider) {
    return new RealAccountStatusSettingsApiUrl_Factory(statusProvider);
  }

  public static RealAccountStatusSettingsApiUrl newInstance(
      Provider<AccountStatusResponse> statusProvider) {
    return new RealAccountStatusSettingsApiUrl(statusProvider);
  }
}

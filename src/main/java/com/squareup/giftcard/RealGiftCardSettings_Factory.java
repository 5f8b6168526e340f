/*
 * Dagger factory that builds RealGiftCardSettings from an AccountStatusResponse and the Features
 * flags. Each get() resolves both providers anew and constructs fresh settings.
 */
package com.squareup.giftcard;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardSettings_Factory implements Factory<RealGiftCardSettings> {
  private final Provider<AccountStatusResponse> statusResponseProvider;

  private final Provider<Features> featuresProvider;

  public RealGiftCardSettings_Factory(Provider<AccountStatusResponse> statusResponseProvider,
      Provider<Features> featuresProvider) {
    this.statusResponseProvider = statusResponseProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealGiftCardSettings get() {
    // The status response is fetched at construction time, so a settings object holds the response
    // that the provider returned when get() ran.
    return newInstance(statusResponseProvider.get(), featuresProvider.get());
  }

  public static RealGiftCardSettings_Factory create(
      Provider<AccountStatusResponse> statusResponseProvider, Provider<Features> featuresProvider) {
    return new RealGiftCardSettings_Factory(statusResponseProvider, featuresProvider);
  }

  public static RealGiftCardSettings newInstance(AccountStatusResponse statusResponse,
      Features features) {
    return new RealGiftCardSettings(statusResponse, features);
  }
}

/*
 * Creates RealStoredBalanceAssignmentProvider instances from providers of feature flags, Android
 * SharedPreferences, the stored balance as default service and a merchant token string. get()
 * resolves the four providers at call time and passes them to newInstance, which invokes the
 * constructor; create() is a static way to build the factory itself. Because the providers are
 * read lazily, each get() receives whatever those providers return at that moment.
 */
package com.squareup.balance.asdefault;

import android.content.SharedPreferences;

import com.squareup.balance.asdefault.service.StoredBalanceAsDefaultService;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStoredBalanceAssignmentProvider_Factory implements Factory<RealStoredBalanceAssignmentProvider> {
  private final Provider<Features> featuresProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * The service has the same type, StoredBalanceAsDefaultService, that the recorder factory
   * injects, but this class holds and passes it under the name remote service.
   */
  private final Provider<StoredBalanceAsDefaultService> remoteServiceProvider;

  /**
   * Only one String provider is taken, so unlike the recorder factory there is no risk of mixing
   * up two same-typed token arguments.
   */
  private final Provider<String> merchantTokenProvider;

  public RealStoredBalanceAssignmentProvider_Factory(Provider<Features> featuresProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<StoredBalanceAsDefaultService> remoteServiceProvider,
      Provider<String> merchantTokenProvider) {
    this.featuresProvider = featuresProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.merchantTokenProvider = merchantTokenProvider;
  }

  @Override
  public RealStoredBalanceAssignmentProvider get() {
    return newInstance(featuresProvider.get(), sharedPrefsProvider.get(), remoteServiceProvider.get(), merchantTokenProvider.get());
  }

  public static RealStoredBalanceAssignmentProvider_Factory create(
      Provider<Features> featuresProvider, Provider<SharedPreferences> sharedPrefsProvider,
      Provider<StoredBalanceAsDefaultService> remoteServiceProvider,
      Provider<String> merchantTokenProvider) {
    return new RealStoredBalanceAssignmentProvider_Factory(featuresProvider, sharedPrefsProvider, remoteServiceProvider, merchantTokenProvider);
  }

  public static RealStoredBalanceAssignmentProvider newInstance(Features features,
      SharedPreferences sharedPrefs, StoredBalanceAsDefaultService remoteService,
      String merchantToken) {
    return new RealStoredBalanceAssignmentProvider(features, sharedPrefs, remoteService, merchantToken);
  }
}

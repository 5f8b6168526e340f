/*
 * Builds RealStoredBalanceAsDefaultRecorder objects from five injected providers: the features,
 * the stored balance as default service, the stored balance assignment provider and two string
 * tokens. The constructor only stores the providers. get() pulls one value from each provider on
 * every call and hands them to newInstance, which calls the recorder's constructor. create() is a
 * static alternative to the constructor, and newInstance() lets callers build a recorder from
 * plain values without any providers.
 */
package com.squareup.balance.asdefault;

import com.squareup.balance.asdefault.service.StoredBalanceAsDefaultService;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStoredBalanceAsDefaultRecorder_Factory implements Factory<RealStoredBalanceAsDefaultRecorder> {
  private final Provider<Features> featuresProvider;

  private final Provider<StoredBalanceAsDefaultService> storedBalanceAsDefaultServiceProvider;

  private final Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider;

  /**
   * The merchant and user tokens share the type Provider<String>, so only argument position tells
   * them apart; swapping them here, in create() or in newInstance() still compiles but gives the
   * recorder the wrong token.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<String> userTokenProvider;

  public RealStoredBalanceAsDefaultRecorder_Factory(Provider<Features> featuresProvider,
      Provider<StoredBalanceAsDefaultService> storedBalanceAsDefaultServiceProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider,
      Provider<String> merchantTokenProvider, Provider<String> userTokenProvider) {
    this.featuresProvider = featuresProvider;
    this.storedBalanceAsDefaultServiceProvider = storedBalanceAsDefaultServiceProvider;
    this.storedBalanceAssignmentProvider = storedBalanceAssignmentProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.userTokenProvider = userTokenProvider;
  }

  @Override
  public RealStoredBalanceAsDefaultRecorder get() {
    // Every call resolves each provider anew, so no recorder is cached here; arguments follow the
    // constructor's order of features, service, assignment provider, merchant token and user
    // token.
    return newInstance(featuresProvider.get(), storedBalanceAsDefaultServiceProvider.get(), storedBalanceAssignmentProvider.get(), merchantTokenProvider.get(), userTokenProvider.get());
  }

  public static RealStoredBalanceAsDefaultRecorder_Factory create(
      Provider<Features> featuresProvider,
      Provider<StoredBalanceAsDefaultService> storedBalanceAsDefaultServiceProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider,
      Provider<String> merchantTokenProvider, Provider<String> userTokenProvider) {
    return new RealStoredBalanceAsDefaultRecorder_Factory(featuresProvider, storedBalanceAsDefaultServiceProvider, storedBalanceAssignmentProvider, merchantTokenProvider, userTokenProvider);
  }

  public static RealStoredBalanceAsDefaultRecorder newInstance(Features features,
      StoredBalanceAsDefaultService storedBalanceAsDefaultService,
      StoredBalanceAssignmentProvider storedBalanceAssignmentProvider, String merchantToken,
      String userToken) {
    return new RealStoredBalanceAsDefaultRecorder(features, storedBalanceAsDefaultService, storedBalanceAssignmentProvider, merchantToken, userToken);
  }
}

/*
 * Produces PushPaymentStatusSettingsManager objects, whose single dependency is a
 * PushPaymentServiceHelper. get resolves that helper and newInstance passes it to the constructor.
 */
package com.squareup.externalpayments.paywithsquarecash.state;

import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPaymentStatusSettingsManager_Factory
    implements Factory<PushPaymentStatusSettingsManager> {
  private final Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider;

  public PushPaymentStatusSettingsManager_Factory(
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider) {
    this.pushPaymentServiceHelperProvider = pushPaymentServiceHelperProvider;
  }

  @Override
  public PushPaymentStatusSettingsManager get() {
    // The helper is resolved on every call, so two managers share one helper only if its binding
    // returns the same instance each time.
    return newInstance(pushPaymentServiceHelperProvider.get());
  }

  public static PushPaymentStatusSettingsManager_Factory create(
      Provider<PushPaymentServiceHelper> pushPaymentServiceHelperProvider) {
    return new PushPaymentStatusSettingsManager_Factory(pushPaymentServiceHelperProvider);
  }

  /**
   * Builds a manager directly from a helper instance, skipping the provider.
   */
  public static PushPaymentStatusSettingsManager newInstance(
      PushPaymentServiceHelper pushPaymentServiceHelper) {
    return new PushPaymentStatusSettingsManager(pushPaymentServiceHelper);
  }
}

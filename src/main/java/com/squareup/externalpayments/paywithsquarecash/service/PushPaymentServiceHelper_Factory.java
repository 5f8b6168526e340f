/*
 * Builds PushPaymentServiceHelper objects for Dagger from a PushPaymentService and a Features
 * taken from two providers. create wraps the providers, get resolves them, and newInstance passes
 * both to the helper's constructor.
 */
package com.squareup.externalpayments.paywithsquarecash.service;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPaymentServiceHelper_Factory implements Factory<PushPaymentServiceHelper> {
  private final Provider<PushPaymentService> pushPaymentServiceProvider;

  private final Provider<Features> featuresProvider;

  public PushPaymentServiceHelper_Factory(
      Provider<PushPaymentService> pushPaymentServiceProvider,
      Provider<Features> featuresProvider) {
    this.pushPaymentServiceProvider = pushPaymentServiceProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PushPaymentServiceHelper get() {
    // Each call resolves both providers again and builds a new helper. The factory keeps no helper
    // of its own.
    return newInstance(pushPaymentServiceProvider.get(), featuresProvider.get());
  }

  public static PushPaymentServiceHelper_Factory create(
      Provider<PushPaymentService> pushPaymentServiceProvider,
      Provider<Features> featuresProvider) {
    return new PushPaymentServiceHelper_Factory(pushPaymentServiceProvider, featuresProvider);
  }

  public static PushPaymentServiceHelper newInstance(PushPaymentService pushPaymentService,
      Features features) {
    return new PushPaymentServiceHelper(pushPaymentService, features);
  }
}

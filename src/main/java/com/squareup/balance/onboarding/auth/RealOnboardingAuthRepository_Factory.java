/*
 * Builds RealOnboardingAuthRepository objects for injection from three providers: a KybService,
 * Features and a plain String passed as the unit token. Each get() resolves all three eagerly, in
 * that order, and hands them to newInstance, which keeps the same positional order for the
 * constructor.
 */
package com.squareup.balance.onboarding.auth;

import com.squareup.balance.core.server.kyb.KybService;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealOnboardingAuthRepository_Factory implements Factory<RealOnboardingAuthRepository> {
  private final Provider<KybService> kybServiceProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Bound only by the type String, so which value arrives here is decided by whatever binding
   * supplies this provider; any Provider<String> would compile in this slot.
   */
  private final Provider<String> unitTokenProvider;

  public RealOnboardingAuthRepository_Factory(Provider<KybService> kybServiceProvider,
      Provider<Features> featuresProvider, Provider<String> unitTokenProvider) {
    this.kybServiceProvider = kybServiceProvider;
    this.featuresProvider = featuresProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public RealOnboardingAuthRepository get() {
    return newInstance(kybServiceProvider.get(), featuresProvider.get(), unitTokenProvider.get());
  }

  /**
   * Stores the three providers without resolving them; the argument order must match the
   * constructor, which assigns them to fields by position.
   */
  public static RealOnboardingAuthRepository_Factory create(Provider<KybService> kybServiceProvider,
      Provider<Features> featuresProvider, Provider<String> unitTokenProvider) {
    return new RealOnboardingAuthRepository_Factory(kybServiceProvider, featuresProvider, unitTokenProvider);
  }

  public static RealOnboardingAuthRepository newInstance(KybService kybService, Features features,
      String unitToken) {
    return new RealOnboardingAuthRepository(kybService, features, unitToken);
  }
}

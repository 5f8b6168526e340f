/*
 * Builds EnrollmentCopyResolver objects for Dagger's Factory contract from three providers: a
 * merchant country-code source, a points-terms formatter and feature flags. The constructor only
 * stores the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider in declaration order and hands them to newInstance, the single place that calls the
 * resolver's constructor.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentCopyResolver_Factory implements Factory<EnrollmentCopyResolver> {
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<Features> featuresProvider;

  public EnrollmentCopyResolver_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<Features> featuresProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call reads all three providers again and always constructs a new resolver, so any sharing
   * of instances is left to whatever binding wraps this factory.
   */
  @Override
  public EnrollmentCopyResolver get() {
    return newInstance(
        merchantCountryCodeProvider.get(), pointsTermsFormatterProvider.get(), featuresProvider.get());
  }

  public static EnrollmentCopyResolver_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<Features> featuresProvider) {
    return new EnrollmentCopyResolver_Factory(
        merchantCountryCodeProvider, pointsTermsFormatterProvider, featuresProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly. The argument order
   * must match the resolver constructor, and both create-then-get and direct calls end up here.
   */
  public static EnrollmentCopyResolver newInstance(
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      PointsTermsFormatter pointsTermsFormatter,
      Features features) {
    return new EnrollmentCopyResolver(
        merchantCountryCodeProvider, pointsTermsFormatter, features);
  }
}

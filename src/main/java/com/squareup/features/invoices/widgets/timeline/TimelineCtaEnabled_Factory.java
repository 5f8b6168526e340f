/*
 * Creates TimelineCtaEnabled for Dagger from an EstimatesGateway and a Features object, resolved
 * from providers on each get(). Its output is the input that InvoiceTimelineCta_Factory_Factory
 * expects.
 */
package com.squareup.features.invoices.widgets.timeline;

import com.squareup.estimates.EstimatesGateway;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineCtaEnabled_Factory implements Factory<TimelineCtaEnabled> {
  private final Provider<EstimatesGateway> estimatesGatewayProvider;

  private final Provider<Features> featuresProvider;

  public TimelineCtaEnabled_Factory(Provider<EstimatesGateway> estimatesGatewayProvider,
      Provider<Features> featuresProvider) {
    this.estimatesGatewayProvider = estimatesGatewayProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public TimelineCtaEnabled get() {
    // A fresh TimelineCtaEnabled is built per call; newInstance does the same construction without
    // providers, for callers that already hold both dependencies.
    return newInstance(estimatesGatewayProvider.get(), featuresProvider.get());
  }

  public static TimelineCtaEnabled_Factory create(
      Provider<EstimatesGateway> estimatesGatewayProvider, Provider<Features> featuresProvider) {
    return new TimelineCtaEnabled_Factory(estimatesGatewayProvider, featuresProvider);
  }

  public static TimelineCtaEnabled newInstance(EstimatesGateway estimatesGateway,
      Features features) {
    return new TimelineCtaEnabled(estimatesGateway, features);
  }
}

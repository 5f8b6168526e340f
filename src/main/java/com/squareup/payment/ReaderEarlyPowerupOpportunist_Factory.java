/*
 * Creates ReaderEarlyPowerupOpportunist objects from providers of the card reader hub, the clock
 * and the feature flags. get() resolves all three on each call and routes them through newInstance
 * to the constructor. That constructor is package-private and reachable here because both classes
 * share a package. create() only wraps the providers.
 */
package com.squareup.payment;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderEarlyPowerupOpportunist_Factory
    implements Factory<ReaderEarlyPowerupOpportunist> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Features> featuresProvider;

  public ReaderEarlyPowerupOpportunist_Factory(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<Clock> clockProvider,
      Provider<Features> featuresProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ReaderEarlyPowerupOpportunist get() {
    // Argument order must match the constructor: hub, then clock, then features.
    return newInstance(cardReaderHubProvider.get(), clockProvider.get(), featuresProvider.get());
  }

  public static ReaderEarlyPowerupOpportunist_Factory create(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<Clock> clockProvider,
      Provider<Features> featuresProvider) {
    return new ReaderEarlyPowerupOpportunist_Factory(
        cardReaderHubProvider, clockProvider, featuresProvider);
  }

  public static ReaderEarlyPowerupOpportunist newInstance(
      CardReaderHub cardReaderHub, Clock clock, Features features) {
    return new ReaderEarlyPowerupOpportunist(cardReaderHub, clock, features);
  }
}

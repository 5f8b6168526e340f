/*
 * Dagger factory that builds an ActivitySearchInstrumentConverter from a provided CardConverter.
 * Each get() call asks the provider again and returns a new converter; create() wraps a provider,
 * and newInstance() builds a converter directly from a given CardConverter.
 */
package com.squareup.activity;

import com.squareup.payment.CardConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySearchInstrumentConverter_Factory implements Factory<ActivitySearchInstrumentConverter> {
  private final Provider<CardConverter> cardConverterProvider;

  public ActivitySearchInstrumentConverter_Factory(Provider<CardConverter> cardConverterProvider) {
    this.cardConverterProvider = cardConverterProvider;
  }

  @Override
  public ActivitySearchInstrumentConverter get() {
    return newInstance(cardConverterProvider.get());
  }

  public static ActivitySearchInstrumentConverter_Factory create(
      Provider<CardConverter> cardConverterProvider) {
    return new ActivitySearchInstrumentConverter_Factory(cardConverterProvider);
  }

  public static ActivitySearchInstrumentConverter newInstance(CardConverter cardConverter) {
    return new ActivitySearchInstrumentConverter(cardConverter);
  }
}

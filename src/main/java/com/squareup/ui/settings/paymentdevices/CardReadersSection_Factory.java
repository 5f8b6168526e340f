/*
 * Dagger factory for CardReadersSection, built from a Features instance and a
 * BadMaybeSquareDeviceCheck. get pulls one value from each provider and hands both to newInstance,
 * which calls the section constructor. create is the static way to wrap the two providers.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.settings.server.Features;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReadersSection_Factory implements Factory<CardReadersSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  public CardReadersSection_Factory(Provider<Features> featuresProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.featuresProvider = featuresProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override public CardReadersSection get() {
    // A new section is built on every call; any reuse has to come from the graph that owns this
    // factory.
    return newInstance(featuresProvider.get(), badMaybeSquareDeviceCheckProvider.get());
  }

  public static CardReadersSection_Factory create(Provider<Features> featuresProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    return new CardReadersSection_Factory(featuresProvider, badMaybeSquareDeviceCheckProvider);
  }

  public static CardReadersSection newInstance(Features features,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    return new CardReadersSection(features, badMaybeSquareDeviceCheck);
  }
}

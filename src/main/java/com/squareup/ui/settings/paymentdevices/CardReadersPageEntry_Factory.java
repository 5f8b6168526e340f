/*
 * Builds CardReadersPageEntry instances from a legacy settings workflow factory provider and a
 * Cardreaders provider. get resolves both providers at call time and passes the values through
 * newInstance to the constructor; create and the constructor only store the providers.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReadersPageEntry_Factory implements Factory<CardReadersPageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  public CardReadersPageEntry_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<Cardreaders> cardreadersProvider) {
    this.factoryProvider = factoryProvider;
    this.cardreadersProvider = cardreadersProvider;
  }

  @Override
  public CardReadersPageEntry get() {
    // Each call builds a new entry from the providers' current values.
    return newInstance(factoryProvider.get(), cardreadersProvider.get());
  }

  public static CardReadersPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<Cardreaders> cardreadersProvider) {
    return new CardReadersPageEntry_Factory(factoryProvider, cardreadersProvider);
  }

  public static CardReadersPageEntry newInstance(SettingsLegacyWorkflowFactory factory,
      Cardreaders cardreaders) {
    return new CardReadersPageEntry(factory, cardreaders);
  }
}

/*
 * Dagger factory that builds a CardReadersSection.CardReaderHardwareListEntry from four injected
 * dependencies. An instance holds one Provider per constructor argument. On each get it pulls a
 * fresh value from every provider and passes them to newInstance. The static create wraps a set of
 * providers in a factory, and the static newInstance calls the entry's constructor directly.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReadersSection_CardReaderHardwareListEntry_Factory implements Factory<CardReadersSection.CardReaderHardwareListEntry> {
  private final Provider<CardReadersSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  public CardReadersSection_CardReaderHardwareListEntry_Factory(
      Provider<CardReadersSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<CardReaderHub> cardReaderHubProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override public CardReadersSection.CardReaderHardwareListEntry get() {
    // Providers are read in the same order as the entry constructor's parameters. Each call builds
    // a new entry rather than reusing an earlier one.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), cardReaderHubProvider.get());
  }

  public static CardReadersSection_CardReaderHardwareListEntry_Factory create(
      Provider<CardReadersSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<CardReaderHub> cardReaderHubProvider) {
    return new CardReadersSection_CardReaderHardwareListEntry_Factory(sectionProvider, resProvider, deviceProvider, cardReaderHubProvider);
  }

  public static CardReadersSection.CardReaderHardwareListEntry newInstance(
      CardReadersSection section, Res res, Device device, CardReaderHub cardReaderHub) {
    return new CardReadersSection.CardReaderHardwareListEntry(section, res, device, cardReaderHub);
  }
}

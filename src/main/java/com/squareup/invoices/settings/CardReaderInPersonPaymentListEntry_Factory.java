/*
 * Creates CardReaderInPersonPaymentListEntry objects from four providers: a CardReadersSection,
 * Res, Device and CardReaderHub. get() resolves each provider on every call and forwards the
 * values to newInstance, which constructs the entry. Because this factory is itself a Provider of
 * that entry type, it matches the type of IposSettingsAppletSections_Factory's
 * cardReadersEntryProvider.
 */
package com.squareup.invoices.settings;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.ui.settings.paymentdevices.CardReadersSection;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderInPersonPaymentListEntry_Factory implements Factory<CardReaderInPersonPaymentListEntry> {
  private final Provider<CardReadersSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  public CardReaderInPersonPaymentListEntry_Factory(Provider<CardReadersSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public CardReaderInPersonPaymentListEntry get() {
    // Resolution order is section, res, device, hub, matching the entry constructor's parameter
    // order. Changing either side alone would misalign the arguments with the constructor.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), cardReaderHubProvider.get());
  }

  public static CardReaderInPersonPaymentListEntry_Factory create(
      Provider<CardReadersSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<CardReaderHub> cardReaderHubProvider) {
    return new CardReaderInPersonPaymentListEntry_Factory(sectionProvider, resProvider, deviceProvider, cardReaderHubProvider);
  }

  public static CardReaderInPersonPaymentListEntry newInstance(CardReadersSection section, Res res,
      Device device, CardReaderHub cardReaderHub) {
    return new CardReaderInPersonPaymentListEntry(section, res, device, cardReaderHub);
  }
}

/*
 * Supplies BuyerTerminalSection.ListEntry objects built from a section, a Res and a Device, each
 * fetched from its provider whenever get() is called. newInstance() takes the three values
 * directly.
 */
package com.squareup.ui.settings.buyerterminal;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerTerminalSection_ListEntry_Factory
    implements Factory<BuyerTerminalSection.ListEntry> {
  private final Provider<BuyerTerminalSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public BuyerTerminalSection_ListEntry_Factory(
      Provider<BuyerTerminalSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public BuyerTerminalSection.ListEntry get() {
    // Each call fetches a BuyerTerminalSection from sectionProvider, so the entry is tied to
    // whatever section instance that provider returns at that moment.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static BuyerTerminalSection_ListEntry_Factory create(
      Provider<BuyerTerminalSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    // Static shortcut that wraps the same three providers, equivalent to calling the constructor.
    return new BuyerTerminalSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider);
  }

  public static BuyerTerminalSection.ListEntry newInstance(
      BuyerTerminalSection section, Res res, Device device) {
    return new BuyerTerminalSection.ListEntry(section, res, device);
  }
}

/*
 * Builds BankAccountSection.ListEntry objects from four providers: the section, resources, device
 * and analytics. get() reads all four at call time, in the order section, res, device, analytics,
 * and passes them to newInstance, which constructs the nested ListEntry class. create() gives the
 * same wiring as the public constructor.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.analytics.Analytics;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSection_ListEntry_Factory
    implements Factory<BankAccountSection.ListEntry> {
  private final Provider<BankAccountSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Analytics> analyticsProvider;

  public BankAccountSection_ListEntry_Factory(
      Provider<BankAccountSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BankAccountSection.ListEntry get() {
    // The section comes through its own provider rather than being built here, so which
    // BankAccountSection the entry sees is decided by that provider's binding.
    return newInstance(
        sectionProvider.get(), resProvider.get(), deviceProvider.get(), analyticsProvider.get());
  }

  public static BankAccountSection_ListEntry_Factory create(
      Provider<BankAccountSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider) {
    return new BankAccountSection_ListEntry_Factory(
        sectionProvider, resProvider, deviceProvider, analyticsProvider);
  }

  public static BankAccountSection.ListEntry newInstance(
      BankAccountSection section, Res res, Device device, Analytics analytics) {
    return new BankAccountSection.ListEntry(section, res, device, analytics);
  }
}

/*
 * Builds PredefinedTicketsOptInScreen.Presenter from providers for Device, Flow,
 * OpenTicketsSettings and Res, stored at construction. get pulls one value from each provider per
 * call, in the order of the Presenter constructor, and builds a new presenter. The static create
 * wraps four providers in a factory, and the static newInstance builds a presenter from values the
 * caller already holds.
 */
package com.squareup.ui.settings.opentickets.optin;

import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.settings.opentickets.optin.PredefinedTicketsOptInScreen.Presenter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PredefinedTicketsOptInScreen_Presenter_Factory implements Factory<Presenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Res> resProvider;

  public PredefinedTicketsOptInScreen_Presenter_Factory(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider, Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider) {
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Presenter get() {
    // Every call builds a new Presenter, and each provider is asked once.
    return newInstance(deviceProvider.get(), flowProvider.get(), openTicketsSettingsProvider.get(), resProvider.get());
  }

  public static PredefinedTicketsOptInScreen_Presenter_Factory create(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider, Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider) {
    return new PredefinedTicketsOptInScreen_Presenter_Factory(deviceProvider, flowProvider, openTicketsSettingsProvider, resProvider);
  }

  public static Presenter newInstance(Device device, Flow flow,
      OpenTicketsSettings openTicketsSettings, Res res) {
    return new Presenter(device, flow, openTicketsSettings, res);
  }
}

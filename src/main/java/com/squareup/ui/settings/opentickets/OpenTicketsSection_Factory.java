/*
 * Dagger factory for OpenTicketsSection. It stores providers for the open tickets settings, the
 * employee management mode decider and the feature flags. get() resolves all three in constructor
 * order and calls newInstance, which builds the section and, through its constructor, its Access
 * object. create() wraps the providers without resolving them.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsSection_Factory implements Factory<OpenTicketsSection> {
  private final Provider<OpenTicketsSettings> ticketsSettingsProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<Features> featuresProvider;

  public OpenTicketsSection_Factory(
      Provider<OpenTicketsSettings> ticketsSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Features> featuresProvider) {
    this.ticketsSettingsProvider = ticketsSettingsProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OpenTicketsSection get() {
    // All three providers are read on each call, so every get() yields a separate section with its
    // own Access.
    return newInstance(ticketsSettingsProvider.get(), employeeManagementModeDeciderProvider.get(), featuresProvider.get());
  }

  public static OpenTicketsSection_Factory create(
      Provider<OpenTicketsSettings> ticketsSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Features> featuresProvider) {
    return new OpenTicketsSection_Factory(ticketsSettingsProvider, employeeManagementModeDeciderProvider, featuresProvider);
  }

  public static OpenTicketsSection newInstance(
      OpenTicketsSettings ticketsSettings,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      Features features) {
    return new OpenTicketsSection(ticketsSettings, employeeManagementModeDecider, features);
  }
}

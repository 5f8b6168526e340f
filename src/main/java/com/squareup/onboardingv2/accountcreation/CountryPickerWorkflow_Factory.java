/*
 * Supplies CountryPickerWorkflow objects to Dagger. The factory keeps one Provider for each
 * constructor argument. Each get() pulls a value from both providers and hands them to
 * newInstance, which calls the constructor.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.country.SupportedCountriesProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryPickerWorkflow_Factory implements Factory<CountryPickerWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<SupportedCountriesProvider> supportedCountriesProvider;

  public CountryPickerWorkflow_Factory(
      Provider<Res> resProvider,
      Provider<SupportedCountriesProvider> supportedCountriesProvider) {
    this.resProvider = resProvider;
    this.supportedCountriesProvider = supportedCountriesProvider;
  }

  @Override
  public CountryPickerWorkflow get() {
    // Each call builds a new CountryPickerWorkflow. Sharing one instance has to come from how the
    // graph scopes this binding.
    return newInstance(resProvider.get(), supportedCountriesProvider.get());
  }

  public static CountryPickerWorkflow_Factory create(
      Provider<Res> resProvider,
      Provider<SupportedCountriesProvider> supportedCountriesProvider) {
    return new CountryPickerWorkflow_Factory(resProvider, supportedCountriesProvider);
  }

  /**
   * Builds the workflow directly from dependencies that are already resolved, without going
   * through any Provider.
   */
  public static CountryPickerWorkflow newInstance(Res res,
      SupportedCountriesProvider supportedCountriesProvider) {
    return new CountryPickerWorkflow(res, supportedCountriesProvider);
  }
}

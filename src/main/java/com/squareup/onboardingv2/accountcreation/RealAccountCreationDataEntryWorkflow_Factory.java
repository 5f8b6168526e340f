/*
 * Builds RealAccountCreationDataEntryWorkflow from three dependencies: Res, a CountryCodeGuesser
 * and a CountryPickerWorkflow. get() resolves the three providers and passes the results to
 * newInstance, which calls the constructor. create() wraps ready-made providers into a factory.
 * The picker dependency can itself be supplied by CountryPickerWorkflow_Factory.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.location.CountryCodeGuesser;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationDataEntryWorkflow_Factory
    implements Factory<RealAccountCreationDataEntryWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<CountryCodeGuesser> countryGuesserProvider;

  /**
   * The picker is held as a Provider, so the factory looks it up only when get() runs, not when
   * the factory is built.
   */
  private final Provider<CountryPickerWorkflow> countryPickerWorkflowProvider;

  public RealAccountCreationDataEntryWorkflow_Factory(
      Provider<Res> resProvider,
      Provider<CountryCodeGuesser> countryGuesserProvider,
      Provider<CountryPickerWorkflow> countryPickerWorkflowProvider) {
    this.resProvider = resProvider;
    this.countryGuesserProvider = countryGuesserProvider;
    this.countryPickerWorkflowProvider = countryPickerWorkflowProvider;
  }

  @Override
  public RealAccountCreationDataEntryWorkflow get() {
    // Java evaluates arguments left to right, so Res is resolved first and the picker last. If a
    // provider throws, the later providers are never called and no workflow is built.
    return newInstance(resProvider.get(), countryGuesserProvider.get(),
        countryPickerWorkflowProvider.get());
  }

  public static RealAccountCreationDataEntryWorkflow_Factory create(
      Provider<Res> resProvider,
      Provider<CountryCodeGuesser> countryGuesserProvider,
      Provider<CountryPickerWorkflow> countryPickerWorkflowProvider) {
    return new RealAccountCreationDataEntryWorkflow_Factory(resProvider, countryGuesserProvider,
        countryPickerWorkflowProvider);
  }

  public static RealAccountCreationDataEntryWorkflow newInstance(Res res,
      CountryCodeGuesser countryGuesser, CountryPickerWorkflow countryPickerWorkflow) {
    return new RealAccountCreationDataEntryWorkflow(res, countryGuesser, countryPickerWorkflow);
  }
}

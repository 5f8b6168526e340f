/*
 * Dagger factory that builds AddressLayoutRunner from four providers. get() reads every provider
 * again on each call and passes the values, in constructor order, to newInstance, so each call
 * returns a new runner. create() only wraps the providers, and newInstance() calls the constructor
 * directly, which lets the runner be built without a factory.
 */
package com.squareup.address;

import com.squareup.server.address.AddressService;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddressLayoutRunner_Factory implements Factory<AddressLayoutRunner> {
  private final Provider<AddressService> addressServiceProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;
  private final Provider<Flow> flowProvider;

  public AddressLayoutRunner_Factory(
    Provider<AddressService> addressServiceProvider,
    Provider<Scheduler> mainSchedulerProvider,
    Provider<MerchantCountryCodeProvider> countryCodeProvider,
    Provider<Flow> flowProvider) {
    this.addressServiceProvider = addressServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public AddressLayoutRunner get() {
    return newInstance(
        addressServiceProvider.get(),
        mainSchedulerProvider.get(),
        countryCodeProvider.get(),
        flowProvider.get());
  }

  public static AddressLayoutRunner_Factory create(
    Provider<AddressService> addressServiceProvider,
    Provider<Scheduler> mainSchedulerProvider,
    Provider<MerchantCountryCodeProvider> countryCodeProvider,
    Provider<Flow> flowProvider) {
    return new AddressLayoutRunner_Factory(
        addressServiceProvider,
        mainSchedulerProvider,
        countryCodeProvider,
        flowProvider);
  }

  public static AddressLayoutRunner newInstance(
      AddressService addressService,
      Scheduler mainScheduler,
      MerchantCountryCodeProvider countryCodeProvider,
      Flow flow) {
    return new AddressLayoutRunner(addressService, mainScheduler, countryCodeProvider, flow);
  }
}

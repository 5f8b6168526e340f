/*
 * Supplies the default-customer-checkout-enabled boolean preference. Each get() fetches
 * RxSharedPreferences from the provider and delegates to the module's static method, which reads
 * the key with a default of true.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideDefaultCustomerCheckoutEnabled(preferencesProvider.get());
  }

  public static CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory(preferencesProvider);
  }

  /**
   * Callable without a factory instance. The not-null check turns a null result from the module
   * method into an exception at this point, rather than a null injected later.
   */
  public static Preference<Boolean> provideDefaultCustomerCheckoutEnabled(
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(CommonPaymentWorkflowModule.provideDefaultCustomerCheckoutEnabled(preferences));
  }
}

/*
 * Builds RealEditPaymentMethodsOnFileWorkflow objects for Dagger from providers of resources, a
 * CnpFeesMessageHelper, a BankOnFileMessageHelper and customer management settings. The
 * constructor only keeps the providers. Each get() reads all four and passes the values through
 * newInstance to the workflow constructor. The factory caches nothing, so every get() returns a
 * new workflow, whatever scoping the providers themselves apply.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile;

import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditPaymentMethodsOnFileWorkflow_Factory implements Factory<RealEditPaymentMethodsOnFileWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

  private final Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  /**
   * Stores the providers unread, so the message helpers and settings are resolved only when a
   * workflow is requested.
   */
  public RealEditPaymentMethodsOnFileWorkflow_Factory(Provider<Res> resProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    this.resProvider = resProvider;
    this.cnpFeesMessageHelperProvider = cnpFeesMessageHelperProvider;
    this.bankOnFileMessageHelperProvider = bankOnFileMessageHelperProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
  }

  @Override
  public RealEditPaymentMethodsOnFileWorkflow get() {
    // Reads each provider once per call and passes the values by position to newInstance, which
    // mirrors the workflow constructor's parameter order.
    return newInstance(
        resProvider.get(),
 cnpFeesMessageHelperProvider.get(),
 bankOnFileMessageHelperProvider.get(),
 customerManagementSettingsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the given providers in a new factory each time.
   */
  public static RealEditPaymentMethodsOnFileWorkflow_Factory create(Provider<Res> resProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    return new RealEditPaymentMethodsOnFileWorkflow_Factory(resProvider, cnpFeesMessageHelperProvider, bankOnFileMessageHelperProvider, customerManagementSettingsProvider);
  }

  /**
   * Builds the workflow directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static RealEditPaymentMethodsOnFileWorkflow newInstance(Res res,
      CnpFeesMessageHelper cnpFeesMessageHelper, BankOnFileMessageHelper bankOnFileMessageHelper,
      CustomerManagementSettings customerManagementSettings) {
    return new RealEditPaymentMethodsOnFileWorkflow(res, cnpFeesMessageHelper, bankOnFileMessageHelper, customerManagementSettings);
  }
}

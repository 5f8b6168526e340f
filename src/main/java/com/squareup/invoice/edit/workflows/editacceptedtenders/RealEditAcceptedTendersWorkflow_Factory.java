/*
 * Builds RealEditAcceptedTendersWorkflow objects for Dagger from four providers: the
 * accepted-tenders message helper, resources, the bank-on-file message helper from the
 * payment-methods-on-file package, and invoice country feature support. The constructor only holds
 * the providers. get() reads each of them and hands the values to newInstance, and so to the
 * workflow constructor. No built workflow is kept here, so each get() yields a new one.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders;

import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.BankOnFileMessageHelper;
import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditAcceptedTendersWorkflow_Factory implements Factory<RealEditAcceptedTendersWorkflow> {
  private final Provider<AcceptedTendersMessageHelper> acceptedTendersMessageHelperProvider;

  private final Provider<Res> resProvider;

  private final Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider;

  private final Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider;

  /**
   * Keeps the providers unread, so neither message helper has to be built before a workflow is
   * actually requested.
   */
  public RealEditAcceptedTendersWorkflow_Factory(
      Provider<AcceptedTendersMessageHelper> acceptedTendersMessageHelperProvider,
      Provider<Res> resProvider,
      Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    this.acceptedTendersMessageHelperProvider = acceptedTendersMessageHelperProvider;
    this.resProvider = resProvider;
    this.bankOnFileMessageHelperProvider = bankOnFileMessageHelperProvider;
    this.invoiceCountryFeatureSupportProvider = invoiceCountryFeatureSupportProvider;
  }

  @Override
  public RealEditAcceptedTendersWorkflow get() {
    // Reads each of the four providers once per call and passes the values by position to
    // newInstance, matching the workflow constructor's parameter order.
    return newInstance(
        acceptedTendersMessageHelperProvider.get(),
 resProvider.get(),
 bankOnFileMessageHelperProvider.get(),
 invoiceCountryFeatureSupportProvider.get());
  }

  /**
   * Static form of the constructor; every call wraps the given providers in a new factory.
   */
  public static RealEditAcceptedTendersWorkflow_Factory create(
      Provider<AcceptedTendersMessageHelper> acceptedTendersMessageHelperProvider,
      Provider<Res> resProvider,
      Provider<BankOnFileMessageHelper> bankOnFileMessageHelperProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    return new RealEditAcceptedTendersWorkflow_Factory(acceptedTendersMessageHelperProvider, resProvider, bankOnFileMessageHelperProvider, invoiceCountryFeatureSupportProvider);
  }

  /**
   * Builds the workflow straight from ready dependencies, without going through any provider.
   */
  public static RealEditAcceptedTendersWorkflow newInstance(
      AcceptedTendersMessageHelper acceptedTendersMessageHelper, Res res,
      BankOnFileMessageHelper bankOnFileMessageHelper,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    return new RealEditAcceptedTendersWorkflow(acceptedTendersMessageHelper, res, bankOnFileMessageHelper, invoiceCountryFeatureSupport);
  }
}

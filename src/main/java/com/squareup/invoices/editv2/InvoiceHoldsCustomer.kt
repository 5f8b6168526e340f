package com.squareup.invoices.editv2

import com.squareup.invoices.Invoices
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.toRolodexContact
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.addTo
import io.reactivex.Observable
import kotlin.Unit

/**
 * Uses [Invoice]'s existing payer contact token to determine whether the invoice has a customer;
 * however, onCustomerChanged() does not emit when [setCustomer] is called.
 */
class InvoiceHoldsCustomer(
  private val invoice: Invoice,
  private val runner: EditInvoiceScopeRunnerV2
) : HoldsCustomer {

  override fun hasCustomer(): Boolean {
    // contact_token is compared by reference to null, so any non-null token, even an empty one,
    // counts as a customer.
    return invoice.payer != null && invoice.payer.contact_token !== null
  }

  override fun getCustomerId(): String? {
    return invoice.payer?.contact_token
  }

  override fun getCustomerContact(): Contact? {
    return invoice.payer.toRolodexContact()
  }

  override fun getCustomerInstrumentDetails(): MutableList<Cart.FeatureDetails.InstrumentDetails> {
    return mutableListOf()
  }

  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo? {
    return null
  }

  override fun setCustomer(
    contact: Contact?,
    summary: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: MutableList<Cart.FeatureDetails.InstrumentDetails>?
  ) {
    runner.workingInvoiceEditor.updatePayer(
        if (contact == null) null else Invoices.toInvoiceContact(contact)
    )
    // Payer and chosen contact are both set before the bank-on-file check reads the working
    // invoice.
    runner.chosenCustomerContact = contact

    // Only when bank on file is allowed, the first working invoice is compared with the token the
    // bank on file belongs to. On a mismatch, the automatic payment source and the instrument
    // token are cleared.
    if (runner.countryFeatureSupport.shouldAllowBankOnFile()) {
      runner.workingInvoiceEditor.workingInvoice()
          .firstOrError()
          .subscribe { invoice ->
            // If the customer selection has changed, we will want to clear the bank on file
            // so we don't include the wrong customer on the final create or edit invoice request.
            if (runner.bankOnFileCustomerContactToken != invoice.payer?.contact_token) {
              runner.workingInvoiceEditor.updateAutomaticPaymentSource(AutomaticPaymentSource.NONE)
              runner.workingInvoiceEditor.updateInstrumentToken(null)
            }
          }
          .addTo(runner.disposables)
    }

    // The store is cleared when its instrument count differs from the contact's instruments on
    // file. A null contact gives a null size, so it always clears.
    runner.instrumentsStore.instruments(contact?.contact_token)
        .doOnSuccess { instrumentsResponse ->
          val allInstruments =
            instrumentsResponse.instrumentsList.size == contact?.instruments_on_file?.instrument?.size
          if (!allInstruments) {
            runner.instrumentsStore.clear()
          }
        }
        .subscribe()
        .addTo(runner.disposables)
  }

  /**
   * Never emits, so setCustomer changes are not signalled here.
   */
  override fun onCustomerChanged(): Observable<Unit> {
    return Observable.never<Unit>()
  }

}

/*
 * Adjusts the cart feature details of bill requests for an invoice payment by marking whether the
 * payment settles the invoice. Adding tenders compares the single tender's total with the amount
 * left on the bill. Completing a bill always marks the payment final, and capturing tenders passes
 * the details through unchanged. The remaining amount is the only state, and it is written to a
 * Parcel so the modifier survives being parcelled.
 */
package com.squareup.invoices.ui.payinvoice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkoutflow.services.AddTendersParams
import com.squareup.checkoutflow.services.CaptureTendersParams
import com.squareup.checkoutflow.services.CompleteBillParams
import com.squareup.checkoutflow.services.NetworkRequestModifier
import com.squareup.money.compareTo
import com.squareup.payment.SwedishRounding
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.common.Money

internal data class InvoiceNetworkRequestModifier(
  private val amountRemainingOnBill: Money
) : NetworkRequestModifier {
  override fun addTenderRequestParams(request: AddTendersRequest): AddTendersParams {
    val features = request.cart.feature_details
    // Exactly one tender is required because only the first tender's amount is compared. An empty
    // or longer list throws IllegalStateException here, before first() runs.
    check(request.add_tender.size == 1) { "You may only have one tender for an invoice payment" }
    val tenderAmount = request.add_tender.first()
        .tender.amounts.total_money
    val tender = request.add_tender.first().tender
    // Cash and zero-amount tenders are compared against the Swedish-rounded remainder, and other
    // methods against the exact remainder. For example, with 1000 remaining, a 1000 card tender is
    // final and a 600 one is not.
    val checkIsFinalPayment =
      if (tender.method.cash_tender != null || tender.method.zero_amount_tender != null) {
        SwedishRounding.apply(amountRemainingOnBill)
      } else {
        amountRemainingOnBill
      }
    return AddTendersParams(features.newBuilder()
        .invoice(features.invoice.newBuilder()
            .is_final_payment(tenderAmount >= checkIsFinalPayment)
            .build())
        .build())
  }

  override fun completeBillRequestParams(request: CompleteBillRequest): CompleteBillParams {
    val features = request.cart.feature_details
    return CompleteBillParams(features.newBuilder()
        .invoice(features.invoice.newBuilder()
            .is_final_payment(true)
            .build())
        .build())
  }

  override fun captureTendersRequestParams(request: CaptureTendersRequest): CaptureTendersParams {
    val features = request.cart.feature_details
    return CaptureTendersParams(features)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The field is written as a Serializable, so createFromParcel must read it back in the same
    // form.
    out.writeSerializable(amountRemainingOnBill)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceNetworkRequestModifier> =
      object : Parcelable.Creator<InvoiceNetworkRequestModifier> {

        override fun createFromParcel(parcel: Parcel): InvoiceNetworkRequestModifier {
          return InvoiceNetworkRequestModifier(parcel.readSerializable() as Money)
        }

        override fun newArray(size: Int): Array<InvoiceNetworkRequestModifier?> {
          return arrayOfNulls(size)
        }
      }
  }
}

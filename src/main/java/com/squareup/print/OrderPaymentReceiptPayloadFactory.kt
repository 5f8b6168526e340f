package com.squareup.print

import com.squareup.CountryCode
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.print.payload.ReceiptPayload
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader2.payment.Payment

/** Builds the paper receipt of a payment the orders payment engine took. */
interface OrderPaymentReceiptPayloadFactory {
  /** An itemized receipt of [payment] for [billsCartProto], rendered in [localeOverride]'s locale. */
  fun createItemizedReceiptPayload(
    payment: Payment,
    renderType: ReceiptPayload.RenderType,
    localeOverride: LocaleOverrideFactory,
    countryCode: CountryCode,
    billsCartProto: Cart,
    orderTicketName: String?
  ): ReceiptPayload
}

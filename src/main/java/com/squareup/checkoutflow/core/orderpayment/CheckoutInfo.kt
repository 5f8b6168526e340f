/*
 * Bundles a receipt, optional card brand, suffix and authorization number, and whether the reader
 * requested a signature into one value.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.Card
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo

public data class CheckoutInfo(
  val receiptInfo: ReceiptInfo,
  val cardInformation: CardInformation?,
  val readerRequestedSignature: Boolean,
) {
  public data class CardInformation(
    val cardBrand: Card.Brand,
    val cardSuffix: String,
    val authorizationNumber: String?,
  )
}

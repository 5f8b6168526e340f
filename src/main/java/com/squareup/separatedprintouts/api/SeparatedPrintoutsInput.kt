package com.squareup.separatedprintouts.api

import com.squareup.checkout.CartItem
import com.squareup.payment.OrderSnapshot
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.tickets.OpenTicket

/**
 * What the separated printouts flow prints for: a completed sale (with or without a paper receipt)
 * or an open ticket that is being saved. [uniqueKey] names the sale or ticket, so that its
 * printouts are printed once.
 */
sealed class SeparatedPrintoutsInput {
  abstract val orderDisplayName: String
  abstract val uniqueKey: String

  data class WithPaperReceipt(
    override val orderDisplayName: String,
    override val uniqueKey: String,
    val paperReceiptType: PaperReceiptType
  ) : SeparatedPrintoutsInput()

  data class NoPaperReceipt(
    override val orderDisplayName: String,
    override val uniqueKey: String
  ) : SeparatedPrintoutsInput()

  data class UnsavedOpenTicket(
    val order: OrderSnapshot,
    override val orderDisplayName: String,
    val openTicket: OpenTicket,
    val voidedItems: List<CartItem>,
    override val uniqueKey: String
  ) : SeparatedPrintoutsInput()

  companion object {
    @JvmStatic
    fun withPaperReceipt(
      orderDisplayName: String,
      uniqueKey: String,
      paperReceiptType: PaperReceiptType
    ): SeparatedPrintoutsInput = WithPaperReceipt(orderDisplayName, uniqueKey, paperReceiptType)

    @JvmStatic
    fun noPaperReceipt(orderDisplayName: String, uniqueKey: String): SeparatedPrintoutsInput =
      NoPaperReceipt(orderDisplayName, uniqueKey)

    @JvmStatic
    fun forUnsavedOpenTicket(
      order: OrderSnapshot,
      orderDisplayName: String,
      openTicket: OpenTicket,
      voidedItems: List<CartItem>,
      uniqueKey: String
    ): SeparatedPrintoutsInput =
      UnsavedOpenTicket(order, orderDisplayName, openTicket, voidedItems, uniqueKey)
  }
}

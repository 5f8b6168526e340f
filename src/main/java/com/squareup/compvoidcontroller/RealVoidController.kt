/*
 * Voids every item of an open ticket, records the void as a zero-amount local payment, and prints
 * a void ticket. One path works on the ticket loaded into the in-memory transaction and runs on
 * the main thread. The other rebuilds an order from a ticket snapshot off the main thread and
 * returns the payment's client ID. Both paths share voidAllItems, which skips a trailing
 * uninteresting item and any already-voided items, then invalidates the order.
 */
package com.squareup.compvoidcontroller

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.dagger.ActivityScope
import com.squareup.payment.CompVoidTicketPaymentFactory
import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.payment.OrderSnapshot
import com.squareup.payment.Orders
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.tickets.OpenTicket
import com.squareup.util.Res
import io.reactivex.Scheduler
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealVoidController @Inject constructor(
  private val analytics: Analytics,
  private val compVoidTicketPaymentFactory: CompVoidTicketPaymentFactory,
  private val features: Features,
  @Main private val mainScheduler: Scheduler,
  private val mainThread: MainThread,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val res: Res,
  internal val settings: AccountStatusSettings,
  private val tenderFactory: TenderFactory,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val transaction: Transaction,
  private val categoryFactory: CatalogModelCategoryFactory
) : VoidController {

  /**
   * Completes a void payment on a transaction that has been completely voided.
   */
  override fun voidTransactionTicket(
    voidReason: String,
    employee: Employee?
  ) {
    // This path must run on the main thread because it mutates the shared transaction.
    threadEnforcer.confine()
    check(transaction.hasTicket()) { "Must load ticket to void transaction ticket." }
    // The ticket is read before the reset below, because printing still needs it after the
    // transaction is reset.
    val ticketTemplate = requireNotNull(transaction.getCurrentTicket())
    if (transaction.isEmpty()) {
      // Nothing to void, so the ticket is deleted and the transaction reset.
      transaction.deleteCurrentTicketAndReset()
      return
    }
    val order = transaction.order
    order.popUninterestingItem()

    // Only items voided by this call are returned, so items voided earlier never reach the
    // printout.
    val voidedItems = voidAllItemsInTransaction(transaction, voidReason, employee)

    Orders.resetSeatCountOnVoid(order, employee)

    // Capturing resets the seller flow; the local order and ticketTemplate still refer to the
    // pre-reset objects used for printing.
    transaction.startSingleTenderBillPayment().addZeroAmountLocalTender(settings, tenderFactory)
    transaction.captureLocalPaymentAndResetInSellerFlow()

    // Only print if the voided item was originally locked.
    val lockedOriginalItems = voidedItems.filter { it.lockConfiguration }
    orderPrintingDispatcher.printVoidTicket(order, ticketTemplate, lockedOriginalItems)
  }

  override fun voidTicket(
    openTicket: OpenTicket,
    voidReason: String,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair? {
    // This method is forbidden on the main thread because capture() below blocks until work
    // scheduled on the main scheduler finishes.
    threadEnforcer.forbid()
    // The cast assumes the snapshot is an Order and throws ClassCastException otherwise.
    val order = OrderProtoConversions.forTicketFromOrder(baseOrder as Order, openTicket, res, true, categoryFactory)

    // Don't try to void empty tickets.
    if (order.items.isEmpty()) return null

    val voidedItems = voidAllItemsInTicket(order, voidReason, employee)
    Orders.resetSeatCountOnVoid(order, employee)
    openTicket.updateAndSetWriteOnlyDeletes(order, features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS))
    val payment = compVoidTicketPaymentFactory.create(true, order)
    payment.addZeroAmountLocalTender(settings, tenderFactory)

    // Only look for the unique client ID if the payment could be captured.
    check(payment.capture(mainScheduler)) { "Void ticket payment must be capturable." }

    // Print the void ticket on the main thread.
    mainThread.post {
      // Unlike the in-transaction path, all newly voided items are printed here, not only locked
      // ones.
      orderPrintingDispatcher.printVoidTicket(order, openTicket, voidedItems)
    }

    return IdPair.Builder().client_id(payment.uniqueClientId).build()
  }

  private fun voidAllItemsInTransaction(
    transaction: Transaction,
    voidReason: String,
    employee: Employee?
  ): List<CartItem> {
    return voidAllItems(
        cartItems = transaction.order.items,
        voidItem = { index ->
          transaction.voidItem(index, voidReason, employee)
        },
        invalidate = transaction.order::invalidate
    )
  }

  /**
   * Each void is stamped with the device credential's token and name when a credential is set, and
   * null otherwise.
   */
  private fun voidAllItemsInTicket(
    order: Order,
    voidReason: String,
    employee: Employee?
  ): List<CartItem> {
    return voidAllItems(
        cartItems = order.items,
        voidItem = { index ->
          order.voidItem(
              index,
              employee,
              voidReason,
              settings.deviceCredential?.token,
              settings.deviceCredential?.name
          )
        },
        invalidate = { order.invalidate() }
    )
  }

  private fun voidAllItems(
    cartItems: List<CartItem>,
    voidItem: (index: Int) -> Unit,
    invalidate: () -> Unit
  ): List<CartItem> {
    // The last item is left out when it isn't "interesting."
    val lastIndex = cartItems.lastIndex
    // For example, with items [A, B, C] and C uninteresting, only A and B are kept; a single
    // uninteresting item gives an empty list, so nothing is voided.
    val itemsToVoid = cartItems.filterIndexed { index, item ->
      index != lastIndex || item.isInteresting
    }

    // Only the last item can be left out, so the indices here match the full items list
    // that voidItem expects. Items that are already voided are skipped.
    val voidedItems = itemsToVoid.mapIndexedNotNull { index, item ->
      if (item.isVoided) {
        null
      } else {
        voidItem(index)
        item
      }
    }

    // Invalidation runs once after all voids, even when no item changed.
    invalidate()

    // This action is logged on every call, including when nothing was voided.
    analytics.logAction(RegisterActionName.VOID_CART_VOIDED)

    return voidedItems
  }
}

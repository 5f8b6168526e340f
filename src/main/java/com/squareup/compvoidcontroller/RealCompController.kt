package com.squareup.compvoidcontroller

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.payment.CompVoidTicketPaymentFactory
import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.payment.OrderSnapshot
import com.squareup.payment.Transaction
import com.squareup.payment.TransactionComps
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.OpenTicket
import com.squareup.util.Res
import io.reactivex.Scheduler
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealCompController @Inject constructor(
  private val compVoidTicketPaymentFactory: CompVoidTicketPaymentFactory,
  private val features: Features,
  private val res: Res,
  @Main private val mainScheduler: Scheduler,
  private val settings: AccountStatusSettings,
  private val tenderFactory: TenderFactory,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val transaction: Transaction,
  private val transactionComps: TransactionComps,
  private val categoryFactory: CatalogModelCategoryFactory
) : CompController {

  /**
   * Completes a payment for an order that has been comped.
   */
  override fun compTransactionTicket(
    compDiscount: CatalogDiscount,
    employee: Employee?
  ) {
    // Must run on the main thread because it changes the shared in-memory transaction.
    threadEnforcer.confine()
    check(transaction.hasTicket()) { "Must load ticket to void transaction ticket." }
    check(!transaction.isEmpty()) { "Unable to comp an empty transaction" }
    transactionComps.compAllItems(compDiscount, employee)
    // Once every item is comped, the bill is paid with a zero-amount tender and captured locally.
    transaction.startSingleTenderBillPayment().addZeroAmountLocalTender(settings, tenderFactory)
    transaction.captureLocalPaymentAndResetInSellerFlow()
  }

  /**
   * Comps a ticket that hasn't been loaded into the transaction.
   * The transaction in-memory may not be modified or affected by calling this method.
   */
  override fun compTicket(
    openTicket: OpenTicket,
    compDiscount: CatalogDiscount,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair? {
    // Must run off the main thread because capture(mainScheduler) blocks while waiting on the main
    // scheduler.
    threadEnforcer.forbid()
    // Works on a copy built from the snapshot. The cast throws ClassCastException if baseOrder is
    // not an Order.
    val order = OrderProtoConversions.forTicketFromOrder(baseOrder as Order, openTicket, res, true, categoryFactory)
    // Don't try to comp empty or all-voided tickets.
    if (order.items.isEmpty() || order.notVoidedItems.isEmpty()) return null
    compAllItems(order, compDiscount, employee)
    // The ticket is written with the comped order before the payment is built from that order.
    openTicket.updateAndSetWriteOnlyDeletes(order, features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS))
    val payment = compVoidTicketPaymentFactory.create(true, order)
    payment.addZeroAmountLocalTender(settings, tenderFactory)

    // Throws IllegalStateException if capture returns false, so no id is returned for an
    // uncaptured payment.
    check(payment.capture(mainScheduler)) { "Comp ticket payment must be capturable." }

    // A null return means nothing was comped. Otherwise only the payment's client id is set.
    return IdPair.Builder().client_id(payment.uniqueClientId).build()
  }

  /**
   * Comps every item that is not already voided or comped, then invalidates the order once.
   * Example: for [A, B, C] where C is last and not interesting, indices 0 and 1 are comped.
   */
  private fun compAllItems(
    order: Order,
    compDiscount: CatalogDiscount,
    employee: Employee?
  ) {
    // The last item is left out when it isn't "interesting."
    val lastIndex = order.items.lastIndex
    // For an empty list lastIndex is -1, so nothing is dropped.
    val itemsToComp = order.items.filterIndexed { index, item ->
      index != lastIndex || item.isInteresting
    }

    // Only the last item can be left out, so the indices here match the full items list
    // that order.compItem() expects.
    itemsToComp.forEachIndexed { index, item ->
      if (!item.isVoided && !item.isComped) {
        order.compItem(index, employee, compDiscount, item)
      }
    }

    order.invalidate()
  }
}

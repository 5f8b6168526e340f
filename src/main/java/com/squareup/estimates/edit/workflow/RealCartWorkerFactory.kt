/*
 * Exposes the working order editor's order stream as workflow workers that emit invoice cart
 * protos. create seeds the editor with an order built from a given cart when the worker is
 * subscribed, and it drops the stream's first emission. createWithRepricedOrder reads whatever
 * order the editor already holds. Both invalidate each order before converting it with its amount
 * due, and both buffer rather than drop emissions.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.payment.OrderProtoConversions
import com.squareup.protos.client.bills.Cart
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import java.util.LinkedHashMap
import javax.inject.Inject

class RealCartWorkerFactory @Inject constructor(
  private val orderEditor: WorkingOrderEditor,
  private val settings: AccountStatusSettings,
  private val res: Res,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory
) : CartWorkerFactory {
  override fun create(cart: Cart): Worker<Cart> {
    return orderEditor.workingOrder()
        .skip(1)
        .doOnSubscribe {
          val order = OrderProtoConversions.makeOrderFromCartProto(
              cart,
              settings.paymentSettings.roundingType,
              res,
              false,
              false,
              null,
              LinkedHashMap(),
              features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
              categoryFactory = categoryFactory
          )

          orderEditor.init(order)
        }
        .map { order ->
          order.invalidate()
          order.getCartProtoForInvoice(order.amountDue, false)
        }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
  }

  override fun createWithRepricedOrder(): Worker<Cart> {
    // Unlike create, nothing is seeded and no emission is skipped, so the first cart comes from
    // the editor's current order.
    return orderEditor.workingOrder()
        .map { order ->
          order.invalidate()
          order.getCartProtoForInvoice(order.amountDue, false)
        }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
  }
}

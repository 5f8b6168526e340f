/*
 * Watches completed bill carts from the transaction ledger while the converter analytics feature
 * is enabled. It converts each cart to an order on the RPC scheduler and sends the cart and order
 * pair to a validation endpoint. Failed conversions are logged remotely instead of sent. Every
 * subscription is tied to the Mortar scope and disposed when it exits.
 */
package com.squareup.sdk.orders.converter

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.ledger.TransactionLedgerEvent.CompleteBillCart
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.protos.client.orders.CartToOrderValidationRequest
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BILL_CART_TO_ORDER_CONVERTER_ANALYTICS
import com.squareup.thread.Rpc

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * One instance exists per logged-in scope, and it is contributed to a multibinding as a Scoped, so
 * its work starts in onEnterScope rather than at construction.
 */
@ContributesMultibinding(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class OrderConverterValidationLogger @Inject constructor(
  private val transactionLedgerManager: TransactionLedgerManager,
  private val orderConverterAnalyticsApi: OrderConverterAnalyticsApi,
  private val cartToOrderConverter: CartToOrderConverter,
  @Rpc private val ioScheduler: Scheduler,
  private val features: Features
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // switchMap drops the ledger subscription whenever the flag turns false and subscribes again
    // when it turns true; Observable.never() keeps the stream silent without completing it, so
    // later flag changes are still seen.
    features.enabled(BILL_CART_TO_ORDER_CONVERTER_ANALYTICS)
        .switchMap { enabled ->
          if (enabled) {
            transactionLedgerManager.transactionLedgerEvents()
          } else {
            Observable.never()
          }
        }
        .ofType<CompleteBillCart>()
        .observeOn(ioScheduler)
        .map { it.cart to cartToOrderConverter.convert(it.cart) }
        .subscribe { (cart, conversionResult) ->
          when (conversionResult) {
            is OrderConversionResult.Success -> {
              // This is built only for a successful conversion, and it pairs the original cart
              // with the order produced from it.
              val validationRequest = CartToOrderValidationRequest.Builder()
                  .bill_cart(cart)
                  .validation_version(3)
                  .order(conversionResult.order.toProto())
                  .build()
              // The response is not inspected; each request is tied to the scope so an in-flight
              // call is disposed when the scope exits.
              orderConverterAnalyticsApi.cartToOrderValidation(validationRequest)
                  .successOrFailure()
                  .subscribe()
                  .disposeOnExit(scope)
            }
            is OrderConversionResult.Error -> RemoteLog.w(conversionResult.throwable)
          }
        }.disposeOnExit(scope)
  }

  /**
   * No cleanup is needed here because every subscription made in onEnterScope is already disposed
   * through disposeOnExit.
   */
  override fun onExitScope() {
    // Do nothing.
  }
}

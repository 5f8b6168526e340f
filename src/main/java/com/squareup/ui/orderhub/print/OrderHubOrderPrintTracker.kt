/*
 * Tracks which synced orders had print jobs that did not succeed, keeping their ids in a persisted
 * string-set preference that the UI can observe. On scope entry it joins print-spooler attempts
 * with the latest successful order sync, logs analytics per result and records failures while the
 * print-error feature is enabled. Further subscriptions clear the set when that feature is off and
 * prune ids of orders that are no longer open.
 */
package com.squareup.ui.orderhub.print

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.print.PrintSpooler
import com.squareup.printers.PrintAttempt
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.gateBy
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
class OrderHubOrderPrintTracker @Inject constructor(
  private val printSpooler: PrintSpooler,
  private val orderRepository: OrderRepository,
  @FailedPrintJob private val failedPrintJobs: Preference<Set<String>>,
  private val features: Features,
  private val orderHubAnalytics: OrderHubAnalytics
) : Scoped {

  private data class PrintResult(
    val orderId: String,
    val result: PrintAttempt.Result
  )

  private data class OrderPrintResult(
    val order: Order,
    val printResult: PrintResult
  )

  /**
   * Backed by the preference, so each write to failedPrintJobs re-emits, and equal consecutive
   * sets are skipped.
   */
  private val orderIdsWithErrors: Observable<Set<String>> =
    failedPrintJobs.asObservable()
        .distinctUntilChanged()

  /**
   * Emits the ids of orders whose print jobs failed.
   */
  fun printerOrderIdErrors(): Observable<Set<String>> {
    return orderIdsWithErrors
  }

  fun clearOrderFromErrorQueue(orderId: String) {
    // Works on a copy and writes it back, so a write happens even when the id was not in the set.
    failedPrintJobs.set(failedPrintJobs.get().toMutableSet().apply { remove(orderId) })
  }

  /**
   * Nothing to release here, because each subscription made in onEnterScope is handed to
   * disposeOnExit.
   */
  override fun onExitScope() = Unit

  override fun onEnterScope(scope: MortarScope) {
    // Only successful sync results are used, and their response is cast to a list of orders.
    @Suppress("UNCHECKED_CAST")
    val ordersToWatch = orderRepository.syncedOrders()
        .ofType(ResultState.Success::class.java)
        .map { successResult -> successResult.response as List<Order> }
        .distinctUntilChanged()

    // The source identifier is cut at its first colon, so "abc:2" yields order id "abc"; jobs with
    // no source identifier are dropped.
    val orderIdPrintResult = printSpooler.attemptedPrintJobs()
        .mapNotNull { job ->
          job.sourceIdentifier?.asOrderId()?.let { PrintResult(orderId = it, result = job.latestPrintAttempt.result) }
        }
        .distinctUntilChanged()

    // Pairs each print result with the synced order it belongs to.
    val orderPrintResult = Observables.combineLatest(
        ordersToWatch,
        orderIdPrintResult
    )
        .mapNotNull { (orders, orderIdPrintResult) ->
          orders.firstOrNull { it.id == orderIdPrintResult.orderId }?.let { OrderPrintResult(it, orderIdPrintResult) }
        }
        .distinctUntilChanged()

    // The error callback is empty, so a stream error ends this subscription without further
    // handling.
    scope.disposeOnExit(orderPrintResult.subscribe({ onOrderPrintResult(it) }, {}))

    // Forget all failed print jobs when print errors can't be displayed.
    scope.disposeOnExit(features.enabled(Features.Feature.ORDERHUB_CAN_DISPLAY_PRINT_ERRORS)
        .subscribe { canDisplayErrors ->
          if (!canDisplayErrors) failedPrintJobs.set(emptySet())
        })

    // Ids of orders in the OPEN state, with null ids dropped.
    @Suppress("UNCHECKED_CAST")
    val openOrderIds = orderRepository.syncedOrders()
        .ofType(ResultState.Success::class.java)
        .map { state ->
          (state.response as List<Order>)
              .filter { it.state == Order.State.OPEN }
              .mapNotNull { it.id }
        }
        .distinctUntilChanged()

    // Keep only failed print jobs of orders that are still open.
    scope.disposeOnExit(
        openOrderIds
            .gateBy(features.enabled(Features.Feature.ORDERHUB_CAN_DISPLAY_PRINT_ERRORS))
            .subscribe { openOrderIds ->
              val failedOrderIds = failedPrintJobs.get().toMutableSet()
              // For example, failed {a, b} and open {a, c} give {a}.
              val openFailedPrints = failedOrderIds.intersect(openOrderIds)
              // In that example {a} lacks b, so {a} is written; when every failed id is still
              // open, nothing is written.
              if (!openFailedPrints.containsAll(failedOrderIds)) {
                failedPrintJobs.set(openFailedPrints)
              }
            }
    )
  }

  /**
   * A success is logged every time one arrives, while a failure is logged only the first time its
   * order id enters the set.
   */
  private fun onOrderPrintResult(orderPrintResult: OrderPrintResult) {
    if (orderPrintResult.printResult.result == PrintAttempt.Result.SUCCESS) {
      orderHubAnalytics.logSuccessPrint(orderPrintResult.order)
    } else if (features.isEnabled(Features.Feature.ORDERHUB_CAN_DISPLAY_PRINT_ERRORS)) {
      // The !! asserts that the preference holds a set.
      val failedPrintJobs = failedPrintJobs.get()!!.toMutableSet()
      if (!failedPrintJobs.contains(orderPrintResult.printResult.orderId)) {
        orderHubAnalytics.logFailedPrint(orderPrintResult.order)
        failedPrintJobs.add(orderPrintResult.printResult.orderId)
      }
      // Qualified with this@ because the local copy shadows the field; the set is written back
      // even if the id was already present.
      this@OrderHubOrderPrintTracker.failedPrintJobs.set(failedPrintJobs)
    }
  }
}

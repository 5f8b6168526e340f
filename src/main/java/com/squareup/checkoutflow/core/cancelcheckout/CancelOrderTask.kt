/*
 * Runs cancelOrder as a queued Retrofit2Task: the Factory builds the task from a CancelOrder
 * input, injectTask fills the service through the LoggedInScope component, and receivedResponse
 * then calls it and reduces the reply to a SimpleResponse.
 */
package com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

/**
 * Queued task that cancels an order by its id and version.
 */
data class CancelOrderTask(
  internal val orderId: String,
  internal val orderVersion: Int
) : Retrofit2Task<SimpleResponse, CancelOrderTask.CancelOrderTaskComponent>() {

  /**
   * Marked transient so it is not stored with the task; it must be injected before
   * receivedResponse runs, or the lateinit read throws.
   */
  @Transient @Inject internal lateinit var cancelCheckoutService: CancelCheckoutService

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    // Success is true only when the errors list is empty, so a reply with one error becomes
    // SimpleResponse(false).
    return cancelCheckoutService.cancelOrder(orderId, orderVersion)
        .map { receivedResponse ->
          receivedResponse.map { cancelCheckoutResponse ->
            SimpleResponse(cancelCheckoutResponse.errors.isEmpty())
          }
        }
  }

  /**
   * Returns this same instance, so the id and version appear in logs as they are.
   */
  override fun secureCopyWithoutPIIForLogs() = this
  override fun injectTask(
    component: CancelOrderTaskComponent,
    scope: MortarScope
  ) = component.inject(this)

  @ContributesTo(LoggedInScope::class)
  interface CancelOrderTaskComponent {
    fun inject(task: CancelOrderTask)
  }

  class Factory @Inject constructor() {
    fun create(cancelOrder: CancelCheckoutTaskInput.CancelOrder) =
      CancelOrderTask(
          cancelOrder.orderId,
          cancelOrder.orderVersion
      )
  }
}

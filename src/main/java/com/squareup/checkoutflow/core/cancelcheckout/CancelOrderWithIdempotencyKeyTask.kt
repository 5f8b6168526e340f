/*
 * Runs cancelOrderWithIdempotencyKey as a queued Retrofit2Task, the same way as the order-id task:
 * the Factory builds it from a CancelOrderWithIdempotencyKey input, injectTask supplies the
 * service from the LoggedInScope component, and receivedResponse sends the key and turns the reply
 * into a SimpleResponse.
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
 * Queued task that cancels an order by its idempotency key.
 */
data class CancelOrderWithIdempotencyKeyTask(
  internal val idempotencyKey: String
) : Retrofit2Task<SimpleResponse, CancelOrderWithIdempotencyKeyTask.CancelOrderWithIdempotencyKeyTaskComponent>() {

  /**
   * Not stored with the task; injectTask has to run first, since reading it before then throws.
   */
  @Transient @Inject internal lateinit var cancelCheckoutService: CancelCheckoutService

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    // The inner map keeps only whether the errors list is empty: no errors gives
    // SimpleResponse(true), any error gives false.
    return cancelCheckoutService.cancelOrderWithIdempotencyKey(idempotencyKey)
        .map { receivedResponse ->
          receivedResponse.map { cancelCheckoutResponse ->
            SimpleResponse(cancelCheckoutResponse.errors.isEmpty())
          }
        }
  }

  /**
   * The task itself is logged unchanged, key included.
   */
  override fun secureCopyWithoutPIIForLogs() = this
  override fun injectTask(
    component: CancelOrderWithIdempotencyKeyTaskComponent,
    scope: MortarScope
  ) = component.inject(this)

  @ContributesTo(LoggedInScope::class)
  interface CancelOrderWithIdempotencyKeyTaskComponent {
    fun inject(task: CancelOrderWithIdempotencyKeyTask)
  }

  class Factory @Inject constructor() {
    /**
     * Copies just the key from the input into a new task.
     */
    fun create(cancelOrderWithIdempotencyKey: CancelCheckoutTaskInput.CancelOrderWithIdempotencyKey) =
      CancelOrderWithIdempotencyKeyTask(
          cancelOrderWithIdempotencyKey.idempotencyKey
      )
  }
}

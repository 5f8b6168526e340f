/*
 * Defines a queueable task that asks the server to cancel a list of payments. Factory turns a
 * CancelPayments input into a task. The queue then calls injectTask to fill the transient service
 * through the Dagger component, and receivedResponse sends the payment IDs and reduces the reply
 * to a success flag.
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

data class CancelPaymentsTask(
  internal val paymentIds: List<String>
) : Retrofit2Task<SimpleResponse, CancelPaymentsTask.CancelPaymentsTaskComponent>() {

  class Factory @Inject constructor() {
    fun create(cancelPayments: CancelCheckoutTaskInput.CancelPayments): CancelPaymentsTask {
      return CancelPaymentsTask(paymentIds = cancelPayments.paymentIds)
    }
  }

  /**
   * This field is transient, so it is not part of the task's stored state. injectTask must run
   * before receivedResponse; otherwise reading this lateinit property throws
   * UninitializedPropertyAccessException.
   */
  @Transient @Inject internal lateinit var cancelCheckoutService: CancelCheckoutService

  override fun injectTask(
    component: CancelPaymentsTaskComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }

  /**
   * Returns the same instance, so the logged copy still carries the payment IDs.
   */
  override fun secureCopyWithoutPIIForLogs() = this

  // The cancel succeeded only if the server reported no errors.
  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    cancelCheckoutService.cancelPayments(paymentIds).map { wrapper ->
      wrapper.map { SimpleResponse(it.errors.isEmpty()) }
    }

  @ContributesTo(LoggedInScope::class)
  interface CancelPaymentsTaskComponent {
    fun inject(task: CancelPaymentsTask)
  }
}

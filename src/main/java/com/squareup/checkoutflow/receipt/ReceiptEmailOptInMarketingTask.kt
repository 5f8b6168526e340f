/*
 * Queued logged-in task that sets a subscriber's email marketing subscription status, sending the
 * legal copy token and locale with it. After injectTask fills the service through
 * ReceiptEmailMarketingTaskComponent, receivedResponse builds a SetSubscriptionStatusRequest from
 * the four constructor values and sends it through CustomersMarketingService.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.protos.postoffice.email.SetSubscriptionStatusRequest
import com.squareup.protos.postoffice.email.Subscriber
import com.squareup.protos.postoffice.email.SubscriptionStatus
import com.squareup.queue.LoggedInTask
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

class ReceiptEmailOptInMarketingTask(
  val subscriber: Subscriber,
  val copyToken: String,
  val copyLocale: String,
  val subscriptionStatus: SubscriptionStatus
) : Retrofit2Task<SimpleResponse, ReceiptEmailMarketingTaskComponent>(),
  LoggedInTask<ReceiptEmailMarketingTaskComponent> {

  /**
   * Transient, so it is not serialized with the queued task; injectTask must run before
   * receivedResponse, or lateinit access throws.
   */
  @Transient @Inject lateinit var customersMarketingService: CustomersMarketingService

  /**
   * The log copy lists every constructor value except subscriber.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = listOf(copyToken, copyLocale, subscriptionStatus)

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return customersMarketingService.setEmailSubscriptionStatus(
        SetSubscriptionStatusRequest.Builder()
            .legal_copy_token(copyToken)
            .subscriber(subscriber)
            .subscription_status(subscriptionStatus)
            .locale(
                copyLocale
            )
            .build()
    ).receivedResponse()
        .compose(noRetryOnFailure())
  }

  override fun injectTask(
    component: ReceiptEmailMarketingTaskComponent,
    scope: MortarScope
  ) = component.inject(this)
}

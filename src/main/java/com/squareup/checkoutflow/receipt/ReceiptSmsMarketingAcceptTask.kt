/*
 * Logged-in task that accepts an SMS marketing invitation for a subscriber, attaching optional
 * contact and payment tokens as request metadata. Once inject has filled the service, execute
 * builds the SubscribeRequest, sends it, and reports the outcome through the given callback.
 * Equality and hashing cover all four constructor values, so two tasks for the same subscriber,
 * invitation and tokens compare equal.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.protos.postoffice.sms.SubscribeRequest
import com.squareup.protos.postoffice.sms.Subscriber
import com.squareup.queue.LoggedInTask
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import javax.inject.Inject
import mortar.MortarScope

/**
 * Subscribes a buyer to SMS marketing through PostOffice by accepting a marketing invitation.
 */
@Deprecated(message = "No longer used since the network call is now done synchronously")
class ReceiptSmsMarketingAcceptTask(
  val subscriber: Subscriber,
  val invitationId: String,
  val contactToken: String?,
  val paymentToken: String?
) : LoggedInTask<SmsMarketingTaskComponent> {

  /**
   * Transient, so it is skipped when the task is serialized and must be injected again before
   * execute runs.
   */
  @Transient @Inject lateinit var customersMarketingService: CustomersMarketingService

  override fun execute(callback: SquareCallback<SimpleResponse>) {
    // Null tokens are passed straight to the builder, so either metadata field can be absent.
    val metadata =
      SubscribeRequest.Metadata
          .Builder()
          .contact_token(contactToken)
          .payment_token(paymentToken)
          .build()
    // The callback receives the outcome with any success payload replaced by SimpleResponse(true),
    // so callers see only that the call succeeded or failed.
    customersMarketingService.acceptSmsMarketingInvitation(
        SubscribeRequest.Builder()
            .invitation_id(invitationId)
            .subscriber(subscriber)
            .metadata(metadata)
            .build()
    )
        .successOrFailure()
        .subscribe { response ->
          callback.accept(response.map { SimpleResponse(true) })
        }
  }

  override fun inject(
    component: SmsMarketingTaskComponent,
    scope: MortarScope
  ) = component.inject(this)

  /**
   * Requires the exact same runtime class, so a subclass instance never equals this one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ReceiptSmsMarketingAcceptTask

    if (subscriber != other.subscriber) return false
    if (invitationId != other.invitationId) return false
    if (contactToken != other.contactToken) return false
    return paymentToken == other.paymentToken
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier hash; a null token adds 0, so with both tokens null the result is 31
    // × 31 × (31 × subscriber hash + invitation hash).
    var result = subscriber.hashCode()
    result = 31 * result + invitationId.hashCode()
    result = 31 * result + (contactToken?.hashCode() ?: 0)
    result = 31 * result + (paymentToken?.hashCode() ?: 0)
    return result
  }

  override fun secureCopyWithoutPIIForLogs(): Any = this
}

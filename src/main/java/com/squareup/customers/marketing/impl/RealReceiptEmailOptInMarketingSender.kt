/*
 * Records an email marketing opt-in chosen on the receipt screen. It builds a Subscriber for the
 * email destination and adds a ReceiptEmailOptInMarketingTask to the injected task queue. The task
 * carries the copy token, the copy locale and the OPTED_IN status, so the request is queued rather
 * than sent inline.
 */
package com.squareup.customers.marketing.impl

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.receipt.ReceiptEmailOptInMarketingTask
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.postoffice.email.Subscriber
import com.squareup.protos.postoffice.email.SubscriptionStatus
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealReceiptEmailOptInMarketingSender @Inject constructor(
  @Tasks private val taskQueue: RetrofitQueue,
) : ReceiptEmailOptInMarketingSender {
  override fun sendOptIn(
    copyToken: String,
    copyLocale: String,
    emailDestination: DigitalDestination.EmailDestination,
  ) {
    // A manually typed address is sent as email_address. A prefilled destination is sent by
    // email_id when its id is non-blank. Otherwise it falls back to the address shown; for
    // example, an id of "" or "   " takes the email_address branch.
    val subscriber = when (val destination = emailDestination.destination) {
      is Destination.ManualInput ->
        Subscriber.Builder()
          .email_address(destination.value)
          .build()

      is Destination.PrefilledInput ->
        if (destination.id.isNullOrBlank()) {
          Subscriber.Builder()
          .email_address(destination.value)
          .build()
        } else {
          Subscriber.Builder()
          .email_id(destination.id)
          .build()
        }
    }
    val status = SubscriptionStatus.OPTED_IN
    taskQueue.add(ReceiptEmailOptInMarketingTask(subscriber, copyToken, copyLocale, status))
  }
}

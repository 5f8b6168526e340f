/*
 * Returns a copy of an estimate cleaned up for sending or saving. It drops the scheduled date when
 * that date is today or delivery is by share link, and drops extra recipient emails for share-link
 * and SMS delivery. When the estimate is not multi-package, it strips the first package's title,
 * description and attachments. Every payment request loses its payment method and gets automatic
 * payment source NONE, and SMS delivery also removes every reminder.
 */
package com.squareup.invoices.estimates

import com.squareup.invoices.isToday
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import javax.inject.Inject

/**
 * Prepares Estimates for delivery or save.
 */
class EstimatePreparer @Inject constructor(
  private val currentTime: CurrentTime,
  private val features: Features
) {
  fun prepareForDeliverOrSave(estimate: Estimate): Estimate {
    // All edits go to this builder, and the result is built only once, at the end.
    val newEstimate = estimate.newBuilder()
    val packages = newEstimate.packages
    if (isToday(newEstimate.scheduled_on, currentTime) ||
        newEstimate.delivery_method == Estimate.DeliveryMethod.SHARE_LINK) {
        // Clear scheduled_on when it's set to today or delivery method is share link.
        newEstimate.scheduled_on = null
    }
    if (newEstimate.delivery_method == Estimate.DeliveryMethod.SHARE_LINK) {
      newEstimate.additional_recipient_email = emptyList()
    }
    if (!isMultiPackage(estimate)) {
      // A single package carries no title, description or attachments of its own.
      newEstimate.packages = packages.toMutableList().also {
        // Only index 0 is rewritten, so this step expects the list to hold at least one package.
        it[0] = packages[0].newBuilder().apply {
          title = null
          description = null
          attachment = emptyList()
        }.build()
      }
    }

    // This runs for every delivery method, after the single-package trim, so it maps over the
    // already trimmed list.
    newEstimate.packages = newEstimate.packages.map { pkg -> pkg.newBuilder().payment_requests(
        pkg.payment_requests.map { paymentRequest ->
          paymentRequest.newBuilder()
              .payment_method(null)
              .automatic_payment_source(AutomaticPaymentSource.NONE)
              .build()
        }
    ).build() }

    // For SMS, extra emails and reminders are both cleared on top of the payment-request reset
    // above.
    if (newEstimate.delivery_method == Estimate.DeliveryMethod.SMS) {
      newEstimate.additional_recipient_email = emptyList()
          newEstimate.packages = newEstimate.packages.map { pkg -> pkg.newBuilder().payment_requests(
          pkg.payment_requests.map { paymentRequest ->
            paymentRequest.newBuilder()
                .reminders(emptyList())
                .build()
          }
      ).build() }
    }
    return newEstimate.build()
  }
}

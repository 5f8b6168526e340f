/*
 * Builds the cancel-confirmation screen data for an estimate, filling the invoice cancel screen's
 * Data type. The cancel-estimate string serves as both title and button text. The only decision is
 * whether the notify-recipients option is hidden, disabled or shown, and with which default.
 */
package com.squareup.invoices.estimates

import com.squareup.invoices.ui.CancelInvoiceScreen.Data
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.util.Res
import javax.inject.Inject

class CancelEstimateScreenDataFactory @Inject constructor(
  private val res: Res
) {
  fun create(
    estimateDisplayDetails: EstimateDisplayDetails,
    isBusy: Boolean = false
  ): Data {
    val title = res.getString(R.string.cancel_estimate)
    val message = res.getString(R.string.canel_estimate_confirmation)

    // Scheduled or undelivered estimates get no notify option at all; for every other display
    // state the outcome depends on the payer's email.
    val notifyRecipientsVisibility =
      if (estimateDisplayDetails.display_state == DisplayState.SCHEDULED ||
          estimateDisplayDetails.display_state == DisplayState.UNDELIVERED
      ) {
        Data.NotifyRecipientsVisibility.Hide
      } else {
        // The estimate must have a payer here, or the !! throws.
        val buyerEmail = estimateDisplayDetails.estimate.payer!!.buyer_email
        if (buyerEmail.isNullOrBlank()) {
          Data.NotifyRecipientsVisibility.Disabled
        } else {
          // Email is preselected unless the estimate was sent as a share link: SHARE_LINK gives
          // Show(false), any other delivery method gives Show(true).
          val shouldSendEmailAsDefault = estimateDisplayDetails.estimate
              .delivery_method != DeliveryMethod.SHARE_LINK
          Data.NotifyRecipientsVisibility.Show(shouldSendEmailAsDefault)
        }
      }
    return Data(
        buttonText = title,
        isBusy = isBusy,
        helperText = message,
        notifyRecipientsVisibility = notifyRecipientsVisibility,
        title = title)
  }
}

/*
 * Chooses the label for the bottom button of the estimate edit pages. New estimates and drafts get
 * creation-style labels that depend on the page, on whether scheduled_on lies after today, and on
 * the delivery method. Other estimates get update-style labels that depend only on the page.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateBottomButtonTextFactory
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage.FIRST
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage.SECOND
import com.squareup.features.invoices.R
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import com.squareup.util.isAfter
import javax.inject.Inject

class RealEditEstimateBottomButtonTextFactory @Inject constructor(
  private val res: Res,
  private val currentTime: CurrentTime
) : EditEstimateBottomButtonTextFactory {

  override fun create(workingEstimate: Estimate, editEstimateContext: EditEstimateContext, estimatePage: EditEstimatePage) =
    when (editEstimateContext) {
      is NewEstimate -> textForNewOrDraft(
          estimatePage, workingEstimate.delivery_method, workingEstimate.scheduled_on.isAfter(currentTime.yearMonthDay())
      )
      else -> {
        // A draft is labelled exactly like a new estimate; only non-draft estimates take the
        // update wording.
        if (editEstimateContext.isDraft) {
          textForNewOrDraft(
              estimatePage, workingEstimate.delivery_method, workingEstimate.scheduled_on.isAfter(currentTime.yearMonthDay())
          )
        } else {
          textForEditing(estimatePage)
        }
      }
    }

  private fun textForNewOrDraft(
    estimatePage: EditEstimatePage,
    deliveryMethod: DeliveryMethod,
    schedulingEstimate: Boolean
  ) =
    res.getString(
        when {
          // Branch order matters. FIRST always wins, but a future schedule date outranks the
          // SECOND page. So a draft on SECOND scheduled for tomorrow shows the schedule label, not
          // preview-and-send.
          estimatePage == FIRST -> R.string.edit_invoice_continue
          schedulingEstimate -> com.squareup.estimates.edit.impl.R.string.edit_estimate_schedule
          estimatePage == SECOND -> R.string.preview_and_send
          // Reached only on pages other than FIRST and SECOND with no future schedule date.
          // Share-link delivery gets create, and every other delivery method gets send.
          deliveryMethod == DeliveryMethod.SHARE_LINK -> com.squareup.common.strings.R.string.create
          else -> com.squareup.utilities.R.string.send
        }
    )

  private fun textForEditing(estimatePage: EditEstimatePage) = res.getString(
      when (estimatePage) {
        FIRST -> R.string.edit_invoice_continue
        // Any page other than FIRST and SECOND falls through to the plain update label.
        SECOND -> R.string.preview_and_update
        else -> com.squareup.common.strings.R.string.update
      })
}

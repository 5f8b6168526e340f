/*
 * Builds the action buttons for an estimate's detail screen and its overflow bottom dialog. create
 * picks an ordered button list from the estimate's display state, adding an archive or unarchive
 * button from its archived flag and a duplicate button. When that list holds more than three
 * buttons, the detail screen shows the first two plus a "more" button, and the bottom dialog shows
 * the rest. Both public methods call create again, so for the same input the two screens split one
 * list.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.common.invoices.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.ConfirmButtonData
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.ACCEPTED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.CANCELED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.DELIVERED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.DRAFT
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.EXPIRED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.INVOICED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.SCHEDULED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.UNDELIVERED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.FREE
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.LEGACY
import com.squareup.protos.client.estimate.EstimateDisplayDetails.FeatureAvailability.PLUS
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_PLUS
import com.squareup.util.Res
import java.util.Collections
import javax.inject.Inject

class EstimateButtonDataFactory @Inject constructor(
  val res: Res,
  val features: Features
) {
  /**
   * Each button is built once when the factory is constructed, so its text comes from the
   * resources available at that time.
   */
  private val moreButton = ButtonData(
      res.getString(R.string.more),
      EstimateDetailScreenEventKey.MORE
  )

  private val convertToInvoice = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.estimate_detail_convert_to_invoice),
      EstimateDetailScreenEventKey.CONVERT_TO_INVOICE
  )

  private val share = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.estimate_detail_share),
      EstimateDetailScreenEventKey.SHARE
  )

  private val cancel = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.cancel_estimate),
      EstimateDetailScreenEventKey.CANCEL
  )

  private val accept = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.mark_as_accepted),
      EstimateDetailScreenEventKey.MARK_AS_ACCEPTED
  )

  private val archive = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.archive_estimate),
      EstimateDetailScreenEventKey.ARCHIVE
  )

  private val unarchive = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.unarchive_estimate),
      EstimateDetailScreenEventKey.UNARCHIVE
  )

  private val duplicate = ButtonData(
      res.getString(com.squareup.invoices.estimates.R.string.estimate_detail_duplicate),
      EstimateDetailScreenEventKey.DUPLICATE
  )

  /**
   * Unlike the others, delete asks the user for confirmation, with its own prompt text, before
   * sending its event key.
   */
  private val deleteDraft = ConfirmButtonData(
      res.getString(com.squareup.common.strings.R.string.delete),
      res.getString(com.squareup.invoices.estimates.R.string.confirm_delete_estimate),
      EstimateDetailScreenEventKey.DELETE_DRAFT
  )

  fun createForDetailScreen(
    displayDetails: EstimateDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    return forDetail(create(displayDetails, invoicesPlusState))
  }

  fun createForBottomDialog(
    displayDetails: EstimateDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    return forBottomDialog(create(displayDetails, invoicesPlusState))
  }

  // Over the limit, shows the first two buttons followed by a "more" button.
  private fun forDetail(buttons: List<SectionElement>): List<SectionElement> {
    // Lists of three or fewer are returned unchanged and never get a "more" button.
    if (buttons.size > BUTTON_LIMIT) {
      val result = mutableListOf<SectionElement>()
      var i = 0
      // i starts at 0, so the loop adds buttons[0] and buttons[1], then "more" once i++ reads 1.
      // Example: six DELIVERED buttons give convert, accept, more.
      while (true) {
        result.add(buttons[i])
        if (i++ == 1) {
          result.add(moreButton)
          return Collections.unmodifiableList(result)
        }
      }
    } else {
      return buttons
    }
  }

  // The buttons hidden behind "more" on the detail screen.
  private fun forBottomDialog(buttons: List<SectionElement>): List<SectionElement> {
    // Drops BUTTON_LIMIT - 1 = 2, the two buttons shown before "more". Example: six DELIVERED
    // buttons leave duplicate, share, cancel, archive; with three or fewer buttons the dialog is
    // empty.
    return if (buttons.size > BUTTON_LIMIT) Collections.unmodifiableList(buttons.drop(BUTTON_LIMIT - 1)) else listOf()
  }

  private fun create(
    displayDetails: EstimateDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    // Order sets screen placement. Only DELIVERED/UNDELIVERED (6 buttons) and ACCEPTED/EXPIRED (5)
    // pass the limit of three; ACCEPTED shows convert, duplicate, more, with share, cancel,
    // archive in the dialog.
    return when (displayDetails.display_state) {
      DRAFT -> listOfNotNull(
          deleteDraft, maybeDuplicate(displayDetails, invoicesPlusState)
      )
      DELIVERED, UNDELIVERED -> listOfNotNull(
          convertToInvoice,
          accept,
          maybeDuplicate(displayDetails, invoicesPlusState),
          share,
          cancel,
          getArchive(displayDetails)
      )
      ACCEPTED, EXPIRED -> listOfNotNull(
          convertToInvoice,
          maybeDuplicate(displayDetails, invoicesPlusState),
          share,
          cancel,
          getArchive(displayDetails)
      )
      INVOICED -> listOfNotNull(
          maybeDuplicate(displayDetails, invoicesPlusState),
          share,
          getArchive(displayDetails)
      )
      CANCELED -> listOfNotNull(
          maybeDuplicate(displayDetails, invoicesPlusState), getArchive(displayDetails)
      )
      SCHEDULED -> listOfNotNull(
          maybeDuplicate(displayDetails, invoicesPlusState), cancel
      )
      else -> throw IllegalStateException("Unexpected Estimate DisplayState: ${displayDetails.display_state}")
    }
  }

  /**
   * invoicesPlusState is not read here; the result depends only on the feature flag and the
   * estimate's feature availability.
   */
  private fun maybeDuplicate(
    displayDetails: EstimateDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): ButtonData? {
    // With the INVOICES_PLUS feature off, duplicate is offered whatever the feature availability.
    if (!features.isEnabled(INVOICES_PLUS)) return duplicate

    // With the feature on, FREE, PLUS and LEGACY all give duplicate; any other value, null
    // included, throws.
    return when (displayDetails.feature_availability) {
      FREE, PLUS, LEGACY -> duplicate
      else -> throw IllegalStateException("Invalid feature availability: ${displayDetails.feature_availability}")
    }
  }

  /**
   * Picks one of the two buttons, so exactly one of archive or unarchive appears in the states
   * that call this.
   */
  private fun getArchive(displayDetails: EstimateDisplayDetails): ButtonData {
    return when {
      displayDetails.is_archived -> unarchive
      else -> archive
    }
  }

  private companion object {
    /**
     * The most buttons the detail screen shows before putting the rest behind "more".
     */
    const val BUTTON_LIMIT = 3
  }
}

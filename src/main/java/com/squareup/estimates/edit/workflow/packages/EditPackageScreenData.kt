/*
 * Builds the model for the screen that edits one package of an estimate. The Factory turns an
 * EstimatePackage and its position into a title plus two sections, details and then line items,
 * with dividers added between them. Each row or button carries an EventKey, so the screen can
 * report which element was tapped without knowing about the package. Text comes from Res, and the
 * Features flag for auto-converting estimates decides whether the payment-schedule element or the
 * due row appears. The Factory holds no mutable state, so create can be called again with a new
 * package or busy flag.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.common.invoices.R as COMMON_INVOICES
import com.squareup.estimates.edit.impl.R
import com.squareup.estimates.edit.workflow.EstimateSharedInternalSectionData
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.ADD_ATTACHMENT
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.ADD_LINE_ITEM
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.ADD_PAYMENT_SCHEDULE
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.DUE_ROW_CLICKED
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.EDIT_ATTACHMENT
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.EDIT_LINE_ITEM
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.EDIT_PAYMENT_SCHEDULE
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.EDIT_SERVICE_DATE_CLICKED
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.EDIT_SURCHARGE_LINE_ITEM
import com.squareup.estimates.edit.workflow.packages.EditPackageScreenData.EventKey.PACKAGE_DETAILS
import com.squareup.features.invoices.R as INVOICES
import com.squareup.features.invoices.widgets.Header.Show
import com.squareup.features.invoices.widgets.R as INVOICES_WIDGETS
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement.AttachmentRows
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.features.invoices.widgets.addDividers
import com.squareup.noho.NohoRow.Icon.SimpleIcon
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.settings.server.Features
import com.squareup.util.Res
import com.squareup.util.nullIfEmpty
import javax.inject.Inject

/**
 * Holds what the package editor renders; isBusy is passed through unchanged from create.
 */
data class EditPackageScreenData(
  val title: String,
  val isBusy: Boolean,
  val sectionData: List<SectionData>
) {

  /**
   * Tags that the Factory attaches to rows and buttons so that taps can be told apart; the cart
   * entry element takes two of them, one for line items and one for surcharges.
   */
  enum class EventKey {
    PACKAGE_DETAILS,
    ADD_LINE_ITEM,
    EDIT_LINE_ITEM,
    EDIT_SURCHARGE_LINE_ITEM,
    ADD_ATTACHMENT,
    EDIT_ATTACHMENT,
    ADD_PAYMENT_SCHEDULE,
    EDIT_PAYMENT_SCHEDULE,
    DUE_ROW_CLICKED,
    EDIT_SERVICE_DATE_CLICKED
  }

  /**
   * Gets its dependencies by injection; create is its only public entry point.
   */
  class Factory @Inject constructor(
    private val sharedInternalSectionData: EstimateSharedInternalSectionData,
    private val res: Res,
    private val features: Features
  ) {

    fun create(
      estimatePackage: EstimatePackage,
      packageIndex: Int,
      isBusy: Boolean = false
    ): EditPackageScreenData {
      // packageIndex is zero-based but shown one-based, so index 0 puts the number 1 into the
      // "number" slot of the title phrase.
      return EditPackageScreenData(
        title = res.phrase(R.string.edit_package_title)
          .put("number", packageIndex + 1)
          .format()
          .toString(),
        isBusy = isBusy,
        sectionData = listOf(
          detailsSection(estimatePackage),
          lineItemsSection(estimatePackage)
        ).addDividers(true)
      )
    }

    private fun detailsSection(estimatePackage: EstimatePackage): SectionData {
      // Yields null when the package has no attachment list or nullIfEmpty returns null for it,
      // and listOfNotNull below then drops the element.
      fun attachmentRows() =
        estimatePackage.attachment?.nullIfEmpty()
          ?.let { AttachmentRows(it, EDIT_ATTACHMENT) }

      // The add-attachment button is always included, even when attachments exist, and it comes
      // after any attachment rows.
      fun addAttachmentButton() =
        ButtonData(
          title = res.getString(INVOICES.string.add_attachment),
          event = ADD_ATTACHMENT,
          icon = INVOICES_WIDGETS.drawable.add_attachment_row_icon
        )

      // Title and description fall back to placeholder strings when they are blank, so the details
      // row never shows empty text.
      return SectionData(
        header = Show(title = res.getString(R.string.edit_package_details_section_title)),
        elements = listOfNotNull(
          RowData(
            title = RowData.Text(estimatePackage.titleOrDefault, true),
            value = RowData.Text(estimatePackage.descriptionOrDefault, true),
            event = PACKAGE_DETAILS,
            icon = INVOICES_WIDGETS.drawable.details_row_icon
          ),
          attachmentRows(),
          addAttachmentButton()
        )
      )
    }

    /**
     * Elements keep this order: cart entries, the add-line-item button, the payment schedule or
     * due row, then the service date row; any element that evaluates to null is left out.
     */
    private fun lineItemsSection(estimatePackage: EstimatePackage): SectionData {
      // Only one of the payment schedule and the due row is kept, chosen by
      // INVOICES_AUTOCONVERT_ESTIMATE: flag off keeps the schedule, flag on keeps the due row.
      // Both are still built before the check.
      return SectionData(
        header = Show(res.getString(COMMON_INVOICES.string.line_items)),
        elements = listOfNotNull(
          CartEntryData.toCartEntryDataOrNull(
            cart = estimatePackage.cart,
            lineItemClickedEvent = EDIT_LINE_ITEM,
            surchargeClickedEvent = EDIT_SURCHARGE_LINE_ITEM
          ),
          ButtonData(
            title = res.getString(INVOICES_WIDGETS.string.add_line_item_or_discount),
            event = ADD_LINE_ITEM,
            icon = INVOICES_WIDGETS.drawable.add_item_row_icon
          ),
          // Payment schedule is only shown while estimates are not auto-converted.
          sharedInternalSectionData.paymentSchedule(
            paymentRequests = estimatePackage.payment_requests,
            cart = estimatePackage.cart,
            addPaymentScheduleEvent = ADD_PAYMENT_SCHEDULE,
            editPaymentScheduleEvent = EDIT_PAYMENT_SCHEDULE
          ).takeUnless { features.isEnabled(Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE) },
          sharedInternalSectionData.dueRow(
            paymentRequests = estimatePackage.payment_requests,
            cart = estimatePackage.cart,
            event = DUE_ROW_CLICKED
          ).takeIf { features.isEnabled(Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE) },
          sharedInternalSectionData.serviceDateRow(
            estimatePackage,
            EDIT_SERVICE_DATE_CLICKED,
            estimatePackage.cart
          )
        )
      )
    }

    /**
     * A null or blank title, such as one that is only whitespace, is replaced by the no-title
     * string.
     */
    private val EstimatePackage.titleOrDefault
      get() =
        if (title.isNullOrBlank()) res.getString(R.string.no_title)
        else title

    /**
     * A null or blank description falls back to the no-description string in the same way.
     */
    private val EstimatePackage.descriptionOrDefault
      get() =
        if (description.isNullOrBlank()) res.getString(R.string.no_description)
        else description
  }
}

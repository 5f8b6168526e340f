/*
 * Builds the data for the third edit-estimate screen: a header, bottom-button styling and a list
 * of sections. create works out a display type from the plus-plan state and the context's feature
 * availability, and picks the header page from a feature flag. It then assembles a communication
 * section and an optional preview section. The communication section is a column of rows for
 * delivery method, send date, expiry, auto-convert and an SMS warning. Each row comes from a
 * private helper that reads the injected resources, date format and current time. Helpers that
 * return null for a row that does not apply have it dropped by listOfNotNull.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateBottomButtonTextFactory
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.estimates.edit.displayDetails
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.NoOp
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.toDisplayType
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.isBeforeOrEqualToday
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.text.MediumForm
import com.squareup.time.CurrentTime
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

class EditEstimateScreen3DataFactory
@Inject
constructor(
  private val features: Features,
  private val res: Res,
  @MediumForm private val dateFormat: DateFormat,
  private val currentTime: CurrentTime,
  private val headerDataFactory: EditEstimateHeaderData.Factory,
  private val bottomButtonTextFactory: EditEstimateBottomButtonTextFactory
) : EditEstimate3ScreenData.Factory {

  override fun create(
    estimate: Estimate,
    editEstimateContext: EditEstimateContext,
    showProgress: Boolean,
    invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState,
    previewUrl: String?
  ): EditEstimate3ScreenData {
    // Null when the context has no display details or no feature availability, and toDisplayType
    // then receives null.
    val entityFeatureAvailability = editEstimateContext.displayDetails()?.feature_availability?.asEntityFeatureAvailability()
    val displayType = invoicesPlusState.toDisplayType(entityFeatureAvailability)
    // With the packages-editing flag off, the header reports page SECOND. The bottom-button text
    // below is still built for page THIRD in both cases.
    val headerData = headerDataFactory.create(
        editEstimateContext,
        if (features.isEnabled(Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING)) {
          EditEstimateHeaderData.EditEstimatePage.THIRD
        } else {
          EditEstimateHeaderData.EditEstimatePage.SECOND
        }
    )

    // The styling's boolean is true unless an already-sent estimate is being edited. The
    // communication section is always present. The preview section is added only when previewUrl
    // is non-null.
    return EditEstimate3ScreenData(
        headerData,
        showProgress,
        EditEstimateStyling(
            bottomButtonTextFactory.create(
                estimate, editEstimateContext,
                EditEstimateHeaderData.EditEstimatePage.THIRD
            ), !editEstimateContext.isEditingNonDraft, editEstimateBackground()
        ),
        listOfNotNull(
            communicationSection(editEstimateContext, estimate, displayType),
            previewSection(previewUrl)
        )
    )
  }

  private fun communicationSection(
    editEstimateContext: EditEstimateContext,
    estimate: Estimate,
    displayType: DisplayType
  ): SectionData {
    // Both values are null when the context carries no display details.
    val displayState = editEstimateContext.displayDetails()?.display_state
    val deliveredAt = editEstimateContext.displayDetails()?.delivered_at

    // Share-link estimates get no send row. The date shown is scheduled_on, falling back to
    // delivered_at converted to a year-month-day. The row is editable for a new estimate, or when
    // the display state is SCHEDULED or DRAFT. Because of the short-circuit, display_state is only
    // read for contexts other than NewEstimate, and for those it must be non-null or the !!
    // throws.
    val sendRowData = if (estimate.delivery_method != Estimate.DeliveryMethod.SHARE_LINK) {
      sendRow(
          estimate.scheduled_on ?: InvoiceDateUtility.convertISOtoYMD(deliveredAt),
          editEstimateContext is EditEstimateContext.NewEstimate ||
              canEditSendDate(displayState!!)
      )
    } else null
    val smsWarning = smsDeliveryWarningRow(estimate.delivery_method)

    // When the SMS warning is present it closes the section, and the bottom divider is hidden.
    return SectionData(
        header = Header.Show(res.getString(R.string.communication)),
        elements = listOfNotNull(
            deliveryRow(estimate.delivery_method, estimate.payer),
            sendRowData,
            expiresRow(estimate.expires_on),
            automaticallyConvertRow(estimate.autoconvert_mode, displayType),
            smsWarning
        ),
        showBottomDivider = smsWarning == null
    )
  }

  // The subtitle depends on the delivery method: share link shows a manual-delivery string, while
  // email and SMS put the payer's address or phone number into a phrase. Any other method throws
  // IllegalStateException.
  private fun deliveryRow(
    deliveryMethod: Estimate.DeliveryMethod,
    payer: InvoiceContact
  ): SectionElement.RowData {
    return SectionElement.RowData(
        title = res.getString(R.string.invoice_delivery_method),
        subtitle =
          when (deliveryMethod) {
            Estimate.DeliveryMethod.SHARE_LINK ->
              res.getString(com.squareup.common.invoices.R.string.invoice_delivery_method_manual)
            Estimate.DeliveryMethod.EMAIL -> res
                .phrase(com.squareup.common.invoices.R.string.deliver_by_email_to)
                .put("email", payer.buyer_email)
                .format()
                .toString()
            Estimate.DeliveryMethod.SMS -> res
                .phrase(com.squareup.common.invoices.R.string.deliver_by_text_message_to)
                .put("phone_number", payer.buyer_phone_number)
                .format()
                .toString()
            else -> throw IllegalStateException("Unsupported delivery method.")
          },
        event = EditEstimate3ScreenData.EventKey.DELIVERY_METHOD_CLICKED,
        icon = R.drawable.share_row_icon
    )
  }

  // A disabled row is titled as already sent, and its event is NoOp, so tapping it does nothing.
  private fun sendRow(
    deliveryDate: YearMonthDay?,
    isEnabled: Boolean
  ): SectionElement.RowData {
    val title = if (isEnabled) {
      res.getString(com.squareup.utilities.R.string.send)
    } else {
      res.getString(com.squareup.estimates.edit.impl.R.string.estimate_detail_sent)
    }
    // An editable estimate with no date, or a date up to today, is sent immediately.
    val subtitle =
      if (deliveryDate == null || (deliveryDate.isBeforeOrEqualToday(currentTime) && isEnabled)) {
        res.getString(com.squareup.common.invoices.R.string.invoice_send_immediately)
      } else {
        dateFormat.format(ProtoDates.getDateForYearMonthDay(deliveryDate))
      }
    return SectionElement.RowData(
        title = title,
        subtitle = subtitle,
        event = when (isEnabled) {
          true -> EditEstimate3ScreenData.EventKey.SEND_ON_CLICKED
          false -> NoOp
        },
        icon = R.drawable.send_row_icon
    )
  }

  // A null expiry date is shown as the "never" string rather than a date.
  private fun expiresRow(expiresOn: YearMonthDay?): SectionElement.RowData {
    return SectionElement.RowData(
        title = res.getString(com.squareup.estimates.edit.impl.R.string.expires),
        subtitle = expiresOn?.let {
          dateFormat.format(
              ProtoDates.getDateForYearMonthDay(it)
          )
        } ?: res.getString(R.string.never),
        event = EditEstimate3ScreenData.EventKey.EXPIRES_ON_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.expires_row_icon
    )
  }

  // Returns null, and so drops the row, unless the autoconvert feature flag is on.
  private fun automaticallyConvertRow(
    mode: Estimate.AutoconvertMode?,
    displayType: DisplayType
  ): SectionElement.RowData? {
    return when (features.isEnabled(Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE)) {
      true -> SectionElement.RowData(
          title = SectionElement.RowData.Text(
              res.getString(com.squareup.estimates.edit.impl.R.string.automatically_convert)
          ),
          value =
            when (mode) {
              // CONVERT_TO_DRAFT and CONVERT_AND_SEND share the "on" phrase and differ only in the
              // description string put into it.
              Estimate.AutoconvertMode.CONVERT_TO_DRAFT ->
                res.phrase(com.squareup.estimates.edit.impl.R.string.automatically_convert_on)
                    .put(
                        "description",
                        res.getString(com.squareup.estimates.edit.impl.R.string.automatically_convert_save_invoice_description)
                    )
                    .format()
                    .toString()
              Estimate.AutoconvertMode.CONVERT_AND_SEND ->
                res.phrase(com.squareup.estimates.edit.impl.R.string.automatically_convert_on)
                    .put(
                        "description",
                        res.getString(com.squareup.estimates.edit.impl.R.string.automatically_convert_send_invoice_description)
                    )
                    .format()
                    .toString()
              // A missing mode counts as off. Any other enum value produces a null value text.
              null, Estimate.AutoconvertMode.DO_NOT_CONVERT ->
                res.getString(com.squareup.estimates.edit.impl.R.string.automatically_convert_off)
              else -> null
            }?.let { SectionElement.RowData.Text(it) },
        event = EditEstimate3ScreenData.EventKey.AUTOCONVERT_SETTINGS_CLICKED,
        icon = when (displayType) {
          // When the display type is UNAVAILABLE, the disabled icon is shown. The same display
          // type is also passed on to the row.
          DisplayType.UNAVAILABLE -> com.squareup.features.invoices.widgets.R.drawable.recurring_row_icon_disabled
          else -> com.squareup.features.invoices.widgets.R.drawable.recurring_row_icon
        },
        displayType = displayType
      )
      false -> null
    }
  }

  // Only SMS delivery produces a warning, and it is a message element, not a clickable row.
  private fun smsDeliveryWarningRow(deliveryMethod: Estimate.DeliveryMethod): SectionElement? {
    return when (deliveryMethod) {
      Estimate.DeliveryMethod.SMS -> SectionElement.MessageData(
          res.getString(com.squareup.features.invoices.shared.edit.workflow.R.string.sms_delivery_warning_message)
      )
      else -> null
    }
  }

  // Returns null when there is no URL. Otherwise the section has exactly one preview element.
  private fun previewSection(previewUrl: String?): SectionData? {
    return previewUrl?.let {
      SectionData(
          header = Header.Show(res.getString(com.squareup.common.strings.R.string.preview)),
          elements = listOf(SectionElement.PreviewData(it))
      )
    }
  }

  // Only SCHEDULED and DRAFT estimates may have their send date changed. Every other state makes
  // the send row read-only.
  private fun canEditSendDate(displayState: EstimateDisplayDetails.DisplayState): Boolean {
    return when (displayState) {
      EstimateDisplayDetails.DisplayState.SCHEDULED, EstimateDisplayDetails.DisplayState.DRAFT -> true
      else -> false
    }
  }
}

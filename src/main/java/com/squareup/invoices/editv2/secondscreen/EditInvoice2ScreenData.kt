/*
 * Builds the view data for the second invoice-editing screen: action bar data, bottom button text,
 * a list of sections, overflow-menu visibility and a progress flag. Factory.create gets the action
 * bar and button text from injected factories, builds the sections with private helpers, and puts
 * the results into an immutable EditInvoice2ScreenData. The communication section always holds a
 * delivery method row, plus either a warning message, a reminder row or nothing. A preview section
 * is added only when a preview URL is passed in.
 */
package com.squareup.invoices.editv2.secondscreen

import com.squareup.features.invoices.R.drawable
import com.squareup.features.invoices.shared.edit.workflow.R
import com.squareup.features.invoices.widgets.Header.Show
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.MessageData
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.actionbar.EditInvoiceV2ActionBarData
import com.squareup.invoices.editv2.bottombutton.EditInvoiceV2BottomButtonTextFactory
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData.EventKey.DELIVERY_METHOD_V2_CLICKED
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData.EventKey.REMINDERS_CLICKED
import com.squareup.invoices.totalWithoutTip
import com.squareup.invoices.isFull
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.settings.server.Features
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject
import com.squareup.common.invoices.R.string as common_invoices
import com.squareup.features.invoices.R.string as invoices

data class EditInvoice2ScreenData(
  val actionBarData: EditInvoiceV2ActionBarData,
  val bottomButtonText: String,
  val sectionDataList: List<SectionData>,
  val showOverflowMenuButton: Boolean,
  val showProgress: Boolean
) {

  /**
   * Keys attached to rows so a click can be routed; the rows below set REMINDERS_CLICKED and
   * DELIVERY_METHOD_V2_CLICKED.
   */
  enum class EventKey {
    REMINDERS_CLICKED,
    BUYER_COF_TOGGLED,
    DELIVERY_METHOD_V2_CLICKED
  }

  class Factory @Inject constructor(
    private val res: Res,
    private val actionBarDataFactory: EditInvoiceV2ActionBarData.Factory,
    private val features: Features,
    private val bottomButtonTextFactory: EditInvoiceV2BottomButtonTextFactory,
    private val clock: Clock,
    @MediumForm private val dateFormat: DateFormat
  ) {
    /**
     * isBusy is passed straight through as showProgress, and a null previewUrl (the default)
     * leaves out the preview section.
     */
    fun create(
      workingInvoice: Invoice,
      isRecurring: Boolean,
      editInvoiceContext: EditInvoiceContext,
      isBusy: Boolean,
      previewUrl: String? = null
    ): EditInvoice2ScreenData {
      val communicationSection = communicationSection(workingInvoice, isRecurring, editInvoiceContext)
      // The action bar gets the invoice total without tip, so a tip never changes the amount
      // shown.
      val actionBarData = actionBarDataFactory.create(
          invoiceAmount = workingInvoice.totalWithoutTip,
          editInvoiceContext = editInvoiceContext,
          isWorkingInvoiceRecurring = isRecurring
      )
      // isFirstScreen = false lets the shared button text factory pick the wording for this second
      // screen.
      val bottomButtonText = bottomButtonTextFactory.create(
          workingInvoice, editInvoiceContext,
          isFirstScreen = false)
      // The overflow menu is offered only for new or draft invoices; any other context hides it.
      val showOverflowMenuButton = editInvoiceContext.isNew || editInvoiceContext.isDraft
      // listOfNotNull drops a null preview section, so the list holds one or two sections, with
      // communication always first.
      val sectionDataList = listOfNotNull(
          communicationSection,
          previewSection(previewUrl)
      )

      return EditInvoice2ScreenData(
          actionBarData = actionBarData,
          bottomButtonText = bottomButtonText,
          sectionDataList = sectionDataList,
          showOverflowMenuButton = showOverflowMenuButton,
          showProgress = isBusy
      )
    }

    private fun communicationSection(
      workingInvoice: Invoice,
      isRecurring: Boolean,
      editInvoiceContext: EditInvoiceContext
    ): SectionData {
      // A null email and a blank email are both treated as having no email address.
      val invoiceDoesntHaveAnEmailAddress = workingInvoice.payer.buyer_email.isNullOrBlank()

      // The order of checks matters: an SMS invoice always gets the SMS warning, even without an
      // email. A missing email comes next, and only then can a reminder row appear.
      val communicationDetails: SectionElement? =
        if (workingInvoice.delivery_method == DeliveryMethod.SMS) {
          MessageData(res.getString(R.string.sms_delivery_warning_message))
        } else {
          when {
            invoiceDoesntHaveAnEmailAddress -> MessageData(
                res.getString(invoices.no_email_reminders_message))
            else -> {
              // With the flag on, recurring invoices count automatic_reminder_config entries.
              // Other invoices count only the first payment request's reminders, and only when the
              // requests are full. Otherwise details is null and no second element is shown.
              if (features.isEnabled(Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS)) {
                if (isRecurring) {
                  reminderRow(workingInvoice.automatic_reminder_config.size)
                } else if (workingInvoice.payment_request.isFull()) {
                  // build reminder info for only the first deposit request
                  reminderRow(workingInvoice.payment_request.first().reminders.size)
                } else {
                  // No reminder row unless the payment requests are full
                  null
                }
              } else {
                // Payment Schedule Reminders are not enabled.
                reminderRow(workingInvoice.automatic_reminder_config.size)
              }
            }
          }
        }

      // The bottom divider is hidden only after a warning message; a reminder row or no details
      // keeps it.
      return SectionData(
          Show(res.getString(invoices.communication)),
          listOfNotNull(
              deliveryMethodV2Row(Invoices.getDeliveryMethod(workingInvoice), workingInvoice.payer),
              communicationDetails
          ),
          showBottomDivider = communicationDetails !is MessageData
      )
    }

    /**
     * Returns null when there is no URL, so create's listOfNotNull drops the section.
     */
    private fun previewSection(previewUrl: String?): SectionData? =
      previewUrl?.let {
        SectionData(
            Show(res.getString(invoices.preview_header)),
            listOf(SectionElement.PreviewData(previewUrl))
        )
      }

    /**
     * A count of 0 shows the "off" string instead of "0"; a count of 3 shows "3".
     */
    private fun reminderRow(reminderCount: Int) = RowData(
        title = RowData.Text(res.getString(R.string.invoice_automatic_reminders)),
        value = RowData.Text(if (reminderCount == 0) res.getString(R.string.invoice_automatic_reminders_off)
        else reminderCount.toString()),
        event = REMINDERS_CLICKED,
        icon = drawable.reminders_row_icon
    )

    /**
     * The when covers every DeliveryMethod value with no else branch, so adding a value to the
     * enum forces a new branch here.
     */
    private fun deliveryMethodV2Row(
      deliveryMethod: DeliveryMethod,
      payer: InvoiceContact
    ) = RowData(
        title = RowData.Text(res.getString(invoices.invoice_delivery_method)),
        value = RowData.Text(when (deliveryMethod) {
          DeliveryMethod.UNKNOWN_DELIVERY_METHOD -> res.getString(invoices.invoice_delivery_method_select)
          // The payer's phone number fills the phone_number placeholder of the phrase, and the
          // result is turned into a plain String for the row.
          DeliveryMethod.SMS -> res.phrase(common_invoices.deliver_by_text_message_to)
              .put("phone_number", payer.buyer_phone_number)
              .format()
              .toString()
          DeliveryMethod.EMAIL -> res.phrase(common_invoices.deliver_by_email_to)
              .put("email", payer.buyer_email)
              .format()
              .toString()
          DeliveryMethod.SHARE_MANUALLY -> res.getString(common_invoices.invoice_delivery_method_manual)
        }),
        event = DELIVERY_METHOD_V2_CLICKED,
        icon = drawable.share_row_icon
    )
  }
}

/*
 * Turns an invoice or recurring-series display model into the ordered list of SectionData drawn on
 * the invoice detail screen. create picks one of two fixed section sequences from the
 * DisplayDetails subtype. Each section builder returns null when it has nothing to show, and
 * listOfNotNull then drops it, so the order in create is the order on screen. The readOnly flag
 * hides the editing parts: the payments section, the timeline, the bottom buttons, contract rows
 * and the clickable customer name. Feature flags gate the timeline, attachments, service date and
 * customer linking, and the display state chooses the header figures, status text and date
 * wording.
 */
package com.squareup.invoices.detail

import android.content.Context
import com.squareup.common.invoices.R
import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.NoOp
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.AttachmentRows
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData
import com.squareup.features.invoices.widgets.SectionElement.ContractData
import com.squareup.features.invoices.widgets.SectionElement.FloatingHeaderRowData
import com.squareup.features.invoices.widgets.SectionElement.InvoiceDetailHeaderData
import com.squareup.features.invoices.widgets.SectionElement.SpacerData
import com.squareup.features.invoices.widgets.SectionElement.SubheaderData
import com.squareup.features.invoices.widgets.SectionElement.TextData
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.formatForDisplay
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.InvoiceDateUtility.getISODateString
import com.squareup.invoices.InvoiceDateUtility.getYMDDateString
import com.squareup.invoices.InvoiceDisplayState
import com.squareup.invoices.InvoiceDisplayState.CANCELED
import com.squareup.invoices.InvoiceDisplayState.FAILED
import com.squareup.invoices.InvoiceDisplayState.OVERDUE
import com.squareup.invoices.InvoiceDisplayState.PAID
import com.squareup.invoices.InvoiceDisplayState.PARTIALLY_PAID
import com.squareup.invoices.InvoiceDisplayState.RECURRING
import com.squareup.invoices.InvoiceDisplayState.REFUNDED
import com.squareup.invoices.InvoiceDisplayState.SCHEDULED
import com.squareup.invoices.InvoiceDisplayState.UNDELIVERED
import com.squareup.invoices.InvoiceDisplayState.UNKNOWN
import com.squareup.invoices.InvoiceDisplayState.UNPAID
import com.squareup.invoices.InvoicesHelperTextUtility
import com.squareup.invoices.Invoices
import com.squareup.invoices.NameClickableState
import com.squareup.invoices.PartialTransactionData
import com.squareup.invoices.PaymentRequestData
import com.squareup.invoices.PaymentRequestReadOnlyInfo
import com.squareup.invoices.getPaidAmount
import com.squareup.invoices.getRefundedAmount
import com.squareup.invoices.totalWithoutTip
import com.squareup.invoices.isFull
import com.squareup.invoices.isPartiallyPaid
import com.squareup.invoices.isSentOrShared
import com.squareup.invoices.isUnpaid
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.recurrence.fromRecurringSchedule
import com.squareup.invoices.sortedPaymentRequests
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.ui.InvoiceButtonDataFactory
import com.squareup.invoices.ui.InvoiceDetailTimelineDataFactory
import com.squareup.invoices.ui.SeriesDisplayState
import com.squareup.invoices.ui.timelineBackgroundColor
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.CustomField.Placement
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.protos.client.invoice.RecurringSeries
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CUSTOMER_INVOICE_LINKING
import com.squareup.settings.server.Features.Feature.INVOICES_EVENT_TIMELINE
import com.squareup.settings.server.Features.Feature.INVOICES_FILE_ATTACHMENTS
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_SERVICE_DATE
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.ActivityProvider
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Clock
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Builds the sections shown on the invoice detail screen.
 */
class InvoiceDetailScreenDataFactory @Inject constructor(
  private val activityProvider: ActivityProvider,
  private val buttonDataFactory: InvoiceButtonDataFactory,
  private val clock: Clock,
  private val defaultCurrencyCode: CurrencyCode,
  private val features: Features,
  private val formatter: Formatter<Money>,
  private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport,
  private val invoiceDetailTimelineDataFactory: InvoiceDetailTimelineDataFactory,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val locale: Locale,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val partialTransactionDataFactory: PartialTransactionData.Factory,
  private val paymentRequestDataFactory: PaymentRequestData.Factory,
  private val paymentRequestReadOnlyInfoFactory: PaymentRequestReadOnlyInfo.Factory,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val res: Res,
  @MediumForm private val withYearFormat: DateFormat
) {

  /**
   * Returns the sections in display order. The single-invoice branch adds the payment schedule and
   * payments sections and builds its details from the InvoiceDisplayDetails. The recurring branch
   * uses the series details and its template invoice instead. onCustomerClicked is only forwarded
   * to billTo, through the details builders.
   */
  fun create(
    readOnly: Boolean,
    displayDetails: DisplayDetails,
    contracts: List<ContractMetadata>,
    onCustomerClicked: () -> Unit
  ): List<SectionData> {
    // The activity is read once per call and passed as the Context for payer formatting and
    // due-date formatting in the details rows.
    val activity = activityProvider.activity

    // The when is exhaustive over the two DisplayDetails subtypes. bottomDivider never returns
    // null, so the divider section is always present, even when the bottom buttons section is
    // dropped in read-only mode.
    return when (displayDetails) {
      is DisplayDetails.Invoice -> listOfNotNull(
          headerSection(displayDetails, readOnly),
          paymentScheduleSection(displayDetails.details, readOnly),
          paymentsSection(displayDetails.details, readOnly),
          detailsSection(activity, displayDetails.details, readOnly, onCustomerClicked),
          lineItemsSection(displayDetails.details.invoice),
          contractsSection(contracts, readOnly),
          paymentConditionsSection(displayDetails.details.invoice),
          attachmentsSection(displayDetails.details.invoice, readOnly),
          bottomDivider(),
          bottomButtonsSection(displayDetails, readOnly)
      )

      is DisplayDetails.Recurring -> listOfNotNull(
          headerSection(displayDetails, readOnly),
          detailsSectionSeries(activity, displayDetails.details, readOnly, onCustomerClicked),
          lineItemsSection(displayDetails.invoice),
          contractsSection(contracts, readOnly),
          paymentConditionsSection(displayDetails.invoice),
          attachmentsSection(displayDetails.invoice, readOnly),
          bottomDivider(),
          bottomButtonsSection(displayDetails, readOnly)
      )
    }
  }

  /**
   * Builds the untitled top section: the header element comes first, followed by either the status
   * rows or the timeline from legacyStatusOrTimeline.
   */
  private fun headerSection(
    displayDetails: DisplayDetails,
    readOnly: Boolean
  ): SectionData {
    // flatten joins the one-element header list and the status or timeline list into a single
    // element list, keeping the header first.
    val elements = listOf(
        listOfNotNull(
            header(displayDetails, readOnly)
        ),
        legacyStatusOrTimeline(
            displayDetails,
            readOnly
        )
    ).flatten()

    return SectionData(
        Header.None,
        elements = elements
    )
  }

  /**
   * Builds the total shown at the top. An editable single invoice can get refund or
   * partial-payment figures through populateHeader. Every other case keeps just the formatted cart
   * total under the invoice-total caption.
   */
  private fun header(
    displayDetails: DisplayDetails,
    readOnly: Boolean
  ): SectionElement {
    // With the timeline shown, the header gets a divider and a colored total.
    val dividerVisible: Boolean
    // Stays null unless a single invoice shows the timeline, so the total keeps its default color
    // otherwise.
    var primaryValueColor: Int? = null
    when (displayDetails) {
      is DisplayDetails.Invoice -> {
        if (timelineEnabled(displayDetails.details, readOnly)) {
          dividerVisible = true
          // The total is tinted with the same color the timeline uses for this invoice, so the
          // header and the timeline match.
          primaryValueColor = displayDetails.details.timelineBackgroundColor()
        } else {
          dividerVisible = false
        }
      }
      is DisplayDetails.Recurring -> {
        // Recurring series never show the timeline, so their header never gets the divider or a
        // color.
        dividerVisible = false
      }
    }
    // Formats the cart's total_money with the small-dollar style. This is the value used whenever
    // populateHeader is not consulted or returns nothing.
    val headerTotal: CharSequence = InvoicesHelperTextUtility.formatWithSmallDollar(
        formatter,
        displayDetails.invoice.cart.amounts.total_money
    )
    val headerSubtotal: CharSequence = res.getString(R.string.invoice_detail_invoice_total)

    val headerData = InvoiceDetailHeaderData(
        headerTotal = headerTotal,
        headerSubtotal = headerSubtotal,
        dividerVisible = dividerVisible,
        primaryValueColor = primaryValueColor
    )

    // Read-only views and recurring series always keep the plain total. Editable invoices try
    // populateHeader, and the elvis falls back to headerData if it returns null. The divider and
    // color flags computed above are passed through, so both paths look the same around the
    // numbers.
    val header =
      if (readOnly || displayDetails !is DisplayDetails.Invoice) {
        headerData
      } else {
        populateHeader(
            displayDetails.details,
            dividerVisible,
            primaryValueColor
        ) ?: headerData
      }
    return header
  }

  /**
   * Read-only invoices get a status text line, an optional share-link note and a trailing spacer.
   * Editable invoices get only the timeline, or an empty list when the timeline is off. Recurring
   * series always get a single series status line, whatever readOnly is.
   */
  private fun legacyStatusOrTimeline(
    displayDetails: DisplayDetails,
    readOnly: Boolean
  ): List<SectionElement> =
    when (displayDetails) {
      is DisplayDetails.Invoice -> {
        // listOfNotNull drops a missing share link, but SpacerData is always appended, so
        // read-only headers always end with a spacer.
        if (readOnly) listOfNotNull(
            displayStatus(displayDetails.details),
            displayDetails.details.shareLink(),
            SpacerData
        ) else {
          listOfNotNull(
              timeline(displayDetails.details, readOnly)
          )
        }
      }
      is DisplayDetails.Recurring -> listOf(
          displayStatusSeries(displayDetails.details)
      )
    }

  /**
   * Maps the proto display state to InvoiceDisplayState for the text color. getStatusString
   * supplies the wording, which may include a date.
   */
  private fun displayStatus(invoiceDisplayDetails: InvoiceDisplayDetails): SectionElement {
    val state = InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state)
    return TextData(
        getStatusString(invoiceDisplayDetails),
        state.displayColor
    )
  }

  /**
   * The series status shows only the title of the mapped SeriesDisplayState, colored by that
   * state; unlike single invoices, no date is added.
   */
  private fun displayStatusSeries(
    seriesDisplayDetails: RecurringSeriesDisplayDetails
  ): SectionElement {
    val state =
      SeriesDisplayState.forSeriesDisplayState(seriesDisplayDetails.display_state)

    return TextData(
        res.getString(state.title),
        state.displayColor
    )
  }

  /**
   * The share-link note appears only when all three hold: the state is unpaid, the invoice was
   * sent or shared, and the delivery method is share. Otherwise it returns null, and listOfNotNull
   * removes it.
   */
  private fun InvoiceDisplayDetails.shareLink(): SectionElement? {
    val state = display_state
    return if (isUnpaid(state) &&
        isSentOrShared(state) &&
        Invoices.isDeliveryMethodShare(this.invoice)
    ) {
      TextData(
          res.getString(R.string.invoice_detail_share_link),
          com.squareup.marin.R.color.marin_medium_gray
      )
    } else {
      null
    }
  }

  /**
   * Returns the timeline element, or null when timelineEnabled is false. The factory is always
   * called with true here.
   */
  private fun timeline(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    readOnly: Boolean,
  ): SectionElement? {
    val isTimelineEnabled: Boolean = timelineEnabled(invoiceDisplayDetails, readOnly)
    return if (isTimelineEnabled) {
      invoiceDetailTimelineDataFactory.create(
          invoiceDisplayDetails,
          true
      )
    } else {
      null
    }
  }

  /**
   * Shown only for editable invoices with more than one payment request after sorting. An invoice
   * with a single request, or any read-only view, gets no schedule section.
   */
  private fun paymentScheduleSection(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    readOnly: Boolean
  ): SectionData? {
    val paymentRequests = invoiceDisplayDetails.invoice.payment_request
    val sorted = paymentRequests.sortedPaymentRequests()
    return if (!readOnly && sorted.size > 1) {
      // The section is opaque and titled with the uppercase payment schedule string. It holds a
      // single element that carries every schedule row.
      SectionData(
          Header.Show(res.getString(R.string.uppercase_payment_schedule)),
          elements = listOfNotNull(
              // Declare rows all at once because they all are included or excluded together.
              paymentScheduleRows(invoiceDisplayDetails)
          ),
          isOpaque = true
      )
    } else {
      null
    }
  }

  /**
   * Converts the display details into read-only payment request info and then into rows. The
   * result is wrapped as one PaymentRequestRows element, so the whole schedule is added or dropped
   * as one unit.
   */
  private fun paymentScheduleRows(
    invoiceDisplayDetails: InvoiceDisplayDetails
  ): SectionElement {
    val readOnlyInfo = paymentRequestReadOnlyInfoFactory.fromInvoiceDisplayDetails(
        invoiceDisplayDetails
    )
    val sectionRows = paymentRequestDataFactory.createForDetails(readOnlyInfo)
    return SectionElement.PaymentRequestRows(sectionRows)
  }

  /**
   * Returns null in read-only mode. Otherwise it combines up to three parts in this order: the
   * history of payments and refunds, the add-payment button and the pending-payment message. For
   * example, an unpaid invoice with no payments and no pending payment shows only the button. If a
   * pending payment exists, canAddNextPayment is false, so the message replaces the button.
   */
  fun paymentsSection(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    readOnly: Boolean
  ): SectionData? {
    if (readOnly) {
      return null
    }

    val payments = invoiceDisplayDetails.payments
    val refunds = invoiceDisplayDetails.refund
    // Refunds alone are enough to show the history, even when the payments list is empty.
    val shouldShowPayments = payments.isNotEmpty() || refunds.isNotEmpty()
    val showAddPayment = canAddNextPayment(invoiceDisplayDetails)
    val pendingPayment = pendingPaymentText(invoiceDisplayDetails)

    // The section is dropped only when all three parts are absent, so a payments header is never
    // shown over an empty body.
    return if (!shouldShowPayments && !showAddPayment && pendingPayment == null) {
      // Nothing to show in the payments section; return null to avoid empty section.
      null
    } else {
      // The list is nullable so the optional rows can be added freely; filterNotNull below strips
      // any nulls before they reach SectionData.
      val rows = mutableListOf<SectionElement?>()

      if (shouldShowPayments) {
        rows.addAll(paymentsList(payments, refunds))
      }

      if (showAddPayment) {
        rows.add(addPaymentButton())
      }

      if (pendingPayment != null) {
        rows.add(pendingPaymentMessage(pendingPayment))
      }

      SectionData(
          Header.Show(res.getString(R.string.uppercase_payments)),
          elements = rows.filterNotNull(),
          isOpaque = true
      )
    }
  }

  /**
   * Lets the partial transaction factory merge payments and refunds into rows, then wraps each row
   * as a section element, keeping the factory's order.
   */
  private fun paymentsList(
    payments: List<InvoiceTenderDetails>,
    refunds: List<InvoiceRefund>
  ): List<SectionElement> {
    return partialTransactionDataFactory.create(
        payments,
        refunds
    ).map {
      SectionElement.PartialTransactionData(it)
    }
  }

  /**
   * The button emits the workflow's AddPayment event when tapped and carries a fixed view id.
   */
  private fun addPaymentButton(): SectionElement {
    val addPayment = RealInvoiceDetailWorkflow.Event.AddPayment
    return ButtonData(
        res.getString(R.string.invoice_detail_add_payment),
        onClickEvent = addPayment,
        viewId = com.squareup.invoices.applet.impl.R.id.invoice_detail_add_payment_button
    )
  }

  /**
   * Shows the prepared pending-payment sentence as a subheader row. It is public, so callers
   * outside this class can build the same row.
   */
  fun pendingPaymentMessage(text: String): SectionElement {
    return SubheaderData(text)
  }

  /**
   * Rows appear in the order listed, and any builder returning null is skipped. Custom fields
   * placed ABOVE_LINE_ITEMS are appended after the message, so they always come last in this
   * section.
   */
  private fun detailsSection(
    context: Context,
    invoiceDisplayDetails: InvoiceDisplayDetails,
    readOnly: Boolean,
    onCustomerClicked: () -> Unit
  ): SectionData {
    // The invoice is taken from the display details once. Most row builders read only it, while
    // the shipping, recurring, date and due-date rows need the full details.
    val invoice = invoiceDisplayDetails.invoice

    return SectionData(
        Header.Show(res.getString(R.string.uppercase_invoice_details)),
        elements = listOfNotNull(
            billTo(context, invoice, readOnly, onCustomerClicked),
            shippingAddress(invoiceDisplayDetails),
            title(invoice),
            id(invoice),
            recurring(invoiceDisplayDetails),
            date(invoiceDisplayDetails),
            dueDate(invoiceDisplayDetails, context),
            additionalEmails(invoice),
            serviceDate(invoice),
            message(invoice)
        ) + customFields(invoice, Placement.ABOVE_LINE_ITEMS),
        isOpaque = true
    )
  }

  /**
   * Series details are built from the template invoice. Compared with a single invoice, this
   * version has no shipping, recurring, send-date or due-date rows. Instead it adds a frequency
   * row and a relative service date.
   */
  private fun detailsSectionSeries(
    context: Context,
    seriesDisplayDetails: RecurringSeriesDisplayDetails,
    readOnly: Boolean,
    onCustomerClicked: () -> Unit
  ): SectionData {
    val invoice = seriesDisplayDetails.recurring_series_template.template
    return SectionData(
        Header.Show(res.getString(R.string.uppercase_invoice_details)),
        elements = listOfNotNull(
            billTo(context, invoice, readOnly, onCustomerClicked),
            title(invoice),
            id(invoice),
            additionalEmails(invoice),
            frequency(seriesDisplayDetails),
            serviceDateSeries(seriesDisplayDetails.recurring_series_template),
            message(invoice)
        ) + customFields(invoice, Placement.ABOVE_LINE_ITEMS),
        isOpaque = true
    )
  }

  /**
   * Keeps only custom fields whose placement equals desiredPlacement, in their original order, as
   * label and value rows. A missing wrapper or a missing field list gives an empty list rather
   * than null.
   */
  private fun customFields(
    invoice: Invoice,
    desiredPlacement: Placement
  ): List<SectionElement> {
    return invoice.custom_field_wrapper
        ?.custom_fields
        ?.mapNotNull { customField ->
          customField
              .takeIf { it.placement == desiredPlacement }
              ?.let { FloatingHeaderRowData(it.label, it.value) }
        }
        ?: emptyList()
  }

  /**
   * Always returns a row. The payer name is clickable only in editable mode with
   * CUSTOMER_INVOICE_LINKING on; otherwise it is rendered as unclickable.
   */
  private fun billTo(
    context: Context,
    invoice: Invoice,
    readOnly: Boolean,
    onCustomerClicked: () -> Unit
  ): SectionElement {
    // Both conditions must hold. A read-only screen never gets a clickable name, even with the
    // feature enabled.
    val nameClickableState = if (!readOnly &&
        features.isEnabled(CUSTOMER_INVOICE_LINKING)
    ) {
      NameClickableState.Clickable(onCustomerClicked)
    } else {
      NameClickableState.Unclickable
    }
    return FloatingHeaderRowData(
        res.getString(R.string.bill_to),
        invoice.payer.formatForDisplay(
            context,
            phoneNumberHelper,
            merchantCountryCodeProvider.countryCode,
            invoiceCountryFeatureSupport,
            nameClickableState
        ),
        viewId = com.squareup.invoices.applet.impl.R.id.invoice_detail_bill_to_section
    )
  }

  /**
   * Hidden when formatted_address is null or empty, even if a name exists. When shown, the name
   * goes on the first line and the address on the second, and blank parts are dropped.
   */
  private fun shippingAddress(invoiceDisplayDetails: InvoiceDisplayDetails): SectionElement? {
    val shippingAddress = invoiceDisplayDetails.shipping_address
    return if (shippingAddress?.formatted_address.isNullOrEmpty()) {
      null
    } else {
      FloatingHeaderRowData(
          res.getString(R.string.ship_to),
          joinToCharSequence(
              filterNotNullOrBlank(
                  listOf(
                      shippingAddress?.name,
                      shippingAddress?.formatted_address
                  )
              ),
              separator = "\n"
          )
      )
    }
  }

  /**
   * A null or whitespace-only invoice name produces no title row.
   */
  private fun title(invoice: Invoice): SectionElement? {
    val title = invoice.invoice_name
    return if (title.isNullOrBlank()) {
      null
    } else {
      FloatingHeaderRowData(
          res.getString(R.string.title),
          title
      )
    }
  }

  /**
   * A missing merchant_invoice_number returns null early. Otherwise the number is prefixed with a
   * hash, so 1042 displays as "#1042".
   */
  private fun id(invoice: Invoice): SectionElement? {
    val id = invoice.merchant_invoice_number ?: return null
    return FloatingHeaderRowData(
        res.getString(R.string.invoice_id),
        "#$id"
    )
  }

  /**
   * Shown only when both series_details and its recurrence_rule_text are present. The value puts
   * the repeat clause and the end clause on separate lines and skips blank ones.
   */
  private fun recurring(invoiceDisplayDetails: InvoiceDisplayDetails): SectionElement? =
    invoiceDisplayDetails.series_details?.let { series ->
      series.recurrence_rule_text?.let {

        // Only display the specific values we want
        FloatingHeaderRowData(
            res.getString(R.string.recurring),
            joinToCharSequence(
                filterNotNullOrBlank(
                    listOf(
                        it.repeat_clause,
                        it.end_clause
                    )
                ),
                separator = "\n"
            )
        )
      }
    }

  /**
   * The send date is omitted for share-delivered invoices. For every other delivery method,
   * getSendDateValue chooses between the sent, scheduled and immediate wording.
   */
  private fun date(invoiceDisplayDetails: InvoiceDisplayDetails): SectionElement? {
    val invoice = invoiceDisplayDetails.invoice
    // No need to show the date if the method is SHARE.
    return if (!Invoices.isDeliveryMethodShare(invoice)) {
      FloatingHeaderRowData(
          res.getString(R.string.invoice_date),
          getSendDateValue(invoiceDisplayDetails)
      )
    } else {
      null
    }
  }

  /**
   * Returns null when the payment requests are not a single full request. Card-on-file invoices
   * label the row as a charge date. All other invoices use the plain due-date label.
   */
  private fun dueDate(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    context: Context
  ): SectionElement? {
    // isFull is true only for an unsplit invoice. Because split invoices return null below, the
    // later isFull checks in this method are always true.
    val isFull = invoiceDisplayDetails.invoice.payment_request.isFull()
    val isCardOnFile = Invoices.isCardOnFile(
        invoiceDisplayDetails.invoice
    )
    return if (!isFull) {
      // The due date is hidden when the invoice is split into partial payment requests.
      null
    } else {
      val title =
        if (isCardOnFile && isFull) {
          // Compares the remaining balance's due date with today. Due yesterday or today gives the
          // past-tense charged label, while due tomorrow gives the future charge label.
          if (InvoiceDateUtility.beforeOrEqualToday(
                  Invoices.getRemainderDueOn(invoiceDisplayDetails, clock),
                  clock
              )
          ) {
            res.getString(R.string.invoice_detail_charged_date)
          } else {
            res.getString(R.string.invoice_detail_charge_date)
          }
        } else {
          res.getString(R.string.due_date)
        }
      // The row value comes from getDueDateValue, which words the date against today or the
      // scheduled send date, depending on state.
      FloatingHeaderRowData(
          title,
          if (isFull) getDueDateValue(
              invoiceDisplayDetails,
              context
          ) else null
      )
    }
  }

  /**
   * Returns null when the list is missing or empty. Otherwise blank entries are filtered out and
   * each remaining email goes on its own line. The inner return exits the method directly with the
   * row.
   */
  private fun additionalEmails(invoice: Invoice): SectionElement? {
    return invoice.additional_recipient_email?.let {
      if (it.isNotEmpty()) {
        val emails = joinToCharSequence(
            filterNotNullOrBlank(it),
            separator = "\n"
        )
        return FloatingHeaderRowData(
            res.getString(R.string.additional_emails),
            emails
        )
      } else {
        null
      }
    }
  }

  /**
   * Describes a series schedule in two lines: how often it repeats and when it ends. Both come
   * from the RecurrenceRule converted from the template's recurrence schedule.
   */
  private fun frequency(
    seriesDisplayDetails: RecurringSeriesDisplayDetails,
  ): SectionElement {
    val schedule: RecurringSchedule =
      seriesDisplayDetails.recurring_series_template.recurrence_schedule
    val recurrenceRule: RecurrenceRule = schedule.fromRecurringSchedule()
    // getIntervalPhrase chooses among these singular and plural resources for day, week, month and
    // year to suit the rule's frequency.
    val intervalPhrase = recurrenceRule.frequency.getIntervalPhrase(
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_day,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_days,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_week,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_weeks,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_month,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_months,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_year,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_years
    )

    val repeatDuration = recurrenceRule.frequency.interval

    // The count is put only when the interval is not 1. An interval of 1 is formatted without a
    // count, while an interval of 3 puts count=3 into the phrase.
    val repeatString: CharSequence =
      res.phrase(intervalPhrase)
          .also { if (repeatDuration != 1) it.put("count", repeatDuration) }
          .format()

    val ends = recurrenceRule.recurrenceEnd
    // The end condition's prettyString, formatted with the year-including date format, fills the
    // count_or_date slot of the end phrase.
    val endsString: CharSequence =
      res.phrase(com.squareup.invoices.applet.R.string.invoice_frequency_end)
          .put("count_or_date", ends.prettyString(res, withYearFormat))
          .format()

    // Blank lines are filtered out before joining, so an empty phrase leaves no stray newline.
    val joined =
      joinToCharSequence(filterNotNullOrBlank(listOf(repeatString, endsString)), separator = "\n")

    return FloatingHeaderRowData(
        res.getString(R.string.invoice_detail_frequency),
        joined
    )
  }

  /**
   * Needs INVOICES_SHOW_SERVICE_DATE. Even with the flag on, the row is omitted when
   * getYMDDateString returns null for the invoice's service_date.
   */
  private fun serviceDate(invoice: Invoice): SectionElement? {
    return if (features.isEnabled(INVOICES_SHOW_SERVICE_DATE)) {
      InvoiceDateUtility.getYMDDateString(
          invoice.service_date,
          withYearFormat
      )?.let {
        // Only display the Sale or Service Date if the Invoice API sent one.
        FloatingHeaderRowData(
            res.getString(R.string.sale_or_service_date_title),
            it
        )
      }
    } else {
      null
    }
  }

  /**
   * Requires both the service-date flag and a non-null relative_service_date on the series. The
   * relative value is formatted by InvoiceDateUtility rather than shown as a calendar date.
   */
  private fun serviceDateSeries(series: RecurringSeries): SectionElement? {
    return if (features.isEnabled(INVOICES_SHOW_SERVICE_DATE) &&
        series.relative_service_date != null
    ) {
      // Only display the Sale or Service Date if the series specifies
      // a relative service date.
      FloatingHeaderRowData(
          res.getString(R.string.sale_or_service_date_title),
          InvoiceDateUtility.formatRelativeServiceDate(
              res, series.relative_service_date
          )
      )
    } else {
      null
    }
  }

  /**
   * A null description returns early, and an empty one is dropped by takeIf, so only non-empty
   * messages produce a row.
   */
  private fun message(invoice: Invoice): SectionElement? {
    val description = invoice.description ?: return null

    return description
        .takeIf { it.isNotEmpty() }
        ?.let {
          FloatingHeaderRowData(
              res.getString(R.string.message),
              invoice.description
          )
        }
  }

  /**
   * Combines the cart row with custom fields placed BELOW_LINE_ITEMS. The section is omitted only
   * when the cart is empty and no such fields exist, so custom fields alone still produce a line
   * items section.
   */
  private fun lineItemsSection(invoice: Invoice): SectionData? {
    val rows = listOfNotNull(
        lineItemRows(invoice)
    ) + customFields(invoice, Placement.BELOW_LINE_ITEMS)

    return if (rows.isEmpty()) {
      null
    } else {
      SectionData(
          Header.Show(res.getString(R.string.uppercase_line_items)),
          elements = rows,
          isOpaque = true
      )
    }
  }

  /**
   * InvoiceCartUtils decides whether the cart is empty. Only a non-empty cart is wrapped as a
   * CartEntryData row.
   */
  private fun lineItemRows(invoice: Invoice): SectionElement? =
    invoice.cart.takeUnless { InvoiceCartUtils.isEmpty(it) }?.let {
      CartEntryData(it)
    }

  /**
   * Omitted whenever contractRows returns no rows, including every read-only call and any call
   * with an empty contracts list.
   */
  private fun contractsSection(
    contracts: List<ContractMetadata>,
    readOnly: Boolean
  ): SectionData? {
    val rows = contractRows(contracts, readOnly)
    return if (rows.isEmpty()) {
      null
    } else {
      SectionData(
          Header.Show(res.getString(R.string.uppercase_attached_contracts)),
          elements = rows,
          isOpaque = true
      )
    }
  }

  /**
   * Read-only calls return an empty list. Editable calls make one row per contract, in list order,
   * and each row emits ContractClicked carrying that same contract.
   */
  private fun contractRows(
    contracts: List<ContractMetadata>,
    readOnly: Boolean
  ): List<SectionElement> {
    val rows: MutableList<SectionElement>
    if (readOnly) {
      rows = mutableListOf()
    } else {
      rows = mutableListOf()
      for (contract in contracts) {
        rows.add(ContractData(contract, RealInvoiceDetailWorkflow.Event.ContractClicked(contract)))
      }
    }
    return rows
  }

  /**
   * Gated first by country support. The invoice's payment_conditions must then be non-null, and
   * when it is, a single untitled section shows them in medium gray.
   */
  private fun paymentConditionsSection(invoice: Invoice): SectionData? {
    return if (!invoiceCountryFeatureSupport.shouldShowPaymentConditions()) {
      null
    } else {
      invoice.payment_conditions?.let { invoicePayment ->
        SectionData(
            header = Header.None,
            elements = listOf(
                FloatingHeaderRowData(
                    res.getString(R.string.payment_conditions_title),
                    invoicePayment,
                    com.squareup.marin.R.color.marin_medium_gray,
                    2
                )
            )
        )
      }
    }
  }

  /**
   * Wraps the single attachment element in a titled section, or returns null when attachmentRow
   * yields nothing.
   */
  private fun attachmentsSection(
    invoice: Invoice,
    readOnly: Boolean
  ): SectionData? {
    val element = attachmentRow(invoice, readOnly)
    return if (element == null) {
      null
    } else {
      SectionData(
          header = Header.Show(res.getString(R.string.uppercase_file_attachments)),
          elements = listOf(element)
      )
    }
  }

  /**
   * Attachments show only when INVOICES_FILE_ATTACHMENTS is on, the attachment list is non-empty
   * and the delivery method is EMAIL. Read-only rows get NoOp as their click event; editable rows
   * get the attachment_row_clicked event value.
   */
  private fun attachmentRow(
    invoice: Invoice,
    readOnly: Boolean
  ): SectionElement? {
    val fileAttachment = invoice.attachment
    return if (!features.isEnabled(INVOICES_FILE_ATTACHMENTS) || fileAttachment.isNullOrEmpty()) {
      null
    } else {
      if (Invoices.getDeliveryMethod(invoice) == DeliveryMethod.EMAIL) {
        AttachmentRows(
            fileAttachment,
            if (readOnly) NoOp else "attachment_row_clicked"
        )
      } else {
        null
      }
    }
  }

  /**
   * Returns a section with no elements whose only job is to draw the bottom divider.
   */
  private fun bottomDivider(): SectionData =
    // Empty section that only draws a divider below the content.
    SectionData(
        elements = emptyList(),
        showBottomDivider = true
    )

  /**
   * Null in read-only mode. Otherwise the button factory builds the buttons for the matching
   * subtype. The section is returned even if the factory yields an empty list.
   */
  private fun bottomButtonsSection(
    displayDetails: DisplayDetails,
    readOnly: Boolean
  ): SectionData? {
    return if (readOnly) {
      null
    } else {
      val buttons = when (displayDetails) {
        is DisplayDetails.Invoice -> {
          buttonRows(displayDetails.details)
        }
        is DisplayDetails.Recurring -> {
          buttonRowsSeries(displayDetails.details)
        }
      }

      SectionData(
          header = Header.None,
          elements = buttons
      )
    }
  }

  /**
   * Invoice buttons depend on the latest subscription state from the subscriptions manager as well
   * as on the invoice details.
   */
  private fun buttonRows(
    invoiceDisplayDetails: InvoiceDisplayDetails
  ): List<SectionElement> {
    return buttonDataFactory.createForDetailScreen(
        invoiceDisplayDetails,
        invoicesSubscriptionManager.latestSubscriptionState
    )
  }

  /**
   * Series buttons are built from the series details alone; no subscription state is passed.
   */
  private fun buttonRowsSeries(
    recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
  ): List<SectionElement> {
    return buttonDataFactory.createForDetailScreen(
        recurringSeriesDisplayDetails
    )
  }

  /**
   * Picks one of four header layouts. No refunds and not partially paid shows just the total. Any
   * refund shows paid minus refunded. Failed partial payment shows the amount paid. Successful
   * partial payment shows the amount remaining. The refund branch is checked before the
   * partial-payment branches, so a partially paid invoice with refunds uses the refund layout.
   */
  private fun populateHeader(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    dividerVisible: Boolean,
    primaryValueColor: Int?
  ): InvoiceDetailHeaderData? {
    var header: InvoiceDetailHeaderData? = null
    val invoiceTotal = invoiceDisplayDetails.invoice.cart.amounts.total_money
    val invoiceTotalWithoutTip: Money = invoiceDisplayDetails.invoice.totalWithoutTip
    // Paid, refunded and partial-payment amounts are summed in the total's currency, falling back
    // to the injected default currency when the total has none.
    val currencyCode = invoiceTotal.currency_code ?: defaultCurrencyCode

    // If the invoice is refunded or partially-paid, display more information besides just the total.
    val refunds = invoiceDisplayDetails.refund
    val state = invoiceDisplayDetails.display_state
    val payments = invoiceDisplayDetails.payments
    val paidAmount = getPaidAmount(
        payments, currencyCode
    )
    // Remaining is the total without tip minus the amount paid. For example, 100 without tip and
    // 40 paid gives 60 remaining.
    val remainingAmount = MoneyMath.subtract(invoiceTotalWithoutTip, paidAmount)
    // Partial payment is judged from the payment request state, refunds and the tip-free total in
    // the resolved currency.
    val isPartiallyPaid = isPartiallyPaid(
        invoiceDisplayDetails.payment_request_state, refunds, invoiceTotalWithoutTip, currencyCode
    )
    if (refunds.isEmpty() && !isPartiallyPaid) {
      // only the invoice total
      header = InvoiceDetailHeaderData(
          InvoicesHelperTextUtility.formatWithSmallDollar(
              formatter,
              invoiceTotal
          ),
          res.getString(R.string.invoice_detail_invoice_total),
          dividerVisible = dividerVisible,
          primaryValueColor = primaryValueColor
      )
    } else if (refunds.isNotEmpty()) {
      // only refunded transactions
      // header: total amount paid - total amount refunded
      // subheaders: total invoice amount
      //             total amount refunded
      val refundedAmount = getRefundedAmount(refunds, currencyCode)
      // Net paid after refunds. For example, 100 paid with 30 refunded shows 70 as the main
      // figure, with the invoice total and 30 refunded beneath.
      val header1: CharSequence = InvoicesHelperTextUtility.formatWithSmallDollar(
          formatter,
          MoneyMath.subtract(paidAmount, refundedAmount)
      )
      val subheader1: CharSequence = res.getString(R.string.invoice_detail_amount_paid_after_refund)
      val rightNumber1: CharSequence = formatter.format(invoiceTotal)
      val rightCaption1: CharSequence = res.getString(R.string.invoice_detail_invoice_total)
      val leftNumber1: CharSequence = formatter.format(refundedAmount)
      val leftCaption1: CharSequence = res.getString(R.string.invoice_detail_amount_refunded)
      header = InvoiceDetailHeaderData(
          header1,
          subheader1,
          rightNumber1,
          rightCaption1,
          leftNumber1,
          leftCaption1,
          dividerVisible,
          primaryValueColor
      )
    } else if (isPartiallyPaid && state == InvoiceDisplayDetails.DisplayState.FAILED) {
      // only failed partial payments
      // header: total amount paid
      // subheaders: total invoice amount
      //             amount remaining
      val header1: CharSequence = InvoicesHelperTextUtility.formatWithSmallDollar(
          formatter, paidAmount
      )
      // In the failed case, the main figure is what has been paid so far, with the invoice total
      // and the remaining amount as captions.
      val subheader1: CharSequence = res.getString(R.string.invoice_detail_amount_paid)
      val rightNumber1: CharSequence = formatter.format(invoiceTotal)
      val rightCaption1: CharSequence = res.getString(R.string.invoice_detail_invoice_total)
      val leftNumber1: CharSequence = formatter.format(remainingAmount)
      val leftCaption1: CharSequence = res.getString(R.string.invoice_detail_amount_remaining)
      header = InvoiceDetailHeaderData(
          header1,
          subheader1,
          rightNumber1,
          rightCaption1,
          leftNumber1,
          leftCaption1,
          dividerVisible,
          primaryValueColor
      )
    } else if (isPartiallyPaid) {
      // only successful partial payments
      // header: amount remaining
      // subheaders: total invoice amount
      //             total amount paid
      val header1: CharSequence = InvoicesHelperTextUtility.formatWithSmallDollar(
          formatter, remainingAmount
      )
      // In the successful partial case, the main figure is the remaining amount. For example, 60
      // is shown above a total of 100 and 40 paid. The right caption uses the cart total, while
      // remaining was derived from the tip-free total.
      val subheader1: CharSequence = res.getString(R.string.invoice_detail_amount_remaining)
      val rightNumber1: CharSequence = formatter.format(invoiceTotal)
      val rightCaption1: CharSequence = res.getString(R.string.invoice_detail_invoice_total)
      val leftNumber1: CharSequence = formatter.format(paidAmount)
      val leftCaption1: CharSequence = res.getString(R.string.invoice_detail_amount_paid)
      header = InvoiceDetailHeaderData(
          header1,
          subheader1,
          rightNumber1,
          rightCaption1,
          leftNumber1,
          leftCaption1,
          dividerVisible,
          primaryValueColor
      )
    }
    return header
  }

  /**
   * Maps the display state to status text. Where a date is available it goes into a state-specific
   * phrase, and otherwise the state's plain title is used. Paid, refunded and canceled dates come
   * from ISO timestamps. Recurring and scheduled use the scheduled YMD date. Unpaid and overdue
   * use the remainder due date, but only for unsplit invoices.
   */
  private fun getStatusString(invoice: InvoiceDisplayDetails): String {
    val invoiceDetailEmptyString = ""
    val state = InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state)
    val isFull = invoice.invoice.payment_request.isFull()
    return when (state) {
      // Split invoices skip the due date entirely and show only the unpaid title, because a single
      // remainder date would not describe all of their payment requests.
      UNPAID -> if (isFull) getFormattedStatusString(
          dateOrNull = getYMDDateString(
              Invoices.getRemainderDueOn(
                  invoice, clock
              ), withYearFormat
          ),
          phraseOrDefaultId = R.string.invoice_status_unpaid,
          defaultStatus = res.getString(UNPAID.title)
      ) else res.getString(UNPAID.title)
      UNDELIVERED -> res.getString(UNDELIVERED.title)
      PAID -> getFormattedStatusString(
          dateOrNull = getISODateString(invoice.paid_at, withYearFormat),
          phraseOrDefaultId = R.string.invoice_status_paid,
          defaultStatus = res.getString(PAID.title)
      )
      RECURRING -> getFormattedStatusString(
          dateOrNull = getYMDDateString(invoice.invoice.scheduled_at, withYearFormat),
          phraseOrDefaultId = R.string.invoice_status_recurring,
          defaultStatus = res.getString(RECURRING.title)
      )
      // Overdue follows the same rule as unpaid: the date is added only when the invoice has one
      // full payment request.
      OVERDUE -> if (isFull) getFormattedStatusString(
          dateOrNull = getYMDDateString(
              Invoices.getRemainderDueOn(
                  invoice, clock
              ), withYearFormat
          ),
          phraseOrDefaultId = R.string.invoice_status_overdue,
          defaultStatus = res.getString(OVERDUE.title)
      ) else res.getString(OVERDUE.title)
      SCHEDULED -> getFormattedStatusString(
          dateOrNull = getYMDDateString(invoice.invoice.scheduled_at, withYearFormat),
          phraseOrDefaultId = R.string.invoice_status_scheduled,
          defaultStatus = res.getString(SCHEDULED.title)
      )
      UNKNOWN -> res.getString(UNKNOWN.title)
      FAILED -> res.getString(FAILED.title)
      REFUNDED -> getFormattedStatusString(
          dateOrNull = getISODateString(invoice.refunded_at, withYearFormat),
          phraseOrDefaultId = R.string.invoice_status_refunded,
          defaultStatus = res.getString(REFUNDED.title)
      )
      CANCELED -> getFormattedStatusString(
          dateOrNull = getISODateString(invoice.cancelled_at, withYearFormat),
          phraseOrDefaultId = R.string.invoice_status_canceled,
          defaultStatus = res.getString(CANCELED.title)
      )
      else -> invoiceDetailEmptyString
    }
  }

  /**
   * Puts the date into the phrase's date slot and returns the result as a String. A null date
   * skips formatting and returns defaultStatus.
   */
  private fun getFormattedStatusString(
    dateOrNull: String?,
    phraseOrDefaultId: Int,
    defaultStatus: String
  ): String = dateOrNull?.let {
    res.phrase(phraseOrDefaultId)
        .put("date", dateOrNull)
        .format()
        .toString()
  } ?: defaultStatus

  // Show the timeline to merchants with the feature flag.
  private fun timelineEnabled(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    readOnly: Boolean
  ) = features.isEnabled(INVOICES_EVENT_TIMELINE) &&
      invoiceDisplayDetails.invoice_timeline != null &&
      !readOnly

  /**
   * A new payment can be added only in unpaid, overdue or partially paid states, and only while no
   * pending payment exists.
   */
  private fun canAddNextPayment(invoiceDisplayDetails: InvoiceDisplayDetails): Boolean {
    val hasPendingPayment = invoiceDisplayDetails.pending_payment != null
    return paymentsAllowedOnInvoice(invoiceDisplayDetails) && !hasPendingPayment
  }

  /**
   * Returns null when there is no pending payment. The tendered time is formatted with the
   * year-including date format in the injected locale. The sentence includes the amount when
   * total_amount is present and uses the date-only phrase otherwise.
   */
  private fun pendingPaymentText(invoiceDisplayDetails: InvoiceDisplayDetails): String? {
    return invoiceDisplayDetails.pending_payment?.let { payment ->
      val tenderedDateString =
        withYearFormat.format(ProtoTimes.asDate(payment.tendered_at, locale))
      val totalAmount = payment.total_amount
      val totalAmountString =
        if (totalAmount == null) {
          res.phrase(com.squareup.invoices.applet.impl.R.string.pending_payment_message_no_amount)
              .put("date", tenderedDateString)
              .format()
              .toString()
        } else {
          val moneyString = totalAmount.let { formatter.format(it) }
          res.phrase(com.squareup.invoices.applet.impl.R.string.pending_payment_message_with_amount)
              .put("money_amount", moneyString)
              .put("date", tenderedDateString)
              .format()
              .toString()
        }
      // The extra sentence is appended only when the state would otherwise allow payments. It
      // tells the user why the add-payment button is missing while the pending payment exists.
      val pendingPaymentText = if (paymentsAllowedOnInvoice(invoiceDisplayDetails)) {
        totalAmountString + " " +
            res.getString(com.squareup.invoices.applet.impl.R.string.pending_payment_message_no_new_payment)
      } else {
        totalAmountString
      }
      pendingPaymentText
    }
  }

  /**
   * Only UNPAID, OVERDUE and PARTIALLY_PAID allow payments; every other mapped state, including
   * PAID and FAILED, returns false.
   */
  private fun paymentsAllowedOnInvoice(
    invoiceDisplayDetails: InvoiceDisplayDetails
  ) = when (InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state)) {
    UNPAID,
    OVERDUE,
    PARTIALLY_PAID -> true
    else -> false
  }

  /**
   * Sent states show the sent_at timestamp. Recurring and scheduled states show scheduled_at. Any
   * other state shows the send-immediately label if sent_at is today or earlier, and scheduled_at
   * otherwise.
   */
  private fun getSendDateValue(
    invoice: InvoiceDisplayDetails
  ): String? {
    val state = InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state)
    val sendDate: String?
    if (isSentInvoice(state)) {
      sendDate = getISODateString(invoice.sent_at, withYearFormat)
    } else if (isSendInFutureInvoice(state)) {
      sendDate = getYMDDateString(invoice.invoice.scheduled_at, withYearFormat)
    } else {
      sendDate = if (InvoiceDateUtility.beforeOrEqualToday(invoice.sent_at, clock)) {
        res.getString(R.string.invoice_send_immediately)
      } else {
        getYMDDateString(invoice.invoice.scheduled_at, withYearFormat)
      }
    }
    return sendDate
  }

  /**
   * Canceled, paid, refunded, overdue and unpaid count as already sent. The send-date and due-date
   * builders both use this grouping.
   */
  private fun isSentInvoice(state: InvoiceDisplayState): Boolean {
    val inSentInvoiceGroup: Boolean
    when (state) {
      CANCELED, PAID, REFUNDED, OVERDUE, UNPAID -> inSentInvoiceGroup = true
      else -> inSentInvoiceGroup = false
    }
    return inSentInvoiceGroup
  }

  /**
   * Recurring and scheduled count as sending in the future, so their dates are measured from
   * scheduled_at.
   */
  private fun isSendInFutureInvoice(state: InvoiceDisplayState): Boolean {
    val inSendInFutureInvoice: Boolean
    when (state) {
      RECURRING, SCHEDULED -> inSendInFutureInvoice = true
      else -> inSendInFutureInvoice = false
    }
    return inSendInFutureInvoice
  }

  /**
   * Chooses the reference date for formatting the remaining due date. Sent invoices compare
   * against today with the flag false. Future-send states compare against scheduled_at. Unsent
   * invoices whose sent_at is today or earlier compare against today, and the rest compare against
   * scheduled_at, all with the flag true. The branch order matches getSendDateValue, so the send
   * date and due date rows agree.
   */
  private fun getDueDateValue(
    invoice: InvoiceDisplayDetails,
    context: Context
  ): String {
    val state = InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state)
    val dueDate = Invoices.getRemainderDueOn(invoice, clock)
    val today = InvoiceDateUtility.getToday(clock)
    val scheduledAt = invoice.invoice.scheduled_at

    val dueDateValue = if (isSentInvoice(state)) {
      // The invoice was already sent, so the due date is compared to today
      InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, today, false, res, context,
          withYearFormat
      )
    } else if (isSendInFutureInvoice(state)) {
      // The invoice is not sent yet, so the due date is compared to when the invoice is scheduled to be sent
      InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, scheduledAt, true, res, context,
          withYearFormat
      )
    } else if (InvoiceDateUtility.beforeOrEqualToday(invoice.sent_at, clock)) {
      // The invoice sends immediately
      InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, today, true, res, context,
          withYearFormat
      )
    } else {
      // The invoice is scheduled to send sometime in the future
      InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, scheduledAt, true, res, context,
          withYearFormat
      )
    }
    return dueDateValue.toString()
  }
}

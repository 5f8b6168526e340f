/*
 * Turns an invoice and its edit state into the display model for the first edit-invoice screen.
 * Factory.create builds an optional banner, then the customer, line-item, payment-schedule,
 * payment-methods and details sections. Each section comes from private builders that return null
 * for rows that do not apply, and listOfNotNull drops those nulls. Dividers go between the
 * sections, while the banner sits in front of them without one. The same call fills in the action
 * bar, bottom-button text, progress, overflow and back-arrow fields. Every row carries an event
 * key that the screen's runner receives when the row is tapped or toggled.
 */
package com.squareup.invoices.editv2.firstscreen

import android.app.Application
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.NoOp
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.addDividers
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData
import com.squareup.features.invoices.widgets.toDisplayType
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.Invoices
import com.squareup.invoices.TargetDateLabelConfiguration
import com.squareup.invoices.edit.InvoiceFeesMessageFactory
import com.squareup.invoices.editv2.actionbar.EditInvoiceV2ActionBarData
import com.squareup.invoices.editv2.bottombutton.EditInvoiceV2BottomButtonTextFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ACCEPTED_PAYMENT_METHODS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADDITIONAL_RECIPIENTS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_ATTACHMENT_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CARD_ON_FILE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CUSTOMER_BUTTON_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CUSTOM_FIELD_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_LINE_ITEM_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_PAYMENT_SCHEDULE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ATTACHMENT_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ATTACH_CONTRACTS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.AUTO_PAYMENTS_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.CUSTOM_FIELD_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.DUE_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_INVOICE_DETAILS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_CONDITIONS
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_METHODS_ON_FILE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_SCHEDULE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_SERVICE_DATE_RECURRING_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_SERVICE_DATE_SINGLE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.FREQUENCY_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.REQUEST_A_TIP_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.REQUEST_SHIPPING_ADDRESS_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.SEND_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.VIEW_CUSTOMER_ROW_CLICKED
import com.squareup.invoices.editv2.instruments.InstrumentsResponse
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData
import com.squareup.invoices.totalWithoutTip
import com.squareup.invoices.isDepositRequest
import com.squareup.invoices.isFull
import com.squareup.invoices.isInstallment
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.workflow.edit.fileattachments.AttachmentsSettings
import com.squareup.noho.NohoRow
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.AssociatedContracts
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.CustomField
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Only CARD_ON_FILE counts here, so BANK_ON_FILE is false for every check built on this.
 */
fun AutomaticPaymentSource.isCardOnFile() =
  this == AutomaticPaymentSource.CARD_ON_FILE

/**
 * The receiver is nullable, and a null delivery method is neither a share link nor email.
 */
fun DeliveryMethod?.isDeliveryMethodShare() =
  this == DeliveryMethod.SHARE_MANUALLY

fun DeliveryMethod?.isDeliveryMethodEmail() =
  this == DeliveryMethod.EMAIL

/**
 * Runs the block and returns its result only when the receiver is true; otherwise it returns null
 * without running the block. Builders use this to turn a condition into an optional row for
 * listOfNotNull.
 */
fun <T> Boolean.letIfTrue(block: () -> T): T? {
  return if (this) block.invoke() else null
}

/**
 * The mirror of letIfTrue: the block runs only when the receiver is false.
 */
fun <T> Boolean.letIfFalse(block: () -> T): T? {
  return if (this) null else block.invoke()
}

/**
 * Display model for the first screen of the edit invoice flow.
 */
data class EditInvoice1ScreenData(
  val actionBarData: EditInvoiceV2ActionBarData,
  val bottomButtonText: String,
  val showProgress: Boolean,
  val showOverflowMenuButton: Boolean,
  val sectionDataList: List<SectionData>,
  val useBackArrow: Boolean
) {
  /**
   * Holds only injected collaborators, so each create call builds a fresh model purely from its
   * arguments and those collaborators.
   */
  class Factory @Inject constructor(
    private val res: Res,
    @MediumForm private val dateFormat: DateFormat,
    private val clock: Clock,
    private val actionBarDataFactory: EditInvoiceV2ActionBarData.Factory,
    private val bottomButtonTextFactory: EditInvoiceV2BottomButtonTextFactory,
    private val application: Application,
    private val v2WidgetsEditPaymentRequestsDataFactory: EditPaymentRequestsSectionData.Factory,
    private val features: Features,
    private val locale: Locale,
    private val cnpFeesMessageHelper: CnpFeesMessageHelper,
    private val attachmentsSettings: AttachmentsSettings,
    private val invoiceFeesMessageFactory: InvoiceFeesMessageFactory,
    private val customerManagementSettings: CustomerManagementSettings,
    private val editInvoiceBannerManager: EditInvoiceBannerManager,
    private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport
  ) {
    fun create(
      invoice: Invoice,
      recurrenceRule: RecurrenceRule?,
      relativeServiceDate: Int?,
      editInvoiceContext: EditInvoiceContext,
      showProgress: Boolean,
      inCheckout: Boolean,
      instrumentsResponse: InstrumentsResponse,
      bankOnFileInstrumentToken: String?,
      invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState,
    ): EditInvoice1ScreenData {
      // The display type combines the subscription-plan state with the invoice's feature
      // availability, if any. Within this factory it is used only by the add-custom-field button.
      val displayState = invoicesPlusState.toDisplayType(
        editInvoiceContext.currentDisplayDetails?.featureAvailability?.asEntityFeatureAvailability()
      )
      // The banner may be null. It is kept outside addDividers so it never gets a divider of its
      // own.
      val banner = editInvoiceBannerManager.create(
        invoice.payer,
        editInvoiceContext.currentDisplayDetails?.featureAvailability,
        invoicesPlusState,
        editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice
      )
      val customerSection = customerSection(editInvoiceContext, invoice)
      val lineItemSection = lineItemSection(invoice, inCheckout)
      val paymentSchedule = paymentScheduleSection(
        editInvoiceContext,
        invoice,
        recurrenceRule,
        relativeServiceDate,
        inCheckout
      )
      val paymentMethodsSection = paymentMethodsSection(
        invoice,
        editInvoiceContext,
        instrumentsResponse,
        recurrenceRule,
        bankOnFileInstrumentToken
      )
      // Throughout this factory an invoice counts as recurring exactly when recurrenceRule is
      // non-null.
      val detailSection = detailsSection(invoice, recurrenceRule != null, displayState)

      // The overflow menu appears only for new or draft invoices. The back arrow replaces the X
      // only when in checkout.
      return EditInvoice1ScreenData(
        actionBarData = actionBarDataFactory.create(
          invoice.totalWithoutTip,
          editInvoiceContext,
          recurrenceRule != null
        ),
        bottomButtonText = bottomButtonTextFactory.create(
          invoice,
          editInvoiceContext,
          true
        ),
        showProgress = showProgress,
        showOverflowMenuButton = editInvoiceContext.isNew || editInvoiceContext.isDraft,
        sectionDataList = listOfNotNull(banner) + addDividers(
          listOfNotNull(
            customerSection,
            lineItemSection,
            paymentSchedule,
            paymentMethodsSection,
            detailSection
          )
        ),
        useBackArrow = inCheckout
      )
    }

    /**
     * With an empty payer, the section holds only the add-customer button. Otherwise it holds the
     * customer row, a shipping-address toggle (omitted for card on file) and an
     * additional-recipients button (omitted for share link or SMS).
     */
    private fun customerSection(
      editInvoiceContext: EditInvoiceContext,
      invoice: Invoice
    ): SectionData {
      val customer = Invoices.nullIfAllFieldsNull(invoice.payer)
      // elements is null exactly when every payer field is null, which makes the fallback below
      // show the add-customer button.
      val elements: List<SectionElement>? = customer?.let {
        listOfNotNull<SectionElement>(
          customerRow(
            customer = customer,
            deliveryMethod = invoice.delivery_method,
            disable = editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice
          ),
          requestShippingAddressRow(
            Invoices.getAutomaticPaymentSource(invoice),
            invoice.buyer_entered_shipping_address_enabled == true
          ),
          additionalRecipientsButton(
            Invoices.getDeliveryMethod(invoice),
            invoice.additional_recipient_email.size
          )
        )
      }
      // The bill-to header is shown even when there is no customer yet.
      return SectionData(
        header = Header.Show(res.getString(R.string.bill_to_header)),
        elements = elements ?: listOf(billToButton())
      )
    }

    private fun lineItemSection(
      invoice: Invoice,
      inCheckout: Boolean
    ): SectionData {
      val cart = invoice.cart
      // The cases are checked in order. In checkout, the cart is shown without click events even
      // when empty, plus the tip toggle. Otherwise, an empty cart shows only the add button, with
      // no tip toggle. Any other cart gets line-item, add-item and surcharge events plus the tip
      // toggle.
      val cartEntryData = when {
        inCheckout -> {
          listOfNotNull<SectionElement>(
            SectionElement.CartEntryData(cart = cart),
            requestTipToggle(
              Invoices.getAutomaticPaymentSource(invoice),
              Invoices.isTippingEnabled(invoice)
            )
          )
        }
        InvoiceCartUtils.isEmpty(cart) -> {
          listOf(addLineItemButton())
        }
        else -> {
          listOfNotNull<SectionElement>(
            SectionElement.CartEntryData(
              cart = cart,
              lineItemClickedEvent = EventKey.LINE_ITEM_CLICKED,
              addItemClickedEvent = EventKey.ADD_LINE_ITEM_CLICKED,
              surchargeClickedEvent = EventKey.SURCHARGE_CLICKED
            ),
            requestTipToggle(Invoices.getAutomaticPaymentSource(invoice), Invoices.isTippingEnabled(invoice))
          )
        }
      }

      return SectionData(
        header = Header.Show(res.getString(com.squareup.common.invoices.R.string.line_items)),
        elements = cartEntryData
      )
    }

    /**
     * Element order is the details row, payment conditions, attachments, add attachment, contract
     * button, the existing custom fields, and finally the add-custom-field button. Null entries
     * drop out at each stage.
     */
    private fun detailsSection(
      invoice: Invoice,
      isRecurring: Boolean,
      displayType: DisplayType
    ): SectionData {
      val customFieldWrapper = invoice.custom_field_wrapper
      return SectionData(
        header = Header.Show(res.getString(R.string.details_header)),
        elements = listOfNotNull<SectionElement>(
          detailsRow(invoice),
          paymentConditionsRow(),
          attachmentRows(invoice.attachment),
          addAttachmentButton(),
          attachContractButton(invoice.associated_contracts, isRecurring)
        ) + customFields(customFieldWrapper?.custom_fields) + listOfNotNull<SectionElement>(
          addCustomFieldButton(customFieldWrapper?.custom_fields, displayType)
        )
      )
    }

    /**
     * Each row carries its list index so the handler knows which custom field was tapped. A null
     * list yields no rows.
     */
    private fun customFields(customFields: List<CustomField>?) =
      customFields?.mapIndexed { index, customField ->
        SectionElement.RowData(
          title = customField.label,
          subtitle = customField.value,
          event = InvoiceSectionViewEvent.CustomFieldClicked(CUSTOM_FIELD_CLICKED, index),
          icon = R.drawable.custom_field_icon
        )
      } ?: emptyList()

    /**
     * Hidden when the custom-fields feature is off or the list holds exactly MAX_CUSTOM_FIELDS (2)
     * entries. With one field the title becomes the add-another text; with zero or a null list it
     * is the plain add text.
     */
    private fun addCustomFieldButton(
      customFields: List<CustomField>?,
      updatedPurchaseState: DisplayType
    ): SectionElement.ButtonData? = (
      !features.isEnabled(Features.Feature.INVOICES_CUSTOM_FIELDS) ||
        customFields?.size == MAX_CUSTOM_FIELDS
    ).letIfFalse {
      SectionElement.ButtonData(
        title = res.getString(
          if (customFields?.isNotEmpty() == true)
            R.string.add_another_custom_field
          else
            R.string.add_custom_field
        ),
        event = ADD_CUSTOM_FIELD_CLICKED,
        icon = if (updatedPurchaseState == DisplayType.UNAVAILABLE)
          com.squareup.features.invoices.widgets.R.drawable.add_row_icon_disabled
        else com.squareup.features.invoices.widgets.R.drawable.add_row_icon,
        displayType = updatedPurchaseState
      )
    }

    private fun paymentMethodsSection(
      invoice: Invoice,
      editInvoiceContext: EditInvoiceContext,
      instrumentsResponse: InstrumentsResponse,
      recurrenceRule: RecurrenceRule?,
      bankOnFileInstrumentToken: String?
    ): SectionData? {
      // hasPayer needs a non-empty payer and a successful instruments response. After a failed
      // fetch, the on-file row and buyer card-on-file toggle are both omitted.
      val hasPayer =
        Invoices.nullIfAllFieldsNull(invoice.payer) != null && instrumentsResponse is InstrumentsResponse.Success
      // The on-file row is also left out for invoices shared manually.
      val showPaymentMethodsOnFileRow =
        hasPayer && invoice.delivery_method != DeliveryMethod.SHARE_MANUALLY
      val acceptedPaymentMethodsEnabled =
        features.isEnabled(Features.Feature.INVOICES_ACCEPTED_PAYMENT_METHODS)
      // The section is dropped only when all three conditions are false.
      if (!acceptedPaymentMethodsEnabled && !showPaymentMethodsOnFileRow && !hasPayer) {
        // No rows to show in this section.
        return null
      }
      // Rows appear in this order: payment methods on file, the buyer card-on-file toggle, then
      // accepted payment methods. Each row may still resolve to null.
      return SectionData(
        header = Header.Show(
          res.getString(R.string.payment_methods_header)
        ),
        elements = listOfNotNull<SectionElement>(
          (showPaymentMethodsOnFileRow).letIfTrue {
            paymentMethodsOnFileRow(
              invoice,
              editInvoiceContext,
              instrumentsResponse.instrumentsList,
              bankOnFileInstrumentToken
            )
          },
          (hasPayer).letIfTrue {
            cardOnFileToggle(
              res = res,
              invoiceFeesMessageFactory = invoiceFeesMessageFactory,
              isRecurring = recurrenceRule != null,
              buyerCofEnabled = invoice.buyer_entered_instrument_enabled == true,
              shouldShowBuyerCofRow = Invoices.getAutomaticPaymentSource(invoice) !== AutomaticPaymentSource.CARD_ON_FILE,
              enabledByDefault = invoice.buyer_entered_automatic_charge_enroll_enabled == true,
              buyerEmailMissing = if (!features.isEnabled(Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD)) {
                // With the SMS feature off, a missing payer email hides the toggle. With it on,
                // the email check is skipped.
                invoice.payer?.buyer_email.isNullOrBlank()
              } else {
                false
              }
            )
          },
          (
            acceptedPaymentMethodsEnabled
          ).letIfTrue { acceptedPaymentMethodsRow(invoice) }
        )
      )
    }

    /**
     * With no instruments and no bank token, the result is an add-card button when card on file is
     * enabled in customer settings, or null otherwise. Otherwise the row's subtitle describes the
     * instrument the invoice will charge, or states that nothing is charged.
     */
    private fun paymentMethodsOnFileRow(
      invoice: Invoice,
      editInvoiceContext: EditInvoiceContext,
      instrumentList: List<InstrumentSummary>,
      bankOnFileInstrumentToken: String?
    ): SectionElement? {
      if (instrumentList.isEmpty() && bankOnFileInstrumentToken == null) {
        return (customerManagementSettings.isCardOnFileEnabled).letIfTrue {
          SectionElement.ButtonData(
            title = res.getString(com.squareup.invoice.edit.workflows.R.string.add_a_card_on_file),
            event = ADD_CARD_ON_FILE_CLICKED,
            icon = com.squareup.features.invoices.widgets.R.drawable.add_row_icon
          )
        }
      }
      val instrumentToken = Invoices.getInstrumentToken(invoice)
      // The card is the first instrument summary whose token equals the invoice's instrument
      // token. Either level of the nested card may be null, which leaves cardOnFile null.
      val cardOnFile = instrumentList.firstOrNull { summary ->
        summary.instrument_token == instrumentToken
      }?.card?.card
      val bankTransferDetails = editInvoiceContext.bankTransferDetails
      val displayValue = when {
        // A matching card takes precedence over bank details when both are available.
        cardOnFile != null && instrumentToken != null -> {
          res.phrase(com.squareup.invoice.edit.workflows.R.string.card_on_file_payment_method_value)
            .put("card_brand", cardOnFile.brand?.toString().orEmpty())
            .put("pan", cardOnFile.pan_suffix.orEmpty())
            .format().toString()
        }
        // Bank details are shown only when the context holds them and the bank-on-file token
        // equals the invoice's instrument token.
        bankTransferDetails != null && instrumentToken != null &&
          bankOnFileInstrumentToken == instrumentToken -> {
          res.phrase(com.squareup.invoice.edit.workflows.R.string.bank_on_file_payment_method_value)
            .put("bank", bankTransferDetails.bank_name)
            .put("account_type", bankTransferDetails.account_type)
            .put("account_number_suffix", bankTransferDetails.account_number_suffix)
            .format().toString()
        }
        else -> res.getString(R.string.do_not_charge_a_payment_method_on_file)
      }
      return SectionElement.RowData(
        title = res.getString(R.string.payment_methods_on_file_title),
        subtitle = displayValue,
        event = EDIT_PAYMENT_METHODS_ON_FILE_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.accepted_payment_methods_row_icon
      )
    }

    /**
     * Each label is included only when its tender flag is true, and bank transfer also needs the
     * ACH feature. Labels join with ", " in a fixed order: card, bank transfer, gift card. Only
     * the first character of the result is capitalized. A null accepted_tender_types gives an
     * empty subtitle.
     */
    private fun acceptedPaymentMethodsRow(invoice: Invoice): SectionElement.RowData {
      val creditOrDebitCard = invoice.accepted_tender_types
        ?.takeIf { t -> t.credit_or_debit_card == true }
        ?.let { res.getString(R.string.accepted_payment_methods_card) }
      val bankTransfer = invoice.accepted_tender_types
        ?.takeIf { features.isEnabled(Features.Feature.INVOICES_ACCEPT_ACH_PAYMENTS) && it.bank_transfer == true }
        ?.let { res.getString(R.string.accepted_payment_methods_bank_transfer) }
      val giftCard = invoice.accepted_tender_types
        ?.takeIf { t -> t.gift_card == true }
        ?.let { res.getString(R.string.accepted_payment_methods_gift_card) }

      return SectionElement.RowData(
        title = res.getString(R.string.accepted_payment_methods_title),
        subtitle = listOfNotNull(
          creditOrDebitCard,
          bankTransfer,
          giftCard
        ).joinToString(", ").capitalize(locale),
        event = ACCEPTED_PAYMENT_METHODS_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.accepted_payment_methods_row_icon
      )
    }

    private fun detailsRow(invoice: Invoice): SectionElement.RowData {
      val invoiceId = if (invoice.merchant_invoice_number.isNullOrBlank())
        res.getString(R.string.no_custom_invoice_id)
      else
        "#${invoice.merchant_invoice_number}"
      val invoiceName = if (invoice.invoice_name.isNullOrBlank())
        res.getString(R.string.no_invoice_title)
      else invoice.invoice_name
      // Examples: name "Rent" with number "12" gives "Rent (#12)". "Rent" with no number gives
      // "Rent". No name with number "12" gives the no-title text plus "(#12)". No name and no
      // number gives the no-title text followed by the no-id text in parentheses.
      val name = if (
        invoice.invoice_name.isNullOrBlank() ||
        !invoice.merchant_invoice_number.isNullOrBlank()
      )
        "$invoiceName ($invoiceId)"
      else
        invoiceName

      return SectionElement.RowData(
        title = name,
        subtitle = invoice.description.orEmpty(),
        event = EDIT_INVOICE_DETAILS_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.details_row_icon
      )
    }

    /**
     * Shown only when the country supports payment conditions. The row never has a subtitle.
     */
    private fun paymentConditionsRow(): SectionElement? =
      (invoiceCountryFeatureSupport.shouldShowPaymentConditions()).letIfTrue {
        SectionElement.RowData(
          title = res.getString(R.string.invoice_payment_conditions_row_title),
          subtitle = null,
          event = EDIT_PAYMENT_CONDITIONS,
          icon = R.drawable.custom_field_icon
        )
      }

    /**
     * Hidden for a null or empty list, or when attachments cannot be viewed externally. The same
     * setting also gates the add-attachment button below.
     */
    private fun attachmentRows(attachment: List<FileAttachmentMetadata>?): SectionElement.AttachmentRows? {
      if (attachment.isNullOrEmpty()) return null
      if (!attachmentsSettings.getCanViewAttachmentsExternally()) return null

      return SectionElement.AttachmentRows(
        attachmentList = attachment,
        event = ATTACHMENT_ROW_CLICKED
      )
    }

    private fun addAttachmentButton(): SectionElement.ButtonData? {
      if (!attachmentsSettings.getCanViewAttachmentsExternally()) return null

      return SectionElement.ButtonData(
        title = res.getString(R.string.add_attachment),
        event = ADD_ATTACHMENT_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.add_attachment_row_icon
      )
    }

    /**
     * Hidden when the contracts feature is off or the invoice is recurring.
     */
    private fun attachContractButton(
      associatedContracts: AssociatedContracts?,
      isRecurring: Boolean
    ): SectionElement? {
      val isEnabled = features.isEnabled(Features.Feature.INVOICES_ATTACH_CONTRACTS)
      if (!isEnabled || isRecurring) return null

      val count = associatedContracts?.contract_tokens?.size
      val title = res.getString(R.string.attach_contract)
      // A null or zero count gives no subtitle and one gives the singular text. Any larger count,
      // such as 3, uses the plural phrase with that count.
      val subtitle: String? = when {
        count == null || count == 0 -> null
        count == 1 -> res.getString(R.string.attached_contracts_count_singular)
        else -> res
          .phrase(R.string.attached_contracts_count_plural)
          .put("count", count)
          .format()
          .toString()
      }

      return SectionElement.ButtonData(
        title = title,
        value = subtitle,
        event = ATTACH_CONTRACTS_CLICKED,
        icon = com.squareup.features.invoices.widgets.R.drawable.add_contract_icon
      )
    }

    /**
     * The section is always returned, even when every row drops out and only the header remains.
     * Rows appear in this order: split schedule or add-schedule button, frequency, due, send,
     * automatic payments, service date.
     */
    private fun paymentScheduleSection(
      editInvoiceContext: EditInvoiceContext,
      invoice: Invoice,
      recurrenceRule: RecurrenceRule?,
      relativeServiceDate: Int?,
      inCheckout: Boolean
    ): SectionData? {
      return SectionData(
        header = Header.Show(res.getString(R.string.payment_schedule_header)),
        elements = listOfNotNull(
          paymentScheduleRowV2(invoice, recurrenceRule),
          frequencyRow(editInvoiceContext, recurrenceRule, invoice.payment_request.isFull(), inCheckout),
          dueRow(
            invoice,
            editInvoiceContext,
            Invoices.getAutomaticPaymentSource(invoice),
            invoice.payment_request.isFull(),
            recurrenceRule != null
          ),
          sendRow(
            editInvoiceContext,
            Invoices.getDeliveryMethod(invoice),
            recurrenceRule != null,
            invoice.scheduled_at
          ),
          automaticPaymentsRow(
            Invoices.getAutomaticPaymentSource(invoice),
            recurrenceRule != null,
            invoice.buyer_entered_automatic_charge_enroll_enabled == true
          ),
          serviceDateRow(invoice, recurrenceRule != null, relativeServiceDate)
        )
      )
    }

    private fun dueRow(
      invoice: Invoice,
      editInvoiceContext: EditInvoiceContext,
      automaticPaymentSource: AutomaticPaymentSource,
      isFullInvoice: Boolean,
      isRecurring: Boolean
    ): SectionElement.RowData? {
      // The due row exists only when the payment requests are full. Its label reflects recurrence
      // and card on file, and its value is the formatted due date.
      return (isFullInvoice).letIfTrue {
        val label = dueRowLabel(isRecurring, automaticPaymentSource.isCardOnFile())
        val value = dueRowValue(editInvoiceContext, invoice, isRecurring)
        SectionElement.RowData(SectionElement.RowData.Text(label), SectionElement.RowData.Text(value), DUE_ROW_CLICKED, com.squareup.features.invoices.widgets.R.drawable.due_row_icon)
      }
    }

    private fun frequencyRow(
      editInvoiceContext: EditInvoiceContext,
      recurrenceRule: RecurrenceRule?,
      isFullInvoice: Boolean,
      inCheckout: Boolean
    ): SectionElement? {
      // Hidden unless the payment requests are full. It is also hidden when editing a non-draft
      // single invoice or when in checkout.
      if (shouldHideFrequencyRow(editInvoiceContext, isFullInvoice, inCheckout)) {
        return null
      }
      // A recurring invoice shows its repeat and end text. A non-recurring one gets a
      // make-recurring button instead, and both raise FREQUENCY_ROW_CLICKED.
      val recurringRow = recurrenceRule?.let { rule ->
        SectionElement.RowData(
          SectionElement.RowData.Text(formatRepeatEveryString(rule)),
          SectionElement.RowData.Text(formatEndOnString(rule)),
          FREQUENCY_ROW_CLICKED,
          com.squareup.features.invoices.widgets.R.drawable.recurring_row_icon
        )
      }
      val nonRecurringRow =
        SectionElement.ButtonData(
          res.getString(R.string.make_this_invoice_recurring),
          FREQUENCY_ROW_CLICKED,
          com.squareup.features.invoices.widgets.R.drawable.recurring_row_icon
        )
      return recurringRow ?: nonRecurringRow
    }

    private fun shouldHideFrequencyRow(
      editInvoiceContext: EditInvoiceContext,
      isFullInvoice: Boolean,
      inCheckout: Boolean
    ) = !isFullInvoice || editInvoiceContext.isEditingNonDraftSingleInvoice || inCheckout

    private fun automaticPaymentsRow(
      automaticPaymentSource: AutomaticPaymentSource,
      isRecurring: Boolean,
      allowPaymentMethod: Boolean
    ): SectionElement? {
      // Shown only for recurring invoices not charged to a card on file. Where bank on file is
      // allowed in the country, the ACH-specific message is used; otherwise the card-not-present
      // fees message is used.
      return (shouldShowAutomaticPaymentsRow(automaticPaymentSource, isRecurring)).letIfTrue {
        SectionElement.ToggleData(
          label = res.getString(R.string.allow_automatic_payments_label),
          checked = allowPaymentMethod,
          event = AUTO_PAYMENTS_TOGGLED,
          description = if (invoiceCountryFeatureSupport.shouldAllowBankOnFile()) invoiceFeesMessageFactory.allowAutomaticPaymentToggleForAchMessage() else cnpFeesMessageHelper.invoiceAutomaticPaymentOptInMessageV2()
        )
      }
    }

    private fun shouldShowAutomaticPaymentsRow(
      automaticPaymentSource: AutomaticPaymentSource,
      isRecurring: Boolean
    ) = !automaticPaymentSource.isCardOnFile() && isRecurring

    private fun serviceDateRow(
      invoice: Invoice,
      isRecurring: Boolean,
      relativeServiceDate: Int?
    ): SectionElement? {
      // Behind the service-date feature. Recurring invoices show a relative offset, and single
      // invoices show the formatted service date or the no-date text.
      return (
        features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE)
      ).letIfTrue {
        if (isRecurring) {
          SectionElement.RowData(
            title = res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
            subtitle = InvoiceDateUtility.formatRelativeServiceDate(res, relativeServiceDate),
            event = EDIT_SERVICE_DATE_RECURRING_CLICKED,
            icon = com.squareup.features.invoices.widgets.R.drawable.due_row_icon
          )
        } else {
          SectionElement.RowData(
            title = res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
            subtitle = invoice.service_date?.let {
              dateFormat.format(ProtoDates.getDateForYearMonthDay(it))
            } ?: res.getString(com.squareup.common.invoices.R.string.service_date_none),
            event = EDIT_SERVICE_DATE_SINGLE_CLICKED,
            icon = com.squareup.features.invoices.widgets.R.drawable.due_row_icon
          )
        }
      }
    }

    private fun sendRow(
      editInvoiceContext: EditInvoiceContext,
      deliveryMethod: DeliveryMethod?,
      isRecurring: Boolean,
      scheduledAt: YearMonthDay?
    ): SectionElement.RowData? {
      return (
        shouldHideSendRow(isRecurring, deliveryMethod, editInvoiceContext)
      ).letIfFalse {
        val label = sendRowLabel(isRecurring, deliveryMethod, editInvoiceContext)
        // The send-immediately text appears when the scheduled date is today, unless an already
        // scheduled invoice is being edited. Otherwise the subtitle is the scheduled date, and a
        // null date leaves the row without a subtitle.
        val value =
          if (InvoiceDateUtility.isToday(scheduledAt, clock) && !isEditingScheduledInvoice(editInvoiceContext)) {
            res.getString(com.squareup.common.invoices.R.string.invoice_send_immediately)
          } else {
            scheduledAt?.let(::toDateString)
          }

        SectionElement.RowData(SectionElement.RowData.Text(label), value?.let { SectionElement.RowData.Text(it) }, SEND_ROW_CLICKED, R.drawable.send_row_icon)
      }
    }

    private fun shouldHideSendRow(
      isRecurring: Boolean,
      deliveryMethod: DeliveryMethod?,
      editInvoiceContext: EditInvoiceContext
    ): Boolean {
      val isEmail = deliveryMethod.isDeliveryMethodEmail()
      val isShare = deliveryMethod.isDeliveryMethodShare()
      // && binds tighter than ||. The row is hidden for a non-recurring share link, or for an
      // email invoice being edited after it was sent or shared. A recurring share link still shows
      // the row.
      return !isRecurring && isShare ||
        editInvoiceContext.isEditingNonDraftSentOrSharedSingleInvoice && isEmail
    }

    private fun sendRowLabel(
      isRecurring: Boolean,
      deliveryMethod: DeliveryMethod?,
      editInvoiceContext: EditInvoiceContext,
    ): String = res.getString(
      when {
        isRecurring && editInvoiceContext.isEditingNonDraftSeries -> R.string.invoice_next_invoice
        isRecurring -> R.string.invoice_start
        deliveryMethod.isDeliveryMethodShare() -> throw IllegalStateException("Send row should be hidden for Share link.")
        else -> com.squareup.utilities.R.string.send
      }
    )

    private fun paymentScheduleRowV2(
      invoice: Invoice,
      recurrenceRule: RecurrenceRule?
    ): SectionElement? {
      // When no split schedule applies, this falls back to the add-payment-schedule button, which
      // may itself be null.
      if (!shouldShowPaymentScheduleSection(invoice, recurrenceRule)) {
        return addPaymentScheduleButton(invoice, recurrenceRule)
      }

      val totalMinusTip = invoice.totalWithoutTip
      val editPaymentRequestsData = v2WidgetsEditPaymentRequestsDataFactory.create(
        totalMinusTip,
        invoice.payment_request,
        invoice.scheduled_at
      )

      return SectionElement.EditPaymentRequestRows(editPaymentRequestsData, EDIT_PAYMENT_SCHEDULE_CLICKED)
    }

    private fun addPaymentScheduleButton(
      invoice: Invoice,
      recurrenceRule: RecurrenceRule?
    ): SectionElement? {
      val paymentRequests = invoice.payment_request

      // The button needs a non-empty cart, a non-recurring invoice, bank transfer not accepted,
      // and no installment or deposit requests. all() is true for an empty request list.
      val shouldShowAddPaymentScheduleButton = !InvoiceCartUtils.isEmpty(invoice.cart) &&
        recurrenceRule == null &&
        invoice.accepted_tender_types?.bank_transfer != true &&
        paymentRequests.all {
        !it.isInstallment() && !it.isDepositRequest()
      }

      return if (shouldShowAddPaymentScheduleButton) {
        SectionElement.ButtonData(
          res.getString(R.string.add_payment_schedule),
          ADD_PAYMENT_SCHEDULE_CLICKED,
          com.squareup.features.invoices.widgets.R.drawable.add_row_icon
        )
      } else null
    }

    /**
     * Returns null when the buyer email is missing or the row should not show. Recurring invoices
     * get helper text from the fees message factory, and others get a fixed string.
     */
    fun cardOnFileToggle(
      res: Res,
      invoiceFeesMessageFactory: InvoiceFeesMessageFactory,
      isRecurring: Boolean,
      buyerCofEnabled: Boolean,
      shouldShowBuyerCofRow: Boolean,
      enabledByDefault: Boolean,
      buyerEmailMissing: Boolean
    ): SectionElement.ToggleData? {
      return if (!buyerEmailMissing && shouldShowBuyerCofRow) {
        val helperText = if (isRecurring) {
          invoiceFeesMessageFactory.allowCustomersCardOnFileToggleForRecurringMessage(
            enabledByDefault
          )
        } else {
          res.getString(R.string.invoice_save_cof_helper)
        }
        // When enrollment is on by default, the toggle is shown checked with a NoOp event, so
        // toggling it raises nothing. Otherwise it reflects buyerCofEnabled and raises the second
        // screen's BUYER_COF_TOGGLED key.
        if (enabledByDefault) {
          SectionElement.ToggleData(
            label = res.getString(
              R.string.invoice_allow_buyer_save_cof
            ),
            checked = true,
            event = NoOp,
            description = helperText
          )
        } else {
          SectionElement.ToggleData(
            label = res.getString(
              R.string.invoice_allow_buyer_save_cof
            ),
            checked = buyerCofEnabled,
            event = EditInvoice2ScreenData.EventKey.BUYER_COF_TOGGLED,
            description = helperText
          )
        }
      } else null
    }

    private fun requestShippingAddressRow(
      automaticPaymentSource: AutomaticPaymentSource,
      isChecked: Boolean
    ): SectionElement.ToggleData? {
      // Hidden when the invoice is charged to a card on file. The tip toggle below follows the
      // same rule.
      return (automaticPaymentSource.isCardOnFile()).letIfFalse {
        SectionElement.ToggleData(
          label = res.getString(R.string.invoice_request_shipping_address),
          checked = isChecked,
          event = REQUEST_SHIPPING_ADDRESS_TOGGLED,
          description = null
        )
      }
    }

    private fun requestTipToggle(
      automaticPaymentSource: AutomaticPaymentSource,
      isChecked: Boolean
    ): SectionElement.ToggleData? {
      return (automaticPaymentSource.isCardOnFile()).letIfFalse {
        SectionElement.ToggleData(
          label = res.getString(R.string.invoice_request_tip),
          checked = isChecked,
          event = REQUEST_A_TIP_TOGGLED,
          description = null
        )
      }
    }

    private fun customerRow(
      customer: InvoiceContact,
      deliveryMethod: DeliveryMethod?,
      disable: Boolean
    ): SectionElement.RowData {
      // A null or empty buyer name falls back to the generic customer label.
      val name = customer.buyer_name?.takeIf { it.isNotEmpty() }
        ?: res.getString(com.squareup.common.invoices.R.string.invoice_detail_customer)
      // For SMS delivery the subtitle shows the phone number; for every other method it shows the
      // email.
      val email = if (deliveryMethod == DeliveryMethod.SMS) customer.buyer_phone_number else customer.buyer_email
      val nameFirstInitial = name.firstInitial()
      // A letter initial is drawn as a text icon on the customer circle. Any other first character
      // falls back to the add-customer icon.
      val rowIcon: NohoRow.Icon = if (nameFirstInitial.isLetter()) {
        NohoRow.Icon.TextIcon(
          text = nameFirstInitial.toString(),
          textColor = res.getColor(com.squareup.crm.resources.R.color.crm_initials_foreground),
          backgroundDrawableId = R.drawable.customer_circle_background
        )
      } else {
        NohoRow.Icon.SimpleIcon(R.drawable.add_customer_row_icon)
      }
      return SectionElement.RowData(
        title = name,
        subtitle = email,
        event =
          if (disable)
            NoOp
          else
            VIEW_CUSTOMER_ROW_CLICKED,
        icon = rowIcon,
        iconTextAppearanceStyle = R.style.CustomerTextIcon
      )
    }

    /**
     * Indexing at 0 throws on an empty string. Empty buyer names were already replaced by the
     * fallback label before this is called.
     */
    private fun String.firstInitial(): Char = this.capitalize(locale)[0]

    private fun additionalRecipientsButton(
      deliveryMethod: DeliveryMethod?,
      additionalRecipientsCount: Int
    ): SectionElement.ButtonData? {
      // Send via share link or SMS does not have additional recipients.
      if (deliveryMethod.isDeliveryMethodShare() || deliveryMethod == DeliveryMethod.SMS) {
        return null
      }

      // Zero and one use fixed strings. Larger counts, such as 4, fill the plural phrase with that
      // count.
      val buttonText = when (additionalRecipientsCount) {
        0 -> res.getString(R.string.add_additional_recipient_v2)

        1 -> res.getString(R.string.add_additional_recipient_v2_single)

        else -> res.phrase(R.string.add_additional_recipient_v2_plural)
          .put("count", additionalRecipientsCount)
          .format()
      }

      return SectionElement.ButtonData(
        buttonText.toString(),
        ADDITIONAL_RECIPIENTS_CLICKED,
        com.squareup.features.invoices.widgets.R.drawable.add_recipient_row_icon
      )
    }

    private fun addLineItemButton(): SectionElement.ButtonData {
      return SectionElement.ButtonData(
        res.getString(com.squareup.features.invoices.widgets.R.string.add_line_item_or_discount),
        ADD_LINE_ITEM_CLICKED,
        com.squareup.features.invoices.widgets.R.drawable.add_item_row_icon
      )
    }

    private fun billToButton(): SectionElement.ButtonData {
      return SectionElement.ButtonData(
        res.getString(R.string.edit_invoice_add_customer),
        ADD_CUSTOMER_BUTTON_CLICKED,
        R.drawable.add_customer_row_icon
      )
    }

    /**
     * @return The "repeat every" phrase for the rule's frequency. The count is only filled in
     * when the interval is not 1.
     */
    private fun formatRepeatEveryString(recurrenceRule: RecurrenceRule): String {
      // The frequency chooses one of these eight day, week, month and year phrase resources.
      val pluralResourceId = recurrenceRule.frequency.getIntervalPhrase(
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_day,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_days,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_week,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_weeks,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_month,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_months,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_year,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_years
      )

      return res.phrase(pluralResourceId).apply {
        if (recurrenceRule.frequency.interval != 1) {
          put("count", recurrenceRule.frequency.interval)
        }
      }.format().toString()
    }

    /**
     * The end condition is rendered by the recurrence end itself and placed in the count_or_date
     * slot.
     */
    private fun formatEndOnString(recurrenceRule: RecurrenceRule) =
      res.phrase(com.squareup.invoices.applet.R.string.invoice_frequency_end)
        .put("count_or_date", recurrenceRule.recurrenceEnd.prettyString(res, dateFormat))
        .format().toString()

    private fun shouldShowPaymentScheduleSection(
      invoice: Invoice,
      recurrenceRule: RecurrenceRule?
    ): Boolean {
      val paymentRequests = invoice.payment_request

      // Split schedule rows need a non-empty cart, a non-recurring invoice, and at least one
      // installment or deposit request. This is the reverse of the last condition for the
      // add-schedule button.
      return !InvoiceCartUtils.isEmpty(invoice.cart) &&
        recurrenceRule == null &&
        paymentRequests.any {
        it.isInstallment() || it.isDepositRequest()
      }
    }

    private fun dueRowLabel(
      isRecurring: Boolean,
      isCardOnFile: Boolean
    ): String = res.getString(
      when {
        isRecurring && isCardOnFile -> R.string.invoice_each_invoice_charged
        isRecurring -> R.string.invoice_each_invoice_due
        isCardOnFile -> R.string.invoice_charge_cof_action
        else -> com.squareup.common.invoices.R.string.invoice_detail_due
      }
    )

    private fun dueRowValue(
      editInvoiceContext: EditInvoiceContext,
      invoice: Invoice,
      isRecurring: Boolean
    ): String {
      // The target date is the remainder due date, counted from the invoice's first sent date.
      val targetDate = getDueDate(invoice, editInvoiceContext)
      // Render against today's date unless the invoice is scheduled for a later day.
      var renderedTargetDate = when {
        InvoiceDateUtility.beforeOrEqualToday(targetDate, clock) -> InvoiceDateUtility.getToday(clock)
        !InvoiceDateUtility.beforeOrEqualToday(invoice.scheduled_at, clock) -> invoice.scheduled_at
        else -> InvoiceDateUtility.getToday(clock)
      }
      // The new-or-draft flag and the non-recurring flag are passed through to the shared date
      // formatter.
      return InvoiceDateUtility.formatTargetDate(
        targetDate,
        renderedTargetDate,
        editInvoiceContext.isNew || editInvoiceContext.isDraft,
        res,
        application,
        dateFormat,
        !isRecurring,
        TargetDateLabelConfiguration.DUE_DATE_LABEL_CONFIGURATION
      ).toString()
    }

    private fun getDueDate(
      invoice: Invoice,
      editInvoiceContext: EditInvoiceContext
    ): YearMonthDay {
      return Invoices.getRemainderDueOn(
        invoice,
        Invoices.getFirstSentDate(
          editInvoiceContext.currentDisplayDetails,
          invoice,
          clock
        )
      )
    }

    /**
     * Only a single-invoice edit context whose display state is SCHEDULED counts.
     */
    private fun isEditingScheduledInvoice(editInvoiceContext: EditInvoiceContext) =
      editInvoiceContext is EditInvoiceContext.EditSingleInvoice &&
        editInvoiceContext.invoiceDisplayDetails.display_state == InvoiceDisplayDetails.DisplayState.SCHEDULED

    private fun toDateString(date: YearMonthDay) = InvoiceDateUtility.getYMDDateString(date, dateFormat)

    private companion object {
      // The cap on custom fields; the add-custom-field button is hidden once the list reaches this
      // size.
      const val MAX_CUSTOM_FIELDS = 2
    }
  }

  /**
   * Keys attached to rows, buttons and toggles so that the runner can tell which element raised an
   * event.
   */
  enum class EventKey {
    ADD_CUSTOMER_BUTTON_CLICKED,
    VIEW_CUSTOMER_ROW_CLICKED,
    ADD_LINE_ITEM_CLICKED,
    LINE_ITEM_CLICKED,
    SURCHARGE_CLICKED,
    FREQUENCY_ROW_CLICKED,
    REQUEST_SHIPPING_ADDRESS_TOGGLED,
    REQUEST_A_TIP_TOGGLED,
    AUTO_PAYMENTS_TOGGLED,
    DUE_ROW_CLICKED,
    ADD_PAYMENT_SCHEDULE_CLICKED,
    PAYMENT_REQUEST_CLICKED,
    EDIT_PAYMENT_SCHEDULE_CLICKED,
    ACCEPTED_PAYMENT_METHODS_CLICKED,
    ADDITIONAL_RECIPIENTS_CLICKED,
    ADD_ATTACHMENT_CLICKED, ATTACHMENT_ROW_CLICKED,
    EDIT_INVOICE_DETAILS_CLICKED,
    ADD_CARD_ON_FILE_CLICKED,
    EDIT_PAYMENT_METHODS_ON_FILE_CLICKED,
    ATTACH_CONTRACTS_CLICKED,
    ADD_CUSTOM_FIELD_CLICKED,
    CUSTOM_FIELD_CLICKED,
    EDIT_SERVICE_DATE_SINGLE_CLICKED,
    EDIT_SERVICE_DATE_RECURRING_CLICKED,
    EDIT_PAYMENT_CONDITIONS, SEND_ROW_CLICKED;
  }
}

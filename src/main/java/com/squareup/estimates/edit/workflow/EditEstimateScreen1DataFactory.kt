/*
 * Builds the view data for the first page of the estimate editor from the current editor state and
 * its context. `create` returns a loading state while progress is requested or no estimate is
 * present. Otherwise it builds an optional banner and the customer, line-item and details
 * sections, then adds a header and styling from the injected factories. Feature flags decide
 * whether the line-item section, the payment-schedule and due rows, and the contract button
 * appear. The section helpers read only the estimate, the context and resource strings, and the
 * factory keeps no mutable state between calls.
 */
package com.squareup.estimates.edit.workflow

import androidx.annotation.ColorRes
import com.squareup.estimates.edit.EditEstimateBottomButtonTextFactory
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage.FIRST
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.estimates.edit.EditorState
import com.squareup.estimates.edit.EditorState.Present
import com.squareup.estimates.edit.displayDetails
import com.squareup.estimates.edit.hasBeenSentToCustomer
import com.squareup.estimates.edit.impl.R
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.BannerEventKeys
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADDITIONAL_RECIPIENTS_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_ATTACHMENT_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_CUSTOMER_BUTTON_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_PAYMENT_SCHEDULE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ATTACHMENT_ROW_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ATTACH_CONTRACTS_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.DUE_ROW_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_ESTIMATE_DETAILS_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_PAYMENT_SCHEDULE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_SERVICE_DATE_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_SURCHARGE_LINE_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.LINE_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.VIEW_CUSTOMER_ROW_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.Loaded
import com.squareup.features.invoices.widgets.Header.Show
import com.squareup.features.invoices.widgets.NoOp
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.AttachmentRows
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData.Companion.toCartEntryDataOrNull
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.features.invoices.widgets.addDividers
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.firstscreen.letIfFalse
import com.squareup.invoices.estimates.getCart
import com.squareup.noho.NohoRow.Icon.TextIcon
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod.SHARE_LINK
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod.SMS
import com.squareup.protos.client.invoice.AssociatedContracts
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.settings.server.Features
import com.squareup.util.Res
import com.squareup.util.nullIfEmpty
import java.util.Locale
import javax.inject.Inject
import com.squareup.common.invoices.R as CommonInvoicesR
import com.squareup.crm.resources.R as CrmR
import com.squareup.features.invoices.R as InvoicesR
import com.squareup.features.invoices.widgets.R as WidgetsR

/**
 * All collaborators are injected and only read, so one instance can be asked for new screen data
 * each time the editor state or dismissed banners change.
 */
class EditEstimateScreen1DataFactory @Inject constructor(
  private val features: Features,
  private val res: Res,
  private val headerDataFactory: EditEstimateHeaderData.Factory,
  private val bottomButtonTextFactory: EditEstimateBottomButtonTextFactory,
  private val sharedSectionData: EstimateSharedInternalSectionData,
  private val locale: Locale,
  private val bannerFactory: EditEstimateBannerFactory
) : EditEstimate1ScreenData.Factory {
  override fun create(
    editorState: EditorState,
    editEstimateContext: EditEstimateContext,
    showProgress: Boolean,
    invoicesPlusState: InvoicesPlusState,
    dismissedMessages: Set<BannerEventKeys>
  ): EditEstimate1ScreenData {
    // Progress wins over every editor state: even with an estimate present, Loading is returned
    // with debounced set to false.
    if (showProgress) return EditEstimate1ScreenData.Loading(debounced = false)
    return when (editorState) {
      !is Present -> {
        // No estimate is present, so keep showing progress inside the editor.
        EditEstimate1ScreenData.Loading(debounced = true)
      }
      else -> {
        // Inside this branch the smart cast to `Present` is what makes `estimate` reachable.
        val estimate = editorState.estimate

        // Feature availability is looked up through a safe call on the context's display details,
        // so it can reach the banner factory as null. The factory's result may be null;
        // `listOfNotNull` on the final list drops it.
        val warningBanner = bannerFactory.create(
            estimate.payer,
            editEstimateContext.displayDetails()?.feature_availability,
            invoicesPlusState,
            dismissedMessages
        )

        val customerSection = customerSection(editEstimateContext, estimate)
        val lineItemsSection = lineItemSection(estimate)
        val detailsSection = detailsSection(estimate)

        // Dividers are added only among the editor sections. The banner is prepended afterwards,
        // so this call never treats it as one of the sections. `lineItemsSection` can be null and
        // is removed before dividers are placed.
        val sections = listOfNotNull(customerSection, lineItemsSection, detailsSection).addDividers(
            forceIncludeDivider = true
        )

        // The overflow menu is offered only when the context is not editing a non-draft estimate.
        Loaded(
            headerData = headerDataFactory.create(editEstimateContext, FIRST),
            styling = EditEstimateStyling(
                bottomButtonText = bottomButtonTextFactory.create(estimate, editEstimateContext, FIRST),
                showOverflow = !editEstimateContext.isEditingNonDraft,
                background = editEstimateBackground()
            ),
            sectionDataList = listOfNotNull(warningBanner) + sections
        )
      }
    }
  }

  /**
   * When `nullIfAllFieldsNull` yields a contact, the section holds the customer row and, depending
   * on delivery method, an additional-recipients button. When it yields null, the section holds
   * only the add-customer button. The header is shown in both cases.
   */
  private fun customerSection(
    context: EditEstimateContext,
    estimate: Estimate
  ): SectionData {
    val customerElements = Invoices.nullIfAllFieldsNull(estimate.payer)?.let {
      listOfNotNull(
          customerRow(
              customer = it,
              deliveryMethod = estimate.delivery_method,
              sentToCustomer = context.hasBeenSentToCustomer()
          ),
          additionalRecipientsButton(
              deliveryMethod = estimate.delivery_method,
              additionalRecipientsCount = estimate.additional_recipient_email.size
          )
      )
    } ?: listOf(billToButton())

    return SectionData(
        header = Show(res.getString(R.string.customer)),
        elements = customerElements
    )
  }

  /**
   * The section is produced through `letIfFalse` on the packages-editing flag. The nullable result
   * lets `create` drop it from the section list.
   */
  private fun lineItemSection(estimate: Estimate): SectionData? =
    features.isEnabled(Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING).letIfFalse {
    val estimateCart = estimate.getCart()
    // Only the first package is read, so the estimate must carry at least one; `first()` throws on
    // an empty list. The payment requests and service date below all come from this one package.
    val estimatePackage = estimate.packages.first()
    val paymentRequests = estimatePackage.payment_requests

    SectionData(
        header = Show(res.getString(CommonInvoicesR.string.line_items)),
        elements = listOfNotNull(
            toCartEntryDataOrNull(
                estimateCart,
                LINE_ITEM_CLICKED,
                EDIT_SURCHARGE_LINE_ITEM_CLICKED
            ),
            ButtonData(
                title = res.getString(WidgetsR.string.add_line_item_or_discount),
                event = ADD_ITEM_CLICKED,
                icon = WidgetsR.drawable.add_item_row_icon
            ),
            if (features.isEnabled(Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE)) {
              // The payment schedule and due rows appear only with the autoconvert flag on. Both
              // read the same payment requests and cart as the cart entry above.
              sharedSectionData.paymentSchedule(
                  paymentRequests = paymentRequests,
                  cart = estimateCart,
                  addPaymentScheduleEvent = ADD_PAYMENT_SCHEDULE_CLICKED,
                  editPaymentScheduleEvent = EDIT_PAYMENT_SCHEDULE_CLICKED
              )
            } else {
              null
            },
            if (features.isEnabled(Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE)) {
              sharedSectionData.dueRow(
                  paymentRequests = paymentRequests,
                  cart = estimateCart,
                  event = DUE_ROW_CLICKED
              )
            } else {
              null
            },
            sharedSectionData.serviceDateRow(
                estimatePackage = estimatePackage,
                event = EDIT_SERVICE_DATE_CLICKED,
                cart = estimateCart
            )
        )
    )
  }

  /**
   * Elements keep this order: the details row, then any attachments, the add-attachment button,
   * and the contract button when its flag is on.
   */
  private fun detailsSection(estimate: Estimate): SectionData {
    val detailsSections = listOfNotNull(
        detailsRow(estimate),
        attachmentRows(estimate.attachment),
        addAttachmentButton(),
        attachContractButton(estimate.associated_contracts)
    )

    return SectionData(
        header = Show(res.getString(InvoicesR.string.details)),
        elements = detailsSections
    )
  }

  private fun billToButton(): ButtonData {
    return ButtonData(
        title = res.getString(InvoicesR.string.edit_invoice_add_customer),
        event = ADD_CUSTOMER_BUTTON_CLICKED,
        icon = WidgetsR.drawable.add_item_row_icon
    )
  }

  private fun customerRow(
    customer: InvoiceContact,
    deliveryMethod: Estimate.DeliveryMethod?,
    sentToCustomer: Boolean
  ): RowData {
    // A null or empty buyer name falls back to a generic customer label, so the title and the
    // initial below always have some text.
    val buyerName = customer.buyer_name?.takeIf { it.isNotEmpty() }
        ?: res.getString(CommonInvoicesR.string.invoice_detail_customer)
    // Only SMS shows the phone number. Every other method, and a null method, shows the email.
    val buyerCommunicationMethod = when (deliveryMethod) {
      SMS -> customer.buyer_phone_number
      else -> customer.buyer_email
    }
    return RowData(
        title = buyerName,
        subtitle = buyerCommunicationMethod,
        event = if (sentToCustomer) NoOp else VIEW_CUSTOMER_ROW_CLICKED,
        icon = TextIcon(
            text = buyerName.firstInitial(),
            textColor = res.getColor(CrmR.color.crm_initials_foreground),
            backgroundDrawableId = InvoicesR.drawable.customer_circle_background
        ),
        iconTextAppearanceStyle = InvoicesR.style.CustomerTextIcon
    )
  }

  private fun additionalRecipientsButton(
    deliveryMethod: Estimate.DeliveryMethod,
    additionalRecipientsCount: Int
  ): ButtonData? {
    // Share-link and SMS estimates get no additional-recipients button. Every other delivery
    // method gets one.
    return when (deliveryMethod) {
      SHARE_LINK, SMS -> {
        null
      }
      else -> {
        // A count of 0 gives the plain "add" text and 1 gives the singular text. Any other count,
        // for example 3, formats the plural phrase with `count` set to 3.
        val text: CharSequence = when (additionalRecipientsCount) {
          1 -> res.getString(InvoicesR.string.add_additional_recipient_v2_single)
          0 -> res.getString(InvoicesR.string.add_additional_recipient_v2)
          else -> {
            res.phrase(InvoicesR.string.add_additional_recipient_v2_plural)
                .put("count", additionalRecipientsCount)
                .format()
          }
        }
        return ButtonData(
            title = text.toString(),
            event = ADDITIONAL_RECIPIENTS_CLICKED,
            icon = WidgetsR.drawable.add_recipient_row_icon
        )
      }
    }
  }

  /**
   * `titleId` holds display text, not an id. For a blank estimate number it is the no-custom-id
   * string; for number "12" it is "#12".
   */
  private fun detailsRow(estimate: Estimate): SectionElement {
    val titleId = when (estimate.merchant_estimate_number.isNullOrBlank()) {
      true -> res.getString(R.string.no_custom_estimate_id)
      else -> "#" + estimate.merchant_estimate_number
    }
    val name = when (estimate.estimate_name.isNullOrBlank()) {
      // A blank name is shown as the no-title string wrapped in parentheses.
      true -> "(${res.getString(InvoicesR.string.no_invoice_title)})"
      else -> estimate.estimate_name
    }
    val description = when (estimate.description.isNullOrBlank()) {
      true -> ""
      else -> estimate.description
    }
    // Only a non-blank name with a blank number shows the bare name. For example, name "Deck" with
    // a blank number gives "Deck", and name "Deck" with number "12" gives "Deck (#12)". A blank
    // name with number "12" gives the parenthesised no-title text followed by "(#12)". When both
    // are blank, the no-custom-id string takes the place of "#12".
    val text = when {
      !estimate.estimate_name.isNullOrBlank() && estimate.merchant_estimate_number.isNullOrBlank() -> {
        name
      }
      else -> "$name ($titleId)"
    }
    return RowData(
        title = text,
        subtitle = description,
        event = EDIT_ESTIMATE_DETAILS_CLICKED,
        icon = WidgetsR.drawable.details_row_icon
    )
  }

  /**
   * A null or empty attachment list yields no element. Otherwise all attachments go into one
   * element that shares a single click event.
   */
  private fun attachmentRows(attachments: List<FileAttachmentMetadata>?): AttachmentRows? {
    return attachments?.nullIfEmpty()?.let { AttachmentRows(it, ATTACHMENT_ROW_CLICKED) }
  }

  private fun addAttachmentButton(): ButtonData {
    return ButtonData(
        title = res.getString(InvoicesR.string.add_attachment),
        event = ADD_ATTACHMENT_CLICKED,
        icon = WidgetsR.drawable.add_attachment_row_icon
    )
  }

  private fun attachContractButton(associatedContracts: AssociatedContracts?): SectionElement? {
    val isContractFeatureEnabled = features.isEnabled(Features.Feature.INVOICES_ATTACH_CONTRACTS)
    // With the contracts flag off, no button is built and `detailsSection` drops the null.
    if (!isContractFeatureEnabled) return null
    val title = res.getString(InvoicesR.string.attach_contract)
    val contractCount = associatedContracts?.contract_tokens?.size
    // A null contract list or a count of 0 leaves the value empty, and 1 uses the singular text.
    // Any larger count, for example 2, formats the plural phrase with `count` set to 2.
    val value = when {
      contractCount == null || contractCount == 0 -> null
      contractCount == 1 -> res.getString(InvoicesR.string.attached_contracts_count_singular)
      else -> {
        res.phrase(InvoicesR.string.attached_contracts_count_plural)
            .put("count", contractCount)
            .format()
            .toString()
      }
    }
    return ButtonData(
        title = title,
        value = value,
        event = ATTACH_CONTRACTS_CLICKED,
        icon = WidgetsR.drawable.add_contract_icon
    )
  }

  /**
   * Upper-cased first character, shown in the customer's text icon.
   */
  private fun String.firstInitial(): String = this[0].toString().uppercase(locale)
}

/**
 * This top-level color resource is what `create` passes as the background in the page styling.
 */
@ColorRes fun editEstimateBackground() = R.color.v2_background

package com.squareup.features.invoices.widgets

import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.PaymentRequestData
import com.squareup.noho.NohoRow
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.InvoiceEvent
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.contracts.v2.common.model.ContractMetadata

/**
 * One element of a SectionData. A SectionRenderer turns each kind into its view; events are the
 * keys the screen's event handler gets back, and NoOp marks an element that takes no input.
 */
sealed class SectionElement {

  /**
   * A title and optional value row. Clickable unless its event is NoOp.
   */
  data class RowData(
    val title: Text,
    val value: Text? = null,
    val event: Any = NoOp,
    val icon: Int? = null,
    val iconStyleId: Int? = null,
    val displayType: DisplayType = DisplayType.DEFAULT,
    val rowIcon: NohoRow.Icon? = null,
    val iconTextAppearanceStyle: Int? = null
  ) : SectionElement() {

    constructor(
      title: String,
      value: String? = null,
      event: Any = NoOp
    ) : this(Text(title), value?.let { Text(it) }, event)

    /** A row with an icon: [subtitle] is shown as its value. */
    constructor(
      title: String,
      subtitle: String?,
      event: Any = NoOp,
      icon: Int?
    ) : this(Text(title), subtitle?.let { Text(it) }, event, icon)

    /** A row with a [NohoRow.Icon] (such as a text icon) styled by [iconTextAppearanceStyle]. */
    constructor(
      title: String,
      subtitle: String?,
      event: Any = NoOp,
      icon: NohoRow.Icon,
      iconTextAppearanceStyle: Int
    ) : this(
        Text(title), subtitle?.let { Text(it) }, event,
        rowIcon = icon, iconTextAppearanceStyle = iconTextAppearanceStyle
    )

    /**
     * Row text; a truncated text is shown on a single line ending with an ellipsis.
     */
    data class Text(
      val string: String,
      val truncate: Boolean = false
    )
  }

  /**
   * A button. The detail renderer shows a value-less button only; the edit renderer shows it as a
   * row with its icon, value and display type.
   */
  data class ButtonData(
    val title: String,
    val event: Any,
    val icon: Int? = null,
    val value: String? = null,
    val displayType: DisplayType = DisplayType.DEFAULT,
    val id: Int? = null
  ) : SectionElement() {

    constructor(
      title: String,
      onClickEvent: Any,
      viewId: Int?
    ) : this(title, onClickEvent, null, null, DisplayType.DEFAULT, viewId)
  }

  /**
   * A button that asks for confirmation: the first tap shows confirmText, the second sends event.
   */
  data class ConfirmButtonData(
    val initialText: String,
    val confirmText: String,
    val event: Any
  ) : SectionElement()

  /**
   * A header over a body text, with optional body color, text style and view id.
   */
  data class FloatingHeaderRowData(
    val title: String,
    val value: CharSequence?,
    val valueColor: Int? = null,
    val valueTextStyle: Int? = null,
    val viewId: Int? = null
  ) : SectionElement() {
    val rowId: Int?
      get() = viewId
  }

  /**
   * A row with a title and subtitle whose click reports event.
   */
  data class EditButtonRowData(
    val title: String,
    val subtitle: String?,
    val event: InvoiceSectionViewEvent = InvoiceSectionViewEvent.Simple(NoOp)
  ) : SectionElement()

  /**
   * A switch row. The description is shown while it is checked; a NoOp event disables it.
   */
  data class ToggleData(
    val label: String,
    val checked: Boolean,
    val event: Any,
    val description: CharSequence? = null
  ) : SectionElement()

  /**
   * The repeat rule of a recurring invoice: how often, and until when.
   */
  data class RecurringRow(
    val repeatEveryString: String,
    val endOnString: String,
    val event: Any,
    val icon: Int? = null,
    val title: String = ""
  ) : SectionElement()

  data class TextData(
    val text: CharSequence,
    val textColor: Int? = null
  ) : SectionElement()

  data class MessageData(
    val message: CharSequence
  ) : SectionElement()

  data class HelperTextData(
    val message: CharSequence
  ) : SectionElement()

  /**
   * Free text input; every edit reports the whole text with event.
   */
  data class EditTextData(
    val message: String,
    val hintText: String,
    val event: Any
  ) : SectionElement()

  /**
   * The amounts at the top of an invoice: a primary value and caption, and up to two more pairs.
   */
  data class InvoiceDetailHeaderData(
    val primaryValue: CharSequence,
    val primaryText: CharSequence,
    val secondaryValue: CharSequence? = null,
    val secondaryText: CharSequence? = null,
    val tertiaryValue: CharSequence? = null,
    val tertiaryText: CharSequence? = null,
    val dividerVisible: Boolean = false,
    val primaryValueColor: Int? = null
  ) : SectionElement() {

    constructor(
      headerTotal: CharSequence,
      headerSubtotal: CharSequence,
      dividerVisible: Boolean,
      primaryValueColor: Int?
    ) : this(
        primaryValue = headerTotal,
        primaryText = headerSubtotal,
        dividerVisible = dividerVisible,
        primaryValueColor = primaryValueColor
    )
  }

  /**
   * The line items and totals of a cart. Each event is NoOp when that part takes no clicks.
   */
  data class CartEntryData(
    val cart: Cart,
    val lineItemClickedEvent: Any = NoOp,
    val addItemClickedEvent: Any = NoOp,
    val surchargeClickedEvent: Any = NoOp
  ) : SectionElement() {
    companion object {
      /** The cart's line items with their click events, or null when the cart holds none. */
      fun toCartEntryDataOrNull(
        cart: Cart?,
        lineItemClickedEvent: Any,
        surchargeClickedEvent: Any
      ): CartEntryData? =
        if (InvoiceCartUtils.isEmpty(cart)) null
        else CartEntryData(cart!!, lineItemClickedEvent, surchargeClickedEvent = surchargeClickedEvent)
    }
  }

  /**
   * One payment or refund made on an invoice.
   */
  data class PartialTransactionData(
    val data: com.squareup.invoices.PartialTransactionData
  ) : SectionElement()

  data class SubheaderData(
    val title: String,
    val textColor: Int? = null
  ) : SectionElement()

  /**
   * The invoice's timeline: its status, then its events (at most a few when minified).
   */
  data class TimelineData(
    val ctaEvent: Any,
    val viewAllEvent: Any,
    val backgroundColor: Int,
    val timeline: InvoiceTimeline,
    val events: List<InvoiceEvent>,
    val minify: Boolean
  ) : SectionElement()

  /**
   * File attachments, one row each; a click reports event with the attachment.
   */
  data class AttachmentRows(
    val attachmentList: List<FileAttachmentMetadata>,
    val event: Any
  ) : SectionElement()

  /**
   * A web preview of the invoice page at invoiceUrl.
   */
  data class PreviewData(
    val invoiceUrl: String
  ) : SectionElement()

  /**
   * The read-only payment schedule.
   */
  data class PaymentRequestRows(
    val paymentRequestData: List<PaymentRequestData>
  ) : SectionElement()

  /**
   * The editable payment schedule; a click reports editPaymentScheduleEvent.
   */
  data class EditPaymentRequestRows(
    val editPaymentRequestsSectionData: EditPaymentRequestsSectionData,
    val editPaymentScheduleEvent: Any
  ) : SectionElement()

  /**
   * One package of an estimate: its titles, description, cart and optional schedule and files.
   */
  data class PackageData(
    val expandedTitle: String,
    val collapsedTitle: String,
    val description: String?,
    val serviceDate: String?,
    val cartEntryData: CartEntryData,
    val paymentScheduleData: PaymentRequestRows? = null,
    val attachmentRows: AttachmentRows? = null
  ) : SectionElement()

  data class InfoBoxData(
    val message: CharSequence
  ) : SectionElement()

  /**
   * A message the user can dismiss; dismissing reports event.
   */
  data class DismissableMessageData(
    val title: String? = null,
    val message: String,
    val event: Any
  ) : SectionElement()

  /**
   * An attached contract; a click reports event.
   */
  data class ContractData(
    val contract: ContractMetadata,
    val event: Any
  ) : SectionElement()

  /**
   * A fixed vertical gap.
   */
  object SpacerData : SectionElement()
}

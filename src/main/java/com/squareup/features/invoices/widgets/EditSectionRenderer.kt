/*
 * Builds Android views for invoice edit-screen section elements. Any SectionElement is passed,
 * together with this renderer, to RenderDelegate. Rows, buttons, toggles, the cart, recurring
 * rows, payment requests, attachments and messages get edit-specific views here, and every other
 * element type is forwarded unchanged to the injected DetailSectionRenderer. User actions reach
 * the caller as InvoiceSectionViewEvent values through debounced click listeners. Several element
 * kinds drop their click action when their event is NoOp.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.SectionElement.AttachmentRows
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData
import com.squareup.features.invoices.widgets.SectionElement.ConfirmButtonData
import com.squareup.features.invoices.widgets.SectionElement.ContractData
import com.squareup.features.invoices.widgets.SectionElement.DismissableMessageData
import com.squareup.features.invoices.widgets.SectionElement.EditButtonRowData
import com.squareup.features.invoices.widgets.SectionElement.EditPaymentRequestRows
import com.squareup.features.invoices.widgets.SectionElement.EditTextData
import com.squareup.features.invoices.widgets.SectionElement.FloatingHeaderRowData
import com.squareup.features.invoices.widgets.SectionElement.HelperTextData
import com.squareup.features.invoices.widgets.SectionElement.InfoBoxData
import com.squareup.features.invoices.widgets.SectionElement.InvoiceDetailHeaderData
import com.squareup.features.invoices.widgets.SectionElement.MessageData
import com.squareup.features.invoices.widgets.SectionElement.PackageData
import com.squareup.features.invoices.widgets.SectionElement.PartialTransactionData
import com.squareup.features.invoices.widgets.SectionElement.PaymentRequestRows
import com.squareup.features.invoices.widgets.SectionElement.PreviewData
import com.squareup.features.invoices.widgets.SectionElement.RecurringRow
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.features.invoices.widgets.SectionElement.SpacerData
import com.squareup.features.invoices.widgets.SectionElement.SubheaderData
import com.squareup.features.invoices.widgets.SectionElement.TextData
import com.squareup.features.invoices.widgets.SectionElement.TimelineData
import com.squareup.features.invoices.widgets.SectionElement.ToggleData
import com.squareup.features.invoices.widgets.cart.InvoiceV2CartEntryViewsFactory
import com.squareup.features.invoices.widgets.impl.R as ImplR
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsViewFactory
import com.squareup.marin.R as MarinR
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.NohoRow.Icon
import com.squareup.noho.singleLineDescription
import com.squareup.noho.singleLineLabel
import com.squareup.protos.client.bills.Itemization
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.ui.DismissableMessageView
import com.squareup.ui.cart.CartEntryView
import com.squareup.ui.cart.CartEntryViews
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Files
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import javax.inject.Inject

/**
 * Enables clickable links in the description for a NohoRow. This allows us to activate
 * tap events in order to open URLs in the description.
 */
fun NohoRow.enableLinksInDescription() {
  // Links in the description only respond to taps once the label uses LinkMovementMethod; setting
  // text that contains links is not enough on its own.
  val description: NohoLabel = findById(com.squareup.noho.R.id.description)
  description.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Renders the editable invoice sections. The remaining section types are handed to the
 * [DetailSectionRenderer].
 */
class EditSectionRenderer @Inject constructor(
  private val detailSectionRenderer: DetailSectionRenderer,
  resources: Resources,
  private val cartEntryViewsFactory: InvoiceV2CartEntryViewsFactory,
  private val itemPhotos: ItemPhoto.Factory,
  private val editPaymentRequestsViewFactory: EditPaymentRequestsViewFactory
) : SectionRenderer {
  /**
   * Pixel size of the item thumbnails in cart rows. It is read once at construction and used for
   * both the photo load and the placeholder drawable.
   */
  private val cartImageSize = resources.getDimensionPixelSize(R.dimen.v2_row_image_size)

  /**
   * Single entry point for any element: the element, this renderer, the handler and the parent all
   * go to RenderDelegate.
   */
  override fun SectionElement.render(
    eventHandler: EventHandler,
    parent: ViewGroup
  ): View = RenderDelegate.render(this@render, this@EditSectionRenderer, eventHandler, parent)

  /**
   * Builds a NohoRow from the row's title, value, optional icon and display type. A non-NoOp event
   * adds a disclosure accessory and a click action that emits the event.
   */
  override fun RowData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val rowData = this
    val row = NohoRow(parent.context)
    with(row) {
      label = rowData.title.string
      description = rowData.value?.string

      // Truncation is set separately for the title and the value: each truncate flag forces a
      // single line that ends in an ellipsis.
      if (rowData.title.truncate) {
        singleLineLabel(TextUtils.TruncateAt.END)
      }
      if (rowData.value?.truncate == true) {
        singleLineDescription(TextUtils.TruncateAt.END)
      }

      // The icon style is applied only when there is an icon; a style id without an icon is
      // ignored.
      rowData.icon?.let {
        icon = NohoRow.Icon.SimpleIcon(it)
        rowData.iconStyleId?.let { styleId ->
          iconStyleId = styleId
        }
      }

      // Label and description are assigned again here, but only UNAVAILABLE changes anything: it
      // switches both to the disabled text appearances. LIMITED_TRIAL rows look the same as
      // DEFAULT ones.
      when (rowData.displayType) {
        DisplayType.DEFAULT,
        DisplayType.LIMITED_TRIAL -> {
          label = rowData.title.string
          description = rowData.value?.string
        }
        DisplayType.UNAVAILABLE -> {
          label = rowData.title.string
          labelAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Button_Label_Disabled
          description = rowData.value?.string
          descriptionAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Row_Description_Disabled
        }
      }

      // A NoOp event leaves the row inert, with no accessory and no click listener.
      if (rowData.event is NoOp) {
        accessory = AccessoryType.NONE
      } else {
        accessory = AccessoryType.DISCLOSURE
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            val event = rowData.event
            // An event that is already an InvoiceSectionViewEvent is passed on as it is; any other
            // event object is wrapped in Simple.
            onEvent(event as? InvoiceSectionViewEvent ?: InvoiceSectionViewEvent.Simple(event))
          }
        })
      }
    }
    return row
  }

  /**
   * Unlike rows, buttons always get a click listener, even when the event is NoOp, and they always
   * emit Simple(event).
   */
  override fun ButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val buttonData = this
    val row = NohoRow(
      if (buttonData.displayType === DisplayType.LIMITED_TRIAL) {
        ContextThemeWrapper(context, ImplR.style.Theme_Invoices_LimitedTimeTrialRow)
      } else {
        context
      }
    ).also {
      when (buttonData.displayType) {
        DisplayType.DEFAULT -> {
          it.label = buttonData.title
          it.labelAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Button_Label
          it.description = buttonData.value
        }
        // For a limited trial, the fixed trial title becomes the label and the button title moves
        // into the description; the button's value is not shown.
        DisplayType.LIMITED_TRIAL -> {
          it.label = context.resources.getString(R.string.limited_time_trial_title)
          it.description = buttonData.title
        }
        // An unavailable button stays clickable; only its text appearances switch to the disabled
        // styles.
        DisplayType.UNAVAILABLE -> {
          it.label = buttonData.title
          it.labelAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Button_Label_Disabled
          it.description = buttonData.value
          it.descriptionAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Row_Description_Disabled
        }
      }
    }
    buttonData.icon?.let {
      row.icon = Icon.SimpleIcon(it)
    }
    row.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        onEvent(InvoiceSectionViewEvent.Simple(buttonData.event))
      }
    })
    return row
  }

  /**
   * Builds a switch row in the small row theme. Flipping the switch emits ToggleClicked with the
   * new checked state.
   */
  override fun ToggleData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val toggleData = this
    val toggle = NohoCheckableRow(
        ContextThemeWrapper(parent.context, ImplR.style.Theme_Invoices_SmallNohoRow)
    )
    toggle.type = CheckType.SWITCH
    toggle.label = toggleData.label
    // The description, with tappable links, is shown only while the toggle is checked; an
    // unchecked toggle shows just its label.
    if (toggleData.checked) {
      toggleData.description?.let {
        toggle.description = it
        toggle.enableLinksInDescription()
      }
    }
    // The checked state is set before onCheckedChange is assigned, so setting the initial state
    // cannot emit an event.
    toggle.isChecked = toggleData.checked
    // A NoOp event disables the switch, so the user cannot flip it.
    toggle.setEnabled(toggleData.event != NoOp)
    toggle.onCheckedChange = { _: NohoCheckableRow, isChecked: Boolean ->
      onEvent(
          InvoiceSectionViewEvent.ToggleClicked(toggleData.event, isChecked)
      )
    }
    toggle.labelAppearanceId = ImplR.style.TextAppearance_Invoices_V2_ToggleRow_Label
    // Only the start padding is replaced, with the indented margin. Top and bottom reuse the row's
    // internal padding, and the right padding is kept.
    toggle.setPadding(
        toggle.context.resources
            .getDimensionPixelSize(R.dimen.v2_indented_row_margin_start),
        toggle.internalPaddingTop,
        toggle.paddingRight,
        toggle.internalPaddingBottom
    )
    return toggle
  }

  /**
   * Builds a vertical list for the cart in a fixed order. Item rows with photos come first, then
   * an optional add-item button, then subtotal, discounts, taxed surcharges, taxes, untaxed
   * surcharges, tip and total. Everything after the items is indented, and dividers are added
   * between the rows at the end.
   */
  override fun CartEntryData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val cartEntryData = this
    val lineItemsContainer = LinearLayout(context)
    lineItemsContainer.orientation = LinearLayout.VERTICAL
    lineItemsContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT)

    // The factory creates the view for each entry; this method only wraps them, orders them and
    // wires their clicks.
    val cartViews = cartEntryViewsFactory.buildCartEntries(cartEntryData.cart, lineItemsContainer)

    // Item views are matched to itemizations by index, so there must be at least as many
    // itemizations as order item views.
    val itemizations = cartEntryData.cart.line_items.itemization
    addCartItemsTo(
        cartViews,
        lineItemsContainer,
        itemizations,
        onEvent,
        cartEntryData.lineItemClickedEvent
    )
    // The add button appears only when its event is not NoOp, and it sits right after the item
    // rows.
    if (cartEntryData.addItemClickedEvent != NoOp) {
      val row = ButtonData(
          context.getString(R.string.add_line_item_or_discount),
          cartEntryData.addItemClickedEvent,
          R.drawable.add_row_icon,
      ).render(
          context,
          onEvent
      )
      lineItemsContainer.addView(row)
    }
    val subTotalView = cartViews.subTotalView
    if (subTotalView != null) {
      addIndentedTo(subTotalView, lineItemsContainer)
    }
    addIndentedTo(cartViews.discountViews, lineItemsContainer)
    // A tap on a taxed surcharge sends the i-th surcharge whose fee list is non-empty, so the
    // taxed views must line up one to one, in order, with those surcharges. For example, with
    // surcharges [A with fees, B without, C with fees], taxed view 1 maps to C.
    addIndentedTo(cartViews.taxedSurchargeViews, lineItemsContainer) { container: LinearLayout, i: Int ->
      if (cartEntryData.surchargeClickedEvent != NoOp) {
        container.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            val cart = cartEntryData.cart
            val fees = cart.line_items.surcharge
                .filter { fee -> !fee.fee.isNullOrEmpty() }
            onEvent(
                InvoiceSectionViewEvent.SurchargeLineItemClicked(
                    cartEntryData.surchargeClickedEvent,
                    fees[i]
                )
            )
          }
        })
      }
    }
    addIndentedTo(cartViews.taxViews, lineItemsContainer)
    // Untaxed surcharge views index into the surcharges that have no fees. With the same [A, B, C]
    // example, untaxed view 0 maps to B.
    addIndentedTo(cartViews.nonTaxedSurchargeViews, lineItemsContainer) { container: LinearLayout, i: Int ->
      if (cartEntryData.surchargeClickedEvent != NoOp) {
        container.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            val cart = cartEntryData.cart
            val fees = cart.line_items.surcharge
                .filter { fee -> fee.fee.isNullOrEmpty() }
            onEvent(
                InvoiceSectionViewEvent.SurchargeLineItemClicked(
                    cartEntryData.surchargeClickedEvent,
                    fees[i]
                )
            )
          }
        })
      }
    }
    val tipView = cartViews.tipView
    if (tipView != null) {
      addIndentedTo(tipView, lineItemsContainer)
    }
    val totalView = cartViews.totalView
    if (totalView != null) {
      addIndentedTo(totalView, lineItemsContainer)
    }

    // Dividers go between rows; those after the item rows are indented.
    var i = 0
    // childCount is read again on each pass because inserting a divider at i + 1 grows the list.
    // The next pass lands on that divider and skips it, so each row except the last gets exactly
    // one divider after it.
    while (i < lineItemsContainer.childCount) {
      val child = lineItemsContainer.getChildAt(i)
      // The last child gets no divider, and dividers themselves never get one.
      if (i != lineItemsContainer.childCount - 1 && child !is InvoicesDivider) {
        // The threshold counts child positions, allowing for each item row and the add-item
        // button, each followed by its divider. With 2 items and the button, positions 0 to 5 are
        // item, divider, item, divider, button, divider. Rows below index 6 therefore get
        // full-width dividers, and the subtotal at 6 gets an indented one. Without the button, the
        // first row after the items also falls below the threshold and gets a full-width divider.
        lineItemsContainer.addView(
            if (i < (cartViews.orderItemViews.size + 1) * 2)
              InvoicesDivider(context)
            else
              IndentedInvoicesDivider(
                  context
              ),
            i + 1
        )
      }
      i++
    }
    return lineItemsContainer
  }

  /**
   * Wraps each entry in turn and passes its index within this list, so onClick can tell which
   * entry its wrapper holds.
   */
  private fun addIndentedTo(
    entries: List<CartEntryView>,
    lineItemsContainer: LinearLayout,
    onClick: ((LinearLayout, Int) -> Unit)? = null
  ) {
    entries.forEachIndexed { i, entry ->
      addIndentedTo(entry, lineItemsContainer, i, onClick)
    }
  }

  /**
   * Wraps one cart entry view in the indented wrapper layout and appends it to the container.
   * onClick runs only when both it and a position are given, and the listener goes on the wrapper,
   * not on the entry.
   */
  private fun addIndentedTo(
    entryView: CartEntryView,
    lineItemsContainer: LinearLayout,
    position: Int? = null,
    onClick: ((LinearLayout, Int) -> Unit)? = null
  ) {
    val wrapper: View = View.inflate(
        entryView.context,
        ImplR.layout.cart_entry_indented_wrapper_layout,
        null
    )
    // Requires the wrapper layout's root to be a LinearLayout.
    val layout = wrapper as LinearLayout
    layout.addView(entryView)
    if (onClick != null && position != null) {
      onClick(layout, position)
    }
    lineItemsContainer.addView(layout)
  }

  private fun addCartItemsTo(
    cartEntryViews: CartEntryViews,
    lineItemsContainer: LinearLayout,
    itemizations: List<Itemization>,
    onEvent: (InvoiceSectionViewEvent) -> Unit,
    event: Any
  ) {
    // Each item view goes into an image wrapper. The wrapper's thumbnail loads the itemization's
    // photo at cartImageSize, with a placeholder built for the same itemization.
    for ((i, orderItemView) in cartEntryViews.orderItemViews.withIndex()) {
      val wrapper = View.inflate(lineItemsContainer.context,
          ImplR.layout.cart_entry_image_wrapper_layout, null)
      val layout = wrapper as LinearLayout
      val orderItemImage =
          layout.findViewById<ImageView>(ImplR.id.cart_entry_image)
      val itemization = itemizations[i]
      val placeholder =
          ItemPlaceholderDrawable.forItemization(itemization, cartImageSize, orderItemImage.context)
      itemPhotos[itemization].into(cartImageSize, orderItemImage, placeholder)
      layout.addView(orderItemView)
      // When the event is not NoOp, tapping the wrapper emits LineItemClicked with the item's
      // index, which is also its index in itemizations.
      if (event != NoOp) {
        layout.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            onEvent(InvoiceSectionViewEvent.LineItemClicked(event, i))
          }
        })
      }
      lineItemsContainer.addView(layout)
    }
  }

  /**
   * Shows the repeat and end texts with the recurring icon. As with rows, a NoOp event leaves it
   * with no accessory and no click action.
   */
  override fun RecurringRow.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): NohoRow {
    val recurringRow = this
    val row = NohoRow(parent.context)
    row.label = recurringRow.repeatEveryString
    row.description = recurringRow.endOnString
    row.icon = Icon.SimpleIcon(R.drawable.recurring_row_icon)
    if (recurringRow.event is NoOp) {
      row.accessory = AccessoryType.NONE
    } else {
      row.accessory = AccessoryType.DISCLOSURE
      row.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          onEvent(InvoiceSectionViewEvent.Simple(recurringRow.event))
        }
      })
    }
    return row
  }

  override fun EditPaymentRequestRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val editPaymentRequestRows = this
    // The callback given to the factory emits Simple(editPaymentScheduleEvent) whenever the
    // factory invokes it.
    return editPaymentRequestsViewFactory.create(editPaymentRequestRows.editPaymentRequestsSectionData, context) {
      onEvent(InvoiceSectionViewEvent.Simple(editPaymentRequestRows.editPaymentScheduleEvent))
    }
  }

  /**
   * Adds one row per attachment, in list order. Each tap emits AttachmentClicked with the shared
   * event and that attachment's token; there is no NoOp check.
   */
  override fun AttachmentRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val attachmentRows = this
    val attachmentRowsView = LinearLayout(context)
        .also { it.orientation = LinearLayout.VERTICAL }
        .also { it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT) }

    for (metadata in attachmentRows.attachmentList) {
      val row = NohoRow(context)
      // The name and extension are joined with a dot; for example, report and pdf give report.pdf.
      row.label = metadata.name + "." + metadata.extension
      row.value = Files.readableFileSizeFromBytes(metadata.size_bytes.toInt())
      row.icon = Icon.SimpleIcon(R.drawable.add_attachment_row_icon)
      row.labelAppearanceId = ImplR.style.TextAppearance_Invoices_V2_Button_Label
      row.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          onEvent(InvoiceSectionViewEvent.AttachmentClicked(
              attachmentRows.event, metadata.token
          ))
        }
      })
      attachmentRowsView.addView(row)
    }

    return attachmentRowsView
  }

  override fun DismissableMessageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val dismissableMessageData = this
    // Builds a message card with half-gutter side margins. Dismissing it emits Simple(event).
    return DismissableMessageView(context)
        .also {
          val padding = context.resources
              .getDimensionPixelSize(MarinR.dimen.marin_gutter_half)

          // Only the left and right margins are set; the top and bottom margins stay 0.
          it.layoutParams = ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
            leftMargin = padding
            rightMargin = padding
          }

        }
        .also {
          it.title = dismissableMessageData.title
          it.message = dismissableMessageData.message
        }
        .also {
          it.setOnDismissListener {
            onEvent(InvoiceSectionViewEvent.Simple(dismissableMessageData.event))
          }
        }
  }

  /**
   * This message has no event callback. It is padded by half a gutter on every side and drawn on
   * the invoices background color.
   */
  override fun MessageData.render(
    context: Context
  ): View {
    val messageData = this
    return MessageView(context, null)
        .also {
          val padding = context.resources
              .getDimensionPixelSize(MarinR.dimen.marin_gutter_half)
          it.setPadding(padding, padding, padding, padding)
        }
        .also { it.setTextAndVisibility(messageData.message) }
        .also { it.setBackgroundColor(ContextCompat.getColor(context, R.color.invoices_v2_background)) }
  }

  /**
   * This and each later element type is drawn exactly as the detail screen draws it, by calling
   * its extension inside the DetailSectionRenderer scope.
   */
  override fun ConfirmButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit,
  ): View {
    return with(detailSectionRenderer) { this@render.render(context, onEvent) }
  }

  override fun ContractData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return with(detailSectionRenderer) { this@render.render(context, onEvent) }
  }

  override fun EditTextData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return with(detailSectionRenderer) { this@render.render(context, onEvent) }
  }

  override fun FloatingHeaderRowData.render(
    parent: ViewGroup
  ): View {
    return with(detailSectionRenderer) { this@render.render(parent) }
  }

  override fun HelperTextData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun InfoBoxData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun InvoiceDetailHeaderData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun PackageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return with(detailSectionRenderer) { this@render.render(context, onEvent) }
  }

  override fun PartialTransactionData.render(
    parent: ViewGroup
  ): View {
    return with(detailSectionRenderer) { this@render.render(parent) }
  }

  override fun PaymentRequestRows.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun SpacerData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun SubheaderData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  override fun TextData.render(
    context: Context
  ): View {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  /**
   * Timeline passes on the whole EventHandler rather than an onEvent callback.
   */
  override fun TimelineData.render(
    context: Context,
    eventHandler: EventHandler
  ): View {
    return with(detailSectionRenderer) { this@render.render(context, eventHandler) }
  }

  override fun PreviewData.render(
    context: Context
  ): WebView {
    return with(detailSectionRenderer) { this@render.render(context) }
  }

  /**
   * Passes the edit callback on unchanged and returns the detail renderer's NohoRow.
   */
  override fun EditButtonRowData.render(
    parent: ViewGroup,
    onEditClicked: () -> Unit
  ): NohoRow {
    return with(detailSectionRenderer) { this@render.render(parent, onEditClicked) }
  }
}

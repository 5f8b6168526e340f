/*
 * Builds the Android views for each kind of invoice section element, with one render extension per
 * SectionElement subtype, and wires user input back to callers. Most renderers take an onEvent
 * callback and wrap the element's own event object in an InvoiceSectionViewEvent (Simple,
 * ToggleClicked, EditTextChanged, LineItemClicked or AttachmentClicked) when the view is tapped or
 * edited. An event equal to NoOp usually means the view gets no click listener and no chevron.
 * Composite elements such as packages call the other renderers here for their cart, payment
 * schedule and attachment parts. Three element kinds are not drawn and throw instead.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.squareup.contracts.preview.ContractRow
import com.squareup.debounce.onClickDebounced
import com.squareup.features.invoices.widgets.packages.PackageView
import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView
import com.squareup.invoices.PartialTransactionData
import com.squareup.invoices.ui.InvoiceDetailHeader
import com.squareup.marin.R
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoRow
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.text.Spannables
import com.squareup.ui.ConfirmButton
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.cart.CartEntryView
import com.squareup.ui.cart.CartEntryViewsFactory
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Files
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.SelectableEditText
import com.squareup.widgets.list.ToggleButtonRow
import javax.inject.Inject

/**
 * Implements SectionRenderer using injected factories for cart line item views and timeline views;
 * every other view is created directly or inflated from layout resources with no parent.
 */
class DetailSectionRenderer @Inject constructor(
  private val cartEntryViewsFactory: CartEntryViewsFactory,
  private val invoiceTimelineViewFactory: InvoiceTimelineView.Factory
) : SectionRenderer {

  /**
   * Builds a SmartLineRow through renderReadOnly, then makes it interactive only when the element
   * carries a real event. With NoOp the chevron is GONE and no click listener is set, so tapping
   * does nothing.
   */
  override fun SectionElement.RowData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return renderReadOnly(this, parent).apply {
      setChevronVisibility(
          if (this@render.event !is NoOp) ChevronVisibility.IF_ENABLED else ChevronVisibility.GONE
      )
      if (this@render.event !is NoOp) {
        setOnClickListener { onEvent(InvoiceSectionViewEvent.Simple(this@render.event)) }
      }
    }
  }

  /**
   * Optional color, text style and view id are applied only when present, so a null leaves the
   * FloatingHeaderBodyRow's defaults in place.
   */
  override fun SectionElement.FloatingHeaderRowData.render(
    parent: ViewGroup
  ): View {
    return FloatingHeaderBodyRow(parent.context).apply {
      headerText = this@render.title
      bodyText = this@render.value
      this@render.valueColor?.let(this@apply::setBodyTextColor)
      this@render.valueTextStyle?.let(this@apply::setBodyTextStyle)
      this@render.rowId?.let { id = it }
    }
  }

  /**
   * Shared by RowData rows and attachment rows; gives a title, an optional value in dark gray and
   * a pressed-state background, but sets no click or chevron behavior, which callers add.
   */
  private fun renderReadOnly(
    element: SectionElement.RowData,
    parent: ViewGroup
  ): SmartLineRow {
    return SmartLineRow.inflateForListView(parent).apply {
      setTitleText(element.title.string)
      setValueText(element.value?.string)
      setBackgroundResource(R.drawable.marin_selector_ultra_light_gray_when_pressed)
      setValueVisible(true)
      setTitleEnabled(true)
      setValueColor(R.color.marin_dark_gray)
    }
  }

  /**
   * Creates a NohoRow with half-gutter side margins, the element's title as label and subtitle as
   * description. The value slot holds a styled "Edit" link only when the event is not NoOp. Clicks
   * call onEditClicked rather than onEvent.
   */
  override fun SectionElement.EditButtonRowData.render(
    parent: ViewGroup,
    onEditClicked: () -> Unit
  ) = NohoRow(parent.context).apply {
    val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
      leftMargin = horizontalMargin
      rightMargin = horizontalMargin
    }
    label = this@render.title
    description = this@render.subtitle

    // The 5-line cap with trailing ellipsis is applied only when the description is non-blank; a
    // null or blank description keeps the row's default description view settings.
    description?.takeIf { !it.isBlank() }?.also {
      (Views.findById<TextView>(this, com.squareup.noho.R.id.description)).apply {
        maxLines = 5
        ellipsize = TextUtils.TruncateAt.END
      }
    }

    if (this@render.event !is NoOp) {
      // The "Edit" string is wrapped in a link-colored foreground span and a medium-weight font
      // span, so it reads as a text button inside the value slot.
      val text = Spannables.span(
          parent.resources.getString(com.squareup.common.strings.R.string.edit),
          ForegroundColorSpan(
              ContextCompat.getColor(
                  context,
                  com.squareup.noho.R.color.noho_text_button_link_enabled
              )
          ),
          FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))
      )
      value = text
      setOnClickListener { onEditClicked() }
    }
  }

  /**
   * The switch is disabled when the event is NoOp. Each change of the checked state reports the
   * element's event with the new state.
   */
  override fun SectionElement.ToggleData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): ToggleButtonRow {
    return ToggleButtonRow.switchRow(
        parent.context,
        this.label,
        R.dimen.marin_gutter_half,
        R.dimen.marin_gutter_half_lollipop,
        R.drawable.marin_selector_ultra_light_gray_when_pressed
    )
        .apply {
          // The initial state is set before the listener is attached, so rendering does not emit a
          // ToggleClicked event.
          setChecked(this@render.checked)
          isEnabled = this@render.event != NoOp
          setOnCheckedChangeListener { _, isChecked ->
            onEvent(InvoiceSectionViewEvent.ToggleClicked(this@render.event, isChecked))
          }
        }
  }

  /**
   * Unlike RowData, a recurring row always shows a chevron and always sets a click listener, even
   * for a NoOp event. It shows the repeat interval as value and the end condition as a value
   * subtitle.
   */
  override fun SectionElement.RecurringRow.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): SmartLineRow {
    return SmartLineRow.inflateForListView(parent).apply {
      setTitleText(this@render.title)
      setValueText(this@render.repeatEveryString)
      setBackgroundResource(R.drawable.marin_selector_ultra_light_gray_when_pressed)
      setValueVisible(true)
      setTitleEnabled(true)
      setValueColor(R.color.marin_dark_gray)
      setSubtitleVisible(true)
      setValueSubtitleText(this@render.endOnString)
      setValueSubtitleVisible(true)
      setChevronVisibility(ChevronVisibility.IF_ENABLED)
      setOnClickListener { onEvent(InvoiceSectionViewEvent.Simple(this@render.event)) }
    }
  }

  /**
   * Renders a full-width MarketButton with half-gutter side margins and a small gap above and
   * below. Clicks go through onClickDebounced, so rapid repeated taps do not each send an event.
   */
  override fun SectionElement.ButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    // A ButtonData with a non-null value throws IllegalStateException here, because this button
    // has no place to show a value.
    check(this.value == null) {
      "Can't render a V1 button with a value! Use RowData instead."
    }
    return MarketButton(context).apply {
      text = this@render.title
      onClickDebounced { onEvent(InvoiceSectionViewEvent.Simple(this@render.event)) }
      // The id is assigned only when the element supplies one, so views without it keep the
      // default NO_ID.
      this@render.id?.also { id = it }

      layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
        bottomMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gap_small)
        topMargin = bottomMargin
        leftMargin = horizontalMargin
        rightMargin = horizontalMargin
      }
    }
  }

  /**
   * Inflates a ConfirmButton with no parent and reports the element's event only from the confirm
   * listener. The first tap shows the confirm text, and the event fires only on confirmation.
   */
  override fun SectionElement.ConfirmButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return (LayoutInflater.from(context)
        .inflate(
            com.squareup.features.invoices.widgets.impl.R.layout.invoice_confirm_button, null
        ) as ConfirmButton)
        .apply {
          setInitialText(this@render.initialText)
          setConfirmText(this@render.confirmText)
          setOnConfirmListener {
            onEvent(InvoiceSectionViewEvent.Simple(this@render.event))
          }

          // Layout params are set here because inflating with a null parent drops those declared
          // on the layout's root; margins match ButtonData.
          layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
            bottomMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gap_small)
            topMargin = bottomMargin
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
          }
        }
  }

  /**
   * Inflates the section header text view and overrides its text color only when the element gives
   * a color resource.
   */
  override fun SectionElement.SubheaderData.render(
    context: Context
  ): View {
    return (LayoutInflater.from(context)
        .inflate(
            com.squareup.features.invoices.widgets.impl.R.layout.section_container_header, null
        ) as MarketTextView)
        .apply {
          text = this@render.title
          this@render.textColor?.also {
            setTextColor(ContextCompat.getColor(context, it))
          }
        }
  }

  override fun SectionElement.TextData.render(
    context: Context
  ): View {
    // Side padding is half a gutter while the style's top and bottom padding are kept; the color
    // resource, when present, is resolved through ContextCompat.
    return MarketTextView(
        context, null,
        R.style.TextAppearance_Marin_SubText_Grey
    ).apply {
      val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
      text = this@render.text
      this@render.textColor?.also {
        setTextColor(ContextCompat.getColor(context, it))
      }
    }
  }

  override fun SectionElement.MessageData.render(
    context: Context
  ): View {
    // Pads the MessageView on all four sides; setTextAndVisibility is relied on to set both the
    // text and the view's visibility from the message.
    return MessageView(context, null).apply {
      val padding = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      setPadding(padding, padding, padding, padding)
      setTextAndVisibility(this@render.message)
    }
  }

  override fun SectionElement.HelperTextData.render(
    context: Context
  ): View {
    // Same message handling as MessageData, but the look comes from the inflated help-text layout
    // instead of code-set padding.
    val view = (LayoutInflater.from(context)
        .inflate(
            com.squareup.features.invoices.widgets.impl.R.layout.invoice_help_text, null
        ) as MessageView)
        .apply {
          setTextAndVisibility(this@render.message)
        }
    return view
  }

  /**
   * Creates an edit field with half-gutter side margins, prefilled text and a hint. After each
   * edit it reports the element's event with the field's full current text.
   */
  override fun SectionElement.EditTextData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return SelectableEditText(context).apply {
      val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
        leftMargin = horizontalMargin
        rightMargin = horizontalMargin
      }
      // The text is set before the watcher is added, so the prefilled message does not trigger an
      // EditTextChanged event.
      setText(this@render.message)
      setHint(this@render.hintText)
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) = Unit

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
          onEvent(InvoiceSectionViewEvent.EditTextChanged(this@render.event, s.toString()))
        }
      })
    }
  }

  /**
   * Fills the header's primary slot always and the secondary and tertiary slots from optional
   * values. A slot is made visible when either its value or its header text is non-null, so a slot
   * with only a label still shows.
   */
  override fun SectionElement.InvoiceDetailHeaderData.render(
    context: Context
  ): View {
    return InvoiceDetailHeader(context, null).apply {
      val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      setPadding(horizontalMargin, 0, horizontalMargin, 0)
      setPrimaryValue(this@render.primaryValue)
      setPrimaryHeaderText(this@render.primaryText)
      this@render.secondaryValue?.also {
        setSecondaryValue(it)
      }
      this@render.secondaryText?.also {
        setSecondaryHeaderText(it)
      }
      if (this@render.secondaryValue != null || this@render.secondaryText != null) {
        setSecondaryVisible()
      }
      this@render.tertiaryValue?.also {
        setTertiaryValue(it)
      }
      this@render.tertiaryText?.also {
        setTertiaryHeaderText(it)
      }
      if (this@render.tertiaryValue != null || this@render.tertiaryText != null) {
        setTertiaryVisible()
      }
      this@render.primaryValueColor?.also {
        setPrimaryValueColor(ContextCompat.getColor(context, it))
      }
      if (this@render.dividerVisible) {
        setDividerVisible()
      }
    }
  }

  /**
   * Builds a vertical LinearLayout of cart rows from the injected factory, in a fixed order: order
   * items, subtotal, discounts, taxed surcharges, taxes, non-taxed surcharges, tip, then total.
   */
  override fun SectionElement.CartEntryData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    val layout = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    val cartEntryViews = cartEntryViewsFactory.buildCartEntries(this.cart, layout)

    // Only order item rows become clickable, and only when the element has a real line item event.
    // The reported index is the row's position in orderItemViews, so the third item reports index
    // 2.
    if (this.lineItemClickedEvent != NoOp) {
      cartEntryViews.orderItemViews.forEachIndexed { index, lineItemView ->
        lineItemView.setOnClickListener {
          onEvent(
              InvoiceSectionViewEvent.LineItemClicked(
                  this@render.lineItemClickedEvent,
                  index
              )
          )
        }
      }
    }

    cartEntryViews.apply {
      // Single rows such as subtotal, tip and total may be null and are skipped by addLineItemRow,
      // so a cart without a tip has no tip row.
      layout.addLineItemRows(orderItemViews)
      layout.addLineItemRow(subTotalView)
      layout.addLineItemRows(discountViews)
      layout.addLineItemRows(taxedSurchargeViews)
      layout.addLineItemRows(taxViews)
      layout.addLineItemRows(nonTaxedSurchargeViews)
      layout.addLineItemRow(tipView)
      layout.addLineItemRow(totalView)
    }

    return layout
  }

  /**
   * Shows a partial payment as a SmartLineRow with the formatted amount as title and status as
   * value. The note is added as a subtitle only when it is not blank. The badged icon block is
   * always shown.
   */
  override fun SectionElement.PartialTransactionData.render(
    parent: ViewGroup
  ): View {
    return SmartLineRow.inflateForListView(parent).apply {
      setTitleText(this@render.data.formattedValue)
      setValueText(this@render.data.statusText)
      this@render.data
          .note
          .takeIf { !Strings.isBlank(it) }
          ?.also {
            setSubtitleText(it)
            setSubtitleVisible(true)
          }
      // The icon is either a glyph or a vector drawable resource, and each is routed to its
      // matching setter.
      this@render.data
          .icon
          .also { icon ->
            when (icon) {
              is PartialTransactionData.Icon.GlyphWrapper -> setGlyph(icon.glyph)
              is PartialTransactionData.Icon.DrawableResourceWrapper -> setVectorImage(icon.id)
            }
          }
      setBadgeImage(this@render.data.badgeRes)
      setValueColor(R.color.marin_text_selector_dark_gray_disabled_medium_gray)
      setValueVisible(true)
      setBadgedIconBlockVisible(true)
      setBadgeVisible(true)
    }
  }

  /**
   * The timeline view comes from the injected factory, which gets the handler directly. Padding is
   * added only on the top and right.
   */
  override fun SectionElement.TimelineData.render(
    context: Context,
    eventHandler: EventHandler
  ): InvoiceTimelineView {
    return invoiceTimelineViewFactory.create(context, this, eventHandler).apply {
      val gutter = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      setPadding(0, gutter, gutter, 0)
    }
  }

  /**
   * Inflates a WebView with no parent and hands it to configureForInvoicePreview, which loads the
   * element's invoice URL.
   */
  override fun SectionElement.PreviewData.render(
    context: Context
  ): WebView {
    return (LayoutInflater.from(context)
        .inflate(
            com.squareup.features.invoices.widgets.impl.R.layout.invoice_preview_webview, null
        ) as WebView)
        .configureForInvoicePreview(this.invoiceUrl)
  }

  /**
   * Stacks one read-only row per attachment in a vertical LinearLayout, all sharing the element's
   * single event; an empty attachment list gives an empty layout.
   */
  override fun SectionElement.AttachmentRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      this@render.attachmentList.forEach { attachment ->
        addAttachmentRow(this, attachment, this@render.event, onEvent)
      }
    }
  }

  /**
   * Builds one attachment row and appends it to the given layout. The row is clickable and shows a
   * chevron only when the event is not NoOp, and the click reports the event with that
   * attachment's token.
   */
  private fun addAttachmentRow(
    layout: LinearLayout,
    attachment: FileAttachmentMetadata,
    event: Any,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ) {
    // The title joins name and extension with a dot, so name "receipt" with extension "pdf"
    // becomes "receipt.pdf".
    val attachmentName = "${attachment.name}.${attachment.extension}"
    // size_bytes must be non-null or this throws a NullPointerException. toInt() keeps only the
    // low 32 bits of the Long before it is formatted as a readable size.
    val formattedSize = Files.readableFileSizeFromBytes(attachment.size_bytes!!.toInt())
    renderReadOnly(
        SectionElement.RowData(title = attachmentName, value = formattedSize), layout
    ).apply {
      setChevronVisibility(
          if (event !is NoOp) ChevronVisibility.IF_ENABLED else ChevronVisibility.GONE
      )
      if (event !is NoOp) {
        setOnClickListener {
          onEvent(InvoiceSectionViewEvent.AttachmentClicked(event, attachment.token))
        }
      }
      layout.addView(this)
    }
  }

  /**
   * Creates one NohoRow per payment request with type as label, due date as description and amount
   * as value. These rows get no click listeners.
   */
  override fun SectionElement.PaymentRequestRows.render(
    context: Context
  ): View {
    return LinearLayout(context).apply {
      val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      orientation = LinearLayout.VERTICAL
      layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      this@render.paymentRequestData.forEach { paymentRequestData ->
        addView(
          NohoRow(context).apply {
            label = paymentRequestData.requestType
            description = paymentRequestData.formattedDueDate
            value = paymentRequestData.formattedAmount

            valueAppearanceId =
                com.squareup.noho.R.style.TextAppearance_Widget_Noho_Selectable_Value
            alignToLabel = true

            // Only the horizontal padding is replaced; the row's own internal top and bottom
            // padding is passed back in unchanged.
            setPadding(
                horizontalMargin,
                internalPaddingTop,
                horizontalMargin,
                internalPaddingBottom
            )
          }
        )
      }
    }
  }

  /**
   * Editable payment request rows are not drawn by this renderer; calling this throws
   * IllegalStateException.
   */
  override fun SectionElement.EditPaymentRequestRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    error("Unsupported in V1.")
  }

  /**
   * Fills a PackageView with titles, description and service date, plus a cart view built by the
   * CartEntryData renderer above. The payment schedule and attachments are rendered only when
   * present and stay null otherwise. The package gets half-gutter side margins and a medium top
   * gap.
   */
  override fun SectionElement.PackageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View = PackageView(context).apply {
    collapsedTitle = this@render.collapsedTitle
    expandedTitle = this@render.expandedTitle
    description = this@render.description
    serviceDate = this@render.serviceDate
    cartView = this@render.cartEntryData.render(context, onEvent)
    paymentScheduleView = this@render.paymentScheduleData?.let { it.render(context) }
    attachmentsView = this@render.attachmentRows?.let { it.render(context, onEvent) }
    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
      val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gutter_half)
      val topMargin = context.resources.getDimensionPixelSize(R.dimen.marin_gap_medium)
      leftMargin = horizontalMargin
      rightMargin = horizontalMargin
      this.topMargin = topMargin
    }
  }

  override fun SectionElement.InfoBoxData.render(
    context: Context
  ): View {
    return InfoBoxView(context).apply {
      message = this@render.message
    }
  }

  /**
   * Dismissable messages are not drawn by this renderer; calling this throws
   * IllegalStateException.
   */
  override fun SectionElement.DismissableMessageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    error("DismissableMessageData is not supported in V1")
  }

  override fun SectionElement.ContractData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View {
    // The Noho theme is applied to the context so the ContractRow's themed attributes resolve
    // against it, whatever theme the caller's context has.
    val themedContext = ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho)
    return ContractRow(themedContext).apply {
      contract = this@render.contract
      setOnClickListener { onEvent(InvoiceSectionViewEvent.Simple(this@render.event)) }
    }
  }

  /**
   * A zero-width Space whose height is the 16 gap dimension, giving a fixed vertical gap in a
   * vertical container.
   */
  override fun SectionElement.SpacerData.render(
    context: Context
  ): View {
    return Space(context).apply {
      layoutParams = ViewGroup.LayoutParams(
          0,
          context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_16)
      )
    }
  }

  /**
   * Null-tolerant append, so optional cart rows can be passed without checking at each call site.
   */
  private fun LinearLayout.addLineItemRow(cartEntryView: CartEntryView?) {
    cartEntryView?.also {
      addView(it)
    }
  }

  private fun LinearLayout.addLineItemRows(cartEntryViews: List<CartEntryView>) {
    cartEntryViews.forEach { view -> addLineItemRow(view) }
  }

  /**
   * Turns on JavaScript and loads the invoice URL. Any navigation to a URL other than that exact
   * invoice URL is cancelled, because returning true means the WebView does not load it. Returns
   * the same WebView for chaining.
   */
  private fun WebView.configureForInvoicePreview(invoiceUrl: String): WebView {
    settings.javaScriptEnabled = true
    // Keeps the preview on the invoice page.
    webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
      ): Boolean = url != invoiceUrl
    }
    loadUrl(invoiceUrl)
    return this
  }
}

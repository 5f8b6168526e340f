/*
 * Renders the order hub's order-details screen into a layout that is already inflated, switching
 * between a loading spinner and a scrollable detail view. For detail data, showRendering updates
 * the action bar, status, order id, customer block and primary-fulfillment details in place. It
 * then empties and rebuilds the per-fulfillment item sections, the price rows and the tender box,
 * and passes child renderings (courier status, action buttons, related orders, tracking details)
 * to workflow view stubs. Taps do not change any state here; they go back as Event values through
 * rendering.onEvent. The same views serve every rendering, so each dynamic container is cleared
 * and each toggled view gets its visibility set again on every pass.
 */
package com.squareup.ui.orderhub.order

import android.content.res.ColorStateList
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MoneyMath
import com.squareup.money.v2.toMoneyV1
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.*
import com.squareup.protos.common.Money
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.DELIVERY
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.MANAGED_DELIVERY
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.PICKUP
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.SHIPMENT
import com.squareup.sdk.orders.api.models.Fulfillment.LineItemApplication.ENTRY_LIST
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.Money as V2Money
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.ServiceCharge
import com.squareup.sdk.orders.api.models.Tender
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.text.NoUnderlineURLSpan
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.EmailAppAvailable
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.AdjustFulfillmentTimeState.CanAdjust
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.AdjustFulfillmentTimeState.CantAdjust
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.OrderCustomer
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.OrderCustomer.LinkingCustomer
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.OrderCustomer.NoCustomer
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.OrderCustomer.NonLinkingCustomer
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.ShowingOrderDetailsScreen
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.TenderInformation
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.TenderInformation.FullTenderInformation
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.TenderInformation.PartialTenderInformation
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.TenderStatus
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderHubOrderDetailsScreen.Event
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.OrderHubOrderDetailsScreen.Event.EditTracking
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.order.adjusttime.hasNoFulfillmentTime
import com.squareup.ui.orderhub.order.dinein.DineInOrderDetailsState
import com.squareup.ui.orderhub.order.dinein.DineInOrderDetailsState.TendersDisplayState
import com.squareup.ui.orderhub.util.modelextensions.*
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * Looks up the fixed views of the layout once, at construction, and repaints them on each
 * rendering. The formatters, the clock and the settings come in through Factory. emailAppAvailable
 * decides whether the customer's email address becomes a mailto link.
 */
class OrderHubOrderDetailsRunner(
    view: View,
    private val res: Res,
    private val moneyFormatter: Formatter<Money>,
    private val dateTimeFormatter: DateAndTimeFormatter,
    private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
    private val lineItemSubtitleFormatter: LineItemSubtitleFormatter,
    private val currentTime: CurrentTime,
    private val emailAppAvailable: Boolean,
    private val accountStatusSettings: AccountStatusSettings,
    private val orderHubAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils
) : LayoutRunner<OrderHubOrderDetailsScreen> {
  private val mainView: View = view
  private val actionBar: NohoActionBar =
      mainView.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val curbsideArrivalBanner: ViewGroup =
      mainView.findViewById(R.id.orderhub_order_curbside_arrived_view)
  private val animator: SquareViewAnimator =
      mainView.findViewById(R.id.orderhub_order_detail_animator)
  private val container: ViewGroup =
      mainView.findViewById(R.id.orderhub_order_container)
  private val customerContainer: ViewGroup =
      container.findViewById(R.id.orderhub_order_customer_container)
  private val paymentDetailsContainer: ViewGroup =
      container.findViewById(R.id.orderhub_order_price_container)
  private val tenderContainer: ViewGroup =
      container.findViewById(R.id.orderhub_order_tenders_container)
  private val relatedOrdersStub: WorkflowViewStub =
      mainView.findViewById(R.id.orderhub_order_related_orders_stub)
  private val actionButtonsStub: WorkflowViewStub =
      mainView.findViewById(R.id.view_added_buttons_view_stub)
  /**
   * Not shown as content: its text holds the last nonzero scrollToTop value that scrollIfNeeded
   * has already applied.
   */
  private val scrollStateTextView: TextView =
      mainView.findViewById(R.id.orderhub_order_detail_hacky_state_saving_textview)
  private val courierStatusCheckRowStub: WorkflowViewStub =
      mainView.findById(R.id.orderhub_order_on_demand_delivery_status_row_stub)

  override fun showRendering(
    rendering: OrderHubOrderDetailsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The spinner branch only swaps the animator child and hides the top chrome. The detail branch
    // fills every section in the order below.
    when (val screenData = rendering.data) {
      is OrderDetailsScreenData.ShowingOrderDetailsSpinner -> {
        // The action bar is hidden here and shown again by setupActionBar when details arrive. The
        // banner is shown again only if updateCurbsideOrderArrivalBanner decides it should be.
        animator.setDisplayedChildById(R.id.orderhub_order_detail_spinner)
        actionBar.visibility = View.GONE
        curbsideArrivalBanner.visibility = View.GONE
      }
      is OrderDetailsScreenData.ShowingOrderDetailsScreen -> {
        animator.setDisplayedChildById(R.id.orderhub_order_detail_scrollview)
        val orderDetailsState = screenData.state
        val isReadOnly = orderDetailsState.isReadOnly
        val order = orderDetailsState.order
        val primaryFulfillment = order.primaryFulfillment

        setupActionBar(isReadOnly, order, orderDetailsState.showOrderIdInActionBar, rendering)

        // The back handler is registered again on every rendering, so a back press reaches the
        // onEvent of the latest rendering.
        mainView.setBackHandler { rendering.onEvent(Event.GoBackFromOrderDetails) }
        updateStatus(order)
        updateCurbsideOrderArrivalBanner(order)
        updateId(order, orderDetailsState.showOrderIdInActionBar)
        updateCustomer(screenData.customerInformation)

        // Only DisplayingOrderDetailsState carries pickupTimeOverride. For any other state, null
        // is passed and the fulfillment's own time and window are shown.
        updateFulfillmentDetails(order, primaryFulfillment,
            if (orderDetailsState is DisplayingOrderDetailsState) {
              orderDetailsState.pickupTimeOverride
            } else null, rendering, screenData)

        val fulfillmentsSectionContainer =
            container.findViewById<ViewGroup>(R.id.orderhub_fulfillments_section)
        // Each rendering builds the fulfillment blocks from scratch. Without this clear, every
        // rendering would append another copy of every block.
        fulfillmentsSectionContainer.removeAllViews()
        // Fulfillment entries refer to line items by uid, so items without a uid are dropped from
        // the map. If two items share a uid, associateBy keeps the later one.
        val lineItemsByUid =
            order.lineItems.filter { it.uid != null }.associateBy { it.uid!! }

        // The total number of fulfillments, not just the shown ones, chooses the header style in
        // addItemsSectionHeader. One fulfillment gets the plain header; several get state-specific
        // headers plus a detail line.
        val fulfillmentCount = order.fulfillments.size
        val isFinished = order.isFinished

        order.sortedFulfillments.forEach { f ->
          addFulfillment(
              isFinished, isReadOnly,
              rendering, fulfillmentsSectionContainer, f, fulfillmentCount, lineItemsByUid,
              viewEnvironment
          )
        }

        courierStatusCheckRowStub.update(screenData.onDemandDeliveryCourierStatusRendering, viewEnvironment)
        updatePaymentDetails(order)
        updateTenders(rendering, order, screenData)
        actionButtonsStub.update(screenData.actionButtonsRendering, viewEnvironment)
        // Runs after the sections are filled. A new scroll request moves the scroll view back to
        // the top of the freshly built content.
        scrollIfNeeded(orderDetailsState)
        relatedOrdersStub.update(screenData.relatedOrdersRendering, viewEnvironment)
      }
    }
  }

  /**
   * The row is hidden when there is no table number. Otherwise a number from an earlier order
   * would stay on screen, because the view is reused.
   */
  private fun updateDineInTableNumber(fulfillment: Fulfillment) {
    val tableNumberContainer =
        container.findViewById<ViewGroup>(R.id.orderhub_order_dine_in_table_number_container)
    val tableNumber = fulfillment.tableNumber
    if (tableNumber == null) {
      tableNumberContainer.visibility = View.GONE
    } else {
      tableNumberContainer.visibility = View.VISIBLE
      container.findViewById<MessageView>(R.id.orderhub_order_dine_in_table_number).text =
          tableNumber
    }
  }

  /**
   * Builds a new action bar config on every call. Example: with showOrderIdInActionBar true, a
   * non-empty displayId and a non-empty source name, the title is the source/id phrase. If the
   * flag is false or either value is null or empty, the generic title is used.
   */
  private fun setupActionBar(
    isReadOnly: Boolean,
    order: Order,
    showOrderIdInActionBar: Boolean,
    screen: OrderHubOrderDetailsScreen
  ) {
    actionBar.visibility = View.VISIBLE
    val configBuilder = NohoActionBar.Config.Builder()

    val orderSourceName = order.source?.name
    val shortOrderId = order.displayId

    val title = if (showOrderIdInActionBar && !shortOrderId.isNullOrEmpty() && !orderSourceName.isNullOrEmpty()) {
      FixedText(
          res.phrase(R.string.orderhub_order_source_id)
              .put("short_ref_id", shortOrderId)
              .put("order_source", orderSourceName)
              .format()
              .toString()
      )
    } else {
      ResourceString(R.string.orderhub_order_action_bar_title)
    }

    configBuilder.setTitle(title)

    configBuilder.setUpButton(UpIcon.X) { screen.onEvent(Event.GoBackFromOrderDetails) }

    // A button appears only when the order has a primaryAction. Its label comes from the action
    // type's nameRes, and the type must be non-null or the !! throws. A read-only order still
    // shows the button, but disabled.
    order.primaryAction?.let {
      configBuilder.setActionButton(
          NohoActionButtonStyle.SECONDARY,
          ResourceString(it.type!!.nameRes),
          !isReadOnly
      ) {
        // The tapped action is wrapped as OrderAction, so this button and the action buttons share
        // one event type.
        screen.onEvent(Event.ClickFulfillmentAction(OrderManagerFulfillmentAction.OrderAction(it)))
      }
    }

    actionBar.setConfig(configBuilder.build())
  }

  private fun updateCurbsideOrderArrivalBanner(order: Order) {
    val primaryFulfillment = order.primaryFulfillment
    // The banner shows only while the primary fulfillment has arrived curbside and is not
    // finished. The arrival time is formatted relative to the clock at the time of this rendering.
    if (primaryFulfillment.isArrivedCurbside() && !primaryFulfillment.isFinished) {
      curbsideArrivalBanner.visibility = View.VISIBLE
      mainView.findViewById<TextView>(R.id.orderhub_order_curbside_arrived_text).text =
          res.phrase(R.string.orderhub_detail_curbside_order_arrived)
              .put("name", primaryFulfillment.recipientNameOrDefault(res))
              .put(
                  "curbside_arrival_time",
                  primaryFulfillment.curbsideArrivalTime(
                      relativeDateAndTimeFormatter,
                      currentTime.zonedDateTime()
                  )
              )
              .format()
    } else {
      curbsideArrivalBanner.visibility = View.GONE
    }
  }

  private fun updateStatus(order: Order) {
    val status = container.findViewById<TextView>(R.id.orderhub_order_status)
    // A missing display state clears the label to empty text rather than leaving the previous
    // order's status.
    val statusLabel = order.orderDisplayStateData?.displayName
    status.text = statusLabel ?: ""
    status.setTextColor(res.getColor(order.displayStateColor(currentTime.zonedDateTime())))

    val createdDateText = container.findViewById<TextView>(R.id.orderhub_order_created_date)
    // A blank formatted date clears the text. Otherwise the date goes into the pattern from
    // orderDisplayStateData, which then must be non-null or the !! throws.
    createdDateText.text = dateTimeFormatter.format(order.displayDateTime).run {
      if (isBlank()) {
        null
      } else {
        res.phrase(order.orderDisplayStateData!!.updatedAtPatternRes)
            .put("date_time", this)
            .format()
      }
    }

    order.source?.let {
      container.findViewById<ImageView>(R.id.orderhub_order_source_icon).run {
        setImageResource(it.iconRes)
        tag = it.iconRes
      }
    }
  }

  private fun updateId(order: Order, isShowingOrderIdInActionBar: Boolean) {
    val orderId = container.findViewById<ViewGroup>(R.id.orderhub_order_id_container)
    // Mirrors the title rule in setupActionBar. The row shows only when the id is not in the
    // action bar and both displayId and source name are non-empty, so the id appears in at most
    // one of the two places.
    val showOrderIdView = !isShowingOrderIdInActionBar &&
        !order.displayId.isNullOrEmpty() &&
        !order.source?.name.isNullOrEmpty()

    orderId.visibility = if (showOrderIdView) View.VISIBLE else View.GONE

    if (showOrderIdView) {
      val orderIdText = container.findViewById<TextView>(R.id.orderhub_order_id)
      orderIdText.text = res.phrase(R.string.orderhub_order_source_id)
          .put("short_ref_id", order.displayId)
          .put("order_source", order.source?.name ?: "")
          .format()
    }
  }

  /**
   * There are three customer variants. NoCustomer hides the block. NonLinkingCustomer shows a
   * body-colored name with no tap action. LinkingCustomer shows a link-colored name that calls
   * customerSelected.
   */
  private fun updateCustomer(orderCustomer: OrderCustomer) {
    when (orderCustomer) {
      is NoCustomer -> customerContainer.visibility = View.GONE
      is NonLinkingCustomer -> setUpCustomerView(
          headerText = orderCustomer.headerText,
          nameText = orderCustomer.nameText,
          emailText = orderCustomer.emailText,
          phoneText = orderCustomer.phoneText,
          textColorId = com.squareup.noho.R.color.noho_text_body,
          onNameClick = null
      )
      is LinkingCustomer -> setUpCustomerView(
          headerText = orderCustomer.headerText,
          nameText = orderCustomer.nameText,
          emailText = orderCustomer.emailText,
          phoneText = orderCustomer.phoneText,
          textColorId = R.color.orderhub_link_color,
          onNameClick = orderCustomer.customerSelected
      )
    }
  }

  /**
   * Shared by both visible customer variants. The header and the name are always evaluated, while
   * email and phone are optional text models and may be null.
   */
  private fun setUpCustomerView(
    headerText: TextModel<CharSequence>,
    nameText: TextModel<CharSequence>,
    emailText: TextModel<CharSequence>?,
    phoneText: TextModel<CharSequence>?,
    textColorId: Int,
    onNameClick: (() -> Unit)?
  ) {
    customerContainer.visibility = View.VISIBLE
    val recipientHeaderText = customerContainer.findViewById<TextView>(R.id.orderhub_order_recipient_header)
    val recipient = customerContainer.findViewById<TextView>(R.id.orderhub_order_recipient_name)
    val email = customerContainer.findViewById<TextView>(R.id.orderhub_order_customer_email)
    val phone = customerContainer.findViewById<TextView>(R.id.orderhub_order_customer_phone)
    recipientHeaderText.text = headerText.evaluate(recipientHeaderText.context)
    recipient.text = nameText.evaluate(recipient.context)
    recipient.setTextColor(ContextCompat.getColor(recipient.context, textColorId))
    // The click handler is replaced on each call. For a non-linking customer onNameClick is null,
    // so a tap does nothing.
    recipient.onClickDebounced { onNameClick?.invoke() }
    val emailValue = emailText?.evaluate(email.context)
    email.setTextAndVisibility(emailValue)
    phone.setTextAndVisibility(phoneText?.evaluate(phone.context))

    // Makes the e-mail address tappable when a mail app can handle it.
    if (emailValue != null && emailAppAvailable) {
      // Pattern.LITERAL makes dots, plus signs and other regex characters in the address match as
      // plain text. The match becomes a link by adding the mailto: scheme in front of it.
      Linkify.addLinks(
          email, Pattern.compile(emailValue.toString(), Pattern.LITERAL),
          "mailto:"
      )
      NoUnderlineURLSpan.removeLinkUnderlines(email)
    }
  }

  /**
   * Only the primary fulfillment feeds this header section; every fulfillment, including the
   * primary one, also gets its own block in addFulfillment.
   */
  private fun updateFulfillmentDetails(
    order: Order,
    primaryFulfillment: Fulfillment,
    pickupTimeOverride: OffsetDateTime?,
    screen: OrderHubOrderDetailsScreen,
    screenData: ShowingOrderDetailsScreen
  ) {
    val fulfillmentTime =
        container.findViewById<ViewGroup>(R.id.orderhub_order_fulfillment_time_container)
    val recipientAddressContainer =
        container.findViewById<ViewGroup>(R.id.orderhub_order_recipient_address_container)
    val shipmentMethodContainer =
        container.findViewById<ViewGroup>(R.id.orderhub_order_shipment_method_container)
    // The time row follows isFulfillmentTimeVisible. The address row follows
    // isRecipientAddressVisible. The shipment-method row starts from the fulfillment type and is
    // decided again further down.
    fulfillmentTime.visibility =
        if (primaryFulfillment.isFulfillmentTimeVisible()) View.VISIBLE else View.GONE
    recipientAddressContainer.visibility =
        if (isRecipientAddressVisible(primaryFulfillment)) View.VISIBLE else View.GONE
    shipmentMethodContainer.visibility =
        if (primaryFulfillment.type == SHIPMENT) View.VISIBLE else View.GONE

    with(container.findViewById<TextView>(R.id.orderhub_order_fulfillment_time_header)) {
      text = primaryFulfillment.getFulfillmentTimeHeaderText()
    }

    with(container.findViewById<MessageView>(R.id.orderhub_order_fulfillment_time)) {
      text = primaryFulfillment.fulfillmentTimeText(pickupTimeOverride)
    }

    updateFulfillmentTimeButton(screen, fulfillmentTime, screenData)

    val fulfillmentRecipient = primaryFulfillment.recipient
    with(container.findViewById<TextView>(R.id.orderhub_order_recipient_address_header)) {
      text = primaryFulfillment.getRecipientAddressHeaderText()
    }

    with(container.findViewById<TextView>(R.id.orderhub_order_recipient_address_body)) {
      text =
          fulfillmentRecipient?.address.formattedAddress(res, accountStatusSettings)
    }
    with(container.findViewById<TextView>(R.id.orderhub_order_recipient_address_name)) {
      // Falls back to the missing-recipient string when the recipient is null or has no display
      // name.
      text = fulfillmentRecipient?.displayName
          ?: res.getString(R.string.orderhub_detail_order_missing_recipient)
    }
    with(container.findViewById<TextView>(R.id.orderhub_order_shipment_method)) {
      // This sets the final visibility of the shipment-method row from shippingType alone,
      // replacing the type-based value set above. Example: a SHIPMENT with an empty shippingType
      // ends up hidden.
      shipmentMethodContainer.visibility =
          if (primaryFulfillment.shipmentDetails?.shippingType.isNullOrEmpty()) View.GONE else View.VISIBLE
      text = primaryFulfillment.shipmentDetails?.shippingType ?: ""
    }

    updateCurbsidePickupDetails(primaryFulfillment)
    updateDineInTableNumber(primaryFulfillment)
  }

  private fun updateCurbsidePickupDetails(fulfillment: Fulfillment) {
    val curbsidePickupDetails =
        container.findViewById<ViewGroup>(R.id.orderhub_order_curbside_details_container)

    // The curbside block needs both a curbside pickup and a non-empty note. A pickup without a
    // note hides the block.
    if (fulfillment.isCurbsidePickup && !fulfillment.curbsideNote.isNullOrEmpty()) {
      curbsidePickupDetails.visibility = View.VISIBLE
      with(container.findViewById<MessageView>(R.id.orderhub_order_curbside_details_text)) {
        text = fulfillment.curbsideNote
      }
    } else {
      curbsidePickupDetails.visibility = View.GONE
    }
  }

  /**
   * Resets the button, the icon, the tint and the row's clickability first. The same views serve
   * every rendering, and each branch below turns on only what it needs.
   */
  private fun updateFulfillmentTimeButton(
    screen: OrderHubOrderDetailsScreen,
    fulfillmentTime: ViewGroup,
    screenData: ShowingOrderDetailsScreen
  ) {
    val fulfillmentTimeButton =
        container.findViewById<TextView>(R.id.orderhub_order_adjust_fulfillment_time_button)
    fulfillmentTimeButton.setGone()

    val fulfillmentTimeButtonIconImageView =
        container.findViewById<ImageView>(R.id.orderhub_order_adjust_fulfillment_time_icon)
    fulfillmentTimeButtonIconImageView.imageTintList = null
    fulfillmentTimeButtonIconImageView.setGone()

    fulfillmentTime.isClickable = false
    when (screenData.adjustFulfillmentTimeState) {
      // For EditableNonCaviar the whole time row is tappable, with an arrow icon, and sends
      // ClickAdjustFulfillmentTime.
      CanAdjust.EditableNonCaviar -> {
        fulfillmentTimeButtonIconImageView.setVisible()
        fulfillmentTimeButtonIconImageView.setImageResource(com.squareup.crm.R.drawable.crm_action_arrow)
        fulfillmentTime.onClickDebounced { screen.onEvent(Event.ClickAdjustFulfillmentTime) }
      }

      // For Unsupported, only the tinted info icon is tappable. It sends
      // ClickFulfillmentTimeInfoIcon, and the row itself stays non-clickable.
      CanAdjust.Unsupported -> {
        fulfillmentTimeButtonIconImageView.setVisible()
        fulfillmentTimeButtonIconImageView.setImageResource(com.squareup.vectoricons.R.drawable.ui_info_stroked_16)
        fulfillmentTimeButtonIconImageView.imageTintList =
            ColorStateList.valueOf(res.getColor(com.squareup.noho.R.color.noho_text_button_link_enabled))
        fulfillmentTimeButtonIconImageView.setOnClickListener {
          screen.onEvent(Event.ClickFulfillmentTimeInfoIcon)
        }
      }

      // For EditableCaviar a separate text button is shown instead of the icon, and it sends
      // ClickAdjustPickupTime.
      CanAdjust.EditableCaviar -> {
        fulfillmentTimeButton.setVisible()
        fulfillmentTimeButton.setOnClickListener {
          screen.onEvent(Event.ClickAdjustPickupTime)
        }
      }

      CantAdjust -> {}
    }
  }

  /**
   * Inflates a new block for one fulfillment and attaches it to the section before filling it. The
   * block holds a header, item rows, a note and tracking.
   */
  private fun addFulfillment(
    orderIsFinished: Boolean,
    isReadOnly: Boolean,
    screen: OrderHubOrderDetailsScreen,
    fulfillmentsSection: ViewGroup,
    fulfillment: Fulfillment,
    fulfillmentCount: Int,
    lineItemsByUid: Map<String, LineItem>,
    viewEnvironment: ViewEnvironment
  ) {
    val inflater = LayoutInflater.from(fulfillmentsSection.context)
    val fulfillmentContainer = inflater.inflate(
        R.layout.orderhub_order_fulfillment_view, fulfillmentsSection,
        false
    ) as ViewGroup
    fulfillmentsSection.addView(fulfillmentContainer)

    // With ENTRY_LIST the block lists only the items named by the fulfillment's entries, at the
    // entry quantities. Otherwise it lists every uid-bearing line item of the order at its full
    // quantity.
    val lineItemRows = if (fulfillment.lineItemApplication === ENTRY_LIST) {
      // Each entry must carry lineItemUid and quantity. getValue throws if the uid is not in the
      // map, for example when the item itself had no uid.
      fulfillment.entries.map { entry ->
        val lineItem = lineItemsByUid.getValue(entry.lineItemUid!!)
        lineItem.toLineItemRow(entry.quantity!!)
      }
    } else {
      lineItemsByUid.values.map { it.toLineItemRow() }
    }

    // Unit-priced items count as one each, and others add their quantity truncated to an integer.
    // Example: rows of quantity 2, 1.5, and a unit-priced 0.75 give 2 + 1 + 1 = 4.
    val lineItemQuantity = lineItemRows.fold(0) { quantitySum, lineItem ->
      quantitySum + if (lineItem.lineItem.isUnitPriced) 1 else lineItem.quantity.toInt()
    }

    fulfillmentContainer.addItemsSectionHeader(
        fulfillment, fulfillmentCount,
        lineItemQuantity
    )
    val itemsContainer = fulfillmentContainer.findViewById<ViewGroup>(R.id.orderhub_order_items_container)
    lineItemRows.forEach { addLineItemRow(itemsContainer, it) }
    fulfillmentContainer.showReadOnlyNoteView(fulfillment)
    fulfillmentContainer.updateTracking(
        orderIsFinished, isReadOnly, fulfillment,
        screen, viewEnvironment
    )
  }

  /**
   * Fills the num_items placeholder of the chosen header. Example: one fulfillment with
   * trackingInfo gets the shipping-label-purchased header. Several fulfillments, where this one is
   * COMPLETED, get the completed header whether or not it has tracking.
   */
  private fun ViewGroup.addItemsSectionHeader(
    fulfillment: Fulfillment,
    fulfillmentCount: Int,
    lineItemQuantity: Int
  ) {
    val itemsHeader = findViewById<TextView>(R.id.orderhub_order_items_header)
    // Normal, one-fulfillment order view
    val headerText =
      if (fulfillmentCount == 1) {
        fulfillment.getDefaultItemsHeader()
      } else {
        // With several fulfillments, the header reflects this fulfillment's state
        when (fulfillment.state) {
          FulfillmentState.COMPLETED -> R.string.orderhub_order_items_header_completed_uppercase
          FulfillmentState.CANCELED -> R.string.orderhub_order_items_header_canceled_uppercase
          else -> fulfillment.getDefaultItemsHeader()
        }
      }
    itemsHeader.text = res.phrase(headerText)
        .put("num_items", lineItemQuantity)
        .format()

    if (fulfillmentCount > 1) {
      addItemsSectionDetailHeader(fulfillment)
    }
  }

  /**
   * The default header depends only on whether trackingInfo is present.
   */
  private fun Fulfillment.getDefaultItemsHeader() =
    if (this.trackingInfo != null) {
      R.string.orderhub_order_items_header_shipping_label_purchased_uppercase
    } else {
      R.string.orderhub_order_items_header_uppercase
    }

  /**
   * Shown only for orders with several fulfillments. COMPLETED, PREPARED and CANCELED states may
   * add a timestamp or reason line; any other state hides it.
   */
  private fun ViewGroup.addItemsSectionDetailHeader(fulfillment: Fulfillment) {
    val itemsHeaderDetail = findViewById<TextView>(R.id.orderhub_order_items_header_detail)
    when (fulfillment.state) {
      FulfillmentState.COMPLETED -> {
        if (fulfillment.completedAt == null) {
          itemsHeaderDetail.visibility = View.GONE
        } else {
          itemsHeaderDetail.visibility = View.VISIBLE

          // PICKUP and MANAGED_DELIVERY use the picked-up phrase, SHIPMENT uses the shipped
          // phrase, and every other type uses the generic completed phrase.
          val completedAtPhrase =
            when (fulfillment.type) {
              PICKUP, MANAGED_DELIVERY -> R.string.orderhub_order_status_picked_up_at

              SHIPMENT -> R.string.orderhub_order_status_shipped_at

              else -> R.string.orderhub_order_status_completed_at
            }
          itemsHeaderDetail.text =
              res.phrase(completedAtPhrase)
                  .put("date_time", dateTimeFormatter.format(fulfillment.completedAt))
                  .format()
        }
      }
      FulfillmentState.PREPARED -> {
        if (fulfillment.shipmentDetails?.packagedAt == null) {
          itemsHeaderDetail.visibility = View.GONE
        } else {
          itemsHeaderDetail.visibility = View.VISIBLE
          // PREPARED shows only the packaged-at date, with no surrounding phrase.
          itemsHeaderDetail.text = dateTimeFormatter.format(fulfillment.shipmentDetails?.packagedAt)
        }
      }
      FulfillmentState.CANCELED -> {
        // If neither a cancel time nor a reason exists, the line is hidden. A time alone gives the
        // canceled-at phrase, a reason alone gives the with-reason phrase, and both give the
        // combined phrase.
        if (fulfillment.canceledAt == null && fulfillment.cancelReason == null) {
          itemsHeaderDetail.visibility = View.GONE
        } else {
          itemsHeaderDetail.visibility = View.VISIBLE
          itemsHeaderDetail.setTextColor(res.getColor(R.color.orderhub_text_color_canceled))
          itemsHeaderDetail.text =
            when {
              fulfillment.canceledAt != null && fulfillment.cancelReason == null -> {
                res.phrase(R.string.orderhub_order_status_canceled_at)
                    .put("date_time", dateTimeFormatter.format(fulfillment.canceledAt))
                    .format()
              }

              fulfillment.canceledAt == null && fulfillment.cancelReason != null -> {
                res.phrase(R.string.orderhub_order_status_canceled_with_reason)
                    .put("reason", fulfillment.cancelReason)
                    .format()
              }

              // (fulfillment.canceledAt != null && fulfillment.cancelReason != null)
              else -> {
                res.phrase(R.string.orderhub_order_status_canceled_at_with_reason)
                    .put("date_time", dateTimeFormatter.format(fulfillment.canceledAt))
                    .put("reason", fulfillment.cancelReason)
                    .format()
              }
            }
        }
      }
      else -> itemsHeaderDetail.visibility = View.GONE
    }
  }

  /**
   * Inflates one row per item and fills in the name, an optional subtitle, the formatted quantity
   * and the extended price.
   */
  private fun addLineItemRow(itemsContainer: ViewGroup, lineItemRow: LineItemRow) {
    val inflater = LayoutInflater.from(itemsContainer.context)
    val itemRow =
        inflater.inflate(R.layout.orderhub_order_item_view, itemsContainer, false) as ViewGroup
    itemsContainer.addView(itemRow)

    val itemNameAndOptionsSection =
        itemRow.findViewById<ViewGroup>(R.id.orderhub_order_item_name_description_section)
    val itemName = itemNameAndOptionsSection.findViewById<TextView>(R.id.orderhub_order_item_row_item_name)
    itemName.text = lineItemRow.lineItem.displayName(res)

    val itemSubtitle =
        itemNameAndOptionsSection.findViewById<TextView>(R.id.orderhub_order_item_row_item_subtitle)
    val itemSubtitleText = lineItemSubtitleFormatter.createOrderLineItemSubtitle(lineItemRow.lineItem)

    // An empty subtitle hides its view so the row takes no extra height.
    if (itemSubtitleText.isNotEmpty()) {
      itemSubtitle.visibility = View.VISIBLE
      itemSubtitle.text = itemSubtitleText
    } else {
      itemSubtitle.visibility = View.GONE
    }

    val itemQuantity = itemRow.findViewById<TextView>(R.id.orderhub_order_item_row_item_quantity)
    // The quantity is formatted to the precision of the item's quantityUnit, so measured items
    // keep their decimals.
    val formattedQuantity = lineItemSubtitleFormatter.quantityWithPrecision(
        lineItemRow.quantity,
        lineItemRow.lineItem.quantityUnit
    )
    itemQuantity.text =
        res.phrase(R.string.orderhub_order_item_quantity)
            .put("item_quantity", formattedQuantity)
            .format()

    val itemPrice = itemRow.findViewById<TextView>(R.id.orderhub_order_item_row_item_price)
    // The price is the per-unit base price times the row quantity. Example: 2.50 × 3 gives 7.50.
    // For an entry-list row this is the entry's quantity, not the line item's full quantity.
    itemPrice.text = moneyFormatter.format(
        MoneyMath.multiplyByItemQuantity(
            lineItemRow.lineItem.basePricePerQuantity,
            lineItemRow.quantity
        )
    )
  }

  private fun ViewGroup.showReadOnlyNoteView(fulfillment: Fulfillment) {
    val fulfillmentNote =
        findViewById<ViewGroup>(R.id.orderhub_order_note_container)

    // A non-null note is shown even when it is empty; only null hides the note container.
    if (fulfillment.note != null) {
      fulfillmentNote.visibility = View.VISIBLE
      fulfillmentNote.findViewById<TextView>(R.id.orderhub_order_note).text = fulfillment.note
    } else {
      fulfillmentNote.visibility = View.GONE
    }
  }

  /**
   * There are two tracking UIs. When labels can be bought, the legacy views are hidden and the
   * stub gets the tracking rendering whose fulfillmentId equals this fulfillment's uid; with no
   * match the stub is not updated. Otherwise updateTrackingSection drives the legacy views.
   */
  private fun ViewGroup.updateTracking(
    orderIsFinished: Boolean,
    isReadOnly: Boolean,
    fulfillment: Fulfillment,
    screen: OrderHubOrderDetailsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val screenData = screen.data
    // The tracking fields exist only on the detail screen data, so any other data leaves the
    // freshly inflated tracking views as they are.
    if (screenData !is ShowingOrderDetailsScreen) return
    val trackingInfoLayout =
        findViewById<ViewGroup>(R.id.orderhub_order_tracking_container)
    val addTracking = findViewById<TextView>(R.id.orderhub_order_add_tracking)

    if (screenData.canBuyShippingLabels) {
      addTracking.setGone()
      trackingInfoLayout.setGone()

      val trackingDetailsStub =
          findViewById<WorkflowViewStub>(R.id.orderhub_order_tracking_details_stub)

      val rendering = screenData.trackingDetailsRenderingList.firstOrNull {
        it.fulfillmentId == fulfillment.uid
      } ?: return

      trackingDetailsStub.update(rendering, viewEnvironment)
    } else {
      updateTrackingSection(
          trackingInfoLayout, addTracking, orderIsFinished, isReadOnly, fulfillment,
          screen
      )
    }
  }

  /**
   * A non-shipment or canceled fulfillment hides both views. Existing tracking shows the info row.
   * No tracking on an unfinished order where it can be added shows the add link. Every other case
   * hides both.
   */
  private fun ViewGroup.updateTrackingSection(
    trackingInfoLayout: ViewGroup,
    addTracking: TextView,
    orderIsFinished: Boolean,
    isTrackingReadOnly: Boolean,
    fulfillment: Fulfillment,
    screen: OrderHubOrderDetailsScreen
  ) {
    val screenData = screen.data
    val canAddTracking = screenData !is ShowingOrderDetailsScreen || !screenData.canBuyShippingLabels
    val trackingInfo = fulfillment.trackingInfo
    if (fulfillment.type === SHIPMENT && fulfillment.state !== FulfillmentState.CANCELED) {
      if (trackingInfo != null) {
        trackingInfoLayout.setVisible()
        addTracking.setGone()
        val trackingInfoView = findViewById<TextView>(R.id.orderhub_order_tracking_info)
        val editTracking =
            findViewById<TextView>(R.id.orderhub_order_tracking_edit)
        // For a read-only order the edit link stays visible but is disabled. For a finished order
        // it is hidden, and no click listener is attached.
        editTracking.isEnabled = !isTrackingReadOnly
        editTracking.setVisibleOrGone(!orderIsFinished)

        if (!orderIsFinished) {
          editTracking.setOnClickListener {
            screen.onEvent(
                EditTracking(
                    listOf(fulfillment),
                    trackingInfo
                )
            )
          }
        }

        trackingInfoView.text =
            res.phrase(R.string.orderhub_order_tracking_info)
                .put("tracking_num", trackingInfo.trackingNumber)
                .put("tracking_carrier", trackingInfo.carrierName)
                .format()
                .toString()
      } else if (canAddTracking && !orderIsFinished) {
        trackingInfoLayout.setGone()
        addTracking.setVisible()
        // A read-only order still shows the add link but disabled, so the option is visible
        // without being usable.
        if (isTrackingReadOnly) {
          addTracking.isEnabled = false
        } else {
          addTracking.isEnabled = true
          addTracking.setOnClickListener {
            screen.onEvent(EditTracking(listOf(fulfillment)))
          }
        }
      } else {
        trackingInfoLayout.setGone()
        addTracking.setGone()
      }
    } else {
      trackingInfoLayout.setGone()
      addTracking.setGone()
    }
  }

  /**
   * Rebuilds the price rows in a fixed order: discount, subtotal, taxed service charges, tax,
   * untaxed service charges, tip, total. A null or zero discount, tax or tip gets no row.
   */
  private fun updatePaymentDetails(order: Order) {
    paymentDetailsContainer.removeAllViews()
    // The discount is negated so it reads as a deduction. Example: a 5.00 discount shows as -5.00.
    if (order.totalDiscountMoney?.isZero() == false) {
      paymentDetailsContainer.addPrice(
          res.getString(R.string.orderhub_order_price_discount),
          order.totalDiscountMoney?.negate()
      )
    }
    paymentDetailsContainer.addPrice(
        res.getString(R.string.orderhub_order_price_subtotal), order.subtotal
    )
    // Charges with non-zero tax are listed above the tax row. A charge with a null tax amount, or
    // a null or zero total, matches neither this filter nor the later one and is not shown.
    order.serviceCharges.filter { it.totalTaxMoney?.isZero() == false && it.totalMoney?.isZero() == false }
        .forEach { addServiceChargePrice(it) }

    if (order.totalTaxMoney?.isZero() == false) {
      paymentDetailsContainer.addPrice(
          res.getString(R.string.orderhub_order_price_tax),
          order.totalTaxMoney
      )
    }

    // Charges whose tax is exactly zero are listed after the tax row.
    order.serviceCharges.filter { it.totalTaxMoney?.isZero() == true && it.totalMoney?.isZero() == false }
        .forEach { addServiceChargePrice(it) }

    if (order.totalTipMoney?.isZero() == false) {
      paymentDetailsContainer.addPrice(
          res.getString(R.string.orderhub_order_price_tip),
          order.totalTipMoney
      )
    }
    paymentDetailsContainer.addPrice(
        res.getString(R.string.orderhub_order_price_total), order.totalMoney,
        isTotal = true
    )
  }

  private fun addServiceChargePrice(serviceCharge: ServiceCharge) {
    // A charge without a name gets an empty label.
    paymentDetailsContainer.addPrice(serviceCharge.name ?: "", serviceCharge.totalMoney)
  }

  /**
   * A null amount adds no row. The total row uses medium weight and every other row is set
   * explicitly to regular weight.
   */
  private fun ViewGroup.addPrice(
    label: String,
    money: V2Money?,
    isTotal: Boolean = false
  ) {
    money?.run {
      // The v2 amount goes through its proto to the v1 Money type that moneyFormatter accepts.
      val priceV1 = toProto().toMoneyV1()
      val priceRowLayout = LayoutInflater.from(context)
          .inflate(R.layout.orderhub_order_price_view, this@addPrice, false)
      addView(priceRowLayout)
      val priceLabelView =
          priceRowLayout.findViewById<MarketTextView>(R.id.orderhub_order_price_row_label)
      val priceValueView =
          priceRowLayout.findViewById<MarketTextView>(R.id.orderhub_order_price_row_value)
      priceLabelView.text = label
      priceValueView.text = moneyFormatter.format(priceV1)
      if (isTotal) {
        priceLabelView.setWeight(MarketFont.Weight.MEDIUM)
        priceValueView.setWeight(MarketFont.Weight.MEDIUM)
      } else {
        priceLabelView.setWeight(MarketFont.Weight.REGULAR)
        priceValueView.setWeight(MarketFont.Weight.REGULAR)
      }
    }
  }

  /**
   * Clears the tender box, then picks one of three paths. A dine-in primary fulfillment with
   * Displaying state shows dine-in rows. An order with no tenders hides the box. Otherwise the box
   * shows one row per tenderInformation entry from the screen data.
   */
  private fun updateTenders(
    screen: OrderHubOrderDetailsScreen,
    order: Order,
    orderDetailsScreen: ShowingOrderDetailsScreen
  ) {
    tenderContainer.removeAllViews()
    val orderDetailsState = orderDetailsScreen.state
    // The dine-in path sets the box visibility itself in addDineInDetailsToTenderBox, and it does
    // not check order.tenders.
    if (order.primaryFulfillment.isDineIn && orderDetailsState is DisplayingOrderDetailsState) {
      addDineInDetailsToTenderBox(screen, orderDetailsState.dineInDetailsState)
    } else if (order.tenders.isEmpty()) {
      tenderContainer.visibility = View.GONE
    } else {
      tenderContainer.visibility = View.VISIBLE
      // Only order.tenders decides whether the box is empty; the rows themselves come from the
      // screen data's tenderInformation.
      orderDetailsScreen.tenderInformation.forEach { addTender(it) }
    }
  }

  private fun addTender(tender: TenderInformation) {
    when (tender) {
      is FullTenderInformation -> addFullTender(tender)
      is PartialTenderInformation -> addPartialTender(tender)
    }
  }

  /**
   * A partial tender row shows only the payment method and the amount, with no status or date.
   */
  private fun addPartialTender(tender: PartialTenderInformation) {
    val partialTenderView = LayoutInflater.from(tenderContainer.context)
        .inflate(R.layout.orderhub_order_partial_tender_row_view, tenderContainer, false)
    tenderContainer.addView(partialTenderView)

    val tenderType =
        partialTenderView.findViewById<MarketTextView>(R.id.orderhub_order_details_tender_type)
    val tenderAmount = partialTenderView.findViewById<TextView>(R.id.orderhub_order_tender_amount)

    tenderType.text = tender.paymentMethod.evaluate(tenderType.context)
    tenderType.setWeight(MarketFont.Weight.MEDIUM)
    tenderAmount.text = moneyFormatter.format(tender.amount?.toProto()?.toMoneyV1())
  }

  /**
   * A full tender row shows a colored status, the payment method, the date and the amount.
   */
  private fun addFullTender(tender: FullTenderInformation) {
    val context = tenderContainer.context
    val fullTenderView = LayoutInflater.from(context)
        .inflate(R.layout.orderhub_order_full_tender_row_view, tenderContainer, false)
    tenderContainer.addView(fullTenderView)

    val tenderInformation = fullTenderView.findViewById<TextView>(R.id.orderhub_order_tender_information)
    val tenderType =
        fullTenderView.findViewById<MarketTextView>(R.id.orderhub_order_details_tender_type)
    val tenderDate = fullTenderView.findViewById<MarketTextView>(R.id.orderhub_order_tender_date)
    val tenderAmount = fullTenderView.findViewById<TextView>(R.id.orderhub_order_tender_amount)

    // status
    when (tender.status) {
      TenderStatus.Authorized -> {
        tenderInformation.text = context.getString(R.string.orderhub_detail_card_status_authorized)
        tenderInformation.setTextColor(
            context.resources.getColor(R.color.orderhub_text_color_card_authorized)
        )
      }

      TenderStatus.Completed -> {
        tenderInformation.text = context.getString(R.string.orderhub_detail_card_status_completed)
        tenderInformation.setTextColor(
            context.resources.getColor(R.color.orderhub_text_color_card_completed)
        )
      }

      TenderStatus.Failed -> {
        tenderInformation.text = context.getString(R.string.orderhub_detail_card_status_failed)
        tenderInformation.setTextColor(
            context.resources.getColor(R.color.orderhub_text_color_card_failed)
        )
      }
      TenderStatus.Voided -> {
        tenderInformation.text = context.getString(R.string.orderhub_detail_card_status_voided)
        tenderInformation.setTextColor(
          context.resources.getColor(R.color.orderhub_text_color_card_completed)
        )
      }
    }

    // tender_type
    tenderType.text = tender.paymentMethod.evaluate(tenderType.context)
    tenderType.setWeight(MarketFont.Weight.MEDIUM)

    // tender_date
    tenderDate.text = dateTimeFormatter.format(tender.date)
    tenderDate.setTextColor(
        context.resources.getColor(R.color.orderhub_text_color_completed)
    )

    // tender_amount
    tenderAmount.text = moneyFormatter.format(tender.amount?.toProto()?.toMoneyV1())
  }

  /**
   * LOADING hides the box. SHOW_AWAITING_PAYMENT shows a single row. SHOW_TENDER_WITH_LINK shows
   * one disclosure row per tender of the payment order, and each row sends
   * ViewOpenTabsTransactionDetail. Any other state adds no rows.
   */
  private fun addDineInDetailsToTenderBox(
    screen: OrderHubOrderDetailsScreen,
    dineInOrderDetails: DineInOrderDetailsState
  ) {
    when (dineInOrderDetails.tendersDisplayState) {
      TendersDisplayState.LOADING -> tenderContainer.visibility = View.GONE
      TendersDisplayState.SHOW_AWAITING_PAYMENT -> {
        tenderContainer.visibility = View.VISIBLE
        val awaitingPaymentRow = NohoRow(tenderContainer.context).apply {
          label = "Awaiting Payment"
        }
        tenderContainer.addView(awaitingPaymentRow)
      }
      TendersDisplayState.SHOW_TENDER_WITH_LINK -> {
        tenderContainer.visibility = View.VISIBLE
        // A null payment order or tender list returns after the box has been made visible, so it
        // shows with no rows.
        val tenders: List<Tender> = dineInOrderDetails.paymentOrder?.tenders ?: return
        tenders.forEach { tender: Tender ->
          val row = NohoRow(tenderContainer.context).apply {
            label = tender.tenderDetailsTextModel.evaluate(context)
            accessory = AccessoryType.DISCLOSURE
            setOnClickListener { screen.onEvent(Event.ViewOpenTabsTransactionDetail) }
          }
          tenderContainer.addView(row)
        }
      }
      else -> {}
    }
  }

  /**
   * Example: scrollToTop 0 never scrolls. A value of 3, with "3" already stored, does nothing. A
   * value of 4, with "3" stored, scrolls and stores "4". Renderings that repeat the same value
   * therefore scroll only once.
   */
  private fun scrollIfNeeded(orderDetailsState: OrderDetailsState) {
    val stateText = scrollStateTextView.text
    if (orderDetailsState is DisplayingOrderDetailsState) {
      // The hidden text view remembers the last handled scroll request so it is applied only once.
      if (orderDetailsState.scrollToTop != 0L && orderDetailsState.scrollToTop.toString() != stateText) {
        val scrollView =
            mainView.findViewById<ScrollView>(R.id.orderhub_order_detail_scrollview)
        scrollView.scrollTo(0, 0)
        scrollStateTextView.text = orderDetailsState.scrollToTop.toString()
      }
    }
  }

  /**
   * A dine-in fulfillment never shows the time row. Any other fulfillment shows it when it has a
   * fulfillmentTime, or when it has none and fulfillment-time adjustment is enabled.
   */
  private fun Fulfillment.isFulfillmentTimeVisible() =
    !this.isDineIn && (this.hasNoFulfillmentTime() && orderHubAdjustFulfillmentTimeUtils.isAdjustFulfillmentTimeEnabled() || this.fulfillmentTime != null)

  /**
   * An override replaces the time and drops the window end. Example: with an override, a
   * fulfillment that had a window shows a single time.
   */
  private fun Fulfillment.fulfillmentTimeText(pickupTimeOverride: OffsetDateTime?) =
    relativeDateAndTimeFormatter.formatFulfillmentTime(
        pickupTimeOverride ?: this.fulfillmentTime,
        if (pickupTimeOverride == null) {
          this.fulfillmentWindowEndsAt
        } else null
    )

  /**
   * PICKUP and MANAGED_DELIVERY share the pickup header. SHIPMENT has a header only while
   * adjustment is enabled. Any other type gets null.
   */
  private fun Fulfillment.getFulfillmentTimeHeaderText(): String? {
    return when (this.type) {
      PICKUP, MANAGED_DELIVERY -> res.getString(R.string.orderhub_order_pickup_time_header)
      SHIPMENT -> if (orderHubAdjustFulfillmentTimeUtils.isAdjustFulfillmentTimeEnabled()) res.getString(R.string.orderhub_order_ship_by) else null
      DELIVERY -> res.getString(R.string.orderhub_order_delivery_time_header)
      else -> null
    }
  }

  private fun Fulfillment.getRecipientAddressHeaderText(): String? {
    return when (this.type) {
      SHIPMENT -> res.getString(R.string.orderhub_order_shipment_to_header)
      DELIVERY -> res.getString(R.string.orderhub_order_delivery_deliver_to_header)
      else -> null
    }
  }

  private fun isRecipientAddressVisible(fulfillment: Fulfillment): Boolean {
    // && binds tighter than ||, so a SHIPMENT always shows the address, while a DELIVERY shows it
    // only when it is not dine-in.
    return fulfillment.type === SHIPMENT || fulfillment.type === DELIVERY && !fulfillment.isDineIn
  }

  /**
   * A quantity string that does not parse becomes zero, which also makes the row's extended price
   * zero.
   */
  private fun LineItem.toLineItemRow(quantity: String) =
    LineItemRow(this, quantity.toBigDecimalOrNull() ?: BigDecimal.ZERO)

  /**
   * Uses the line item's own full quantity, which must be non-null.
   */
  private fun LineItem.toLineItemRow() = toLineItemRow(quantity!!)

  /**
   * Holds the injected dependencies and creates one runner for each view that Binding inflates.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>,
    private val dateTimeFormatter: DateAndTimeFormatter,
    private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
    private val lineItemSubtitleFormatter: LineItemSubtitleFormatter,
    private val currentTime: CurrentTime,
    @EmailAppAvailable private val emailAppAvailable: Boolean,
    private val accountStatusSettings: AccountStatusSettings,
    private val orderHubAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils
  ) {
    fun create(view: View) =
      OrderHubOrderDetailsRunner(
          view, this.res, this.moneyFormatter, this.dateTimeFormatter,
          this.relativeDateAndTimeFormatter,
          this.lineItemSubtitleFormatter, this.currentTime,
          this.emailAppAvailable, this.accountStatusSettings, this.orderHubAdjustFulfillmentTimeUtils
      )
  }

  /**
   * Pairs a line item with the quantity shown in one fulfillment block. For entry lists this can
   * be less than the item's own quantity.
   */
  data class LineItemRow(val lineItem: LineItem, val quantity: BigDecimal)

  /**
   * Binds OrderHubOrderDetailsScreen to its layout in the current spot, and creates the runner
   * through Factory.create.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      OrderHubOrderDetailsScreen::class,
      R.layout.orderhub_order_view,
      hint = ScreenHint(spot = Spots.HERE),
      runnerConstructor = factory::create
  )
}

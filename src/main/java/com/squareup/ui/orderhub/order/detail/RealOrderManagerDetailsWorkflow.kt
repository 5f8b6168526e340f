/*
 * Drives the order hub's order detail screen. It turns the order in the props into a main detail
 * screen and, depending on the internal view state, stacks a modal on top or hands the whole
 * screen to a child workflow for item selection, order actions, packing slips, shipping labels or
 * tracking edits. Render reads the view state and builds rows for the header, fulfillments,
 * charges, tenders, activity log and curbside arrivals. Each tap either swaps the view state or
 * emits an output to the parent, and child outputs go through updater objects that change the same
 * state. Item image URLs start as a placeholder map that a catalog worker replaces, and printer
 * errors from a tracker stream set a flag that adds an error row.
 */
package com.squareup.ui.orderhub.order.detail

import androidx.annotation.StringRes
import com.squareup.address.AddressFormatter
import com.squareup.analytics.Analytics
import com.squareup.card.ConnectCardBrandConverter
import com.squareup.cogs.Cogs
import com.squareup.container.PosLayering
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyMath
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.sortedFulfillments
import com.squareup.ordermanagerdata.modelextensions.hasAllVoidPayments
import com.squareup.ordermanagerdata.modelextensions.isCanceled
import com.squareup.ordermanagerdata.modelextensions.isCompleted
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.isFailed
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.ordermanagerdata.modelextensions.isZero
import com.squareup.ordermanagerdata.modelextensions.negate
import com.squareup.packing.slips.PackingSlipsOutput
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.orders.api.models.Address
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData
import com.squareup.sdk.orders.api.models.Tender
import com.squareup.sdk.orders.api.models.Tender.CardDetails.Status.AUTHORIZED
import com.squareup.sdk.orders.api.models.Tender.CardDetails.Status.CAPTURED
import com.squareup.sdk.orders.api.models.Tender.CardDetails.Status.FAILED
import com.squareup.sdk.orders.api.models.Tender.CardDetails.Status.VOIDED
import com.squareup.sdk.orders.api.models.Tender.DigitalWalletDetails
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shipping.labels.BuyShippingLabelWorkflow
import com.squareup.text.Formatter
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.actions.ActionButton
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsScreen
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput.LineItemActionInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput.OrderActionInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsInput
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.order.detail.CurbsidePickupInformation.CurbsidePickupArrived
import com.squareup.ui.orderhub.order.detail.CurbsidePickupInformation.NoCurbsidePickupInformation
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.AddTrackingInformation
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.None
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.TrackingInformation
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.TrackingType.Edit
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.TrackingType.Show
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection.ShipmentInformation.TrackingType.View
import com.squareup.ui.orderhub.order.detail.RowValueInformation.RowAction.HasRowAction
import com.squareup.ui.orderhub.order.detail.RowValueInformation.RowAction.NoRowAction
import com.squareup.ui.orderhub.order.detail.TenderInformation.TenderStatus.Authorized
import com.squareup.ui.orderhub.order.detail.TenderInformation.TenderStatus.Completed
import com.squareup.ui.orderhub.order.detail.TenderInformation.TenderStatus.Failed
import com.squareup.ui.orderhub.order.detail.TenderInformation.TenderStatus.Voided
import com.squareup.ui.orderhub.order.fulfillmentaction.ItemSelection
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentActionScreen
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerShipItemsActionScreen
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionInput
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionState
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.util.modelextensions.availableLineItems
import com.squareup.ui.orderhub.order.itemselection.availableLineItemsToRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.units
import com.squareup.ui.orderhub.order.ondemanddelivery.CourierStatusRowInput
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowRendering
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow.RelatedOrdersWorkflowProps
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingInput
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.print.OrderHubOrderPrintTracker
import com.squareup.ui.orderhub.print.printOnlineOrder
import com.squareup.ui.orderhub.util.modelextensions.GroupedFulfillments
import com.squareup.ui.orderhub.util.modelextensions.GroupedLineItem
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus
import com.squareup.ui.orderhub.util.modelextensions.fulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.availableLineItemsWithoutShippingLabel
import com.squareup.ui.orderhub.util.modelextensions.basePricePerQuantity
import com.squareup.ui.orderhub.util.modelextensions.getCancelReason
import com.squareup.ui.orderhub.util.modelextensions.getCanceledAt
import com.squareup.ui.orderhub.util.modelextensions.getCompletedAt
import com.squareup.ui.orderhub.util.modelextensions.getCurbsideNote
import com.squareup.ui.orderhub.util.modelextensions.displayId
import com.squareup.ui.orderhub.util.modelextensions.getNote
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.ui.orderhub.util.modelextensions.getRecipient
import com.squareup.ui.orderhub.util.modelextensions.shippingLabelId
import com.squareup.ui.orderhub.util.modelextensions.subtotal
import com.squareup.ui.orderhub.util.modelextensions.getTableNumber
import com.squareup.ui.orderhub.util.modelextensions.getTrackingInfo
import com.squareup.ui.orderhub.util.modelextensions.isArrivedCurbside
import com.squareup.ui.orderhub.util.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.merged
import com.squareup.ui.orderhub.util.modelextensions.pickupAt
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrDefault
import com.squareup.ui.orderhub.util.modelextensions.statusText
import com.squareup.ui.orderhub.util.modelextensions.toLineItemQuantities
import com.squareup.ui.orderhub.util.modelextensions.toLineItems
import com.squareup.ui.orderhub.util.modelextensions.toPackingSlipsInput
import com.squareup.ui.orderhub.util.modelextensions.toShippingLabelDetails
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker

import io.reactivex.BackpressureStrategy

import kotlinx.coroutines.reactive.asFlow

import okhttp3.internal.toImmutableList

import org.threeten.bp.format.DateTimeFormatter

/**
 * Stateful workflow whose rendering is a map from the main and modal layers to legacy screens.
 * Several dependencies are internal rather than private so that the action-button updater, which
 * receives this instance, can reach features, toasts, analytics and printer stations and call the
 * printing helpers below.
 */
internal class RealOrderManagerDetailsWorkflow @Inject constructor(
  private val orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
  private val orderHubOrderActionsWorkflow: OrderHubOrderActionsWorkflow,
  private val relatedOrderWorkflow: OrderHubRelatedOrdersWorkflow,
  private val courierStatusRowWorkflow: OrderDetailsCourierStatusRowWorkflow,
  private val dateTimeFormatter: DateAndTimeFormatter,
  private val relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
  private val lineItemSubtitleFormatter: LineItemSubtitleFormatter,
  private val moneyFormatter: Formatter<Money>,
  private val currentTime: CurrentTime,
  private val accountStatusSettings: AccountStatusSettings,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val orderAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils,
  private val cogs: Cogs,
  private val orderManagerDatePatterns: OrderManagerDateTimePatterns,
  internal val features: Features,
  private val packingSlipsWorkflow: PackingSlipsWorkflow,
  internal val hudToaster: HudToaster,
  private val res: Res,
  private val buyShippingLabelWorkflow: BuyShippingLabelWorkflow,
  private val orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
  internal val analytics: Analytics,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderHubOrderPrintTracker: OrderHubOrderPrintTracker,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  internal val printerStations: PrinterStations,
  private val printerMoneyFormatter: MoneyFormatter,
) : StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput,
  Map<MainAndModal, Screen<*, *>>>(), OrderManagerDetailsWorkflow {

  // Placeholder marking "images not fetched yet". Render compares the state's image map to this
  // instance by equality to decide whether to run the catalog image worker. Any fetched result
  // that happened to equal this single entry would keep the worker running.
  private val defaultImageMap = mapOf("OrderManagerDetailsWorkflowDefaultKey" to "OrderManagerDetailsWorkflowDefaultValue")

  // Starts without a printer error and with the placeholder image map, so the first render
  // launches the image fetch.
  override fun initialState(
    props: OrderManagerDetailsProps,
    snapshot: Snapshot?
  ) = OrderManagerDetailsState(
    itemImageUrls = defaultImageMap,
    hasPrinterError = false,
    viewState =
    if (props.orderMarkedInProgress &&
      features.isEnabled(Features.Feature.ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP) &&
      props.order.fulfillments.any { it.type == FulfillmentType.SHIPMENT }
    ) {
      // Opens straight into the ship-items modal with every available line item preselected. This
      // happens only when the order was just marked in progress, the packing-slip feature is on,
      // and at least one fulfillment is a shipment.
      InternalState.SelectingLocalAction(
        showShipItemsModal = true,
        selectedItems = props.order.availableLineItemsToRowIdentifiers
      )
    } else {
      // The default for every other order is the plain detail view with no modal.
      InternalState.ViewingOrder()
    }
  )

  // Only the image map is reset; the view state survives prop changes. Resetting to the
  // placeholder makes the next render fetch images for the new props' line items, because the
  // previous URLs may belong to another order.
  override fun onPropsChanged(
    old: OrderManagerDetailsProps,
    new: OrderManagerDetailsProps,
    state: OrderManagerDetailsState
  ) = state.copy(itemImageUrls = defaultImageMap)

  // Every view state first renders the main detail screen or a child workflow. Workers are
  // declared before the view-state switch so they keep running whatever screen is shown.
  override fun render(
    renderProps: OrderManagerDetailsProps,
    renderState: OrderManagerDetailsState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {

    // The worker is declared only while the placeholder is in place. Once the fetched URLs are
    // stored, the map differs from the placeholder and the worker is no longer requested on later
    // renders.
    if (renderState.itemImageUrls == defaultImageMap) {
      // Fetches catalog image URLs for this order's line items; the key keeps this worker distinct
      // from the printer-error worker.
      context.runningWorker(CogsItemImageWorker(cogs, renderProps.order.lineItems), "Fetch items worker") { urls ->
        action {
          // Replacing the placeholder here is what stops the fetch on the next render.
          state = state.copy(itemImageUrls = urls)
        }
      }
    }

    // Bridges the tracker's Rx stream of order ids with print errors into a coroutine worker.
    // BUFFER keeps every emission rather than dropping any while the flow is slow to collect.
    context.runningWorker(
      orderHubOrderPrintTracker.printerOrderIdErrors()
        .toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()
    ) { idsWithErrors ->
      action {
        // The flag is recomputed from each emitted set, so it clears again once the order's id
        // leaves the error set.
        state = state.copy(hasPrinterError = props.order.id in idsWithErrors)
      }
    }

    // The view state decides the whole rendering. Modal states stack a modal over the main screen;
    // child states give the body layer to the child.
    return when (val viewState = renderState.viewState) {

      is InternalState.ViewingOrder -> {
        // Uses the order-level action buttons, because no items are selected in this state.
        MainAndModal.onlyScreen(
          mainDetailScreen(
            renderState = renderState,
            renderProps = renderProps,
            itemImageUrls = renderState.itemImageUrls,
            context = context,
            actionButtonRendering = getActionButtonsRendering(
              context,
              renderProps,
              actionTypeInput = OrderActionInput,
              order = renderProps.order
            )
          )
        )
      }

      is InternalState.SelectingItems -> {
        // The selection child replaces the whole screen. Only its BODY layer is taken, and
        // getValue throws if the child does not render that layer.
        MainAndModal.onlyScreen(
          context.renderChild(
            orderItemSelectionWorkflow,
            OrderItemSelectionInput(
              order = renderProps.order,
              action = renderProps.order.primaryFulfillment.availableActions.first()
                .let { OrderManagerFulfillmentAction.OrderAction(it) },
              preSelectedLineItems = viewState.initialSelectedItems,
              selectionFlowType = OrderItemSelectionState.SelectionFlowType.MultiFulfillment
            )
          ) { result ->
            action {
              // The updater gets the state that was active when selection started, so it can
              // restore or advance from the items chosen before.
              ItemSelectionUpdater(result, viewState)(this)
            }
          }.getValue(PosLayering.BODY)
        )
      }

      is InternalState.SelectingFulfillmentAction -> {
        // The action set depends on the selection. With line-item actions available, the chosen
        // quantities are passed so the buttons apply only to them.
        val actionButtonRendering = getActionButtonsRendering(
          context,
          renderProps,
          actionTypeInput = getActionTypeBasedOnSelected(renderProps.order, viewState.selectedItems),
          order = renderProps.order
        )

        // The "mark as" modal lists only fulfillment action buttons. isLocalAction = false tells
        // the item selection row these are fulfillment actions.
        mainDetailScreenWithMarkAsModal(
          renderProps = renderProps,
          renderState = renderState,
          context = context,
          headerText = ResourceString(R.string.orderhub_order_fulfillment_action_mark_as),
          selectedItems = viewState.selectedItems,
          actionButtons = actionButtonRendering.fulfillmentActionButtonsList,
          actionButtonRendering = actionButtonRendering,
          isLocalAction = false
        )
      }

      is InternalState.SelectingLocalAction -> {
        // Local actions always use the order-level action set, whether the ship-items modal or the
        // actions sheet is shown.
        val actionButtonRendering = getActionButtonsRendering(
          context,
          renderProps,
          actionTypeInput = OrderActionInput,
          order = renderProps.order
        )
        // True only when the state was built for shipments, either at start-up or by the updaters;
        // the more-actions button passes false.
        if (viewState.showShipItemsModal) {
          mainDetailScreenWithShipItemsModal(
            renderProps = renderProps,
            renderState = renderState,
            context = context,
            selectedItems = viewState.selectedItems,
            actionButtonRendering = actionButtonRendering
          )
        } else {
          // The local actions sheet shows the "other" buttons with an empty selection, so
          // itemSelection falls back to NoItemSelection.
          mainDetailScreenWithMarkAsModal(
            renderProps = renderProps,
            renderState = renderState,
            context = context,
            headerText = ResourceString(R.string.orderhub_order_local_action_actions),
            selectedItems = emptyMap(),
            actionButtons = actionButtonRendering.otherActionButtonsList,
            actionButtonRendering = actionButtonRendering,
            isLocalAction = true
          )
        }
      }

      is InternalState.SelectingPrinters -> {
        // Printer selection builds its own modal from the stations held in the state.
        createSelectingPrintersScreen(renderProps, viewState, context)
      }

      is InternalState.PrintingPackSlip -> {
        // The packing-slip child gets the order converted with the merchant's location settings,
        // presumably for the slip's sender details.
        MainAndModal.onlyScreen(
          context.renderChild(
            packingSlipsWorkflow,
            renderProps.order.toPackingSlipsInput(accountStatusSettings.merchantLocationSettings)
          ) { output ->
            action {
              // Success, failure and cancel all lead back to the plain detail view; no output
              // reaches the parent from here.
              when (output) {
                is PackingSlipsOutput.Success, PackingSlipsOutput.Failed, PackingSlipsOutput.Canceled -> {
                  state = state.copy(
                    viewState = InternalState.ViewingOrder()
                  )
                }
              }
            }
          }.asLegacyScreen()
        )
      }

      is InternalState.CreatingShippingLabel -> {
        // Uses the items picked in the ship-items modal when there are any. Otherwise it uses
        // every available line item that has no shipping label yet.
        val lineItems = viewState.selectedItems
          ?.toLineItemQuantities()
          ?.toLineItems()
          ?: renderProps.order.availableLineItemsWithoutShippingLabel

        // With an explicit selection, the order is partial when fewer units are selected than are
        // available; for example, 2 of 5 units gives true. Without one, it compares the unlabelled
        // items list with all available line items by count.
        val isOrderPartiallyShipped = viewState.selectedItems
          ?.let { it.units() < renderProps.order.availableLineItemsToRowIdentifiers.units() }
          ?: (lineItems.size < renderProps.order.availableLineItems.size)

        // toShippingLabelDetails must return non-null for this order; the !! throws otherwise.
        // Only the child's BODY layer is shown.
        MainAndModal.onlyScreen(
          context.renderChild(
            buyShippingLabelWorkflow,
            renderProps.order.toShippingLabelDetails(res, lineItems, isOrderPartiallyShipped)!!
          ) { output ->
            action {
              // The shipping-label output is applied by its updater, which decides the next view
              // state or output.
              ShippingLabelUpdater(output)(this)
            }
          }.getValue(PosLayering.BODY)
        )
      }

      is InternalState.AddingTrackingInfo -> {
        // The tracking editor always starts without a prior failure state.
        MainAndModal.onlyScreen(
          context.renderChild(
            orderEditTrackingWorkflow,
            OrderEditTrackingInput(order = renderProps.order, orderUpdateFailureState = null)
          ) { output ->
            action {
              // Tracking results go through their own updater, the same way as the shipping-label
              // flow.
              TrackingResultUpdater(output)(this)
            }
          }.getValue(PosLayering.BODY)
        )
      }
    }

  }

  // Raw values for the header rows before formatting. Each null or blank field becomes a missing
  // row in toDisplayData, and the click callbacks become tappable values.
  private data class FulfillmentHeaderInformation(
    val recipientName: TextModel<CharSequence>,
    val onRecipientNameSelected: (() -> Unit)? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val editableFulfillmentTime: Boolean = false,
    @StringRes val addressLabelRes: Int? = null,
    val address: String? = null,
    val onRecipientAddressSelected: (() -> Unit)? = null,
    val pickupTime: String? = null,
    val details: String? = null,
    val deliveryTime: String? = null,
    val deliveryWindow: String? = null,
    val method: String? = null,
    val table: String? = null
  )

  // The print choice modal lists every station in the state by id and name; back returns to the
  // detail view without printing.
  private fun createSelectingPrintersScreen(
    renderProps: OrderManagerDetailsProps,
    viewState: InternalState.SelectingPrinters,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    /**
     * Each printer row carries the station id, so the selection callback can find its station
     * again.
     */
    val data = OrderManagerSelectingPrinterData(
      orderName = renderProps.order.orderName(),
      printers = viewState.stations.map { Printer(it.id, FixedText(it.name)) }
    )
    /**
     * Selecting one printer prints to the stations whose id matches; printAll sends the order to
     * every station in the state. Neither callback changes the view state.
     */
    return MainAndModal.onlyScreen(
      OrderManagerSelectingPrintData(
        displayData = data,
        onBack = {
          context.actionSink.send(action {
            state = state.copy(viewState = InternalState.ViewingOrder())
          })
        },
        onPrinterSelected = { selectedPrinterId ->
          printOrder(renderProps.order, viewState.stations.filter { it.id == selectedPrinterId })
        },
        printAll = { printOrder(renderProps.order, viewState.stations) }
      ).asLegacyScreen()
    )
  }

  // The shipment sheet over the detail screen offers a shipping label, a packing slip or tracking
  // info. A null selection is shown as an empty map but passed on unchanged to the label flow.
  private fun mainDetailScreenWithShipItemsModal(
    renderProps: OrderManagerDetailsProps,
    renderState: OrderManagerDetailsState,
    context: RenderContext,
    selectedItems: Map<String, LineItemWithRowIdentifiers>?,
    actionButtonRendering: OrderHubOrderActionsScreen
  ): Map<MainAndModal, Screen<*, *>> {
    // itemSelection needs a map, so an absent selection is treated as no selected items.
    val selectedLineItems = selectedItems ?: mapOf()
    // Stacks the detail screen as the main layer and the ship-items sheet as the modal.
    return MainAndModal.stack(
      mainDetailScreen(
        renderState = renderState,
        renderProps = renderProps,
        itemImageUrls = renderState.itemImageUrls,
        context = context,
        actionButtonRendering = actionButtonRendering
      ),
      OrderManagerShipItemsActionScreen(
        itemSelection = itemSelection(
          selectedItems = selectedLineItems,
          context = context,
          renderProps = renderProps,
          isLocalAction = true
        ),
        onClose = context.eventHandler {
          // Closing discards the selection along with the modal.
          state = state.copy(viewState = InternalState.ViewingOrder())
        },
        onCreateLabel = {
          context.actionSink.send(action {
            // Passes the possibly null selection through; CreatingShippingLabel treats null as
            // "all unlabelled items".
            state = state.copy(viewState = InternalState.CreatingShippingLabel(selectedItems))
          })
        },
        onPrintPackingSlip = {
          context.actionSink.send(action {
            // The packing slip always covers the whole order; the selection is not kept.
            state = state.copy(viewState = InternalState.PrintingPackSlip)
          })
        },
        onAddTrackingInfo = {
          context.actionSink.send(action {
            // Tracking edits act on the order, so the selection is dropped here too.
            state = state.copy(viewState = InternalState.AddingTrackingInfo)
          })
        },
        features = features
      ).asLegacyScreen()
    )
  }

  // Shared by the fulfillment "mark as" flow and the local actions sheet. The header text, the
  // button list and isLocalAction are the only differences between them.
  private fun mainDetailScreenWithMarkAsModal(
    renderProps: OrderManagerDetailsProps,
    renderState: OrderManagerDetailsState,
    context: RenderContext,
    headerText: TextModel<out CharSequence>,
    selectedItems: Map<String, LineItemWithRowIdentifiers>,
    actionButtons: List<ActionButton>?,
    actionButtonRendering: OrderHubOrderActionsScreen,
    isLocalAction: Boolean
  ): Map<MainAndModal, Screen<*, *>> = MainAndModal.stack(
    mainDetailScreen(
      renderState = renderState,
      renderProps = renderProps,
      itemImageUrls = renderState.itemImageUrls,
      context = context,
      actionButtonRendering = actionButtonRendering
    ),
    OrderManagerFulfillmentActionScreen(
      headerText = headerText,
      actions = actionButtons,
      itemSelection = itemSelection(
        selectedItems = selectedItems,
        context = context,
        renderProps = renderProps,
        isLocalAction = isLocalAction
      ),
      onDismiss = context.eventHandler {
        // Dismissing drops any item selection and returns to the plain detail view.
        state = state.copy(viewState = InternalState.ViewingOrder())
      },
      features = features
    ).asLegacyScreen()
  )

  // Decides whether the modal can change which items an action applies to. It shows a tappable
  // "select items" row only when it is useful, and otherwise a fixed summary of the given items.
  private fun itemSelection(
    selectedItems: Map<String, LineItemWithRowIdentifiers>,
    context: RenderContext,
    renderProps: OrderManagerDetailsProps,
    isLocalAction: Boolean
  ): ItemSelection {
    // Counts units, not line items. A line item with quantity 3 counts as 3.
    val itemsSelected = selectedItems.units()
    // The total of units that could be selected in this order, used for the "unselected" count
    // below.
    val itemsAvailable = renderProps.order.availableLineItemsToRowIdentifiers.units()
    // Finished fulfillments are ignored. Only an open fulfillment with a line-item action makes
    // picking items meaningful.
    val hasApplicableAction = renderProps.order.fulfillments.filterNot { it.isFinished }
      .any { fulfillment -> fulfillment.availableActions.any { it.canApplyToLineItems } }

    // All four conditions must hold. With 5 available units and 3 selected, the row is offered
    // with 2 unselected; with only 1 available unit there is nothing to choose, so it is not
    // offered.
    return if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) &&
      hasApplicableAction && itemsSelected > 0 && itemsAvailable > 1
    ) {
      // Tapping switches to the full-screen selection child seeded with the current selection. The
      // row is disabled in read-only mode.
      ItemSelection.CanSelectItems(
        onSelectItems = {
          context.actionSink.send(action {
            state = state.copy(viewState = InternalState.SelectingItems(selectedItems))
          })
        },
        selectedItems = selectedItems,
        numUnselectedItems = itemsAvailable - itemsSelected,
        isEnabled = !renderProps.isReadOnly
      )
    } else {
      // Shows the given items as a fixed list. An empty map is passed for local actions.
      ItemSelection.NoItemSelection(
        allItems = selectedItems,
        isLocalAction = isLocalAction
      )
    }
  }

  // Builds the full detail screen. Each section is derived from the props on every render, so no
  // section data is stored in the state.
  private fun mainDetailScreen(
    renderState: OrderManagerDetailsState,
    renderProps: OrderManagerDetailsProps,
    itemImageUrls: Map<String, String>,
    context: RenderContext,
    actionButtonRendering: OrderHubOrderActionsScreen
  ) = OrderManagerDetailsScreen(
    orderDetailErrors = createErrorInformation(renderState, renderProps),
    headerInformation = createOrderHeaderInformation(context, renderProps),
    availableActions = actionButtonRendering,
    courierStatusRendering = getCourierStatusRendering(renderProps.order, context),
    fulfillmentItemInformation = createFulfillmentInformation(context = context, renderProps = renderProps, imageUrls = itemImageUrls),
    chargeInformation = createChargeInformation(renderProps.order),
    tenderInformation = createTenderInformation(renderProps),
    activityLog = createActivityLog(renderProps.order),
    curbsidePickupInformation = createCurbsideInformation(renderProps.order),
    relatedOrders = createRelatedOrders(context, renderProps),
    onBack = {
      context.actionSink.send(action {
        // Back closes the whole detail flow through an output rather than a state change.
        setOutput(OrderManagerDetailsOutput.ClosedOrder)
      })
    },
    onMarkAs = {
      context.actionSink.send(action {
        // "Mark as" starts with every available line item selected.
        state = state.copy(
          viewState = InternalState.SelectingFulfillmentAction(
            renderProps.order.availableLineItemsToRowIdentifiers
          )
        )
      })
    },
    onMoreActions = {
      context.actionSink.send(action {
        // More actions opens the local actions sheet, not the ship-items modal.
        state = state.copy(viewState = InternalState.SelectingLocalAction(false))
      })
    }
  ).asLegacyScreen()

  // Collects banner errors in display order: the printer issue first, then one void-payment issue
  // per tender amount.
  private fun createErrorInformation(
    renderState: OrderManagerDetailsState,
    renderProps: OrderManagerDetailsProps
  ): List<OrderDetailError> = mutableListOf<OrderDetailError>().apply {
    // Fed by the printer-error worker in render.
    if (renderState.hasPrinterError) {
      add(OrderDetailError.PrinterIssue {
        // Dismissing the banner removes this order from the tracker's error queue. That makes the
        // worker emit a set without this id and clears the flag. It requires the order to have an
        // id.
        orderHubOrderPrintTracker.clearOrderFromErrorQueue(renderProps.order.id!!)
      })
    }
    // Void-payment banners need both: every payment voided, and the order display state STARTED.
    // Tenders without an amount are skipped.
    if (renderProps.order.hasAllVoidPayments) {
      val stateData = renderProps.order.orderDisplayStateData
      if (stateData?.state?.equals(OrderDisplayStateData.OrderDisplayState.STARTED) == true) {
        renderProps.order.tenders.mapNotNull { it.amountMoney }.forEach {
          add(OrderDetailError.VoidPaymentIssue(it.toProto()))
        }
      }
    }
  }

  // Chooses which shipment tracking block a fulfillment group shows, if any. Only the group's
  // first related fulfillment is examined, so the list must not be empty;
  // createFulfillmentInformation calls this only after finding a first fulfillment.
  private fun createTrackingInformation(
    context: RenderContext,
    groupedFulfillments: GroupedFulfillments,
    isReadOnly: Boolean,
    isOrderFinished: Boolean
  ): FulfillmentItemSection.ShipmentInformation {
    // Drops the click action when the given condition holds.
    fun actionOrNullIf(condition: Boolean, onClick: () -> Unit): (() -> Unit)? {
      // Used to hide the tap handler in read-only mode while still showing the block.
      return if (condition) null else onClick
    }

    val relatedFulfillments = groupedFulfillments.relatedFulfillments.values.toList()
    val fulfillment = relatedFulfillments.first()
    val shippingLabelId = fulfillment.shippingLabelId
    val hasShippingLabel = shippingLabelId == null
    val trackingInfo = fulfillment.getTrackingInfo()

    // Merchant-level setting that decides whether labels can be bought in the app.
    val canReceiveShippingLabels = accountStatusSettings.orderHubSettings.canBuyShippingLabels
    // True only for an unfinished order on an account that cannot buy labels; finished orders
    // never ask for tracking.
    val cantReceiveShippingLabels = !canReceiveShippingLabels && !isOrderFinished

    // Non-shipment, canceled and failed fulfillments show no tracking block at all.
    val notShipment =
      fulfillment.type != FulfillmentType.SHIPMENT || fulfillment.isCanceled || fulfillment.isFailed
    val needToReceiveTrackingInfo = trackingInfo == null && cantReceiveShippingLabels
    val trackingInfoEditable = trackingInfo != null && hasShippingLabel && !isOrderFinished
    val buyShippingLabelTrackingInfo = trackingInfo != null && canReceiveShippingLabels && !hasShippingLabel
    val purchasedShippingLabelInfo = trackingInfo != null && hasShippingLabel && isOrderFinished

    // The flags are tested in this order and the first true one wins, so notShipment hides
    // everything even if tracking info exists.
    return when {
      notShipment -> None

      // No tracking yet and no label purchase possible: offer to add tracking by hand.
      needToReceiveTrackingInfo -> {
        AddTrackingInformation(
          addTrackingClicked = actionOrNullIf(isReadOnly) {
            context.actionSink.send(action {
              state = state.copy(viewState = InternalState.AddingTrackingInfo)
            })
          }
        )
      }
      // Existing tracking on an unfinished order, with hasShippingLabel true, can be edited in the
      // same tracking editor.
      trackingInfoEditable -> {
        TrackingInformation(
          trackingInfo = trackingInfo,
          type = Edit,
          trackingInfoClicked = actionOrNullIf(isReadOnly) {
            context.actionSink.send(action {
              state = state.copy(viewState = InternalState.AddingTrackingInfo)
            })
          }
        )
      }
      // Tracking from a label flow: tapping asks the parent to open the label details for this
      // fulfillment. It is not tappable without a uid, with a blank uid, or in read-only mode.
      buyShippingLabelTrackingInfo -> {
        TrackingInformation(
          trackingInfo = trackingInfo,
          type = View,
          trackingInfoClicked = fulfillment.uid?.let { uid ->
            actionOrNullIf(isReadOnly || uid.isBlank()) {
              context.actionSink.send(action {
                setOutput(OrderManagerDetailsOutput.ClickedViewShippingLabelDetails(uid))
              })
            }
          }
        )
      }
      // A finished order with tracking shows it for reading only, with no tap at all.
      purchasedShippingLabelInfo -> {
        TrackingInformation(
          trackingInfo = trackingInfo,
          type = Show,
          trackingInfoClicked = null
        )
      }
      else -> {
        None
      }
    }
  }

  // The related orders section is rendered by its own child, and taps on a related order go
  // through RelatedOrderClickUpdater.
  private fun createRelatedOrders(context: RenderContext, props: OrderManagerDetailsProps) =
    context.renderChild(
      relatedOrderWorkflow,
      props = RelatedOrdersWorkflowProps(props.order)
    ) { result -> action { RelatedOrderClickUpdater(result)(this) } }


  // Lists an arrival card for each unfinished fulfillment whose buyer has arrived curbside. When
  // none apply it holds a single NoCurbsidePickupInformation, so the list is never empty.
  private fun createCurbsideInformation(order: Order) =
    mutableListOf<CurbsidePickupInformation>().apply {
      order.fulfillments.filter { it.isArrivedCurbside() && !it.isFinished }.forEach {
        add(
          CurbsidePickupArrived(
            name = it.recipientNameOrDefault(),
            arrivalTime = it.pickupDetails?.curbsidePickupDetails?.buyerArrivedAt,
            now = currentTime.zonedDateTime()
          )
        )
      }
      if (isEmpty()) {
        add(NoCurbsidePickupInformation)
      }
    }

  // Builds the activity timeline newest first. For an order created at 10:00, paid in cash at
  // 10:05 and closed at 10:30, the entries come out as closed, payment, created.
  private fun createActivityLog(order: Order) =
    mutableListOf<ActivityLog>().apply {
      // A closed order gets one entry. It counts as completed only when the display state is
      // COMPLETED; every other closed state is logged as canceled.
      order.closedAt?.let { closedAt ->
        ActivityLog(
          type = if (order.orderDisplayStateData?.state == OrderDisplayStateData.OrderDisplayState.COMPLETED) {
            ActivityLog.ActivityType.Completed
          } else {
            ActivityLog.ActivityType.Canceled
          },
          time = closedAt
        )
      }?.let(::add)
      // Only cash tenders and captured card tenders count as received payments; authorized, voided
      // or failed cards and other tender types are left out. Each included tender must have a
      // creation time, or the !! throws.
      order.tenders.filter { (it.type == Tender.Type.CASH) || (it.cardDetails?.status == CAPTURED) }.forEach {
        ActivityLog(
          type = ActivityLog.ActivityType.TenderReceived(it.toTenderType()),
          time = it.createdAt!!
        ).let(::add)
      }
      // The creation entry is added only when the order has a creation time.
      order.createdAt?.let { createdAt -> add(ActivityLog(ActivityLog.ActivityType.Created, createdAt)) }
    }.sortedByDescending { it.time }

  // Renders the action buttons child for the given action type. The same child output handler
  // serves every view state, and the updater receives this workflow so it can print, toast or read
  // features.
  private fun getActionButtonsRendering(
    context: RenderContext,
    props: OrderManagerDetailsProps,
    actionTypeInput: ActionTypeInput = OrderActionInput,
    order: Order
  ): OrderHubOrderActionsScreen =
    context.renderChild(
      child = orderHubOrderActionsWorkflow,
      props = OrderHubOrderActionsInput(
        order = order,
        tendersFinalized = props.dineInOrderTendersFinalized,
        isReadOnly = props.isReadOnly,
        actionTypeInput = actionTypeInput
      )
    ) { output ->
      action {
        // The updater is handed the props and order captured at this render, so it acts on the
        // order as shown.
        ActionButtonsOutputUpdater(output, this@RealOrderManagerDetailsWorkflow, props, order)(this)
      }
    }

  // The picker appears only for more than one station and only with the feature on; otherwise
  // callers print directly.
  internal fun showSelectPrinterScreen(stations: List<PrinterStation>): Boolean {
    return stations.size > 1 && features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_PRINTER_SELECTION_SCREEN)
  }

  // Logs the manual print event before dispatching, so the event is recorded for each print
  // request. The redesign flag picks the ticket layout.
  internal fun printOrder(order: Order, stations: List<PrinterStation>) {
    orderHubAnalytics.logManualPrintingEvent(order)
    orderPrintingDispatcher.printOnlineOrder(
      order,
      res,
      relativeDateTimeFormatter,
      currentTime,
      stations,
      printerMoneyFormatter,
      features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN)
    )
  }

  // Any output of the courier row, whatever its value, becomes a request to view the on-demand
  // delivery courier status.
  private fun getCourierStatusRendering(
    order: Order,
    context: RenderContext
  ): OrderDetailsCourierStatusRowRendering =
    context.renderChild(
      courierStatusRowWorkflow,
      CourierStatusRowInput(order)
    ) { output ->
      action {
        setOutput(OrderManagerDetailsOutput.ClickedViewOnDemandDeliveryCourierStatus)
      }
    }

  // Tenders come from the separate dine-in payment order when one exists, otherwise from the order
  // itself.
  private fun createTenderInformation(props: OrderManagerDetailsProps): List<TenderInformation> {
    return (props.dineInPaymentOrder ?: props.order).tenders.map { tender ->
      TenderInformation.FullTenderInformation(
        tenderType = tender.toTenderType(),
        date = tender.createdAt,
        amount = tender.amountMoney,
        status = tender.toTenderStatus(),
      )
    }
  }

  // Card and gift card tenders carry brand, last four digits and currency when present. Cash keeps
  // only its type, and every other type falls back to Other.
  private fun Tender.toTenderType(): TenderType {
    return when (type) {
      Tender.Type.CARD, Tender.Type.SQUARE_GIFT_CARD -> {
        TenderType.Card(
          type = type,
          cardBrand = cardDetails?.card?.cardBrand?.protoEnum?.let(ConnectCardBrandConverter::toCardBrand),
          last4 = cardDetails?.card?.last4,
          currencyCode = amountMoney?.currency?.let { CurrencyCode.fromValue(it.value) }
        )
      }
      Tender.Type.CASH -> TenderType.Cash(type)
      else -> TenderType.Other(type)
    }
  }

  // Builds price rows in a fixed order: discount, subtotal, taxed service charges, tax, untaxed
  // service charges, tip, and a bold total. A row is dropped when its formatted value is blank.
  private fun createChargeInformation(order: Order): ChargeInformation {
    val chargeRows = mutableListOf<RowValueInformation>().apply {
      // The discount appears only when non-zero and is shown negated, so a 2.00 discount reads as
      // -2.00. isZero must return false for a null amount for the !! after it to be reached.
      if (!order.totalDiscountMoney.isZero()) {
        addIfNotNull(
          key = R.string.orderhub_order_price_discount,
          topValue = convertMoneyToString(order.totalDiscountMoney!!.negate())
        )
      }

      // The subtotal is required; a null subtotal throws here.
      addIfNotNull(
        key = R.string.orderhub_order_price_subtotal,
        topValue = convertMoneyToString(order.subtotal!!)
      )

      // Service charges that carry tax and have a non-zero total are shown before the tax row,
      // using their pre-tax amount. A nameless charge gets an empty title.
      order.serviceCharges.filterNot { it.totalTaxMoney.isZero() || it.totalMoney.isZero() }.forEach { serviceCharge ->
        addIfNotNull(
          key = serviceCharge.name.orEmpty(),
          topValue = convertMoneyToString(serviceCharge.amountMoney)
        )
      }

      // Without a tax total, a zero amount in the subtotal's currency is shown instead, so the tax
      // row is never skipped for a missing value.
      addIfNotNull(
        key = R.string.orderhub_order_price_tax,
        topValue = convertMoneyToString(order.totalTaxMoney ?: order.subtotal!!.copy(0L))
      )

      // Untaxed service charges with a non-zero total come after tax, using their total. A charge
      // with a zero total appears in neither list.
      order.serviceCharges.filter { it.totalTaxMoney.isZero() && !it.totalMoney.isZero() }.forEach { serviceCharge ->
        addIfNotNull(
          key = serviceCharge.name.orEmpty(),
          topValue = convertMoneyToString(serviceCharge.totalMoney)
        )
      }

      // The tip row appears only for a non-null, non-zero tip.
      val totalTipMoney = order.totalTipMoney
      if (totalTipMoney != null && !totalTipMoney.isZero()) {
        addIfNotNull(
          key = R.string.orderhub_order_price_tip,
          topValue = convertMoneyToString(order.totalTipMoney)
        )
      }

      addIfNotNull(
        key = R.string.orderhub_order_price_total,
        topValue = convertMoneyToString(order.totalMoney),
        boldValue = true
      )
    }

    return ChargeInformation(
      charges = chargeRows.toImmutableList()
    )
  }

  // Converts the orders API money to its proto and then to the v1 money type the formatter takes.
  // A null amount throws.
  private fun convertMoneyToString(money: com.squareup.sdk.orders.api.models.Money?): String {
    return moneyFormatter.format(money!!.toProto().toMoneyV1()).toString()
  }

  // One section per group of fulfillments merged with the order's line items, in sorted
  // fulfillment order. A group with no related fulfillment yields no section.
  private fun createFulfillmentInformation(
    context: RenderContext,
    renderProps: OrderManagerDetailsProps,
    imageUrls: Map<String, String>
  ): List<FulfillmentItemSection> {
    val order = renderProps.order
    return order.sortedFulfillments
      .merged(order.lineItems)
      .mapNotNull { groupedFulfillment ->
        val relatedFulfillments = groupedFulfillment.relatedFulfillments
        // The group's first fulfillment supplies the title, the tracking block and the note type
        // for the whole section.
        val fulfillment = relatedFulfillments.values.firstOrNull()

        fulfillment?.let {
          FulfillmentItemSection(
            title = fulfillment.titleInformation(),
            shipmentInformation = createTrackingInformation(
              context = context,
              groupedFulfillments = groupedFulfillment,
              isReadOnly = renderProps.isReadOnly,
              isOrderFinished = renderProps.order.isFinished
            ),
            items = groupedFulfillment.uiLineItems(imageUrls),
            onItemClicked = { selection ->
              context.actionSink.send(action {
                // Tapping an item hands the selection to SelectFulfillmentActionUpdater, which
                // decides the next view state.
                SelectFulfillmentActionUpdater(selection)(this)
              })
            },
            fulfillmentNote = relatedFulfillments.values.toList().mergeNotesForType(fulfillment.type)
          )
        }
      }
  }

  // Only notes from fulfillments of the same type as the section's first fulfillment are merged.
  private fun List<Fulfillment>.mergeNotesForType(fulfillmentType: FulfillmentType?): TextModel<CharSequence>? {
    return this.filter { it.type == fulfillmentType }.mergeNotes()
  }

  // Joins fulfillment notes with newlines, skipping blank notes and any note already present in
  // the text built so far. Notes "A", "A", "B" give "A\nB". An all-blank result gives null, so no
  // note is shown.
  private fun List<Fulfillment>.mergeNotes(): TextModel<CharSequence>? {
    val mergedNotes = buildString {
      this@mergeNotes.forEachIndexed { index: Int, fulfillment: Fulfillment ->
        val note = fulfillment.getNote()

        if (note != null && !note.isBlank() && !this.contains(note)) {
          append(note)
          // The separator is added unless this note is the list's last element. The skipped notes
          // after it still count toward that position.
          if (index != this@mergeNotes.lastIndex) {
            append("\n")
          }
        }
      }
    }

    return if (mergedNotes.isNotBlank()) FixedText(mergedNotes) else null
  }

  // A fulfillment's items are tappable only with the multiple-fulfillments feature on, while it is
  // unfinished and has a line-item action.
  private fun Fulfillment.areLineItemsClickable(): Boolean {
    return features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) && !isFinished && availableActions.any { it.canApplyToLineItems }
  }

  // Maps each grouped line item to a UI item with its image URL and clickability.
  private fun GroupedFulfillments.uiLineItems(imageUrls: Map<String, String>): List<FulfillmentItemSection.Item> {
    return this.groupedLineItemsWithQuantities.map { groupedLineItem ->
      val lineItemsFromSameLineItemUid = groupedLineItem.lineItemsWithSameLineItemUid
      // Finds the fulfillment of each copy of this line item. A copy whose fulfillment is not in
      // this group makes the item not clickable, because null fails the check.
      val areAllFulfillmentsForItemClickable = lineItemsFromSameLineItemUid.map {
        relatedFulfillments[it.fulfillmentId]
      }.all { it?.areLineItemsClickable() == true }

      groupedLineItem.toItem(imageUrls, areAllFulfillmentsForItemClickable)
    }
  }

  // The header title, payment status, order status, fulfillment type and rows all come from the
  // primary fulfillment and the order's display state.
  private fun createOrderHeaderInformation(
    context: RenderContext,
    props: OrderManagerDetailsProps
  ): OrderHeaderInformation {
    return OrderHeaderInformation(
      orderTitle = props.order.orderName(),
      paymentStatus = when (if (props.dineInOrderTendersFinalized == true) OrderPaymentStatus.PAID else (props.dineInPaymentOrder ?: props.order).paymentStatus) {
        OrderPaymentStatus.UNKNOWN -> OrderHeaderInformation.OrderPaymentStatus.Unknown
        OrderPaymentStatus.AUTHORIZED -> OrderHeaderInformation.OrderPaymentStatus.Authorized
        OrderPaymentStatus.PAID -> OrderHeaderInformation.OrderPaymentStatus.Paid
        OrderPaymentStatus.UNPAID -> OrderHeaderInformation.OrderPaymentStatus.UnPaid
        OrderPaymentStatus.PARTIALLY_PAID -> OrderHeaderInformation.OrderPaymentStatus.PartiallyPaid
      },
      orderStatus = props.order.orderDisplayStateData!!.state!!,
      fulfillmentType = props.order.primaryFulfillment.fulfillmentType(),
      headerData = props.order.primaryFulfillment.toHeaderInformation(context, orderAdjustFulfillmentTimeUtils.canAdjustOrderFulfillmentTime(props.order), props.order.fulfillments).toDisplayData(context)
    )
  }

  // Turns the raw header values into rows in display order: recipient, contact, address, pickup
  // time, pickup details, delivery time, delivery window, shipment method and table. Null or blank
  // values drop their row.
  private fun FulfillmentHeaderInformation.toDisplayData(context: RenderContext): List<RowValueInformation> {
    return mutableListOf<RowValueInformation>().apply {
      addIfNotNull(
        key = R.string.orderhub_order_recipient_header,
        topValue = recipientName,
        onValueClicked = onRecipientNameSelected
      )
      // Phone goes on the top line and email below. Without a phone number the whole row is
      // dropped, even when an email exists.
      addIfNotNull(
        key = R.string.orderhub_order_contact_header,
        topValue = phoneNumber,
        bottomValue = email,
        boldValue = false
      )
      // The address row has no title unless a label resource was set, and a missing label drops
      // the row. Only shipment and delivery set one.
      addIfNotNull(
        key = addressLabelRes,
        topValue = address?.let { FixedText(it) },
        onValueClicked = onRecipientAddressSelected
      )
      // The pickup and delivery time rows get the same tap handler, present only when the
      // fulfillment time is editable.
      addIfNotNull(
        key = R.string.orderhub_order_pickup_time_header,
        topValue = pickupTime,
        boldValue = false,
        rowAction = rowAction(context)
      )
      addIfNotNull(
        key = R.string.orderhub_order_pickup_details_header,
        topValue = details,
        boldValue = false
      )
      addIfNotNull(
        key = R.string.orderhub_order_delivery_time_header,
        topValue = deliveryTime,
        boldValue = false,
        rowAction = rowAction(context)
      )
      addIfNotNull(
        key = R.string.orderhub_order_delivery_window_header,
        topValue = deliveryWindow,
        boldValue = false,
        rowAction = rowAction(context)
      )
      addIfNotNull(
        key = R.string.orderhub_order_shipment_method_header,
        topValue = method,
        boldValue = false
      )
      addIfNotNull(
        key = R.string.orderhub_order_dine_in_table_number_header,
        topValue = table,
        boldValue = false
      )
    }.toImmutableList()
  }

  // Returns a handler that asks the parent to update the fulfillment time, or null so the row is
  // not tappable.
  private fun FulfillmentHeaderInformation.rowAction(context: RenderContext): (() -> Unit)? {
    return if (editableFulfillmentTime) {
      {
        context.actionSink.send(action {
          setOutput(OrderManagerDetailsOutput.ClickedUpdateFulfillmentTime)
        })
      }
    } else {
      null
    }
  }

  // Uses the source-and-id phrase only when both the display id and the source name are non-empty;
  // otherwise it uses the generic title.
  private fun Order.orderName(): TextModel<CharSequence> {
    return displayId.let { displayId ->
      if (!displayId.isNullOrEmpty() && !source?.name.isNullOrEmpty()) {
        PhraseModel(R.string.orderhub_order_source_id)
          .with("short_ref_id", displayId ?: "")
          .with("order_source", source?.name ?: "")
      } else {
        ResourceString(R.string.orderhub_order_action_bar_title)
      }
    }
  }

  // Builds header values from one fulfillment. Dine-in is checked before the type switch, so a
  // dine-in fulfillment shows only the recipient, contact and table, whatever its type.
  private fun Fulfillment.toHeaderInformation(
    context: RenderContext,
    canEditFulfillmentTime: Boolean,
    fulfillments: List<Fulfillment>
  ): FulfillmentHeaderInformation {
    if (isDineIn) {
      return FulfillmentHeaderInformation(
        recipientName = recipientNameOrDefault(),
        onRecipientNameSelected = if (getRecipient()?.customerId != null) {
          {
            context.actionSink.send(action {
              setOutput(OrderManagerDetailsOutput.ClickedViewCustomer)
            })
          }
        } else null,
        phoneNumber = getRecipient()?.phoneNumber?.let { phoneNumberHelper.format(it) ?: "" },
        email = getRecipient()?.emailAddress,
        table = getTableNumber()
      )
    }

    return when (type) {
      FulfillmentType.PICKUP -> FulfillmentHeaderInformation(
        recipientName = recipientNameOrDefault(),
        onRecipientNameSelected = if (getRecipient()?.customerId != null) {
          {
            context.actionSink.send(action {
              setOutput(OrderManagerDetailsOutput.ClickedViewCustomer)
            })
          }
        } else null,
        phoneNumber = getRecipient()?.phoneNumber?.let { phoneNumberHelper.format(it) ?: "" },
        email = getRecipient()?.emailAddress,
        editableFulfillmentTime = canEditFulfillmentTime,
        pickupTime = headerInformationPickUpTime(),
        details = if (isCurbsidePickup) {
          getCurbsideNote()
        } else {
          null
        }
      )
      FulfillmentType.SHIPMENT -> FulfillmentHeaderInformation(
        recipientName = recipientNameOrDefault(),
        onRecipientNameSelected = if (getRecipient()?.customerId != null) {
          {
            context.actionSink.send(action {
              setOutput(OrderManagerDetailsOutput.ClickedViewCustomer)
            })
          }
        } else null,
        phoneNumber = getRecipient()?.phoneNumber?.let { phoneNumberHelper.format(it) ?: "" },
        email = getRecipient()?.emailAddress,
        editableFulfillmentTime = false,
        addressLabelRes = R.string.orderhub_order_shipment_to_header,
        address = getRecipient()?.address?.text,
        onRecipientAddressSelected = if (availableFulfillmentAPIActions.any { it.type == FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT }) {
          {
            context.actionSink.send(action {
              setOutput(OrderManagerDetailsOutput.ClickedUpdateAddress(fulfillments))
            })
          }
        } else null,
        method = shipmentDetails?.shippingType
      )
      FulfillmentType.MANAGED_DELIVERY, FulfillmentType.DELIVERY -> FulfillmentHeaderInformation(
        recipientName = recipientNameOrDefault(),
        onRecipientNameSelected = if (getRecipient()?.customerId != null) {
          {
            context.actionSink.send(action {
              setOutput(OrderManagerDetailsOutput.ClickedViewCustomer)
            })
          }
        } else null,
        phoneNumber = getRecipient()?.phoneNumber?.let { phoneNumberHelper.format(it) ?: "" },
        email = getRecipient()?.emailAddress,
        editableFulfillmentTime = canEditFulfillmentTime,
        addressLabelRes = R.string.orderhub_order_delivery_deliver_to_header,
        address = getRecipient()?.address?.text,
        deliveryTime = if (fulfillmentWindowEndsAt == null) {
          relativeDateTimeFormatter.formatFulfillmentTime(fulfillmentTime, null, false).toString()
        } else null,
        deliveryWindow = fulfillmentWindowEndsAt?.let {
          relativeDateTimeFormatter.formatFulfillmentTime(fulfillmentTime, it, false).toString()
        }
      )
      // Digital and custom fulfillments show only the recipient name.
      FulfillmentType.DIGITAL, FulfillmentType.CUSTOM -> FulfillmentHeaderInformation(
        recipientName = recipientNameOrDefault()
      )
      // These values are rejected outright; the order must name a concrete fulfillment type.
      FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE, null -> {
        throw IllegalArgumentException("$type should not be used.")
      }
    }
  }

  // Converts the orders API address to the shipping display lines and joins them with commas into
  // one line.
  private val Address.text: String
    get() = AddressFormatter.formatForShippingDisplay(
      com.squareup.address.Address.fromConnectV2Address(this.toProto())
    ).joinToString(", ")

  // Without a window end, the pickup time is formatted as an absolute date and time; with one, the
  // relative formatter renders the range.
  private fun Fulfillment.headerInformationPickUpTime(): String {
    return if (fulfillmentWindowEndsAt == null) {
      dateTimeFormatter.format(pickupAt)
    } else {
      relativeDateTimeFormatter.formatFulfillmentTime(pickupAt, fulfillmentWindowEndsAt, false).toString()
    }
  }

  // Row builder for string values under a resource title. A null key or blank top value adds
  // nothing, and a blank bottom value is dropped. It returns the list so calls can be chained.
  private fun MutableList<RowValueInformation>.addIfNotNull(
    @StringRes key: Int?,
    topValue: String?,
    bottomValue: String? = null,
    rowAction: (() -> Unit)? = null,
    boldValue: Boolean = false
  ): MutableList<RowValueInformation> {
    // Built before the check; a null handler gives a row without an action.
    val action = rowAction?.let { HasRowAction(action = it) } ?: NoRowAction
    if (key != null && !topValue.isNullOrBlank()) {
      RowValueInformation(
        title = ResourceString(key),
        topValue = FixedText(topValue),
        bottomValue = if (bottomValue.isNullOrBlank()) {
          null
        } else {
          FixedText(bottomValue)
        },
        rowAction = action,
        boldValue = boldValue
      ).let { add(it) }
    }
    return this
  }

  // Overload for runtime titles such as service charge names. It has no row action or bold flag,
  // and it skips blank values.
  private fun MutableList<RowValueInformation>.addIfNotNull(
    key: String,
    topValue: String?,
    bottomValue: String? = null
  ): MutableList<RowValueInformation> {
    if (!topValue.isNullOrBlank()) {
      RowValueInformation(
        title = FixedText(key),
        topValue = FixedText(topValue),
        bottomValue = if (bottomValue.isNullOrBlank()) {
          null
        } else {
          FixedText(bottomValue)
        }
      ).let { add(it) }
    }
    return this
  }

  // Overload for values that are already text models. It checks only for null, not blank, and
  // carries a tap handler on the value rather than a row action.
  private fun MutableList<RowValueInformation>.addIfNotNull(
    @StringRes key: Int?,
    topValue: TextModel<out CharSequence>?,
    bottomValue: TextModel<out CharSequence>? = null,
    onValueClicked: (() -> Unit)? = null
  ): MutableList<RowValueInformation> {
    if (key != null && topValue != null) {
      RowValueInformation(
        title = ResourceString(key),
        topValue = topValue,
        bottomValue = bottomValue,
        onValueClicked = onValueClicked
      ).let { add(it) }
    }
    return this
  }

  // Builds one UI line item. A missing name falls back to a custom-amount or unknown-item label,
  // and a blank modifier summary becomes no subtitle.
  private fun GroupedLineItem.toItem(
    imageUrls: Map<String, String>,
    isClickable: Boolean
  ): FulfillmentItemSection.Item {
    val lineItemName: TextModel<CharSequence> = lineItem.name?.let { FixedText(it) }
      ?: if (lineItem.type == LineItem.Type.CUSTOM_AMOUNT) {
        ResourceString(R.string.orderhub_order_item_name_custom_amount)
      } else {
        ResourceString(R.string.orderhub_order_item_name_unknown)
      }
    // The decimal quantity drives both the quantity label and the price. The unit count is passed
    // separately as the number of individual units.
    val orderQuantity = orderManagerQuantity.asBigDecimal()
    val itemModifierSummary = lineItemSubtitleFormatter.createOrderLineItemSubtitle(lineItem)
      .let { modifierSummary -> if (modifierSummary.isNotBlank()) FixedText(modifierSummary) else null }

    return FulfillmentItemSection.Item(
      groupedLineItem = this,
      quantityString = FixedText(
        lineItemSubtitleFormatter.quantityWithPrecision(
          orderQuantity,
          lineItem.quantityUnit
        )
      ),
      quantity = orderManagerQuantity.numberOfIndividualUnits,
      name = lineItemName,
      price = FixedText(
        moneyFormatter.format(
          MoneyMath.multiplyByItemQuantity(lineItem.basePricePerQuantity, orderQuantity)
        ).toString()
      ),
      imageUrl = imageUrls[lineItem.catalogItemId],
      subtitle = itemModifierSummary,
      itemNote = lineItem.note?.let { FixedText(it) },
      isClickable = isClickable
    )
  }

  // Maps the fulfillment type for the header, splitting pickups into curbside and regular by the
  // pickup details flag.
  private fun Fulfillment.fulfillmentType(): OrderHeaderInformation.FulfillmentType {
    return when (type) {
      FulfillmentType.PICKUP -> if (pickupDetails?.isCurbsidePickup == true) {
        OrderHeaderInformation.FulfillmentType.Curbside
      } else {
        OrderHeaderInformation.FulfillmentType.Pickup
      }
      FulfillmentType.SHIPMENT -> OrderHeaderInformation.FulfillmentType.Shipment
      FulfillmentType.MANAGED_DELIVERY -> OrderHeaderInformation.FulfillmentType.ManagedDelivery
      FulfillmentType.DELIVERY -> OrderHeaderInformation.FulfillmentType.Delivery
      FulfillmentType.DIGITAL -> OrderHeaderInformation.FulfillmentType.Digital
      FulfillmentType.CUSTOM -> OrderHeaderInformation.FulfillmentType.Custom
      // Throws for the placeholder type and for a missing type, the same as toHeaderInformation.
      FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE, null -> error("$type should not be used")
    }
  }

  /**
   * Line item actions are only offered when some fulfillment of the order has an action that can
   * apply to line items; otherwise only order-level actions are offered.
   */
  private fun getActionTypeBasedOnSelected(
    order: Order,
    selectedItems: Map<String, LineItemWithRowIdentifiers>
  ): ActionTypeInput {
    // With the multiple-fulfillments feature off, actions always apply to the whole order.
    if (!features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) return OrderActionInput

    // Unlike itemSelection, this check includes finished fulfillments.
    val anyApplicable = order.fulfillments.any { fulfillment ->
      fulfillment.availableActions.any { it.canApplyToLineItems }
    }

    return if (!anyApplicable) {
      OrderActionInput
    } else {
      // The selected rows are reduced to per-line-item quantities for the action child.
      LineItemActionInput(selectedItems.toLineItemQuantities())
    }
  }


  // The section title is the fulfillment's status text. A canceled fulfillment with a cancel time
  // gets a subtitle with the time and reason; a completed one with a completion time gets one with
  // the time.
  private fun Fulfillment.titleInformation(): FulfillmentItemSection.FulfillmentTitle {
    // The pattern comes from the shared date patterns, so section times match the rest of the
    // order hub.
    val formatter = DateTimeFormatter.ofPattern(orderManagerDatePatterns.relativeDateTimeFormat)
    return FulfillmentItemSection.FulfillmentTitle(
      title = this.statusText(),
      subtitle = if (isCanceled && getCanceledAt() != null) {
        PhraseModel(R.string.orderhub_order_status_canceled_at_with_reason)
          .with(
            "date_time",
            dateTimeFormatter.convertToLocalTimeZone(getCanceledAt()!!).format(formatter)
          )
          .with(
            "reason",
            getCancelReason() ?: ""
          )
      } else if (isCompleted && getCompletedAt() != null) {
        PhraseModel(R.string.orderhub_order_status_completed_at)
          .with(
            "date_time",
            dateTimeFormatter.convertToLocalTimeZone(getCompletedAt()!!).format(formatter)
          )
      } else null,
      subtitleType = if (isCanceled) {
        FulfillmentItemSection.FulfillmentTitle.SubtitleType.Error
      } else {
        FulfillmentItemSection.FulfillmentTitle.SubtitleType.Completed
      }
    )
  }

  // Card, gift card and wallet tenders map their own status, treating a missing status as
  // completed; every other tender type counts as completed.
  private fun Tender.toTenderStatus(): TenderInformation.TenderStatus {
    return when (type) {
      Tender.Type.CARD, Tender.Type.SQUARE_GIFT_CARD -> {
        when (cardDetails?.status) {
          AUTHORIZED -> Authorized
          VOIDED -> Voided
          CAPTURED -> Completed
          FAILED -> Failed
          null -> Completed
        }
      }
      Tender.Type.WALLET -> {
        when (walletDetails?.status) {
          DigitalWalletDetails.Status.AUTHORIZED -> Authorized
          DigitalWalletDetails.Status.CAPTURED -> Completed
          DigitalWalletDetails.Status.FAILED -> Failed
          DigitalWalletDetails.Status.VOIDED -> Voided
          null -> Completed
        }
      }
      else -> Completed
    }
  }

  // No snapshot is written; state is rebuilt from the props by initialState.
  override fun snapshotState(state: OrderManagerDetailsState): Snapshot? = null
}

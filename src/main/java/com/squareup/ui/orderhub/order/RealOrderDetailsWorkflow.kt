/*
 * Drives the order details flow as a state machine over OrderDetailsState subtypes. Props pick the
 * starting state, render switches on the current subtype to produce a layered screen map, and
 * event handlers, repository workers and child workflow outputs each replace the state with the
 * next subtype. Two workers run on every render whatever the state: screen size drives
 * showOrderIdInActionBar and connectivity drives isReadOnly. Most transitions copy isReadOnly,
 * showOrderIdInActionBar, order and dineInOrderTendersFinalized forward and let every other field
 * take its constructor default. Nothing is snapshotted, so a restored workflow starts again from
 * its props.
 */
package com.squareup.ui.orderhub.order

import com.squareup.analytics.Analytics
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.order.ondemanddelivery.CourierStatusTrackingInput
import com.squareup.order.ondemanddelivery.CourierStatusTrackingWorkflow
import com.squareup.order.ondemanddelivery.OrderDetails
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction
import com.squareup.sdk.orders.api.models.FulfillmentRecipientFactory
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.Tender
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shipping.labels.BuyShippingLabelWorkflow
import com.squareup.shipping.labels.ViewShippingLabelDetailsWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.OrderHubAppletScope
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsScreen
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.AdjustPickupTimeScreenData
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeInput
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeScreen
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledInput
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledWorkflow
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsOutput
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsProps
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsWorkflow
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentApiAction
import com.squareup.ui.orderhub.order.ondemanddelivery.CourierStatusRowInput
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowRendering
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.ondemanddelivery.isOnDemandDeliveryOrder
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedInput
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingLayerRendering
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingInput
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.print.printOnlineOrder
import com.squareup.ui.orderhub.util.modelextensions.SharedInputAction
import com.squareup.ui.orderhub.util.modelextensions.actionType
import com.squareup.ui.orderhub.util.modelextensions.billServerToken
import com.squareup.ui.orderhub.util.modelextensions.availableLineItemsWithoutShippingLabel
import com.squareup.ui.orderhub.util.modelextensions.getPickupAt
import com.squareup.ui.orderhub.util.modelextensions.tenderDetailsTextModel
import com.squareup.ui.orderhub.util.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.performMarkInProgressAction
import com.squareup.ui.orderhub.util.modelextensions.performSharedInputAction
import com.squareup.ui.orderhub.util.modelextensions.primaryAction
import com.squareup.ui.orderhub.util.modelextensions.recipient
import com.squareup.ui.orderhub.util.modelextensions.trackingInfo
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrDefault
import com.squareup.ui.orderhub.util.modelextensions.shippingLabelId
import com.squareup.ui.orderhub.util.modelextensions.toLineItemSelectionsByUid
import com.squareup.ui.orderhub.util.modelextensions.toPackingSlipsInput
import com.squareup.ui.orderhub.util.modelextensions.toShippingLabelDetails
import com.squareup.ui.orderhub.util.modelextensions.toViewLabelDetailsInput
import com.squareup.ui.orderhub.util.modelextensions.getTrackingInfo
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.viewcustomerwrapperworkflow.ViewCustomerWrapperWorkflow
import com.squareup.viewcustomerwrapperworkflow.ViewCustomerWrapperWorkflowOutput
import com.squareup.viewcustomerwrapperworkflow.ViewCustomerWrapperWorkflowProps
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * Builds a state that displays the current order together with a version
 * mismatch failure.
 */
internal fun OrderDetailsState.getVersionMismatchState(): OrderDetailsState.DisplayingOrderDetailsState =
  OrderDetailsState.DisplayingOrderDetailsState(
      isReadOnly = this.isReadOnly,
      showOrderIdInActionBar = this.showOrderIdInActionBar,
      order = this.order,
      dineInOrderTendersFinalized = this.dineInOrderTendersFinalized,
      orderUpdateFailureState = OrderUpdateFailureState(
          failure = ResultState.Failure.VersionMismatchError.asOrderUpdateFailure(),
          positiveButtonEvent = OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
          negativeButtonEvent = null
      )
  )

/**
 * Maps each of the three repository failure cases to the dialog failure of the same name. The when
 * has no else branch, so adding a new Failure case stops this from compiling until it is mapped
 * here.
 */
fun ResultState.Failure.asOrderUpdateFailure(): OrderUpdateFailure =
  when (this) {
    ResultState.Failure.GenericError -> OrderUpdateFailure.GenericError
    ResultState.Failure.VersionMismatchError -> OrderUpdateFailure.VersionMismatchError
    ResultState.Failure.ConnectionError -> OrderUpdateFailure.ConnectionError
  }

/**
 * orderHubAnalytics, features and printerStations are internal rather than private, as are
 * printOrder, getNextOrderDetailsState and toCourierStatusTrackingState, so other code in this
 * module can reach them; ActionButtonsUpdater is handed this instance when it is built in
 * getActionButtonsRendering.
 */
internal class RealOrderDetailsWorkflow @Inject constructor(
  private val orderManagerDetailsWorkflow: OrderManagerDetailsWorkflow,
  private val orderRepository: OrderRepository,
  private val device: Device,
  private val connectivityMonitor: ConnectivityMonitor,
  private val orderHubBillLoader: OrderHubBillLoader,
  internal val orderHubAnalytics: OrderHubAnalytics,
  private val orderMarkShippedWorkflow: OrderMarkShippedWorkflow,
  private val orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
  private val orderMarkCanceledWorkflow: OrderMarkCanceledWorkflow,
  private val orderAdjustFulfillmentTimeWorkflow: OrderAdjustFulfillmentTimeWorkflow,
  private val hudToaster: HudToaster,
  private val relatedOrdersWorkflow: OrderHubRelatedOrdersWorkflow,
  private val orderHubOrderActionsWorkflow: OrderHubOrderActionsWorkflow,
  private val orderDetailsTrackingWorkflow: OrderDetailsTrackingWorkflow,
  private val orderDetailsCourierStatusRowWorkflow: OrderDetailsCourierStatusRowWorkflow,
  private val courierStatusTrackingWorkflow: CourierStatusTrackingWorkflow,
  private val accountStatusSettings: AccountStatusSettings,
  private val buyShippingLabelWorkflow: BuyShippingLabelWorkflow,
  private val viewShippingLabelDetailsWorkflow: ViewShippingLabelDetailsWorkflow,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val viewCustomerWorkflow: ViewCustomerWrapperWorkflow,
  private val fulfillmentRecipientFactory: FulfillmentRecipientFactory,
  private val res: Res,
  internal val features: Features,
  private val packingSlipsWorkflow: PackingSlipsWorkflow,
  private val lineItemQuantityFactory: LineItemQuantityFactory,
  private val analytics: Analytics,
  private val orderHubAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  internal val printerStations: PrinterStations,
  private val printerMoneyFormatter: MoneyFormatter,
  private val relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
  private val currentTime: CurrentTime
) : StatefulWorkflow<
  OrderDetailsInput,
  OrderDetailsState,
  OrderDetailsResult,
  Map<PosLayering, Screen<*, *>>
  >(), OrderDetailsWorkflow {

  // The snapshot argument is ignored and no prior state is passed, so a ViewedOrder input always
  // starts on a fresh DisplayingOrderDetailsState for that order.
  override fun initialState(
    props: OrderDetailsInput,
    snapshot: Snapshot?
  ): OrderDetailsState = nextState(props, null)

  // Equal props keep the state object as it is. Changed props go through nextState with the
  // current state. For ViewedOrder of the same order id this keeps the current subtype and only
  // swaps in the new order, while the other input types replace the state outright.
  override fun onPropsChanged(
    old: OrderDetailsInput,
    new: OrderDetailsInput,
    state: OrderDetailsState
  ) = if (old == new) {
    state
  } else {
    nextState(new, state)
  }

  override fun render(
    renderProps: OrderDetailsInput,
    state: OrderDetailsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each emission passes isMasterDetail straight through as showOrderIdInActionBar. The action
    // copies the state captured in this render, so the whole state becomes that copy with only the
    // flag changed.
    context.runningWorker(device.screenSize.asWorker()) {
      updateShowIdInActionBar(state, it.isMasterDetail)
    }

    // Any internet state other than CONNECTED counts as read-only. Only some subtypes take the new
    // value; updateIsReadOnly returns noAction for the rest, which keep whatever isReadOnly they
    // were created with.
    context.runningWorker(connectivityMonitor.internetState().asWorker()) {
      updateIsReadOnly(state, it != InternetState.CONNECTED)
    }

    // Each branch returns the map of layers to screens for one state subtype. A branch either
    // shows the details body, hands a layer to a child workflow, or shows a spinner while a worker
    // started in that branch runs.
    return when (state) {
      is OrderDetailsState.PrintPackingSlipState -> {
        // The packing slip input combines the order with the merchant location settings from
        // account status.
        val packingSlipsInput =
          state.order.toPackingSlipsInput(accountStatusSettings.merchantLocationSettings)
        // Any output from the packing slip child ends printing and returns to the details screen.
        // Fields other than the four shared ones, such as pickupTimeOverride, go back to their
        // defaults.
        val packingSlipScreen = context.renderChild(packingSlipsWorkflow, packingSlipsInput) {
          action {
            this.state = OrderDetailsState.DisplayingOrderDetailsState(
              isReadOnly = this.state.isReadOnly,
              showOrderIdInActionBar = this.state.showOrderIdInActionBar,
              order = this.state.order,
              dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized
            )
          }
        }.asLegacyScreen()
        // The child's screen is shown as the only layer, in the body.
        PosLayering.bodyScreen(packingSlipScreen)
      }

      is OrderDetailsState.ViewShippingLabelDetailsState -> {
        // The child is told which fulfillment's label to show through the fulfillmentId stored
        // when the label row was clicked.
        val viewLabelDetailsScreen =
          context.renderChild(
            viewShippingLabelDetailsWorkflow,
            state.order.toViewLabelDetailsInput(state.fulfillmentId)
          ) {
            // Every output from the label details child is handled by the refreshingOrderUpdater
            // update function.
            action(update = refreshingOrderUpdater)
          }.asLegacyScreen()

        PosLayering.fullStack(viewLabelDetailsScreen)
      }
      is OrderDetailsState.CreateShippingLabelState -> {
        // The label details are built from the line items that have no shipping label yet,
        // together with whether the action can apply to individual line items. The !! throws a
        // NullPointerException if the order yields no label details.
        val createLabelMap =
          context.renderChild(
            buyShippingLabelWorkflow,
            state.order.toShippingLabelDetails(
              res,
              state.order.availableLineItemsWithoutShippingLabel,
              state.canApplyToLineItems
            )!!
          ) { output ->
            action(update = shippingLabelOutputUpdater(output))
          }

        // When the label child returns an empty map, the details body is shown in its place, so
        // the stack never lacks a body.
        if (createLabelMap.isEmpty()) {
          PosLayering.fullStack(
            detailsScreenRendering(
              state,
              context
            ).getValue(PosLayering.BODY)
          )
        } else {
          PosLayering.fullStack(
            createLabelMap.getValue(PosLayering.BODY)
          )
        }
      }

      is OrderDetailsState.ShowOnDemandDeliveryCourierStatusState -> {
        val orderId = state.order.id ?: ""
        // The tracking child is given only the order id. Any output it emits returns to the
        // details screen with the shared fields copied forward.
        val courierStatusScreen: Map<PosLayering, Screen<*, *>> =
          context.renderChild(
            courierStatusTrackingWorkflow,
            CourierStatusTrackingInput(OrderDetails(orderId))
          ) {
            action {
              this.state = OrderDetailsState.DisplayingOrderDetailsState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized
              )
            }
          }
        // Only the child's BODY layer is used. getValue throws NoSuchElementException if the child
        // omits it.
        PosLayering.fullStack(courierStatusScreen.getValue(PosLayering.BODY))
      }
      is OrderDetailsState.AdjustingFulfillmentTimeState -> {
        val screenMap = getAdjustFulfillmentTimeChildRendering(state, context)
        // The adjust-time child supplies the body and, optionally, a dialog layer; a missing
        // DIALOG entry passes null.
        PosLayering.fullStack(
          screenMap.getValue(PosLayering.BODY),
          dialog = screenMap[PosLayering.DIALOG]
        )
      }
      is OrderDetailsState.AdjustingPickupTimeState -> {
        val pickupFulfillment = state.order.primaryFulfillment
        // Adjusting a pickup time needs a current pickup time on the primary fulfillment. Without
        // one, requireNotNull throws IllegalArgumentException with the message below.
        val currentPickupAt = requireNotNull(pickupFulfillment.getPickupAt()) {
          "Order should have a pickup time in order to adjust the pickup time."
        }

        // The screen receives both the order's current pickup time and the time picked on an
        // earlier visit, if any, through selectedPickupTime.
        val adjustPickupTimeScreen = OrderHubAdjustPickupTimeScreen(
          AdjustPickupTimeScreenData(currentPickupAt, state.selectedPickupTime),
          context.eventHandler<OrderHubAdjustPickupTimeScreen.Event> { event ->
            when (event) {
              is OrderHubAdjustPickupTimeScreen.Event.AdjustPickupTime -> {
                // Logging requires a non-null order id; the !! throws if the order has none.
                orderHubAnalytics.logEvent(
                  this.state.order.id!!,
                  OrderHubAnalytics.OrderHubActionName.ORDER_HUB_ADJUST_PICKUP_TIME
                )
                // Confirming returns to the details screen with the chosen time held as
                // pickupTimeOverride. The order itself is not changed here. The override is later
                // passed to markOrderInProgress by transitionOrder.
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = this.state.isReadOnly,
                  showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                  order = this.state.order,
                  dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized,
                  pickupTimeOverride = event.time
                )
              }
              OrderHubAdjustPickupTimeScreen.Event.CancelAdjustPickupTime -> {
                // Cancel keeps the earlier choice rather than clearing it. If 17:00 was chosen
                // before and the user opens the picker again and cancels, the override stays
                // 17:00; with no earlier choice it stays null.
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = this.state.isReadOnly,
                  showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                  order = this.state.order,
                  dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized,
                  pickupTimeOverride = state.selectedPickupTime
                )
              }
              else -> {}
            }
          }
        )

        PosLayering.bodyScreen(adjustPickupTimeScreen.asLegacyScreen())
      }
      is OrderDetailsState.MarkCanceledState -> {
        // A restart after cancellation with a recorded failure shows the failure dialog over the
        // details body. Any dialog event clears orderUpdateFailureState, so the next render takes
        // the else branch and hands over to the cancel child with the retry data.
        if (state.retryInventoryAdjustment != null && state.orderUpdateFailureState != null) {
          // detailsScreenRendering is called without an event handler, so details events that go
          // through the handler are dropped while the dialog is up.
          val screenMap = detailsScreenRendering(state, context)
          PosLayering.dialogStack(
            screenMap.getValue(PosLayering.BODY),
            dialog = OrderHubOrderUpdateFailedDialogScreen(
              state.orderUpdateFailureState,
              context.eventHandler { _ ->
                this.state = state.copy(orderUpdateFailureState = null)
              }
            ).asLegacyScreen()
          )
        } else {
          // The cancel child supplies the body and an optional dialog. Its results are mapped back
          // to states in getMarkCanceledChildRendering.
          val cancelScreenMap = getMarkCanceledChildRendering(state, context)
          PosLayering.fullStack(
            cancelScreenMap.getValue(PosLayering.BODY),
            dialog = cancelScreenMap[PosLayering.DIALOG],
          )
        }
      }
      is OrderDetailsState.MarkShippedState -> {
        // The mark-shipped child supplies the body and an optional dialog; its results are mapped
        // in getMarkShippedChildRendering.
        val shipScreenMap = getMarkShippedChildRendering(state, context)
        PosLayering.fullStack(
          shipScreenMap.getValue(PosLayering.BODY),
          dialog = shipScreenMap[PosLayering.DIALOG]
        )
      }
      is OrderDetailsState.EditingTrackingState -> {
        // The save is requested only while the spinner is on. The edit-tracking child turns the
        // spinner on when the user finishes, and every outcome below either leaves this state or
        // turns the spinner off. The analytics call runs once when the user finishes, before the
        // save.
        if (state.showSpinner) {
          // The save request is built from the order, the fulfillments being edited and the
          // tracking the child returned when it finished.
          val editTracking =
            orderRepository.editTracking(state.order, state.fulfillments, state.tracking)
          context.runningWorker(editTracking.asWorker()) { result ->
            when (result) {
              is ResultState.Success -> action {
                // On success the order returned by the repository replaces the held one, so the
                // details screen shows the saved tracking.
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = state.isReadOnly,
                  showOrderIdInActionBar = state.showOrderIdInActionBar,
                  order = result.response,
                  dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
                )
              }
              is ResultState.Failure.VersionMismatchError -> action {
                // A version mismatch moves to RefreshingOrderState, which fetches the current
                // order by id and then returns to the details screen.
                this.state = OrderDetailsState.RefreshingOrderState(
                  isReadOnly = state.isReadOnly,
                  showOrderIdInActionBar = state.showOrderIdInActionBar,
                  order = state.order,
                  dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
                )
              }
              is ResultState.Failure -> action {
                // Any other failure only turns the spinner off, so the save stops and the
                // edit-tracking child is shown again.
                this.state = state.copy(showSpinner = false)
              }
            }
          }
        }

        // The child is rendered while the save runs too, so its body and dialog stay on screen
        // under the spinner flag.
        val orderEditTrackingScreenMap = getEditTrackingChildRendering(state, context)
        PosLayering.fullStack(
          orderEditTrackingScreenMap.getValue(PosLayering.BODY),
          dialog = orderEditTrackingScreenMap[PosLayering.DIALOG]
        )
      }
      is OrderDetailsState.AdjustFulfillmentTimeUnsupportedState -> {
        // The dialog text depends on the primary fulfillment type and on the name of the order's
        // source, if the order has one.
        val message = getFulfillmentAdjustmentUnsupportedDialogMessage(
          order = state.order,
          orderSourceName = state.order.source?.name
        )
        // The unsupported dialog sits over the details body rendered with the same pickup
        // override. Its only action returns to the details screen and keeps that override.
        PosLayering.dialogStack(
          body = detailsScreenRendering(
            state,
            context,
            pickupTimeOverride = state.pickupTimeOverride
          ).getValue(PosLayering.BODY),
          dialog = OrderHubAdjustFulfillmentTimeErrorScreen(
            R.string.orderhub_alert_fulfillment_adjust_time_unsupported_title,
            message,
            R.string.orderhub_order_cancelation_order_already_refunded_ok,
            false,
            context.eventHandler { _ ->
              this.state = OrderDetailsState.DisplayingOrderDetailsState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized,
                pickupTimeOverride = state.pickupTimeOverride
              )
            }
          ).asLegacyScreen()
        )
      }
      is OrderDetailsState.DisplayingOrderDetailsState -> {
        // A pending fulfillment action starts its repository request during this render. The
        // request's result clears the action, which stops later renders from starting it again.
        if (state.action != null) {
          transitionOrder(state.action, state, context)
        }
        // Dine-in handling reads renderProps.order rather than state.order. The payment order is
        // fetched through the order's referenceId; with no referenceId nothing is fetched.
        if (renderProps.order.primaryFulfillment.isDineIn) {
          val referenceId = renderProps.order.referenceId
          if (referenceId != null) {
            // The key embeds the displayed order's id, for example
            // "get-payment-order-on-detail-page 42", so showing a different order starts a new
            // fetch instead of reusing the previous one.
            context.runningWorker(
              orderRepository.getOrder(referenceId).asWorker(),
              key = "$GET_PAYMENT_ORDER_KEY ${state.order.id}"
            ) { result ->
              val paymentOrder = when (result) {
                is ResultState.Success -> result.response
                // Every failure case yields no payment order, which also sets
                // dineInOrderTendersFinalized to null.
                ResultState.Failure.GenericError,
                ResultState.Failure.VersionMismatchError,
                ResultState.Failure.ConnectionError -> null
              }
              action {
                // Copies the state captured in this render, storing the payment order's
                // tendersFinalized and the payment order itself in the dine-in details.
                this.state = state.copy(
                  dineInOrderTendersFinalized = paymentOrder?.tendersFinalized,
                  dineInDetailsState = state.dineInDetailsState.copy(paymentOrder = paymentOrder)
                )
              }
            }
          }
        }
        // One handler serves both the legacy screen and the redesigned child, because
        // detailsScreenRendering forwards some child outputs to it as events.
        val onEvent = context.eventHandler<OrderHubOrderDetailsScreen.Event> { event ->
          when (event) {
            is OrderHubOrderDetailsScreen.Event.ClickFulfillmentAction -> {
              // A fulfillment action always moves on with the spinner on, and
              // getNextOrderDetailsState picks the target state. Cancel, ship and buy-label go to
              // their own states; most other types stay on this screen with the action pending.
              this.state = getNextOrderDetailsState(
                event.action,
                this.state,
                state.pickupTimeOverride,
                true
              )
            }
            OrderHubOrderDetailsScreen.Event.ClickAdjustPickupTime -> {
              // isReadOnly is not passed, so it takes the constructor default. Tenders-finalized
              // is read from the dine-in payment order, not from the state field.
              this.state = OrderDetailsState.AdjustingPickupTimeState(
                order = this.state.order,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                dineInOrderTendersFinalized = state.dineInDetailsState.paymentOrder?.tendersFinalized,
                selectedPickupTime = state.pickupTimeOverride
              )
            }
            OrderHubOrderDetailsScreen.Event.ClickFulfillmentTimeInfoIcon -> {
              // The info icon opens the unsupported dialog and carries the current pickup override
              // so it survives the round trip.
              this.state = OrderDetailsState.AdjustFulfillmentTimeUnsupportedState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = state.dineInDetailsState.paymentOrder?.tendersFinalized,
                pickupTimeOverride = state.pickupTimeOverride
              )
            }
            OrderHubOrderDetailsScreen.Event.ClickAdjustFulfillmentTime -> {
              // Opens the adjust-time child for the current order; tenders-finalized again comes
              // from the dine-in payment order.
              this.state = OrderDetailsState.AdjustingFulfillmentTimeState(
                order = this.state.order,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                dineInOrderTendersFinalized = state.dineInDetailsState.paymentOrder?.tendersFinalized
              )
            }
            OrderHubOrderDetailsScreen.Event.ViewOpenTabsTransactionDetail -> {
              // Requires a non-null order id, since the analytics call asserts it with !!.
              orderHubAnalytics.logEvent(
                this.state.order.id!!,
                OrderHubAnalytics.OrderHubActionName.ORDER_HUB_VIEW_OPEN_TAB_TRANSACTION
              )
              // Moving to RetrievingBillState starts the bill load on its next render if the
              // state's showSpinner is on.
              this.state = OrderDetailsState.RetrievingBillState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = state.dineInDetailsState.paymentOrder?.tendersFinalized
              )
            }
            is OrderHubOrderDetailsScreen.Event.EditTracking -> {
              // The remove-tracking option is offered only when the event carries existing
              // tracking; otherwise the child opens for adding.
              this.state = OrderDetailsState.EditingTrackingState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = state.dineInDetailsState.paymentOrder?.tendersFinalized,
                fulfillments = event.fulfillments,
                shouldShowRemoveTracking = event.tracking != null,
                tracking = event.tracking
              )
            }
            is OrderHubOrderDetailsScreen.Event.GoBackFromOrderDetails -> {
              // Closing emits the current order to the parent and leaves the state unchanged.
              setOutput(OrderDetailsResult.CloseOrder(this.state.order))
            }
            is OrderHubOrderDetailsScreen.Event.ClickedPrintWithNoPrinterAvailable -> {
              // Arguments are positional, so their order must match the constructor. Every field
              // of the displaying state, including the pending action and dine-in details, is
              // carried over so dismissing the dialog can restore the screen.
              this.state = OrderDetailsState.DisplayingPrinterNotAvailableState(
                this.state.isReadOnly,
                this.state.showOrderIdInActionBar,
                this.state.order,
                this.state.showSpinner,
                this.state.dineInOrderTendersFinalized,
                state.orderUpdateFailureState,
                state.action,
                state.pickupTimeOverride,
                state.scrollToTop,
                state.dineInDetailsState
              )
            }
            else -> {}
          }
        }

        // The spinner wins over a failure dialog. While a transition is running only the spinner
        // screen is shown, and it still routes events to onEvent.
        if (state.showSpinner) {
          PosLayering.bodyScreen(
            OrderHubOrderDetailsScreen(
              OrderDetailsScreenData.ShowingOrderDetailsSpinner,
              onEvent
            ).asLegacyScreen()
          )
        } else if (state.orderUpdateFailureState != null) {
          // A failure dialog sits over the normal details body. Any dialog event clears the
          // failure and leaves the rest of the state as it is.
          PosLayering.dialogStack(
            body = detailsScreenRendering(
              state,
              context,
              state.pickupTimeOverride,
              onEvent
            ).getValue(PosLayering.BODY),
            dialog = OrderHubOrderUpdateFailedDialogScreen(
              state.orderUpdateFailureState,
              context.eventHandler { _ ->
                this.state = state.copy(orderUpdateFailureState = null)
              }
            ).asLegacyScreen()
          )
        } else detailsScreenRendering(state, context, state.pickupTimeOverride, onEvent)
      }
      is OrderDetailsState.RefreshingOrderState -> {
        // The order id is required. The fixed key keeps a single fetch running across renders
        // while this state lasts.
        context.runningWorker(
          orderRepository.getOrder(state.order.id!!).asWorker(),
          key = GET_ORDER_KEY
        ) { result ->
          when (result) {
            is ResultState.Success -> action {
              // On success the fetched order replaces the held one and the screen returns to
              // details.
              this.state = OrderDetailsState.DisplayingOrderDetailsState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = result.response,
                dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized
              )
            }
            is ResultState.Failure -> action {
              // On failure the held order is kept and the screen still returns to details, with no
              // error shown.
              this.state = OrderDetailsState.DisplayingOrderDetailsState(
                isReadOnly = this.state.isReadOnly,
                showOrderIdInActionBar = this.state.showOrderIdInActionBar,
                order = this.state.order,
                dineInOrderTendersFinalized = this.state.dineInOrderTendersFinalized
              )
            }
          }
        }

        // A spinner is shown while the order reloads; its events are ignored.
        PosLayering.bodyScreen(
          OrderHubOrderDetailsScreen(
            OrderDetailsScreenData.ShowingOrderDetailsSpinner,
            context.eventHandler { _ -> }
          ).asLegacyScreen()
        )
      }
      is OrderDetailsState.RetrievingBillState -> {
        // The bill is loaded only while the spinner is on. With the spinner off this state exists
        // to show a failure dialog.
        if (state.showSpinner) {
          // Dine-in orders do not contain bill history, so the server token
          // comes from the top-level order's reference id.
          val billToken =
            if (renderProps.order.primaryFulfillment.isDineIn && renderProps.order.referenceId != null) {
              renderProps.order.referenceId
            } else {
              state.order.billServerToken
            }
          billToken?.let { token ->
            orderHubBillLoader.clear()
            // A loaded bill is handed to the parent, which shows the transaction, leaving the state
            // as it is. Any other result returns to the details screen with the same order.
            context.runningWorker(orderHubBillLoader.loadFromToken(token).asWorker()) { result ->
              if (result is OrderHubBillHistoryLoadedState.Loaded) {
                // Emits the order and the token used, so the parent can open that bill.
                action { setOutput(OrderDetailsResult.ViewBillHistory(state.order, token)) }
              } else action {
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = state.isReadOnly,
                  showOrderIdInActionBar = state.showOrderIdInActionBar,
                  order = state.order,
                  dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
                )
              }
            }
          }
        }
        // The spinner is shown for as long as the load runs; its events are ignored.
        if (state.showSpinner) {
          PosLayering.bodyScreen(
            OrderHubOrderDetailsScreen(
              OrderDetailsScreenData.ShowingOrderDetailsSpinner,
              context.eventHandler { _ -> }
            ).asLegacyScreen()
          )
        } else {
          // Without the spinner a failure must be recorded; checkNotNull throws
          // IllegalStateException if it is missing.
          val orderUpdateFailureState = checkNotNull(state.orderUpdateFailureState)
          // Dismissing the failure dialog returns to the details screen with the shared fields
          // only.
          PosLayering.dialogStack(
            body = detailsScreenRendering(state, context).getValue(PosLayering.BODY),
            dialog = OrderHubOrderUpdateFailedDialogScreen(
              orderUpdateFailureState,
              context.eventHandler { _ ->
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = state.isReadOnly,
                  showOrderIdInActionBar = state.showOrderIdInActionBar,
                  order = state.order,
                  dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
                )
              }
            ).asLegacyScreen()
          )
        }
      }
      is OrderDetailsState.ShowingCustomerState -> {
        // The customer child is rendered so its close output is handled. renderCustomerCard
        // returns nothing, so the screen shown is the plain details body.
        renderCustomerCard(context, state)
        detailsScreenRendering(state, context)
      }
      is OrderDetailsState.UpdateCustomerState -> renderUpdateCustomerState(
        context,
        state
      )
      is OrderDetailsState.DisplayingPrinterNotAvailableState -> {
        // The details body and any sheet layer stay visible under the printer-not-available
        // dialog.
        val bodyAndSheet = detailsScreenRendering(state, context)
        PosLayering.fullStack(
          body = bodyAndSheet.getValue(PosLayering.BODY),
          sheet = bodyAndSheet[PosLayering.SHEET],
          dialog = OrderHubPrinterNotAvailableScreen { _ ->
            context.actionSink.send(
              action {
                // Dismissing goes back to the details screen with the pickup override kept; the
                // action is sent directly through actionSink.
                this.state = OrderDetailsState.DisplayingOrderDetailsState(
                  isReadOnly = state.isReadOnly,
                  showOrderIdInActionBar = state.showOrderIdInActionBar,
                  order = state.order,
                  dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
                  pickupTimeOverride = state.pickupTimeOverride
                )
              }
            )
          }.asLegacyScreen()
        )
      }
      is OrderDetailsState.UpdateAddressState -> PosLayering.bodyScreen(
        OrderHubOrderDetailsScreen(
          OrderDetailsScreenData.ShowingOrderDetailsSpinner,
          context.eventHandler { _ -> }
        ).asLegacyScreen()
      )
    }
  }

  // Saves the selected contact as the primary recipient of the order, showing a spinner meanwhile.
  // Both outcomes return to the details screen: success with the order returned by the repository,
  // failure with the order held before.
  private fun renderUpdateCustomerState(
    context: RenderContext,
    workflowState: OrderDetailsState.UpdateCustomerState
  ): Map<PosLayering, Screen<*, *>> {
    // The recipient is built from the contact's token by the recipient factory.
    val updateCustomer = orderRepository.updateFulfillmentRecipient(
      workflowState.order,
      fulfillmentRecipientFactory.createFulfillmentRecipient(
        workflowState.contact.contact_token
      )
    )
    // The fixed key keeps one update running while this state is rendered repeatedly.
    context.runningWorker(
      updateCustomer.asWorker(),
      key = UPDATE_ORDER_KEY
    ) { result ->
      when (result) {
        is ResultState.Success -> action {
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = result.response,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
        is ResultState.Failure -> action {
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
      }
    }

    return PosLayering.bodyScreen(
      OrderHubOrderDetailsScreen(
        OrderDetailsScreenData.ShowingOrderDetailsSpinner,
        context.eventHandler { _ -> }
      ).asLegacyScreen()
    )
  }

  // A feature flag chooses between the redesigned details child and the legacy screen. The default
  // handler does nothing, so callers that omit it lose every child output routed through
  // eventHandler. For example, ClickedFulfillmentAction from a failure-dialog body has no effect.
  private fun detailsScreenRendering(
    workflowState: OrderDetailsState,
    context: RenderContext,
    pickupTimeOverride: OffsetDateTime? = null,
    eventHandler: (OrderHubOrderDetailsScreen.Event) -> Unit = context.eventHandler { _ -> }
  ): Map<PosLayering, Screen<*, *>> {
    return if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN)) {
      // Only DisplayingOrderDetailsState carries the dine-in payment order and the
      // marked-in-progress flag; for other subtypes these are passed as null and false.
      val displayingOrderDetailState =
        workflowState as? OrderDetailsState.DisplayingOrderDetailsState
      val orderDetails = context.renderChild(
        orderManagerDetailsWorkflow,
        OrderManagerDetailsProps(
          workflowState.order,
          displayingOrderDetailState?.dineInDetailsState?.paymentOrder,
          workflowState.isReadOnly,
          workflowState.dineInOrderTendersFinalized,
          pickupTimeOverride,
          displayingOrderDetailState?.orderMarkedInProgress ?: false
        )
      ) { output ->
        when (output) {
          is OrderManagerDetailsOutput.ClickedPrintPackingSlipButton -> action {
            // The packing slip state is built from the state passed in to this render, not from
            // the current state at output time.
            state = OrderDetailsState.PrintPackingSlipState(
              order = workflowState.order,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
            )
          }
          is OrderManagerDetailsOutput.ClickedFulfillmentAction -> {
            // This output is turned into the equivalent screen event. That event sends its own
            // state change, so this handler returns noAction.
            eventHandler(OrderHubOrderDetailsScreen.Event.ClickFulfillmentAction(output.action))
            WorkflowAction.noAction()
          }
          is OrderManagerDetailsOutput.ClickedViewTransactionDetails -> action {
            // Reads the current state at output time and needs a non-null order id for the
            // analytics call.
            orderHubAnalytics.logEvent(
              state.order.id!!,
              OrderHubAnalytics.OrderHubActionName.ORDER_HUB_VIEW_OPEN_TAB_TRANSACTION
            )
            state = OrderDetailsState.RetrievingBillState(
              isReadOnly = state.isReadOnly,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              order = state.order,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
            )
          }
          is OrderManagerDetailsOutput.ClosedOrder -> {
            // Turned into the back event so closing goes through the same CloseOrder output as the
            // legacy screen.
            eventHandler(OrderHubOrderDetailsScreen.Event.GoBackFromOrderDetails)
            WorkflowAction.noAction()
          }
          is OrderManagerDetailsOutput.ClickedViewShippingLabelDetails -> action {
            // Remembers which fulfillment's label was clicked so the label details child can show
            // it.
            state = OrderDetailsState.ViewShippingLabelDetailsState(
              order = workflowState.order,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              isReadOnly = workflowState.isReadOnly,
              dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
              fulfillmentId = output.fulfillmentId
            )
          }
          is OrderManagerDetailsOutput.ClickedEditTrackingInfo -> action {
            // Editing starts from the first clicked fulfillment's tracking. An empty fulfillments
            // list gives null tracking even though removal is offered.
            state = OrderDetailsState.EditingTrackingState(
              isReadOnly = workflowState.isReadOnly,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              order = workflowState.order,
              dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
              fulfillments = output.fulfillments,
              shouldShowRemoveTracking = true,
              tracking = output.fulfillments.firstOrNull()?.trackingInfo
            )
          }
          is OrderManagerDetailsOutput.ClickedAddTrackingInfo -> action {
            // Adding always starts with no tracking and no remove option.
            state = OrderDetailsState.EditingTrackingState(
              isReadOnly = workflowState.isReadOnly,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              order = workflowState.order,
              dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
              fulfillments = output.fulfillments,
              shouldShowRemoveTracking = false,
              tracking = null
            )
          }
          is OrderManagerDetailsOutput.ClickedViewOnDemandDeliveryCourierStatus -> action {
            // Copies the shared fields and the spinner flag into the courier status state.
            state = workflowState.toCourierStatusTrackingState()
          }
          is OrderManagerDetailsOutput.ClickedViewCustomer -> action {
            // The customer is built from the primary recipient, which must exist and have a
            // customer id, or the !! in primaryRecipientAsCustomer throws.
            state = OrderDetailsState.ShowingCustomerState(
              isReadOnly = state.isReadOnly,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              order = state.order,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
              customer = state.order.primaryRecipientAsCustomer()
            )
          }
          is OrderManagerDetailsOutput.ClickedRelatedOrder -> action {
            // Selecting a related order swaps it in as the displayed order while keeping this
            // screen's shared flags.
            state = OrderDetailsState.DisplayingOrderDetailsState(
              isReadOnly = workflowState.isReadOnly,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              order = output.order,
              dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
            )
          }
          is OrderManagerDetailsOutput.ClickedPrintWithNoPrinterAvailable -> {
            // Routed through the screen event so the printer-not-available state is built from the
            // full displaying state.
            eventHandler(OrderHubOrderDetailsScreen.Event.ClickedPrintWithNoPrinterAvailable)
            WorkflowAction.noAction()
          }
          OrderManagerDetailsOutput.ClickedUpdateFulfillmentTime -> {
            // Routed through the screen event, which opens the adjust-fulfillment-time state.
            eventHandler(OrderHubOrderDetailsScreen.Event.ClickAdjustFulfillmentTime)
            WorkflowAction.noAction()
          }
          is OrderManagerDetailsOutput.ClickedUpdateAddress -> action {
            // Moves to UpdateAddressState, which this workflow renders only as a spinner.
            state = OrderDetailsState.UpdateAddressState(
              isReadOnly = state.isReadOnly,
              order = state.order,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
            )
          }
        }
      }
      // The redesigned child's MAIN layer becomes the body and its MODAL layer, if any, the
      // dialog.
      PosLayering.fullStack(
        orderDetails.getValue(MainAndModal.MAIN),
        dialog = orderDetails[MainAndModal.MODAL]
      )
    } else {
      // The legacy screen is assembled from several child workflows, all rendered on this pass:
      // courier status, related orders, action buttons and one tracking row per fulfillment, plus
      // customer, tender and adjust-time data.
      PosLayering.bodyScreen(
        OrderHubOrderDetailsScreen(
          OrderDetailsScreenData.ShowingOrderDetailsScreen(
            workflowState,
            accountStatusSettings.orderHubSettings.canBuyShippingLabels,
            getCourierStatusRendering(workflowState, context),
            getRelatedOrdersRendering(workflowState, context),
            getActionButtonsRendering(
              workflowState,
              workflowState.dineInOrderTendersFinalized,
              pickupTimeOverride,
              context
            ),
            getTrackingDetailsRenderingList(
              workflowState,
              workflowState.dineInOrderTendersFinalized,
              context
            ),
            createCustomerData(context, workflowState.order.primaryFulfillment),
            createTenderInformation(workflowState.order),
            orderHubAdjustFulfillmentTimeUtils.getAdjustFulfillmentTimeState(
              workflowState.order
            )
          ),
          eventHandler
        ).asLegacyScreen()
      )
    }
  }

  // Picks how the recipient appears: no recipient gives NoCustomer, a managed delivery shows only
  // the courier's name, a recipient without a customer id shows contact details, and one with a
  // customer id can also be tapped.
  private fun createCustomerData(
    context: RenderContext,
    fulfillment: Fulfillment
  ): OrderDetailsScreenData.OrderCustomer {

    if (fulfillment.recipient == null) {
      return OrderDetailsScreenData.OrderCustomer.NoCustomer
    }

    val name = fulfillment.recipientNameOrDefault()

    // Managed delivery shows the courier header with the name only; email and phone are passed as
    // null.
    if (fulfillment.type == Fulfillment.FulfillmentType.MANAGED_DELIVERY) {
      return OrderDetailsScreenData.OrderCustomer.NonLinkingCustomer(
        ResourceString(R.string.orderhub_order_courier_header),
        name,
        null,
        null
      )
    }

    // The recipient was checked for null above.
    val recipient = fulfillment.recipient!!
    val header = ResourceString(R.string.orderhub_order_recipient_header)
    val email = recipient.emailAddress?.let { FixedText(it) }
    // The phone number is shown in the form phoneNumberHelper gives it, and the email as stored.
    val phoneNumber = recipient.phoneNumber?.let { number ->
      FixedText(phoneNumberHelper.format(number) ?: "")
    }

    // A null or blank customer id means there is no profile to open, so the row is not tappable.
    return if (recipient.customerId.isNullOrBlank()) {
      OrderDetailsScreenData.OrderCustomer.NonLinkingCustomer(
        header,
        name,
        email,
        phoneNumber
      )
    } else {
      // Tapping a linked recipient opens the customer card for the order's primary recipient.
      OrderDetailsScreenData.OrderCustomer.LinkingCustomer(
        header,
        name,
        email,
        phoneNumber
      ) {
        // Sent through actionSink because this runs from a click callback, not from an event
        // handler made by the context.
        context.actionSink.send(
          action {
            state = OrderDetailsState.ShowingCustomerState(
              isReadOnly = state.isReadOnly,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              order = state.order,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
              customer = state.order.primaryRecipientAsCustomer()
            )
          }
        )
      }
    }
  }

  // With the authorized-order flag on, each tender also carries its creation time and a status
  // read from its card details. Otherwise only the description and amount are kept.
  private fun createTenderInformation(order: Order): List<OrderDetailsScreenData.TenderInformation> {
    return if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER)) {
      order.tenders.map { tender ->
        OrderDetailsScreenData.TenderInformation.FullTenderInformation(
          tender.tenderDetailsTextModel,
          tender.createdAt,
          tender.amountMoney,
          when (tender.cardDetails?.status) {
            // Only three card statuses are called out. Anything else, including a tender with no
            // card details, where the status is null, is shown as Completed.
            Tender.CardDetails.Status.AUTHORIZED -> OrderDetailsScreenData.TenderStatus.Authorized
            Tender.CardDetails.Status.FAILED -> OrderDetailsScreenData.TenderStatus.Failed
            Tender.CardDetails.Status.VOIDED -> OrderDetailsScreenData.TenderStatus.Voided
            else -> OrderDetailsScreenData.TenderStatus.Completed
          }
        )
      }
    } else {
      order.tenders.map {
        OrderDetailsScreenData.TenderInformation.PartialTenderInformation(
          it.tenderDetailsTextModel,
          it.amountMoney
        )
      }
    }
  }

  private fun getAdjustFulfillmentTimeChildRendering(
    state: OrderDetailsState.AdjustingFulfillmentTimeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // The adjust-time child gets only the order; it reports saved, version mismatch or canceled.
    val adjustFulfillmentTimeInput = OrderAdjustFulfillmentTimeInput(state.order)
    return context.renderChild(
      orderAdjustFulfillmentTimeWorkflow,
      adjustFulfillmentTimeInput
    ) { output ->
      when (output) {
        is OrderAdjustFulfillmentTimeOutput.Saved -> {
          // The confirmation toast is shown while the output is handled, before the state change
          // is applied.
          hudToaster.toastShortHud(
            R.drawable.ic_circle_check,
            R.string.orderhub_alert_fulfillment_adjust_time_saved_title,
            R.string.orderhub_alert_fulfillment_adjust_time_saved_message
          )
          action {
            // After a save the held order is kept as it was; the saved time is not read back here.
            this.state = OrderDetailsState.DisplayingOrderDetailsState(
              isReadOnly = this.state.isReadOnly,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              order = this.state.order,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
            )
          }
        }
        is OrderAdjustFulfillmentTimeOutput.VersionMismatch -> action {
          // A version mismatch refetches the order through RefreshingOrderState before returning
          // to details.
          this.state = OrderDetailsState.RefreshingOrderState(
            isReadOnly = this.state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = state.order,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
          )
        }
        is OrderAdjustFulfillmentTimeOutput.Canceled -> action {
          // Cancel returns to details with the same order.
          this.state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = this.state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = state.order,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
          )
        }
      }
    }
  }

  private fun getMarkCanceledChildRendering(
    workflowState: OrderDetailsState.MarkCanceledState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The cancel child receives the chosen cancel action and any retry data. Both are null-or-set
    // depending on whether cancellation is starting fresh or restarting.
    val orderMarkCancelInput = OrderMarkCanceledInput(
      workflowState.order,
      workflowState.cancelAction,
      workflowState.retryInventoryAdjustment,
      workflowState.billRetrievalRetry
    )
    return context.renderChild(
      orderMarkCanceledWorkflow,
      orderMarkCancelInput
    ) { result ->
      when (result) {
        is OrderMarkCanceledResult.MarkCanceledSkipRefundComplete -> action {
          // Completion without refund returns to details with the order held in this state.
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
        is OrderMarkCanceledResult.MarkCanceledRefundComplete -> action {
          // This result reads the current state at output time rather than the state captured for
          // this render.
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = state.order,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
          )
        }
        is OrderMarkCanceledResult.MarkCanceledInventoryAdjustmentFailed -> action {
          // A failed inventory adjustment stays in the cancel state with the spinner off.
          state = workflowState.copy(showSpinner = false)
        }
        is OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed ->
          if (result.isBillFullyRefunded) {
            // When bill retrieval fails but the bill is already fully refunded, cancelling is
            // treated as finished and the screen returns to details.
            action {
              state = OrderDetailsState.DisplayingOrderDetailsState(
                isReadOnly = workflowState.isReadOnly,
                showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
                order = workflowState.order,
                dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
              )
            }
          } else {
            action {
              // Otherwise the flow stays in the cancel state with the spinner off.
              state = workflowState.copy(showSpinner = false)
            }
          }
        is OrderMarkCanceledResult.MarkCanceledVersionMismatch -> action {
          // A version mismatch refetches the order before returning to details.
          state = OrderDetailsState.RefreshingOrderState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
        is OrderMarkCanceledResult.GoBackFromMarkCanceled -> action {
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
      }
    }
  }

  private fun getEditTrackingChildRendering(
    workflowState: OrderDetailsState.EditingTrackingState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Any recorded failure is passed to the child together with the starting tracking and whether
    // removal is offered.
    val editTrackingInput = OrderEditTrackingInput(
      workflowState.order,
      workflowState.shouldShowRemoveTracking,
      workflowState.orderUpdateFailureState,
      workflowState.tracking
    )
    return context.renderChild(
      orderEditTrackingWorkflow,
      editTrackingInput
    ) { output ->
      when (output) {
        is OrderEditTrackingResult.EditTrackingComplete -> action {
          // The spinner makes the next render save the tracking.
          val savingState = workflowState.copy(showSpinner = true, tracking = output.trackingInfo)
          // Logging runs once, here, when the user finishes, comparing the new tracking with what
          // the order already had before the save state is set.
          logShipmentTrackingInfoEvent(savingState)
          state = savingState
        }
        is OrderEditTrackingResult.GoBackFromEditTracking -> action {
          // Going back drops the edit without saving.
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
      }
    }
  }

  private fun getMarkShippedChildRendering(
    state: OrderDetailsState.MarkShippedState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The child receives the ship action and, for line-item actions, the selected line items keyed
    // by uid.
    val orderMarkShippedInput = OrderMarkShippedInput(
      state.order,
      state.shipAction,
      true,
      state.selectedLineItems
    )
    return context.renderChild(
      orderMarkShippedWorkflow,
      orderMarkShippedInput
    ) { result ->
      when (result) {
        is OrderMarkShippedResult.MarkShippedComplete -> action {
          // Completion keeps the current state's order at output time.
          this.state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = this.state.order,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
          )
        }
        is OrderMarkShippedResult.MarkShippedFailed -> {
          // Only a version mismatch is expected from this child here; any other failure throws
          // IllegalStateException from the output handler.
          if (result.orderUpdateFailure != OrderUpdateFailure.VersionMismatchError) {
            throw IllegalStateException(
              "Unexpected failure from mark shipped in detail workflow $result"
            )
          }
          action {
            // A version mismatch refetches the order before returning to details.
            this.state = OrderDetailsState.RefreshingOrderState(
              isReadOnly = state.isReadOnly,
              showOrderIdInActionBar = state.showOrderIdInActionBar,
              order = state.order,
              dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
            )
          }
        }
        is OrderMarkShippedResult.GoBackFromMarkShipped -> action {
          this.state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = state.order,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
          )
        }
      }
    }
  }

  // Picks the unsupported message by fulfillment type and source name. For a delivery order from a
  // named source, an on-demand delivery gets its own message that does not name the source. A
  // pickup order with a null or empty source name gets the plain pickup message.
  private fun getFulfillmentAdjustmentUnsupportedDialogMessage(
    order: Order,
    orderSourceName: String?
  ): TextModel<CharSequence> {
    return when (order.primaryFulfillment.type) {
      Fulfillment.FulfillmentType.PICKUP -> {
        if (orderSourceName.isNullOrEmpty()) {
          ResourceString(R.string.orderhub_alert_adjust_pickup_time_unsupported_message)
        } else {
          PhraseModel(R.string.orderhub_alert_adjust_pickup_time_unsupported_message_order_source)
            .with("order_source", orderSourceName)
        }
      }
      Fulfillment.FulfillmentType.DELIVERY, Fulfillment.FulfillmentType.MANAGED_DELIVERY -> {
        if (orderSourceName.isNullOrEmpty()) {
          ResourceString(R.string.orderhub_alert_adjust_delivery_time_unsupported_message)
        } else {
          if (order.isOnDemandDeliveryOrder)
            ResourceString(R.string.orderhub_alert_adjust_delivery_time_unsupported_message_on_demand_delivery)
          else {
            PhraseModel(R.string.orderhub_alert_adjust_delivery_time_unsupported_message_order_source)
              .with("order_source", orderSourceName)
          }
        }
      }
      Fulfillment.FulfillmentType.SHIPMENT -> {
        if (orderSourceName.isNullOrEmpty()) {
          ResourceString(R.string.orderhub_alert_adjust_shipment_time_unsupported_message)
        } else {
          PhraseModel(R.string.orderhub_alert_adjust_shipment_time_unsupported_message_order_source)
            .with("order_source", orderSourceName)
        }
      }
      else -> {
        // Types without their own wording get the general message, whatever the source.
        ResourceString(R.string.orderhub_alert_fulfillment_adjust_time_unsupported_message)
      }
    }
  }

  private fun getRelatedOrdersRendering(
    workflowState: OrderDetailsState,
    context: RenderContext
  ): OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering {
    // Choosing a related order replaces the displayed order while keeping the shared flags.
    return context.renderChild(
      relatedOrdersWorkflow,
      OrderHubRelatedOrdersWorkflow.RelatedOrdersWorkflowProps(workflowState.order)
    ) { output ->
      action {
        state = OrderDetailsState.DisplayingOrderDetailsState(
          isReadOnly = workflowState.isReadOnly,
          showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
          order = output.order,
          dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
        )
      }
    }
  }

  private fun getTrackingDetailsRenderingList(
    state: OrderDetailsState,
    tendersFinalized: Boolean?,
    context: RenderContext
  ): List<OrderDetailsTrackingLayerRendering> {
    // One tracking rendering per fulfillment, in the order's fulfillment order.
    return state.order.fulfillments.map {
      getTrackingDetailsRendering(it, state, tendersFinalized, context)
    }
  }

  private fun getCourierStatusRendering(
    workflowState: OrderDetailsState,
    context: RenderContext
  ): OrderDetailsCourierStatusRowRendering {
    return context.renderChild(
      orderDetailsCourierStatusRowWorkflow,
      CourierStatusRowInput(workflowState.order)
    ) {
      // Any output from the courier row opens the courier status state.
      action {
        state = workflowState.toCourierStatusTrackingState()
      }
    }
  }

  // Besides the shared fields this also carries showSpinner from the source state.
  internal fun OrderDetailsState.toCourierStatusTrackingState():
    OrderDetailsState.ShowOnDemandDeliveryCourierStatusState {
    return OrderDetailsState.ShowOnDemandDeliveryCourierStatusState(
      isReadOnly = isReadOnly,
      showOrderIdInActionBar = showOrderIdInActionBar,
      order = order,
      showSpinner = showSpinner,
      dineInOrderTendersFinalized = dineInOrderTendersFinalized,
    )
  }

  private fun getTrackingDetailsRendering(
    fulfillment: Fulfillment,
    workflowState: OrderDetailsState,
    tendersFinalized: Boolean?,
    context: RenderContext
  ): OrderDetailsTrackingLayerRendering {
    // Whether a label exists is read from the fulfillment's shipping label id.
    val hasNoShippingLabel = fulfillment.shippingLabelId == null
    // The fulfillment must have a uid, or requireNotNull throws; the uid also forms the child's
    // key.
    val input = OrderDetailsTrackingWorkflow.OrderDetailsTrackingInput(
      requireNotNull(fulfillment.uid),
      fulfillment.getTrackingInfo(),
      hasNoShippingLabel,
      accountStatusSettings.orderHubSettings.canBuyShippingLabels,
      workflowState.order.isFinished,
      workflowState.isReadOnly
    )
    // The random part of the key gives the child a new identity on every render.
    return context.renderChild(
      orderDetailsTrackingWorkflow,
      input,
      "${fulfillment.uid}_tracking_detail_${UUID.randomUUID()}"
    ) {
      action {
        // Any output edits just this fulfillment, offering removal only when it already has
        // tracking.
        state = OrderDetailsState.EditingTrackingState(
          isReadOnly = workflowState.isReadOnly,
          showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
          order = workflowState.order,
          dineInOrderTendersFinalized = tendersFinalized,
          fulfillments = listOf(fulfillment),
          shouldShowRemoveTracking = fulfillment.getTrackingInfo() != null,
          tracking = fulfillment.getTrackingInfo()
        )
      }
    }
  }

  private fun getActionButtonsRendering(
    workflowState: OrderDetailsState,
    tendersFinalized: Boolean?,
    pickupTimeOverride: OffsetDateTime?,
    context: RenderContext
  ): OrderHubOrderActionsScreen {
    // The buttons child is given the order, tenders-finalized and read-only flag.
    return context.renderChild(
      orderHubOrderActionsWorkflow,
      OrderHubOrderActionsWorkflow.OrderHubOrderActionsInput(
        workflowState.order,
        tendersFinalized,
        workflowState.isReadOnly
      )
    ) { output ->
      action(update = ActionButtonsUpdater(output, this, workflowState, pickupTimeOverride))
    }
  }

  // Logs a manual print for the order, then dispatches it to the given stations. A feature flag
  // tells the printer whether to use the redesigned ticket.
  internal fun printOrder(
    order: Order,
    stations: List<PrinterStation>
  ) {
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

  // Needs a primary recipient with a customer id, and a customer that is a HoldsCustomer.
  // Otherwise the !! or the cast throws.
  private fun renderCustomerCard(
    context: RenderContext,
    workflowState: OrderDetailsState.ShowingCustomerState
  ) {
    val recipient = workflowState.order.primaryFulfillment.recipient!!
    val customerId = recipient.customerId!!
    context.renderChild(
      viewCustomerWorkflow,
      ViewCustomerWrapperWorkflowProps(
        customerContactToken = customerId,
        parentPath = OrderHubAppletScope,
        crmScopeType = CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB,
        holdsCustomer = workflowState.customer as HoldsCustomer
      )
    ) {
      // Only the closed output is handled, by returning to details; any other output throws
      // IllegalArgumentException.
      when (it) {
        is ViewCustomerWrapperWorkflowOutput.ViewCustomerClosed -> action {
          state = OrderDetailsState.DisplayingOrderDetailsState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
          )
        }
        else -> throw IllegalArgumentException("Unsupported value $it")
      }
    }
  }

  // Maps a fulfillment action to the next state. For example, MARK_IN_PROGRESS stays on the
  // details screen with the action pending and orderMarkedInProgress set, so the next render runs
  // transitionOrder. BUY_SHIPPING_LABEL ignores showSpinner and does not pass isReadOnly.
  internal fun getNextOrderDetailsState(
    thisAction: OrderManagerFulfillmentAction,
    state: OrderDetailsState,
    pickupTimeOverride: OffsetDateTime?,
    showSpinner: Boolean
  ): OrderDetailsState = when (thisAction.type) {
    Action.Type.BUY_SHIPPING_LABEL -> OrderDetailsState.CreateShippingLabelState(
      order = state.order,
      showOrderIdInActionBar = state.showOrderIdInActionBar,
      dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
      canApplyToLineItems = thisAction.canApplyToLineItems
    )
    Action.Type.MARK_SHIPPED -> OrderDetailsState.MarkShippedState(
      isReadOnly = state.isReadOnly,
      showOrderIdInActionBar = state.showOrderIdInActionBar,
      order = state.order,
      showSpinner = showSpinner,
      dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
      shipAction = thisAction,
      selectedLineItems = if (thisAction is OrderManagerFulfillmentAction.LineItemAction) {
        thisAction.lineItemQuantities.toLineItemSelectionsByUid()
      } else {
        null
      }
    )
    // Both cancel types go to the cancel state with the action kept for the cancel child.
    Action.Type.CANCEL, Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT -> OrderDetailsState.MarkCanceledState(
      isReadOnly = state.isReadOnly,
      showOrderIdInActionBar = state.showOrderIdInActionBar,
      order = state.order,
      showSpinner = showSpinner,
      dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
      cancelAction = thisAction
    )
    // Marking in progress also carries the pickup override, which transitionOrder sends with the
    // request.
    Action.Type.MARK_IN_PROGRESS ->
      OrderDetailsState.DisplayingOrderDetailsState(
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        order = state.order,
        showSpinner = showSpinner,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
        action = thisAction,
        pickupTimeOverride = pickupTimeOverride,
        orderMarkedInProgress = true
      )
    else -> OrderDetailsState.DisplayingOrderDetailsState(
      isReadOnly = state.isReadOnly,
      showOrderIdInActionBar = state.showOrderIdInActionBar,
      order = state.order,
      showSpinner = showSpinner,
      dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
      action = thisAction,
      pickupTimeOverride = pickupTimeOverride
    )
  }

  // The API-action overload: UPDATE_ORDER_RECIPIENT goes to the address state; every other type
  // stays on details with fulfillmentApiAction set and action cleared, so transitionOrder is not
  // started for it.
  internal fun getNextOrderDetailsState(
    thisAction: OrderManagerFulfillmentApiAction,
    state: OrderDetailsState,
    pickupTimeOverride: OffsetDateTime?,
    showSpinner: Boolean
  ): OrderDetailsState = when (thisAction.type) {
    FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT ->
      OrderDetailsState.UpdateAddressState(
        isReadOnly = state.isReadOnly,
        order = state.order,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
      )
    else -> OrderDetailsState.DisplayingOrderDetailsState(
      isReadOnly = state.isReadOnly,
      showOrderIdInActionBar = state.showOrderIdInActionBar,
      order = state.order,
      showSpinner = showSpinner,
      dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
      action = null,
      fulfillmentApiAction = thisAction,
      pickupTimeOverride = pickupTimeOverride
    )
  }

  // Picks one of four events from the tracking before and after. For example, none before and some
  // after gives ADD, different values give EDIT, none before and none after gives SKIP, some
  // before and none after gives DELETE. The same non-null value logs nothing. The original is read
  // from the primary fulfillment only.
  private fun logShipmentTrackingInfoEvent(thisState: OrderDetailsState.EditingTrackingState) {
    val originalTrackingInfo = thisState.order.primaryFulfillment.getTrackingInfo()
    if (thisState.tracking != null) {
      if (originalTrackingInfo == null) {
        orderHubAnalytics.logEvent(
          thisState.order.id!!,
          OrderHubAnalytics.OrderHubActionName.ORDER_HUB_ADD_TRACKING_INFORMATION
        )
      } else if (originalTrackingInfo != thisState.tracking) {
        orderHubAnalytics.logEvent(
          thisState.order.id!!,
          OrderHubAnalytics.OrderHubActionName.ORDER_HUB_EDIT_TRACKING_INFORMATION
        )
      }
    } else {
      if (originalTrackingInfo == null) {
        orderHubAnalytics.logEvent(
          thisState.order.id!!,
          OrderHubAnalytics.OrderHubActionName.ORDER_HUB_SKIP_TRACKING_INFORMATION
        )
      } else {
        orderHubAnalytics.logEvent(
          thisState.order.id!!,
          OrderHubAnalytics.OrderHubActionName.ORDER_HUB_DELETE_TRACKING_INFORMATION
        )
      }
    }
  }

  // Every subtype gets the new flag through its own copy; the when has no else, so a new subtype
  // must be added here.
  private fun updateShowIdInActionBar(
    thisState: OrderDetailsState,
    updatedShowOrderIdInActionBar: Boolean
  ): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult> = when (thisState) {
    is OrderDetailsState.DisplayingOrderDetailsState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.AdjustingPickupTimeState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.EditingTrackingState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.RefreshingOrderState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.RetrievingBillState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.MarkCanceledState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.MarkShippedState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.AdjustFulfillmentTimeUnsupportedState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.AdjustingFulfillmentTimeState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.CreateShippingLabelState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.ViewShippingLabelDetailsState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.ShowingCustomerState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.UpdateCustomerState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.ShowOnDemandDeliveryCourierStatusState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.DisplayingPrinterNotAvailableState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.PrintPackingSlipState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
    is OrderDetailsState.UpdateAddressState -> action {
      state = thisState.copy(showOrderIdInActionBar = updatedShowOrderIdInActionBar)
    }
  }

  // Only some subtypes take the connectivity flag. The others return noAction and keep the
  // isReadOnly they were created with.
  private fun updateIsReadOnly(
    thisState: OrderDetailsState,
    updatedIsReadOnly: Boolean
  ): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult> {
    return when (thisState) {
      is OrderDetailsState.DisplayingOrderDetailsState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.AdjustingPickupTimeState -> WorkflowAction.noAction()
      is OrderDetailsState.EditingTrackingState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.RefreshingOrderState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.RetrievingBillState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.MarkCanceledState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.MarkShippedState,
      is OrderDetailsState.AdjustFulfillmentTimeUnsupportedState,
      is OrderDetailsState.AdjustingFulfillmentTimeState,
      is OrderDetailsState.CreateShippingLabelState -> WorkflowAction.noAction()
      is OrderDetailsState.ViewShippingLabelDetailsState -> action {
        state = thisState.copy(isReadOnly = updatedIsReadOnly)
      }
      is OrderDetailsState.ShowingCustomerState,
      is OrderDetailsState.UpdateCustomerState,
      is OrderDetailsState.ShowOnDemandDeliveryCourierStatusState,
      is OrderDetailsState.DisplayingPrinterNotAvailableState,
      is OrderDetailsState.PrintPackingSlipState,
      is OrderDetailsState.UpdateAddressState -> WorkflowAction.noAction()
    }
  }

  // Turns props, plus the current state when there is one, into the state to show.
  private fun nextState(
    thisInput: OrderDetailsInput,
    currentState: OrderDetailsState?
  ): OrderDetailsState =
    when (thisInput) {
      is OrderDetailsInput.ViewedOrder -> {
        when {
          // The same order id keeps the current subtype and its fields and only swaps in the new
          // order. For example, a refreshed copy of the order arriving during mark-shipped stays
          // in mark-shipped.
          currentState == null || currentState.order.id != thisInput.order.id ->
            // We're viewing a new order: do a full reset.
            OrderDetailsState.DisplayingOrderDetailsState(
              isReadOnly = false,
              showOrderIdInActionBar = true,
              order = thisInput.order,
              dineInOrderTendersFinalized = null
            )
          else -> when (currentState) {
            is OrderDetailsState.ViewShippingLabelDetailsState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.CreateShippingLabelState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.AdjustingPickupTimeState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.AdjustingFulfillmentTimeState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.ShowingCustomerState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.UpdateCustomerState ->
              currentState.copy(order = thisInput.order)
            is OrderDetailsState.MarkShippedState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.DisplayingPrinterNotAvailableState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.AdjustFulfillmentTimeUnsupportedState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.MarkCanceledState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.EditingTrackingState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.DisplayingOrderDetailsState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.RetrievingBillState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.ShowOnDemandDeliveryCourierStatusState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.PrintPackingSlipState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.RefreshingOrderState -> currentState.copy(order = thisInput.order)
            is OrderDetailsState.UpdateAddressState -> currentState.copy(order = thisInput.order)
          }
        }
      }
      is OrderDetailsInput.ViewedOrderBuyShippingLabel -> {
        // This input always starts label creation from scratch. canApplyToLineItems comes from the
        // order's primary action and is false when there is none.
        OrderDetailsState.CreateShippingLabelState(
          order = thisInput.order,
          showOrderIdInActionBar = true,
          dineInOrderTendersFinalized = null,
          canApplyToLineItems = thisInput.order.primaryAction?.canApplyToLineItems ?: false
        )
      }
      is OrderDetailsInput.RestartingAfterCancellation ->
        OrderDetailsState.MarkCanceledState(
          isReadOnly = false,
          showOrderIdInActionBar = true,
          order = thisInput.order,
          showSpinner = true,
          dineInOrderTendersFinalized = null,
          cancelAction = null,
          retryInventoryAdjustment = OrderMarkCanceledInput.InventoryAdjustmentRetry(
            null,
            thisInput.bill,
            thisInput.cancelReason,
            thisInput.selectedLineItems,
            thisInput.idempotencyKey
          )
        )
    }

  // Starts the repository request for the pending action and clears the action when the result
  // arrives.
  private fun transitionOrder(
    fulfillmentAction: OrderManagerFulfillmentAction,
    state: OrderDetailsState.DisplayingOrderDetailsState,
    context: RenderContext
  ) {
    // With the multiple-fulfillments flag off only the primary fulfillment is logged, and its uid
    // must be non-null. With it on the ids come from the line item quantities, deduplicated;
    // quantities on fulfillments A, A and B give {A, B}.
    val fulfillmentIds = if (!features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
      )
    )
      setOf(state.order.primaryFulfillment.uid!!)
    else
      fulfillmentAction.lineItemQuantities.map { it.fulfillmentId }.toSet()

    orderHubAnalytics.logAction(
      fulfillmentAction.actionType,
      state.order,
      fulfillmentIds
    )

    // With the flag off, marking in progress sends the pickup override as a string, or null, and
    // every other action goes through transitionOrder.
    val transition: Single<ResultState<Order>>? = if (!features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
      )
    ) {
      if (fulfillmentAction.type == Action.Type.MARK_IN_PROGRESS) {
        orderRepository.markOrderInProgress(
          state.order,
          state.pickupTimeOverride?.toString()
        )
      } else {
        orderRepository.transitionOrder(state.order, fulfillmentAction.actionType)
      }
    } else {
      val actionType = fulfillmentAction.actionType

      when (actionType) {
        // With the flag on, marking in progress is sent per line item along with the pickup
        // override.
        Action.Type.MARK_IN_PROGRESS -> {
          orderRepository.performMarkInProgressAction(
            lineItemQuantityFactory,
            state.pickupTimeOverride?.toString(),
            fulfillmentAction.lineItemQuantities,
            state.order
          )
        }
        // These five types go through a shared input action. If SharedInputAction.create returns
        // null for the type, no request is made.
        Action.Type.ACCEPT,
        Action.Type.MARK_PICKED_UP,
        Action.Type.COMPLETE,
        Action.Type.MARK_DELIVERED,
        Action.Type.MARK_READY -> {
          SharedInputAction.create(fulfillmentAction.actionType)
            ?.let {
              orderRepository.performSharedInputAction(
                lineItemQuantityFactory,
                it,
                fulfillmentAction.lineItemQuantities,
                state.order
              )
            }
        }
        else -> null
      }
    }
    // On success the order from the result replaces the held one. On failure the old order is
    // kept. In both cases the spinner is turned off and the pending action cleared, so later
    // renders do not start the transition again.
    transition?.let {
      context.runningWorker(it.asWorker()) { result ->
        action {
          this.state = when (result) {
            is ResultState.Success -> state.copy(
              order = result.response,
              showSpinner = false,
              action = null
            )
            is ResultState.Failure -> state.copy(showSpinner = false, action = null)
          }
        }
      }
    }
    // This action is created but never sent to the context.
    action {
      (this.state as? OrderDetailsState.DisplayingOrderDetailsState)?.let {
        this.state = it.copy(action = null)
      }
    }
  }

  // Nothing is saved; initialState ignores the snapshot in any case.
  override fun snapshotState(state: OrderDetailsState): Snapshot? = null

  // Fixed worker keys keep one fetch or update in flight while the same state is rendered again.
  private companion object {
    const val GET_ORDER_KEY = "get-order-on-detail-page"
    const val GET_PAYMENT_ORDER_KEY = "get-payment-order-on-detail-page"
    const val UPDATE_ORDER_KEY = "update-order-on-detail-page"
  }
}

/**
 * The recipient of this order's primary fulfillment as the customer to show (the one the customer
 * card opens); it must have a customer id.
 */
private fun Order.primaryRecipientAsCustomer(): OrderManagerCustomer {
  val recipient = primaryFulfillment.recipient!!
  return OrderManagerCustomer(
    recipient.customerId!!,
    recipient.displayName,
    recipient.emailAddress,
    recipient.phoneNumber
  )
}

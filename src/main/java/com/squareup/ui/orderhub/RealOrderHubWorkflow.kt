/*
 * Runs the order management screen as a stateful workflow. It builds an OrderHubState from props,
 * keeps it current from repository, connectivity, screen-size and preference streams, and turns it
 * into a layered map of screens. The filter, sync and pagination helpers all rebuild state through
 * getOrderHubStateFromValues, which re-sorts and re-groups the synced orders and recomputes the
 * overview and detail sub-states. The nextWorkflowAction field chooses which child workflow (order
 * details, mark shipped, sort selection) or fetch dialog is layered over the overview and detail
 * screens, and the closing outputs of those children reset it to OrderNoWorkflowAction. A separate
 * SetFulfillmentDetailState renders only the adjust-fulfillment-time child and afterwards restores
 * the state it stored.
 */
package com.squareup.ui.orderhub

import com.f2prateek.rx.preferences2.Preference
import com.squareup.common.teammanagementupsell.TeamManagementUpsellWorkflow
import com.squareup.common.teammanagementupsell.UpsellApplet
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.container.inversion.OverviewDetailLayerRendering
import com.squareup.container.inversion.OverviewDetailScreen
import com.squareup.hudtoaster.HudToaster
import com.squareup.orderhub.applet.R
import com.squareup.orderhub.settings.OrderHubPushNotificationsEnabledPreference
import com.squareup.orderhub.settings.QuickActionsPreference
import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.ordermanagerdata.OrderHubDisplayConfiguration
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.group
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen
import com.squareup.ui.orderhub.order.OrderDetailsInput
import com.squareup.ui.orderhub.order.OrderDetailsResult
import com.squareup.ui.orderhub.order.OrderDetailsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeInput
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedInput
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedWorkflow
import com.squareup.ui.orderhub.ordersort.OrderSortSelectionWorkflow
import com.squareup.ui.orderhub.ordersort.OrderSortWorkflowProps
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.overview.OrderManagerOverviewScreen
import com.squareup.ui.orderhub.overview.isActive
import com.squareup.ui.orderhub.overview.isCompletedFilter
import com.squareup.ui.orderhub.print.OrderHubOrderPrintTracker
import com.squareup.ui.orderhub.search.OrderSearchWorkflow
import com.squareup.ui.orderhub.util.modelextensions.SharedInputAction
import com.squareup.ui.orderhub.util.modelextensions.actionType
import com.squareup.ui.orderhub.util.modelextensions.getFilteredOrderManagerLineItems
import com.squareup.ui.orderhub.util.modelextensions.primaryAction
import com.squareup.ui.orderhub.util.modelextensions.isMarkedRead
import com.squareup.ui.orderhub.util.modelextensions.isStateCanceledOrCompleted
import com.squareup.ui.orderhub.util.modelextensions.performMarkInProgressAction
import com.squareup.ui.orderhub.util.modelextensions.performSharedInputAction
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.backstack.BackStackScreen

import io.reactivex.BackpressureStrategy
import io.reactivex.Single

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

/**
 * Workflow for OrderHub
 */
internal class RealOrderHubWorkflow @Inject constructor(
  private val orderDetailsWorkflow: OrderDetailsWorkflow,
  private val orderMarkShippedWorkflow: OrderMarkShippedWorkflow,
  private val searchWorkflow: OrderSearchWorkflow,
  private val res: Res,
  private val device: Device,
  private val connectivityMonitor: ConnectivityMonitor,
  private val orderRepository: OrderRepository,
  internal val orderHubAnalytics: OrderHubAnalytics,
  private val unique: Unique,
  private val currentTime: CurrentTime,
  private val orderQuickActionsEnabledPreference: QuickActionsPreference,
  @OrderHubPushNotificationsEnabledPreference private val pushNotificationsEnabled: Preference<Boolean>,
  private val orderHubDisplayConfiguration: OrderHubDisplayConfiguration,
  private val orderAdjustFulfillmentTimeWorkflow: OrderAdjustFulfillmentTimeWorkflow,
  @OrderHubSortPreference private val orderSortPreference: Preference<String>,
  private val orderSortSelectionWorkflow: OrderSortSelectionWorkflow,
  private val hudToaster: HudToaster,
  private val features: Features,
  private val lineItemQuantityFactory: LineItemQuantityFactory,
  private val teamManagementWorkflow: TeamManagementUpsellWorkflow,
  private val orderHubPrintOrderTracker: OrderHubOrderPrintTracker
) : StatefulWorkflow<OrderHubWorkflowProps, OrderHubState, OrderHubResult,
  Map<PosLayering, Screen<*, *>>>(),
  OrderHubWorkflow {

  /**
   * Ignores the snapshot, so state is always rebuilt from props. It starts with no orders and with
   * loadingInitialState set; the first synced-orders emission rebuilds state without that flag.
   */
  public override fun initialState(
    props: OrderHubWorkflowProps,
    snapshot: Snapshot?
  ): OrderHubState = toInitialState(props)

  public override fun onPropsChanged(
    old: OrderHubWorkflowProps,
    new: OrderHubWorkflowProps,
    state: OrderHubState
  ): OrderHubState {
    // Equal props keep the whole state, so re-rendering with the same props does not reopen a
    // detail or repeat a fetch. Changed props replace only nextWorkflowAction. Filter, sort,
    // orders and flags stay as they are, even when the new props carry a different inputFilter or
    // inputSort.
    return if (old == new) {
      state
    } else {
      state.copy(nextWorkflowAction = toNextWorkflowAction(new))
    }
  }

  public override fun render(
    props: OrderHubWorkflowProps,
    state: OrderHubState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // This unkeyed worker is declared on every render, before the branch on detail state. Each
    // emission replaces ordersWithPrinterErrors as a whole list.
    context.runningWorker(
      orderHubPrintOrderTracker.printerOrderIdErrors().asWorker()
    ) {
      action {
        this.state = this.state.copy(ordersWithPrinterErrors = it.toList())
      }
    }

    // The adjust-fulfillment-time handler sets refreshOrders. The same worker type also runs below
    // under REFRESH_ALL_ORDERS_WORKER_KEY, and two workers of one type cannot share a key in one
    // render, so this key adds a suffix. Clearing the flag on completion stops declaring the
    // worker, so the next true value starts a fresh refresh.
    if (state.refreshOrders) {
      context.runningWorker(
        orderRepository.refreshSyncedOrders().asWorker(),
        "$REFRESH_ALL_ORDERS_WORKER_KEY-true"
      ) {
        action { this.state = this.state.copy(refreshOrders = false) }
      }
    }

    return when (val detailState = state.detailState) {
      is DetailState.OrderDetailState -> {
        // Starts one repository worker for each quick action still loading; see
        // processQuickActions.
        processQuickActions(state, detailState, context)

        // Changes to the preference after start update isQuickActionsEnabled. The starting value
        // comes from isEnabled() in toInitialState.
        context.runningWorker(
          orderQuickActionsEnabledPreference.preferenceUpdated.toFlowable(BackpressureStrategy.BUFFER).asWorker(),
          QUICK_ACTIONS_ENABLED_PREFERENCE_WORKER_KEY
        ) {
          action { this.state = this.state.copy(isQuickActionsEnabled = it) }
        }

        // Every successful emission rebuilds the whole state through getStateWhenOrdersUpdated,
        // which also clears loadingInitialState and may stamp lastSyncDate. A failure only stores
        // the error on a copy of this render's detail state and leaves syncedOrders as they were.
        context.runningWorker(
          orderRepository
            .syncedOrders()
            .toFlowable(BackpressureStrategy.BUFFER)
            .asWorker(),
          ALL_ORDERS_WORKER_KEY
        ) { result ->
          when (result) {
            is ResultState.Success -> action {
              this.state = getStateWhenOrdersUpdated(this.state, result.response)
            }
            is ResultState.Failure -> action {
              this.state = this.state.copy(detailState = detailState.copy(syncingError = result))
            }
          }
        }

        // Marking orders as known happens as a side effect of successful emissions.
        context.runningWorker(
          orderRepository.unknownOrders()
            .filter { result -> result is ResultState.Success && result.response.isNotEmpty() }
            .doOnNext { orderRepository.markAllOrdersAsKnown().subscribe() }
            .toFlowable(BackpressureStrategy.BUFFER)
            .asWorker(),
          UNKNOWN_ORDERS_WORKER_KEY
        ) {
          // The output is ignored. The worker exists only for the doOnNext above, which marks all
          // orders known whenever a non-empty successful list of unknown orders arrives.
          WorkflowAction.noAction()
        }

        // The key is constant and a keyed worker stays alive across renders while it is declared.
        // So this call runs once each time the OrderDetailState branch starts being rendered, not
        // on every render.
        context.runningWorker(
          orderRepository.markAllOrdersAsKnown().asWorker(),
          MARK_ORDERS_KNOWN_WORKER_KEY
        ) {
          WorkflowAction.noAction()
        }

        // Like the mark-known worker, this acknowledgement of BUYER_ARRIVED events and the refresh
        // below run once on entry to this branch. They run again after returning from the
        // adjust-time state.
        context.runningWorker(
          orderRepository.acknowledgePendingFulfillmentEventForAllOrders(
            FulfillmentEvent.FulfillmentEventType.BUYER_ARRIVED
          ).asWorker(),
          ACKNOWLEDGE_BUYER_ARRIVED_EVENTS_WORKER_KEY
        ) {
          WorkflowAction.noAction()
        }

        context.runningWorker(
          orderRepository.refreshSyncedOrders().asWorker(),
          REFRESH_ALL_ORDERS_WORKER_KEY
        ) {
          WorkflowAction.noAction()
        }

        // isOverviewDetail selects between the tablet branch, which wraps both screens in
        // OverviewDetailScreen, and the phone branch. It starts true in toInitialState until the
        // first screen-size emission.
        context.runningWorker(device.screenSize.toFlowable(BackpressureStrategy.BUFFER).asWorker()) {
          action { this.state = this.state.copy(isOverviewDetail = it.isTablet) }
        }

        context.runningWorker(connectivityMonitor.internetState().toFlowable(BackpressureStrategy.BUFFER).asWorker()) {
          // Any internet state other than CONNECTED makes the hub read-only.
          action { this.state = this.state.copy(isReadOnly = it != InternetState.CONNECTED) }
        }

        // Declared only while loadingMoreOrders is true. Both outcomes go through
        // getStateAfterPaginationCompleted, which rebuilds state with loadingMoreOrders false, so
        // the worker is dropped on the next render. Another page needs a new
        // LoadMoreCompletedOrders event.
        if (detailState.loadingMoreOrders) {
          context.runningWorker(
            orderRepository.loadNextPageOfCompletedOrders().asWorker(),
            LOADING_MORE_ORDERS_WORKER_KEY
          ) { result ->
            when (result) {
              is ResultState.Success -> action {
                this.state = getStateAfterPaginationCompleted(this.state)
              }
              is ResultState.Failure -> action {
                this.state = getStateAfterPaginationCompleted(this.state, result)
              }
            }
          }
        }

        // Handles overview events. A filter choice is logged and regroups the orders for that
        // filter. Back exits the hub with ExitedOrder.
        val eventHandler = context.eventHandler<OrderManagerOverviewScreen.Event> {
          when (it) {
            is OrderManagerOverviewScreen.Event.FilterSelected -> {
              orderHubAnalytics.logFilterSelection(it.filter)
              this.state = getStateAfterFilterSelected(this.state, it.filter)
            }
            OrderManagerOverviewScreen.Event.GoBack -> {
              setOutput(OrderHubResult.ExitedOrder)
            }
          }
        }

        // Viewing an order only sets nextWorkflowAction; the detail child then renders and marks
        // the order viewed. Load-more sets loadingMoreOrders, which starts the pagination worker
        // above. Every other event goes to a DetailEventHandler built from this render's
        // detailState.
        val detailEventHandler = context.eventHandler<OrderHubDetailScreen.Event> { event ->
          when (event) {
            is OrderHubDetailScreen.Event.ViewOrder -> this.state = this.state.copy(
              nextWorkflowAction = OrderWorkflowAction.OrderDetailWorkflowAction(
                ViewedOrderInput.ViewedOrder(event.viewedOrder)
              )
            )
            OrderHubDetailScreen.Event.LoadMoreCompletedOrders -> this.state = getStateAfterPaginationRequested(this.state)
            OrderHubDetailScreen.Event.GoBack -> setOutput(OrderHubResult.ExitedOrder)
            else -> DetailEventHandler(detailState, this@RealOrderHubWorkflow)(this, event)
          }
        }

        // The search child receives the currently selected filter as props; its outputs are
        // dropped.
        val searchRendering = context.renderChild(
          searchWorkflow,
          props = OrderSearchWorkflow.Props(detailState.selectedFilter),
          handler = { WorkflowAction.noAction() }
        )

        // The upsell child renders for the orders applet. Its outputs are dropped, and the
        // rendering is passed to both the overview and detail screens.
        val upsellRendering = context.renderChild(
          teamManagementWorkflow,
          props = UpsellApplet.Orders,
          handler = { WorkflowAction.noAction() }
        )

        // Logs the push-notification view event only while an order fetch is pending and both the
        // feature flag and the user preference are on. The fixed key keeps the side effect from
        // rerunning on each render. It stops being declared once the fetch resolves, so a later
        // fetch logs again.
        if (state.nextWorkflowAction is OrderWorkflowAction.FetchOrderAction &&
          features.isEnabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS) &&
          pushNotificationsEnabled.get()
        ) {
          context.runningSideEffect("ORDER_FETCHED_SIDE_EFFECT") {
            orderHubAnalytics.logPushNotificationOrderViewNow(
              (state.nextWorkflowAction as OrderWorkflowAction.FetchOrderAction).orderId
            )
          }
        }
        // In the tablet branch (isOverviewDetail true), the overview and detail screens stay in
        // the rendering beneath children and the fetching screen. The phone branch after else
        // shows a single screen or the child rendering instead.
        val rendering = if (state.isOverviewDetail) {
          when (val nextWorkflowAction = state.nextWorkflowAction) {
            is OrderWorkflowAction.FetchOrderAction -> {
              // Putting the order id in the key gives each fetched id its own worker. On success
              // the fetched order opens in the detail child. On failure the failed-fetch dialog is
              // shown for the same id.
              val myWorkerKey = GET_ORDER_KEY + " " + nextWorkflowAction.orderId
              context.runningWorker(
                orderRepository.getOrder(nextWorkflowAction.orderId).asWorker(),
                myWorkerKey
              ) { result ->
                when (result) {
                  is ResultState.Success -> action {
                    this.state = state.copy(
                      nextWorkflowAction = OrderWorkflowAction.OrderDetailWorkflowAction(
                        ViewedOrderInput.ViewedOrder(result.response)
                      )
                    )
                  }
                  is ResultState.Failure -> action {
                    this.state = state.copy(
                      nextWorkflowAction = OrderWorkflowAction.FetchOrderFailedAction(nextWorkflowAction.orderId)
                    )
                  }
                }
              }
              // While the order is being fetched, the detail screen, the overview and the fetching
              // screen fill the first three layers.
              val dialog = getFetchOrderChildRendering()
              PosLayering.fullStack(
                OrderHubDetailScreen(
                  data = state,
                  upsellRendering = upsellRendering,
                  searchRendering = searchRendering,
                  onEvent = detailEventHandler,
                ).asLegacyScreen(),
                OrderManagerOverviewScreen(
                  data = state.overviewState,
                  upsellRendering = upsellRendering,
                  onEvent = eventHandler
                ).asLegacyScreen(),
                dialog.asLegacyScreen(),
              )
            }

            is OrderWorkflowAction.FetchOrderFailedAction -> {
              // The failure dialog sits over FetchingOrderScreen. Any event from the dialog sets
              // OrderNoWorkflowAction, which brings back the plain overview and detail rendering.
              PosLayering.dialogStack(
                FetchingOrderScreen.asLegacyScreen(),
                OrderHubFetchOrderFailedDialogScreen(
                  context.eventHandler { _ ->
                    this.state = state.copy(nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction)
                  }
                ).asLegacyScreen(),
              )
            }

            is OrderWorkflowAction.OrderMarkShippedWorkflowAction -> {
              // Requires the order to have a primaryAction; see getMarkShippedChildRendering.
              val markShippedScreenRendering = getMarkShippedChildRendering(context, state)

              val overviewDetailScreen = OverviewDetailScreen(
                BackStackScreen<Any>(
                  OrderManagerOverviewScreen(
                    data = state.overviewState,
                    upsellRendering = upsellRendering,
                    onEvent = eventHandler
                  )
                ),
                BackStackScreen<Any>(
                  OrderHubDetailScreen(
                    data = state,
                    upsellRendering = upsellRendering,
                    searchRendering = searchRendering,
                    onEvent = detailEventHandler,
                  )
                )
              )
              // The child's BODY screen goes in the third slot and its DIALOG screen in the fifth.
              // getValue throws if the child returns no BODY entry, while a missing DIALOG entry
              // just passes null.
              PosLayering.fullStack(
                OverviewDetailLayerRendering(LOGGING_NAME, overviewDetailScreen).asLegacyScreen(),
                null,
                markShippedScreenRendering.getValue(PosLayering.BODY),
                null,
                markShippedScreenRendering[PosLayering.DIALOG],
              )
            }

            is OrderWorkflowAction.OrderDetailWorkflowAction -> {

              // This call also starts the mark-as-viewed worker for plain and buy-shipping-label
              // views.
              val orderDetailScreenRendering = getOrderDetailChildRendering(state, context)

              val overviewDetailScreen = OverviewDetailScreen(
                BackStackScreen<Any>(
                  OrderManagerOverviewScreen(
                    data = state.overviewState,
                    upsellRendering = upsellRendering,
                    onEvent = eventHandler
                  )
                ),
                BackStackScreen<Any>(
                  OrderHubDetailScreen(
                    data = state,
                    upsellRendering = upsellRendering,
                    searchRendering = searchRendering,
                    onEvent = detailEventHandler,
                  )
                )
              )
              // Unlike the mark-shipped and sort children, the order details child can also supply
              // a SHEET layer, which is placed in the fourth slot.
              PosLayering.fullStack(
                OverviewDetailLayerRendering(LOGGING_NAME, overviewDetailScreen).asLegacyScreen(),
                null,
                orderDetailScreenRendering.getValue(PosLayering.BODY),
                orderDetailScreenRendering[PosLayering.SHEET],
                orderDetailScreenRendering[PosLayering.DIALOG],
              )
            }

            is OrderWorkflowAction.OrderNoWorkflowAction -> {
              // With no child open, only the overview and detail pair is rendered.
              val overviewDetailScreen = OverviewDetailScreen(
                BackStackScreen<Any>(
                  OrderManagerOverviewScreen(
                    data = state.overviewState,
                    upsellRendering = upsellRendering,
                    onEvent = eventHandler
                  )
                ),
                BackStackScreen<Any>(
                  OrderHubDetailScreen(
                    data = state,
                    upsellRendering = upsellRendering,
                    searchRendering = searchRendering,
                    onEvent = detailEventHandler,
                  )
                )
              )
              PosLayering.fullStack(
                OverviewDetailLayerRendering(LOGGING_NAME, overviewDetailScreen).asLegacyScreen()
              )
            }

            is OrderWorkflowAction.SelectOrderSortWorkflowAction -> {
              // The sort child receives the option list and the index of the currently selected
              // sort.
              val orderSortRendering =
                getOrderSortRendering(state, nextWorkflowAction.orderSortListWithSelected, context)

              val overviewDetailScreen = OverviewDetailScreen(
                BackStackScreen<Any>(
                  OrderManagerOverviewScreen(
                    data = state.overviewState,
                    upsellRendering = upsellRendering,
                    onEvent = eventHandler
                  )
                ),
                BackStackScreen<Any>(
                  OrderHubDetailScreen(
                    data = state,
                    upsellRendering = upsellRendering,
                    searchRendering = searchRendering,
                    onEvent = detailEventHandler,
                  )
                )
              )
              PosLayering.fullStack(
                OverviewDetailLayerRendering(LOGGING_NAME, overviewDetailScreen).asLegacyScreen(),
                null,
                orderSortRendering.getValue(PosLayering.BODY),
                null,
                orderSortRendering[PosLayering.DIALOG],
              )
            }
          }
        } else {
          // In the phone branch the overview screen is not rendered at all. Children replace the
          // detail screen instead of layering over it.
          when (val nextWorkflowAction = state.nextWorkflowAction) {
            is OrderWorkflowAction.OrderMarkShippedWorkflowAction -> {
              val markShippedChildRendering = getMarkShippedChildRendering(context, state)
              PosLayering.fullStack(
                markShippedChildRendering.getValue(PosLayering.BODY),
                null,
                null,
                null,
                markShippedChildRendering[PosLayering.DIALOG]
              )
            }

            is OrderWorkflowAction.OrderDetailWorkflowAction -> {
              // The order details rendering map is returned unchanged, so all of its layers pass
              // through.
              getOrderDetailChildRendering(state, context)
            }

            is OrderWorkflowAction.OrderNoWorkflowAction -> {
              // With no child open, the phone branch shows only the detail screen, with search and
              // upsell embedded.
              PosLayering.bodyScreen(
                OrderHubDetailScreen(
                  data = state,
                  upsellRendering = upsellRendering,
                  searchRendering = searchRendering,
                  onEvent = detailEventHandler,
                ).asLegacyScreen()
              )
            }

            is OrderWorkflowAction.FetchOrderAction -> {
              // Same fetch logic as the tablet branch, keyed by order id. Here only the fetching
              // screen is shown while waiting.
              val oId = (state.nextWorkflowAction as OrderWorkflowAction.FetchOrderAction).orderId
              val myWorkerName = GET_ORDER_KEY + " " + oId
              context.runningWorker(
                orderRepository.getOrder(oId).asWorker(),
                myWorkerName
              ) { result ->
                when (result) {
                  is ResultState.Success -> action {
                    this.state = state.copy(
                      nextWorkflowAction = OrderWorkflowAction.OrderDetailWorkflowAction(
                        ViewedOrderInput.ViewedOrder(result.response)
                      )
                    )
                  }
                  is ResultState.Failure -> action {
                    this.state = state.copy(
                      nextWorkflowAction = OrderWorkflowAction.FetchOrderFailedAction(
                        (state.nextWorkflowAction as OrderWorkflowAction.FetchOrderAction).orderId
                      )
                    )
                  }
                }
              }
              val dialog = getFetchOrderChildRendering()
              PosLayering.fullStack(dialog.asLegacyScreen())
            }

            is OrderWorkflowAction.FetchOrderFailedAction -> {
              PosLayering.dialogStack(
                FetchingOrderScreen.asLegacyScreen(),
                OrderHubFetchOrderFailedDialogScreen(
                  context.eventHandler { _ ->
                    this.state = state.copy(nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction)
                  }
                ).asLegacyScreen()
              )
            }

            is OrderWorkflowAction.SelectOrderSortWorkflowAction -> {
              val childScreen = getOrderSortRendering(
                state,
                nextWorkflowAction.orderSortListWithSelected,
                context
              )
              PosLayering.fullStack(
                childScreen.getValue(PosLayering.BODY),
                null,
                null,
                null,
                childScreen[PosLayering.DIALOG]
              )
            }
          }
        }
        // withPersistence(false) is applied to every rendering from this branch; the adjust-time
        // rendering gets the same treatment.
        rendering.withPersistence(false)
      }
      is DetailState.SetFulfillmentDetailState -> {
        // In this state none of the workers or side effects from the other branch are declared, so
        // the workflow runtime stops them. They start again, including the run-once mark-known,
        // acknowledge and refresh workers, when returnState is restored.
        return getAdjustFulfillmentTimeChildRendering(state, context)
      }
    }
  }

  /**
   * Does nothing while a mark-shipped flow is open. Otherwise it starts a transition worker for
   * each quick action that is loading without an error, and skips orders missing from
   * syncedOrders. The key orderId-version keeps one worker per order version across renders, and a
   * newer version starts another. Example: statuses {A: loading, B: loading with error} start work
   * only for A.
   */
  private fun processQuickActions(
    state: OrderHubState,
    detailState: DetailState.OrderDetailState,
    context: RenderContext
  ) {
    if (state.nextWorkflowAction !is OrderWorkflowAction.OrderMarkShippedWorkflowAction) {
      detailState.orderQuickActionStatusMap
        .filterValues { it.isLoading && !it.hasError }
        .forEach { (orderId, status) ->
          val currentOrder = state.syncedOrders.firstOrNull { it.id == orderId }
          currentOrder?.let { order ->
            context.runningWorker(
              transitionOrderWithQuickAction(order, status.actionType).asWorker(),
              "$orderId-${order.version}"
            ) { myResult -> quickActionResultHandler(myResult.first, myResult.second) }
          }
        }
    }
  }

  /**
   * Success removes the order's status entry. Failure keeps the entry but sets isLoading false and
   * hasError true, which also stops processQuickActions from launching it again. The cast assumes
   * the detail state is still OrderDetailState when the result arrives.
   */
  private fun quickActionResultHandler(orderId: String, result: ResultState<Order>) =
    action {
      val detailState = state.detailState as DetailState.OrderDetailState
      val statusMap = detailState.orderQuickActionStatusMap.toMutableMap()
      when (result) {
        is ResultState.Success -> statusMap.remove(orderId)
        is ResultState.Failure -> statusMap[orderId]?.let {
          statusMap[orderId] = it.copy(isLoading = false, hasError = true)
        }
      }
      state = state.copy(detailState = detailState.copy(orderQuickActionStatusMap = statusMap))
    }

  /**
   * Renders the order sort workflow.
   */
  private fun getOrderSortRendering(
    state: OrderHubState,
    inputSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = context.renderChild(
    orderSortSelectionWorkflow,
    OrderSortWorkflowProps(
      inputSortListWithSelected.orderSortList,
      inputSortListWithSelected.orderSortList.indexOf(inputSortListWithSelected.selectedOrderSort)
    ),
    handler = {
      action {
        // Any output from the sort child closes it; this handler does not read the chosen sort.
        this.state = state.copy(nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction)
      }
    }
  )

  /**
   * Returns an initial [OrderHubState] from [OrderHubWorkflowProps].
   */
  private fun toInitialState(inputProps: OrderHubWorkflowProps) =
    getOrderHubStateFromValues(
      selectedFilter = getToStatusFilter(inputProps.inputFilter),
      syncedOrders = emptyList(),
      isReadOnly = false,
      isOverviewDetail = true,
      nextWorkflowAction = toNextWorkflowAction(inputProps),
      loadingInitialState = true,
      isQuickActionsEnabled = orderQuickActionsEnabledPreference.isEnabled(),
      inputSort = withPrefOrderSortSelected(inputProps.inputSort),
      ordersWithPrinterErrors = emptyList()
    )

  /**
   * Return the next [OrderWorkflowAction] from [OrderHubWorkflowProps].
   */
  private fun toNextWorkflowAction(props: OrderHubWorkflowProps) = when (props) {
    is OrderHubWorkflowProps.WithFilter -> OrderWorkflowAction.OrderNoWorkflowAction
    is OrderHubWorkflowProps.ViewOrder -> OrderWorkflowAction.OrderDetailWorkflowAction(
      ViewedOrderInput.ViewedOrder(props.order)
    )

    is OrderHubWorkflowProps.FetchOrder -> OrderWorkflowAction.FetchOrderAction(props.orderId)
    is OrderHubWorkflowProps.RestartingAfterCancellation ->
      OrderWorkflowAction.OrderDetailWorkflowAction(
        ViewedOrderInput.ViewedOrderAfterCancellation(
          props.order,
          props.bill,
          props.selectedLineItems,
          props.cancelReason,
          unique.generate(),
        )
      )
  }

  /**
   * Converts [OrderHubWorkflowProps.InputFilter] to OrderHub [Filter].
   */
  private fun getToStatusFilter(inputFilter: OrderHubWorkflowProps.InputFilter): Filter =
    when (inputFilter) {
      // Each of these five InputFilter values maps to a status filter for the OrderGroup of the
      // same name. Any other value falls back to Filter.DEFAULT.
      OrderHubWorkflowProps.InputFilter.IN_PROGRESS -> Filter.Status(OrderGroup.IN_PROGRESS)
      OrderHubWorkflowProps.InputFilter.READY -> Filter.Status(OrderGroup.READY)
      OrderHubWorkflowProps.InputFilter.NEW -> Filter.Status(OrderGroup.NEW)
      OrderHubWorkflowProps.InputFilter.ACTIVE -> Filter.Status(OrderGroup.ACTIVE)
      OrderHubWorkflowProps.InputFilter.COMPLETED -> Filter.Status(OrderGroup.COMPLETED)
      else -> Filter.DEFAULT
    }

  /**
   * Renders [OrderMarkShippedWorkflow]
   */
  private fun getMarkShippedChildRendering(
    context: RenderContext,
    state: OrderHubState
  ): Map<PosLayering, Screen<*, *>> {
    // Throws IllegalArgumentException when called outside the mark-shipped action. requireNotNull
    // below throws as well if the order has no primaryAction.
    require(state.nextWorkflowAction is OrderWorkflowAction.OrderMarkShippedWorkflowAction)
    val order =
      (state.nextWorkflowAction as OrderWorkflowAction.OrderMarkShippedWorkflowAction).order
    val detailState = state.detailState as DetailState.OrderDetailState
    val action =
      requireNotNull(order.primaryAction)
    val orderAction = OrderManagerFulfillmentAction.OrderAction(action)
    val input = OrderMarkShippedInput(order, orderAction, false)
    // This map is copied at render time. The handler removes this order's entry from the copy, so
    // its quick-action status is cleared when the flow ends, whatever the child outputs.
    val quickActionStatusMap = detailState.orderQuickActionStatusMap.toMutableMap()

    return context.renderChild(
      orderMarkShippedWorkflow,
      input,
      handler = {
        action {
          order.id?.let { quickActionStatusMap.remove(it) }
          this.state = state.copy(
            detailState = detailState.copy(orderQuickActionStatusMap = quickActionStatusMap),
            nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction
          )
        }
      }
    )
  }

  /**
   * Skips orders that are already read, canceled or completed. The key pairs id and version, so a
   * given version is marked at most once while it stays declared. On success the returned order
   * replaces the matching id in syncedOrders; a failure is only logged.
   */
  private fun markOrderViewed(context: RenderContext, order: Order) {
    if (!(order.isMarkedRead || order.isStateCanceledOrCompleted)) {
      context.runningWorker(
        orderRepository.markOrderAsViewed(
          order,
          currentTime.localDateTime()
        ).asWorker(),
        "markOrderAsViewed-${order.id}-${order.version}"
      ) { result ->
        when (result) {
          is ResultState.Success -> action {
            val viewedOrder = result.response
            state = state.copy(
              syncedOrders = state.syncedOrders.map { if (it.id == viewedOrder.id) viewedOrder else it }
            )
          }
          is ResultState.Failure -> {
            Timber.tag("Order Manager").e("markOrderAsViewed() request failed. $result")
            WorkflowAction.noAction()
          }
        }
      }
    }
  }

  /**
   * Convenience method that checks for OrderDetail input and renders an
   * [OrderDetailsWorkflow].
   *
   * This method is also responsible for managing the actions tied to the
   * rendering of the [OrderDetailsWorkflow] and provides the workflow with
   * its required input based on its current [ViewedOrderInput].
   */
  private fun getOrderDetailChildRendering(
    state: OrderHubState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Throws unless the next action is OrderDetailWorkflowAction.
    require(state.nextWorkflowAction is OrderWorkflowAction.OrderDetailWorkflowAction)
    val viewedOrderInput =
      (state.nextWorkflowAction as OrderWorkflowAction.OrderDetailWorkflowAction).viewedOrderInput

    // Orders reopened after a cancellation are not marked viewed; only plain and
    // buy-shipping-label views are.
    if (viewedOrderInput is ViewedOrderInput.ViewedOrder ||
      viewedOrderInput is ViewedOrderInput.ViewedOrderBuyShippingLabel
    ) {
      val orderToMarkAsViewed = viewedOrderInput.currentlyViewedOrder
      markOrderViewed(context, orderToMarkAsViewed)
    }

    // Maps each hub input type to the child's props. The cancellation case carries the bill, the
    // reason, the selected items and the idempotence key generated in toNextWorkflowAction.
    val orderDetailInput = when (viewedOrderInput) {
      is ViewedOrderInput.ViewedOrder -> OrderDetailsInput.ViewedOrder(viewedOrderInput.currentlyViewedOrder)
      is ViewedOrderInput.ViewedOrderBuyShippingLabel ->
        OrderDetailsInput.ViewedOrderBuyShippingLabel(viewedOrderInput.currentlyViewedOrder)

      is ViewedOrderInput.ViewedOrderAfterCancellation ->
        OrderDetailsInput.RestartingAfterCancellation(
          viewedOrderInput.currentlyViewedOrder,
          viewedOrderInput.bill,
          viewedOrderInput.cancelReason,
          viewedOrderInput.selectedLineItems,
          viewedOrderInput.idempotenceKey
        )
    }
    return context.renderChild(
      orderDetailsWorkflow,
      props = orderDetailInput,
      handler = { result ->
        when (result) {
          is OrderDetailsResult.CloseOrder -> action {
            // Closing the order or issuing an inventory adjustment merges the returned order into
            // syncedOrders and returns to the no-child state.
            this.state = getStateAfterOrderViewFinished(state, result.order)
          }
          is OrderDetailsResult.IssuedInventoryAdjustment -> action {
            this.state = getStateAfterOrderViewFinished(state, result.order)
          }
          is OrderDetailsResult.CancelOrder -> action {
            // Cancelling an order and viewing bill history leave the hub through output rather
            // than a state change.
            setOutput(
              OrderHubResult.CanceledOrder(
                result.order,
                result.bill,
                result.selectedLineItems,
                result.cancelReason
              )
            )
          }
          is OrderDetailsResult.ViewBillHistory -> action {
            setOutput(OrderHubResult.ViewBillHistorySelected(result.order, result.token))
          }
          // These two results need no state change here.
          OrderDetailsResult.OrderUpdated, OrderDetailsResult.MarkShippedComplete -> WorkflowAction.noAction()
        }
      }
    )
  }

  private fun getFetchOrderChildRendering(): LayerRendering = FetchingOrderScreen

  /**
   * Called when a [OrderManagerOverviewScreen.Event.FilterSelected] is received and returns
   * a new [OrderHubState] based on the [currentState] and the [selectedFilter].
   */
  internal fun getStateAfterFilterSelected(
    currentState: OrderHubState,
    selectedFilter: Filter
  ): OrderHubState {
    // Keeps orders, flags, sort, sync error and last sync date. Quick-action statuses and
    // loadingMoreOrders are not passed, so they reset to their defaults: an empty map and false.
    val detailState = (currentState.detailState as DetailState.OrderDetailState)
    return getOrderHubStateFromValues(
      selectedFilter = selectedFilter,
      syncedOrders = currentState.syncedOrders,
      isReadOnly = currentState.isReadOnly,
      isOverviewDetail = currentState.isOverviewDetail,
      nextWorkflowAction = currentState.nextWorkflowAction,
      syncingError = detailState.syncingError,
      lastSyncDate = detailState.lastSyncDate,
      isQuickActionsEnabled = currentState.isQuickActionsEnabled,
      inputSort = currentState.inputSort,
      ordersWithPrinterErrors = currentState.ordersWithPrinterErrors
    )
  }

  /**
   * Called when a new set of orders becomes available and returns a new
   * [OrderHubState] based on the [currentState] and [orders].
   */
  internal fun getStateWhenOrdersUpdated(currentState: OrderHubState, orders: List<Order>): OrderHubState {
    // Passing updatingSyncDueToState as true sets lastSyncDate to the current time unless a
    // syncingError is already stored. The open detail action may be swapped for the updated copy
    // of its order.
    val detailState = (currentState.detailState as DetailState.OrderDetailState)
    return getOrderHubStateFromValues(
      selectedFilter = currentState.overviewState.selectedFilter,
      syncedOrders = orders,
      isReadOnly = currentState.isReadOnly,
      isOverviewDetail = currentState.isOverviewDetail,
      nextWorkflowAction = updateNextWorkflowActionOnOrderUpdates(
        orders,
        currentState.nextWorkflowAction
      ),
      syncingError = detailState.syncingError,
      updatingSyncDueToState = true,
      lastSyncDate = detailState.lastSyncDate,
      orderQuickActionsMap = detailState.orderQuickActionStatusMap,
      isQuickActionsEnabled = currentState.isQuickActionsEnabled,
      inputSort = currentState.inputSort,
      ordersWithPrinterErrors = currentState.ordersWithPrinterErrors
    )
  }

  /**
   * Handles updates on the [OrderWorkflowAction] in response to updated orders.
   */
  private fun updateNextWorkflowActionOnOrderUpdates(
    updatedOrders: List<Order>,
    nextWorkflowAction: OrderWorkflowAction
  ): OrderWorkflowAction = when (nextWorkflowAction) {
    is OrderWorkflowAction.OrderDetailWorkflowAction -> {
      // When this feature flag is on, the order being viewed is replaced with its newer synced
      // copy. Otherwise the detail keeps the order it opened with. Every other action passes
      // through unchanged.
      if (features.isEnabled(Features.Feature.ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING)) {
        updateOrderDetailWorkflowActionOnOrderUpdates(
          orderDetailWorkflowAction = nextWorkflowAction,
          updatedOrders = updatedOrders
        )
      } else {
        nextWorkflowAction
      }
    }
    is OrderWorkflowAction.FetchOrderAction -> nextWorkflowAction
    is OrderWorkflowAction.FetchOrderFailedAction -> nextWorkflowAction
    is OrderWorkflowAction.OrderMarkShippedWorkflowAction -> nextWorkflowAction
    is OrderWorkflowAction.OrderNoWorkflowAction -> nextWorkflowAction
    is OrderWorkflowAction.SelectOrderSortWorkflowAction -> nextWorkflowAction
  }

  private fun updateOrderDetailWorkflowActionOnOrderUpdates(
    orderDetailWorkflowAction: OrderWorkflowAction.OrderDetailWorkflowAction,
    updatedOrders: List<Order>
  ): OrderWorkflowAction {
    // The parameter is shadowed as a var so the matching branch can replace it. Nothing changes if
    // the viewed order has no id, is missing from the update, or equals its update. Otherwise each
    // input type keeps its extra fields and only currentlyViewedOrder is swapped.
    var orderDetailWorkflowAction = orderDetailWorkflowAction
    orderDetailWorkflowAction.viewedOrderInput.currentlyViewedOrder.id?.let { currentOrderId ->
      updatedOrders.firstOrNull { it.id == currentOrderId }?.let { updatedOrderToShow ->
        if (updatedOrderToShow != orderDetailWorkflowAction.viewedOrderInput.currentlyViewedOrder) {
          orderDetailWorkflowAction = orderDetailWorkflowAction.copy(
            viewedOrderInput = when (val viewedOrderInput = orderDetailWorkflowAction.viewedOrderInput) {
              is ViewedOrderInput.ViewedOrder -> viewedOrderInput.copy(
                currentlyViewedOrder = updatedOrderToShow
              )
              is ViewedOrderInput.ViewedOrderAfterCancellation -> viewedOrderInput.copy(
                currentlyViewedOrder = updatedOrderToShow
              )
              is ViewedOrderInput.ViewedOrderBuyShippingLabel -> viewedOrderInput.copy(
                currentlyViewedOrder = updatedOrderToShow
              )
            }
          )
        }
      }
    }
    return orderDetailWorkflowAction
  }

  /**
   * Builds the whole state: it sorts the orders, groups them by filter, resolves the effective
   * filter, and derives the overview and detail sub-states. Callers pass every field they want
   * kept; anything left at a default is reset. refreshOrders always comes out false.
   */
  private fun getOrderHubStateFromValues(
    selectedFilter: Filter,
    syncedOrders: List<Order>,
    isReadOnly: Boolean,
    isOverviewDetail: Boolean,
    nextWorkflowAction: OrderWorkflowAction,
    syncingError: ResultState.Failure? = null,
    loadingInitialState: Boolean = false,
    loadingMoreOrders: Boolean = false,
    updatingSyncDueToState: Boolean = false,
    lastSyncDate: ZonedDateTime? = null,
    orderQuickActionsMap: Map<String, OrderQuickActionStatus> = emptyMap(),
    isQuickActionsEnabled: Boolean,
    inputSort: OrderHubWorkflowProps.InputSort,
    ordersWithPrinterErrors: List<String>
  ): OrderHubState {
    var filter = selectedFilter
    // When unpaid orders can be shown, grouping receives that flag. The chosen status filter is
    // also rebuilt with true as its second argument before the key lookup.
    val useUnpaidForUi = features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS)
    val sortedOrders = sort(inputSort, syncedOrders)
    val groupedFilters = Filter.getGroupedFilters(
      sortedOrders,
      orderHubDisplayConfiguration.supportedStatusFilterGroups,
      res,
      useUnpaidForUi
    )
    if (useUnpaidForUi && selectedFilter is Filter.Status) {
      filter = Filter.Status(selectedFilter.orderGroup, true)
    }
    // A filter with no entry in the grouped map is replaced by Filter.DEFAULT, so a selection that
    // no longer groups any key is dropped.
    filter = if (groupedFilters.containsKey(filter)) filter else Filter.DEFAULT
    // The active filter, when sub-sections are enabled, gets the active subset map. Any other
    // filter keeps only its own group, and only if that group has orders, so an empty group gives
    // an empty map.
    val activeSubsetOrderMap = if (filter.isActive() && orderHubDisplayConfiguration.shouldDisplayActiveSubSections) {
      Filter.getActiveSubsetOrderMap(groupedFilters)
    } else {
      groupedFilters.filter { (key, orders) -> key == filter && orders.isNotEmpty() }
    }
    // Counts each filter's orders that are not in the COMPLETED group. Example: a filter holding
    // three orders, one of them completed, gets a count of 2.
    val unreadMap: Map<Filter, Int> = groupedFilters.mapValues { (_, orders) ->
      orders.asSequence()
        .filterNot { it.group == OrderGroup.COMPLETED }
        .fold(initial = 0) { acc, _ -> acc + 1 }
    }
    val overviewState = OverviewState(unreadMap, filter)
    // lastSync moves to the current time only for sync-driven updates without an error. Every
    // other caller carries the previous date forward.
    val lastSync = when {
      updatingSyncDueToState && syncingError == null -> currentTime.zonedDateTime()
      else -> lastSyncDate
    }
    // Load-more availability comes from canLoadMoreOrders. The sort state is NoSorting for
    // completed filters, whatever inputSort says.
    val detailState = DetailState.OrderDetailState(
      filter,
      activeSubsetOrderMap,
      loadingMoreOrders,
      loadingInitialState,
      canLoadMoreOrders(filter),
      syncingError,
      lastSync,
      orderQuickActionsMap,
      orderHubDisplayConfiguration.shouldDisplayActiveSubSections,
      features.isEnabled(Features.Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME),
      if (filter.isCompletedFilter()) SortState.NoSorting else toSortState(inputSort)
    )
    return OrderHubState(
      isReadOnly = isReadOnly,
      isOverviewDetail = isOverviewDetail,
      syncedOrders = syncedOrders,
      overviewState = overviewState,
      detailState = detailState,
      nextWorkflowAction = nextWorkflowAction,
      isQuickActionsEnabled = isQuickActionsEnabled,
      inputSort = inputSort,
      ordersWithPrinterErrors = ordersWithPrinterErrors,
      refreshOrders = false
    )
  }

  internal fun getStateAfterOrderViewFinished(
    currentState: OrderHubState,
    changedOrder: Order
  ): OrderHubState {
    // Matches by id. The flag is set if any synced order has the changed order's id, and two null
    // ids also count as a match.
    var didOrderChange = false
    val updatedOrderList = currentState.syncedOrders.map { itOrder ->
      if (changedOrder.id == itOrder.id) {
        didOrderChange = true
        changedOrder
      } else {
        itOrder
      }
    }
    // If nothing matched, the current state is reused as is and the changed order is not added.
    // Otherwise the full rebuild runs. In both cases the child is closed by resetting
    // nextWorkflowAction.
    val stateWMaybeUpdatedOrders = currentState.takeIf { !didOrderChange }
      ?: getStateWhenOrdersUpdated(currentState, updatedOrderList)

    return stateWMaybeUpdatedOrders.copy(
      nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction
    )
  }

  /**
   * Setting loadingMoreOrders makes render start the next-page worker. Quick-action statuses are
   * not carried into the rebuilt state.
   */
  internal fun getStateAfterPaginationRequested(currentState: OrderHubState): OrderHubState {
    val detailState = (currentState.detailState as DetailState.OrderDetailState)
    return getOrderHubStateFromValues(
      selectedFilter = currentState.overviewState.selectedFilter,
      syncedOrders = currentState.syncedOrders,
      isReadOnly = currentState.isReadOnly,
      isOverviewDetail = currentState.isOverviewDetail,
      nextWorkflowAction = currentState.nextWorkflowAction,
      syncingError = detailState.syncingError,
      loadingMoreOrders = true,
      lastSyncDate = detailState.lastSyncDate,
      isQuickActionsEnabled = currentState.isQuickActionsEnabled,
      inputSort = currentState.inputSort,
      ordersWithPrinterErrors = currentState.ordersWithPrinterErrors
    )
  }

  /**
   * Clears loadingMoreOrders. On success it stamps lastSyncDate with the current time; on failure
   * the error is stored as syncingError and the previous date is kept. Passing null clears any
   * earlier error.
   */
  internal fun getStateAfterPaginationCompleted(
    currentState: OrderHubState,
    syncingError: ResultState.Failure? = null
  ): OrderHubState {
    val detailState = (currentState.detailState as DetailState.OrderDetailState)
    return getOrderHubStateFromValues(
      selectedFilter = currentState.overviewState.selectedFilter,
      syncedOrders = currentState.syncedOrders,
      isReadOnly = currentState.isReadOnly,
      isOverviewDetail = currentState.isOverviewDetail,
      nextWorkflowAction = currentState.nextWorkflowAction,
      syncingError = syncingError,
      updatingSyncDueToState = true,
      lastSyncDate = detailState.lastSyncDate,
      isQuickActionsEnabled = currentState.isQuickActionsEnabled,
      inputSort = currentState.inputSort,
      ordersWithPrinterErrors = currentState.ordersWithPrinterErrors
    )
  }

  /**
   * Load-more is offered only on the COMPLETED status filter, and only while the repository
   * reports that more completed orders can be fetched.
   */
  private fun canLoadMoreOrders(filter: Filter): Boolean = orderRepository.canFetchMoreCompletedOrders() &&
    filter is Filter.Status && filter.orderGroup == OrderGroup.COMPLETED

  /**
   * Renders [OrderAdjustFulfillmentTimeWorkflow] and handles its output to
   * return to the overview when done.
   */
  private fun getAdjustFulfillmentTimeChildRendering(
    state: OrderHubState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The cast assumes render calls this only for SetFulfillmentDetailState.
    val fulfillmentDetailState = state.detailState as DetailState.SetFulfillmentDetailState
    return context.renderChild(
      orderAdjustFulfillmentTimeWorkflow,
      props = OrderAdjustFulfillmentTimeInput(
        fulfillmentDetailState.order
      ),
      handler = { output ->
        when (output) {
          is OrderAdjustFulfillmentTimeOutput.Saved -> {
            // The toast is shown when the handler runs for Saved, before the returned action is
            // applied.
            hudToaster.toastShortHud(
              R.drawable.ic_circle_check,
              R.string.orderhub_alert_fulfillment_adjust_time_saved_title,
              R.string.orderhub_alert_fulfillment_adjust_time_saved_message
            )
            // Saved and VersionMismatch both restore the stored return state and set
            // refreshOrders, so render refreshes the synced orders. Canceled restores that state
            // without a refresh.
            action {
              this.state = state.copy(
                detailState = fulfillmentDetailState.returnState,
                refreshOrders = true
              )
            }
          }
          OrderAdjustFulfillmentTimeOutput.Canceled -> {
            action {
              this.state = state.copy(detailState = fulfillmentDetailState.returnState)
            }
          }
          is OrderAdjustFulfillmentTimeOutput.VersionMismatch -> {
            action {
              this.state = state.copy(
                detailState = fulfillmentDetailState.returnState,
                refreshOrders = true
              )
            }
          }
        }
      }
    ).withPersistence(false)
  }

  /**
   * No snapshot is ever produced, so initialState never receives one to restore.
   */
  override fun snapshotState(state: OrderHubState): Snapshot? = null

  /**
   * NoSort keeps the repository order. The sorted list feeds only grouping;
   * OrderHubState.syncedOrders stores the unsorted input.
   */
  private fun sort(inputSort: OrderHubWorkflowProps.InputSort, orders: List<Order>): List<Order> = when (inputSort) {
    OrderHubWorkflowProps.InputSort.NoSort -> orders
    is OrderHubWorkflowProps.InputSort.OrderSortListWithSelected -> inputSort.selectedOrderSort.sort(orders)
  }

  /**
   * Sorting carries whether the selection is based on fulfillment time, its display name and the
   * full sort input.
   */
  private fun toSortState(inputSort: OrderHubWorkflowProps.InputSort): SortState = when (inputSort) {
    OrderHubWorkflowProps.InputSort.NoSort -> SortState.NoSorting
    is OrderHubWorkflowProps.InputSort.OrderSortListWithSelected -> {
      SortState.Sorting(
        inputSort.selectedOrderSort.isFulfillmentTime(),
        inputSort.selectedOrderSort.name(),
        inputSort
      )
    }
  }

  /**
   * Replaces the selected sort with the option whose id equals the stored preference. If none
   * matches, the selection from props stands. NoSort is returned unchanged.
   */
  private fun withPrefOrderSortSelected(
    inputSort: OrderHubWorkflowProps.InputSort,
    orderSortPref: Preference<String> = orderSortPreference
  ): OrderHubWorkflowProps.InputSort = when (inputSort) {
    is OrderHubWorkflowProps.InputSort.OrderSortListWithSelected -> {
      val sort = inputSort.orderSortList.find { sort -> sort.id() == orderSortPref.get() }
      inputSort.copy(
        newSelectedOrderSort = sort ?: inputSort.selectedOrderSort
      )
    }

    OrderHubWorkflowProps.InputSort.NoSort -> inputSort
  }

  /**
   * Emits the order id paired with the repository result, so quickActionResultHandler can find the
   * status entry. If the order's primary action no longer matches the requested type, it completes
   * at once with a success holding the unchanged order, which clears the status without a request.
   * order.id!! throws if the order has no id.
   */
  private fun transitionOrderWithQuickAction(
    order: Order,
    actionType: Action.Type
  ): Single<Pair<String, ResultState<Order>>> {
    // Only allow quick actions if the order is still ready for that action.
    order.primaryAction?.type?.takeIf { type ->
      type == actionType
    } ?: return Single.just(order.id!! to ResultState.Success(order))

    // Without multiple-fulfillment support, the whole order is transitioned. With it, the action
    // is applied to the filtered line items through the line-item helpers.
    val resultSingle = when {
      !features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) ->
        when (requireNotNull(order.primaryAction).type) {
          Action.Type.MARK_IN_PROGRESS -> {
            orderRepository.markOrderInProgress(order, null)
          }
          else -> {
            orderRepository.transitionOrder(order, requireNotNull(order.primaryAction).actionType)
          }
        }

      else -> {
        val lineItems = order.getFilteredOrderManagerLineItems(false)
        val primaryAction = requireNotNull(order.primaryAction)
        when (primaryAction.type) {
          Action.Type.MARK_IN_PROGRESS -> orderRepository.performMarkInProgressAction(
            lineItemQuantityFactory,
            null,
            lineItems,
            order
          )
          else -> {
            // A primary action other than MARK_IN_PROGRESS must map to a SharedInputAction;
            // otherwise requireNotNull throws with this message.
            val action =
              requireNotNull(SharedInputAction.create(primaryAction.actionType)) {
                "Expected MarkInProgress or a shared input action for this flow."
              }
            orderRepository.performSharedInputAction(lineItemQuantityFactory, action, lineItems, order)
          }
        }
      }
    }

    return resultSingle.map { result -> order.id!! to result }
  }

  /**
   * Worker keys must be distinct for each worker type within one render. GET_ORDER_KEY and
   * REFRESH_ALL_ORDERS_WORKER_KEY get suffixes where they are used so that they stay distinct.
   */
  private companion object {
    /**
     * This label is passed to each OverviewDetailLayerRendering built in the tablet branch.
     */
    private const val LOGGING_NAME: String = "OrderHubApplet"
    const val QUICK_ACTIONS_ENABLED_PREFERENCE_WORKER_KEY = "quick-actions-enabled-worker-key"
    const val GET_ORDER_KEY = "get-order-from-order-hub"
    const val REFRESH_ALL_ORDERS_WORKER_KEY = "refresh-all-orders"
    const val ALL_ORDERS_WORKER_KEY = "all-orders"
    const val UNKNOWN_ORDERS_WORKER_KEY = "unknown-orders"
    const val MARK_ORDERS_KNOWN_WORKER_KEY = "mark-orders-known"
    const val LOADING_MORE_ORDERS_WORKER_KEY = "loading-more-orders"
    const val ACKNOWLEDGE_BUYER_ARRIVED_EVENTS_WORKER_KEY = "acknowledge-buyer-arrived-events"
  }
}

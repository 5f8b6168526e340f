/*
 * Turns an order's available fulfillment actions into the buttons of an action screen and reports
 * button clicks back to the parent as workflow outputs. The state is only a choice between showing
 * actions and showing nothing, computed from props by nextState. render rebuilds every button from
 * the current props each time, through toValidActions and the tool-button getters. Tool buttons
 * (print, packing slip, transaction details, external link, cart conversion) are gated by order
 * data and feature flags. The redesign flag picks between a grouped, sorted layout and a flat
 * list. Most clicks set an output; the cart button loads the order into a transaction and
 * navigates, and the external link button opens a browser directly.
 */
package com.squareup.ui.orderhub.order.actions

import com.squareup.checkoutapplet.CheckoutAppletBootstrapScreen
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.converter.transactions.ConvertedTransaction
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderHubActionName.ORDER_HUB_ORDER_DEEP_LINK
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType.ExternalLink
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType.LaunchCartForConversion
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType.PrintPackingSlip
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType.ViewTransactionDetail
import com.squareup.ui.orderhub.order.actions.ActionButton.DisabledButton
import com.squareup.ui.orderhub.order.actions.ActionButton.EnabledButton
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput.LineItemActionInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.ActionTypeInput.OrderActionInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsInput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedFulfillmentAPIAction
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedFulfillmentAction
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedPrint
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedPrintPackingSlipButton
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedViewTransactionDetails
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsState
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsState.DisplayActionsState
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsState.NoAvailableActionsState
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction.LineItemAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction.OrderAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentApiAction.OrderFulfillmentApiAction
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.ui.orderhub.util.modelextensions.actionType
import com.squareup.ui.orderhub.util.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.toAvailableSharedActions
import com.squareup.ui.orderhub.util.modelextensions.toAvailableSharedFulfillmentAPIActions
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.x2.BadMaybeSquareDeviceCheck
import flow.Flow
import javax.inject.Inject

/**
 * A workflow that processes an order's actions, if present, into a list of [OrderHubOrderActionsScreen]
 * buttons, or an empty [OrderHubOrderActionsScreen] when there are none.
 */
internal class RealOrderHubOrderActionsWorkflow @Inject constructor(
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val browserLauncher: BrowserLauncher,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val features: Features,
  internal val flow: Flow,
  internal val convertedTransaction: ConvertedTransaction,
) : OrderHubOrderActionsWorkflow() {

  /**
   * The snapshot is ignored; the state is always derived again from props, so restoring gives the
   * same result as a fresh start with the same input.
   */
  override fun initialState(
    props: OrderHubOrderActionsInput,
    snapshot: Snapshot?
  ): OrderHubOrderActionsState {
    return nextState(props = props)
  }

  /**
   * Only NoAvailableActionsState short-circuits to an empty screen. DisplayActionsState carries no
   * data, so the buttons come from renderProps, not from the state.
   */
  override fun render(
    renderProps: OrderHubOrderActionsInput,
    renderState: OrderHubOrderActionsState,
    context: RenderContext
  ): OrderHubOrderActionsScreen {
    return when (renderState) {
      is OrderHubOrderActionsState.NoAvailableActionsState -> OrderHubOrderActionsScreen()
      is OrderHubOrderActionsState.DisplayActionsState -> createScreen(
          props = renderProps,
          context = context
      )
    }
  }

  /**
   * Builds one shared click handler for the action-backed buttons, computes the valid actions
   * once, and hands both to the layout selected by the redesign flag.
   */
  private fun createScreen(
    props: OrderHubOrderActionsInput,
    context: RenderContext
  ): OrderHubOrderActionsScreen {
    // Only the two action-backed button types are routed here. Print, packing slip, transaction,
    // external link and cart buttons get their own handlers from the getters below, so this
    // handler does nothing for them.
    val onClickFulfillmentAction: (ActionButtonType) -> Unit = { actionButtonType ->
      when (actionButtonType) {
        is ActionButtonType.OrderActionBacked -> {
          // The output is built inside the action, from the props captured in this render pass, so
          // a click reports the actionTypeInput that was current when the button was built.
          context.actionSink.send(
              action {
                setOutput(
                    toOutput(
                        actionTypeInput = props.actionTypeInput,
                        actionClicked = actionButtonType.action
                    )
                )
              }
          )
        }

        is ActionButtonType.FulfillmentApiActionBacked -> {
          context.actionSink.send(
              action {
                setOutput(
                    toOutput(
                        actionTypeInput = props.actionTypeInput,
                        actionClicked = actionButtonType.action
                    )
                )
              }
          )
        }

        else -> { /*Do nothing*/
        }
      }
    }

    val validActions = toValidActions(props = props)

    return if (features.isEnabled(ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN)) {
      createOrderDetailRedesignEnabledScreen(
          props = props,
          context = context,
          validActions = validActions,
          onClickButton = onClickFulfillmentAction
      )
    } else {
      createOrderDetailRedesignDisabledScreen(
          props = props,
          context = context,
          validActions = validActions,
          onClickButton = onClickFulfillmentAction
      )
    }
  }

  /**
   * Splits buttons into two lists. Fulfillment-progress order actions go in the first list,
   * keeping primary-then-secondary order. Everything else is sorted by
   * toOtherActionButtonsSortIntValue into the second list: non-progress order actions, fulfillment
   * API actions and the tool buttons.
   */
  private fun createOrderDetailRedesignEnabledScreen(
    props: OrderHubOrderActionsInput,
    context: RenderContext,
    validActions: ValidActions,
    onClickButton: (ActionButtonType) -> Unit
  ): OrderHubOrderActionsScreen {
    val fulfilmentProgressButtons = mutableListOf<ActionButton>()
    val othersButtons = mutableListOf<ActionButton>()

    // The primary action is the only button built with isPrimaryAction = true in this group. It
    // can still end up in othersButtons if it is not a progress action, for example a lone CANCEL.
    validActions.primaryAction?.let { action ->
      val actionButton = toButton(
          action = action,
          isReadOnly = props.isReadOnly,
          isPrimaryAction = true,
          onClickButton = onClickButton
      )

      if (action.isFulfillmentProgressAction()) {
        fulfilmentProgressButtons.add(actionButton)
      } else {
        othersButtons.add(actionButton)
      }
    }

    validActions.secondaryActions.forEach { action ->
      val actionButton = toButton(
          action = action,
          isReadOnly = props.isReadOnly,
          onClickButton = onClickButton
      )

      if (action.isFulfillmentProgressAction()) {
        fulfilmentProgressButtons.add(actionButton)
      } else {
        othersButtons.add(actionButton)
      }
    }

    // Fulfillment API actions never count as progress actions, so they always join the sorted
    // list.
    validActions.fulfillmentAPIActions.forEach { action ->
      othersButtons.add(
          toButton(
              action = action,
              isReadOnly = props.isReadOnly,
              onClickButton = onClickButton
          )
      )
    }

    val toolsButtons = mutableListOf<ActionButton>()

    getConvertedCartButton(context = context, props = props)?.let {
      toolsButtons.add(it)
    }

    getPrintButton(context = context, props = props)?.let {
      toolsButtons.add(it)
    }

    getPrintPackingSlipButton(context = context, props = props)?.let {
      toolsButtons.add(it)
    }

    getViewTransactionDetailsButton(props = props, context = context)?.let {
      toolsButtons.add(it)
    }

    getExternalLinkButton(props = props)?.let {
      toolsButtons.add(element = it)
    }

    // sortedBy is stable, so buttons with equal keys keep insertion order (tools first, then
    // others). Example: tools [Cart, Print, ViewTransaction] with others [CANCEL,
    // UPDATE_ORDER_RECIPIENT] give keys 6, 1, 3, 5, 5 and sort to Print, ViewTransaction, CANCEL,
    // UPDATE_ORDER_RECIPIENT, Cart.
    val sortedButtons = (toolsButtons + othersButtons).sortedBy {
      toOtherActionButtonsSortIntValue(it.actionButtonType)
    }

    return OrderHubOrderActionsScreen(fulfilmentProgressButtons, sortedButtons)
  }

  /**
   * Produces one flat list in fixed order with no sorting: primary, secondaries, cart, print,
   * packing slip, transaction details, external link. The second list is null, and fulfillment API
   * actions are not shown in this layout.
   */
  private fun createOrderDetailRedesignDisabledScreen(
    props: OrderHubOrderActionsInput,
    context: RenderContext,
    validActions: ValidActions,
    onClickButton: (ActionButtonType) -> Unit
  ): OrderHubOrderActionsScreen {
    val buttons = mutableListOf<ActionButton>()

    validActions.primaryAction?.let { action ->
      buttons.add(toButton(action = action, isReadOnly = props.isReadOnly, true, onClickButton))
    }
    validActions.secondaryActions.forEach { action ->
      buttons.add(toButton(action, props.isReadOnly, onClickButton = onClickButton))
    }
    getConvertedCartButton(context = context, props = props)?.let {
      buttons.add(it)
    }
    getPrintButton(context = context, props = props)?.let {
      buttons.add(it)
    }

    getPrintPackingSlipButton(context = context, props = props)?.let {
      buttons.add(it)
    }

    getViewTransactionDetailsButton(
        props = props,
        context = context
    )?.let {
      buttons.add(it)
    }
    getExternalLinkButton(props = props)?.let {
      buttons.add(element = it)
    }

    return OrderHubOrderActionsScreen(buttons, null)
  }

  /**
   * The when is exhaustive over the enum plus null. A new Action.Type value will not compile until
   * it is classified here. Progress types go to the first list in the redesigned layout.
   */
  private fun Action.isFulfillmentProgressAction(): Boolean {
    return when (this.type) {
      Action.Type.MARK_READY,
      Action.Type.MARK_PICKED_UP,
      Action.Type.MARK_SHIPPED,
      Action.Type.MARK_DELIVERED,
      Action.Type.MARK_IN_PROGRESS,
      Action.Type.COMPLETE,
      Action.Type.ACCEPT -> true
      Action.Type.BUY_SHIPPING_LABEL,
      Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT,
      Action.Type.CANCEL,
      Action.Type.UNKNOWN,
      null -> false
    }
  }

  /**
   * Wraps an order Action as an OrderActionBacked button. Read-only props yield a disabled button
   * with no click handler.
   */
  private fun toButton(
    action: Action,
    isReadOnly: Boolean,
    isPrimaryAction: Boolean = false,
    onClickButton: (ActionButtonType) -> Unit
  ): ActionButton {
    return getActionButton(
        isDisabled = isReadOnly,
        isPrimaryAction = isPrimaryAction,
        actionButtonType = ActionButtonType.OrderActionBacked(action = action),
        onClickButton = onClickButton
    )
  }

  /**
   * Same as the Action overload, but wraps the action as FulfillmentApiActionBacked, so clicks map
   * to ClickedFulfillmentAPIAction.
   */
  private fun toButton(
    action: FulfillmentAPIAction,
    isReadOnly: Boolean,
    isPrimaryAction: Boolean = false,
    onClickButton: (ActionButtonType) -> Unit
  ): ActionButton {
    return getActionButton(
        isDisabled = isReadOnly,
        isPrimaryAction = isPrimaryAction,
        actionButtonType = ActionButtonType.FulfillmentApiActionBacked(action = action),
        onClickButton = onClickButton
    )
  }

  /**
   * Shown only while the order is not finished. Unlike the other tool buttons, it is always
   * enabled regardless of isReadOnly.
   */
  private fun getPrintButton(
    context: RenderContext,
    props: OrderHubOrderActionsInput
  ): ActionButton? {
    return if (props.order.isFinished.not()) {
      val onClickButton = onPrinterClicked(context, props)
      getActionButton(
          isDisabled = false,
          isPrimaryAction = false,
          actionButtonType = ActionButtonType.Print,
          onClickButton = onClickButton
      )
    } else {
      null
    }
  }

  /**
   * Gated only by the feature flag, with no check on order state. It is always enabled and marked
   * primary.
   */
  private fun getConvertedCartButton(
    context: RenderContext,
    props: OrderHubOrderActionsInput
  ): ActionButton? {
    return if (features.isEnabled(ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER)) {
      val onClickButton = onLaunchEditorClicked(context, props)
      getActionButton(
          isDisabled = false,
          isPrimaryAction = true,
          actionButtonType = ActionButtonType.LaunchCartForConversion,
          onClickButton = onClickButton
      )
    } else {
      null
    }
  }

  /**
   * The click emits no output. Inside the action it loads the order into the converted transaction
   * and then switches the flow to the checkout bootstrap screen. Loading happens first so the
   * screen opens on the prepared transaction.
   */
  private fun onLaunchEditorClicked(
    context: RenderContext,
    props: OrderHubOrderActionsInput
  ): (ActionButtonType) -> Unit {
    return {
      context.actionSink.send(
          action {
            convertedTransaction.loadOrderIntoTransaction(props.order)
            flow.set(CheckoutAppletBootstrapScreen())
          }
      )
    }
  }

  /**
   * The props are not read; the handler only reports ClickedPrint.
   */
  private fun onPrinterClicked(
    context: RenderContext,
    props: OrderHubOrderActionsInput
  ): (ActionButtonType) -> Unit {
    return {
      context.actionSink.send(
          action {
            setOutput(ClickedPrint)
          }
      )
    }
  }

  /**
   * Needs both the packing-slip flag and at least one SHIPMENT fulfillment. With the flag on and
   * only pickup fulfillments, no button is made.
   */
  private fun getPrintPackingSlipButton(
    context: RenderContext,
    props: OrderHubOrderActionsInput
  ): ActionButton? {
    val canShowPrintButton =
      if (features.isEnabled(ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP)) {
        val shipmentFulfillment =
          props.order.fulfillments.any { it.type == Fulfillment.FulfillmentType.SHIPMENT }
        shipmentFulfillment
      } else {
        false
      }

    return if (canShowPrintButton) {
      val onClickPrintPackingSlipButton: (ActionButtonType) -> Unit = {
        context.actionSink.send(
            action {
              // The state is recomputed from the captured props before the output is set, so the
              // parent receives the output with the state already refreshed.
              state = nextState(props = props)
              setOutput(ClickedPrintPackingSlipButton)
            }
        )
      }
      getActionButton(
          isDisabled = props.isReadOnly,
          isPrimaryAction = false,
          actionButtonType = PrintPackingSlip,
          onClickButton = onClickPrintPackingSlipButton
      )
    } else {
      null
    }
  }

  /**
   * Only an explicit tendersFinalized == true on the order shows the button; null and false both
   * hide it.
   */
  private fun getViewTransactionDetailsButton(
    props: OrderHubOrderActionsInput,
    context: RenderContext
  ): ActionButton? {
    return if (props.order.tendersFinalized == true) {
      val onClickViewTransactionDetailsButton: (ActionButtonType) -> Unit = {
        context.actionSink.send(
            action {
              state = nextState(props = props)
              setOutput(ClickedViewTransactionDetails)
            }
        )
      }
      getActionButton(
          isDisabled = props.isReadOnly,
          isPrimaryAction = false,
          actionButtonType = ViewTransactionDetail,
          onClickButton = onClickViewTransactionDetailsButton
      )
    } else {
      null
    }
  }

  /**
   * Visibility comes from getCanShowExternalLink, the same check nextState uses. This keeps an
   * order with no other actions in DisplayActionsState when the link can be shown.
   */
  private fun getExternalLinkButton(props: OrderHubOrderActionsInput): ActionButton? {
    val canShowExternalLink = getCanShowExternalLink(order = props.order)

    return if (canShowExternalLink) {
      // There's no need to worry about this being null since we've already checked it
      val onClickExternalLinkButton: (ActionButtonType) -> Unit = {
        val orderId = requireNotNull(props.order.id)
        orderHubAnalytics.logEvent(
            orderId = orderId, actionName = ORDER_HUB_ORDER_DEEP_LINK
        )
        browserLauncher.launchBrowser(requireNotNull(props.order.externalLink))
      }
      getActionButton(
          isDisabled = props.isReadOnly,
          isPrimaryAction = false,
          actionButtonType = ExternalLink(orderSourceName = requireNotNull(props.order.source?.name)),
          onClickButton = onClickExternalLinkButton
      )
    } else {
      null
    }
  }

  /**
   * The one place that decides enabled versus disabled. Disabled buttons drop onClickButton
   * entirely, so a read-only screen cannot send clicks.
   */
  private fun getActionButton(
    isDisabled: Boolean,
    isPrimaryAction: Boolean,
    actionButtonType: ActionButtonType,
    onClickButton: (ActionButtonType) -> Unit
  ): ActionButton {
    return if (isDisabled) {
      DisabledButton(
          actionButtonType = actionButtonType,
          isPrimaryAction = isPrimaryAction
      )
    } else {
      EnabledButton(
          actionButtonType = actionButtonType,
          isPrimaryAction = isPrimaryAction,
          onClickButton = onClickButton
      )
    }
  }

  /**
   * Decides whether anything is shown. A finished order always shows the section even with no
   * valid actions, in which case only non-print tool buttons can appear. An unfinished order needs
   * at least one valid action or a showable external link. Otherwise it gets the empty screen.
   */
  internal fun nextState(props: OrderHubOrderActionsInput): OrderHubOrderActionsState {
    val validActions = toValidActions(props = props)
    return if (props.order.isFinished ||
        validActions.hasAnyActions() ||
        getCanShowExternalLink(order = props.order)
    ) {
      DisplayActionsState
    } else {
      NoAvailableActionsState
    }
  }

  override fun snapshotState(state: OrderHubOrderActionsState): Snapshot = state.toSnapshot()

  /**
   * All three conditions must hold: a non-blank external link, the device check returning false,
   * and a non-blank source name. getExternalLinkButton relies on the first and third to call
   * requireNotNull.
   */
  private fun getCanShowExternalLink(order: Order): Boolean {
    return order.externalLink.isNullOrBlank().not() &&
        badMaybeSquareDeviceCheck.badIsHodorCheck().not() &&
        order.source?.name.isNullOrBlank().not()
  }

  /**
   * The cancel check runs first. Example: with shouldOmitCancelAction true, CANCEL returns false
   * before its canApplyToLineItems is read. Line-item applicability is checked only for line-item
   * input. Null or UNKNOWN types are always rejected.
   */
  private fun isValid(
    action: Action,
    shouldOmitCancelAction: Boolean,
    shouldCheckCanApplyToLineItems: Boolean
  ): Boolean {
    if (shouldOmitCancelAction &&
        (action.type == Action.Type.CANCEL || action.type == Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT)
    ) {
      return false
    }

    return when {
      shouldCheckCanApplyToLineItems && action.canApplyToLineItems.not() -> false
      action.type == null || action.type == Action.Type.UNKNOWN -> false
      else -> true
    }
  }

  /**
   * Only UPDATE_ORDER_RECIPIENT passes; every other fulfillment API action type is filtered out.
   */
  private fun isValid(
    action: FulfillmentAPIAction,
  ): Boolean {
    return when {
      action.type == FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT -> true
      else -> false
    }
  }

  private fun toValidActions(props: OrderHubOrderActionsInput): ValidActions {
    var primaryAndSecondaryActions: List<Action> = listOf()
    var fulfillmentAPIActions: List<FulfillmentAPIAction> = listOf()
    // Line-item input looks at the fulfillments that own the given line items and uses the actions
    // those helpers offer. Order input uses only the order's primary fulfillment. Both paths omit
    // cancels when props.tendersFinalized is exactly true.
    when (val actionTypeInput = props.actionTypeInput) {
      is LineItemActionInput -> {
        // Applies the isValid filter through toAvailableSharedActions over the fulfillments
        // derived from the line-item quantities.
        primaryAndSecondaryActions = toFulfillments(
            lineItemQuantities = actionTypeInput.lineItemQuantities,
            order = props.order
        ).toAvailableSharedActions { action ->
          isValid(
              action = action,
              shouldOmitCancelAction = props.tendersFinalized == true,
              shouldCheckCanApplyToLineItems = true
          )
        }
        // toFulfillments is called a second time with the same inputs to feed the fulfillment API
        // action helper.
        fulfillmentAPIActions = toFulfillments(
            lineItemQuantities = actionTypeInput.lineItemQuantities,
            order = props.order
        ).toAvailableSharedFulfillmentAPIActions { action ->
          isValid(action = action)
        }
      }
      is OrderActionInput -> {
        primaryAndSecondaryActions =
          props.order.primaryFulfillment.availableActions.filter { action ->
            isValid(
                action = action,
                shouldOmitCancelAction = props.tendersFinalized == true,
                shouldCheckCanApplyToLineItems = false
            )
          }

        fulfillmentAPIActions =
          props.order.primaryFulfillment.availableFulfillmentAPIActions.filter { action ->
            isValid(action = action)
          }
      }
    }

    // Position decides the role. Example: [ACCEPT, CANCEL] with tenders not finalized gives
    // primary ACCEPT and secondary [CANCEL]. With tenders finalized, CANCEL is dropped, leaving
    // primary ACCEPT and secondary empty. An empty list gives a null primary and no secondaries.
    val primaryAction = primaryAndSecondaryActions.firstOrNull()
    val secondaryActions = primaryAndSecondaryActions.drop(1)

    return ValidActions(
        primaryAction = primaryAction,
        secondaryActions = secondaryActions,
        fulfillmentAPIActions = fulfillmentAPIActions
    )
  }

  /**
   * Keeps the shape of the input in the output: order-level input gives OrderAction, and line-item
   * input gives LineItemAction carrying the same line-item quantities, so the parent knows what
   * scope the action applies to.
   */
  private fun toOutput(
    actionTypeInput: ActionTypeInput,
    actionClicked: Action
  ): ClickedFulfillmentAction {
    val orderManagerFulfillmentAction = when (actionTypeInput) {
      is OrderActionInput -> {
        OrderAction(action = actionClicked)
      }
      is LineItemActionInput -> {
        LineItemAction(
            action = actionClicked,
            lineItemQuantities = actionTypeInput.lineItemQuantities
        )
      }
    }
    return ClickedFulfillmentAction(orderManagerFulfillmentAction)
  }

  /**
   * actionTypeInput does not affect the result; every fulfillment API click becomes an
   * OrderFulfillmentApiAction wrapped in ClickedFulfillmentAPIAction.
   */
  private fun toOutput(
    actionTypeInput: ActionTypeInput,
    actionClicked: FulfillmentAPIAction
  ): ClickedFulfillmentAPIAction {
    val orderManagerFulfillmentApiAction = OrderFulfillmentApiAction(fulfillmentApiAction = actionClicked)
    return ClickedFulfillmentAPIAction(orderManagerFulfillmentApiAction)
  }

  /**
   * Duplicate fulfillment ids collapse through toSet before lookup. An id with no fulfillment of
   * matching uid is dropped, and the first match wins if several share a uid. Example: ids [A, A,
   * B] with only A present yield {A}.
   */
  private fun toFulfillments(
    lineItemQuantities: List<OrderManagerLineItemQuantity>,
    order: Order
  ): Set<Fulfillment> {
    return lineItemQuantities.map { it.fulfillmentId }
        .toSet()
        .let { fulfillmentIds ->
          fulfillmentIds.mapNotNull { fulfillmentId ->
            order.fulfillments.firstOrNull { fulfillment ->
              fulfillment.uid == fulfillmentId
            }
          }.toSet()
        }
  }

  /**
   * Represents a filtered list of valid [Action] and [FulfillmentAPIAction]
   *
   * @param primaryAction Represents the most prominent [Action].
   * @param secondaryActions Represents a list of all other valid actions other than [primaryAction]
   */
  private data class ValidActions(
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val fulfillmentAPIActions: List<FulfillmentAPIAction>
  ) {
    /**
     * True if any of the three groups is non-empty. Fulfillment API actions alone are enough to
     * show the section.
     */
    fun hasAnyActions(): Boolean {
      return primaryAction != null || secondaryActions.isNotEmpty() || fulfillmentAPIActions.isNotEmpty()
    }
  }

  /**
   * Lower values sort first. Null and UNKNOWN sort first (-1), then plain actions (0), Print (1),
   * packing slip (2), transaction details (3), external link (4), cancels and recipient updates
   * (5), and cart conversion last (6).
   */
  private fun toOtherActionButtonsSortIntValue(actionButtonType: ActionButtonType?): Int {
    return when (actionButtonType) {
      null -> -1
      is ActionButtonType.OrderActionBacked -> {
        // This uses the actionType extension rather than type directly.
        when (actionButtonType.action.actionType) {
          Action.Type.UNKNOWN -> -1
          // Cancels sort towards the end of the list
          Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT,
          Action.Type.CANCEL -> 5

          else -> 0
        }
      }

      is ActionButtonType.FulfillmentApiActionBacked -> {
        when (actionButtonType.action.type) {
          FulfillmentAPIAction.Type.UNKNOWN -> -1
          FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT -> 5
          else -> 0
        }
      }

      is ActionButtonType.Print -> 1
      PrintPackingSlip -> 2
      ViewTransactionDetail -> 3
      is ExternalLink -> 4
      LaunchCartForConversion -> 6
    }
  }
}

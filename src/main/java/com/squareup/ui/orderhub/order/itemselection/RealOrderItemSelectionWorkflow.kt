/*
 * Lets the user choose which line items of an order, down to individual unit rows, are selected,
 * and emits either a go-back result or the finished selection. State is rebuilt from props
 * whenever props change, and a connectivity worker keeps an offline flag in state. Render picks a
 * mosaic screen or the older list screen from the flow type and feature flags. Both screens send
 * events to one handler that edits the selection map keyed by line item uid. No snapshot is
 * written, so state is always derived from props.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.ordermanagerdata.modelextensions.sortedFulfillments
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
import com.squareup.settings.server.Features.Feature.ORDERHUB_USE_CANCEL_ITEMS_REDESIGN
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionEvent.GoBackFromItemSelection
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionEvent.SubmitItemSelection
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionEvent.UpdateItemSelection
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionState.SelectionFlowType
import com.squareup.ui.orderhub.util.modelextensions.GroupedFulfillments
import com.squareup.ui.orderhub.util.modelextensions.GroupedLineItem
import com.squareup.ui.orderhub.util.modelextensions.merged
import com.squareup.ui.orderhub.util.modelextensions.statusText
import com.squareup.ui.orderhub.util.modelextensions.toLineItemRowIdentifiers
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * Feature flags are read when initial state is built and again on every render, so a flag change
 * alters the chosen screen on the next render without resetting the selection.
 */
class RealOrderItemSelectionWorkflow @Inject constructor(
  private val features: Features,
  private val connectivityMonitor: ConnectivityMonitor,
) : StatefulWorkflow<OrderItemSelectionInput, OrderItemSelectionState, OrderItemSelectionResult, Map<PosLayering, Screen<*, *>>>(),
  OrderItemSelectionWorkflow {

  override fun initialState(
    props: OrderItemSelectionInput,
    snapshot: Snapshot?
  ): OrderItemSelectionState {
    // The snapshot argument is ignored; state comes only from the props and the flags.
    return props.initialState(features)
  }

  override fun onPropsChanged(
    old: OrderItemSelectionInput,
    input: OrderItemSelectionInput,
    state: OrderItemSelectionState
  ): OrderItemSelectionState =
    if (old != input) {
      // Any difference between old and new props throws away the current selection and rebuilds
      // state from the new props.
      input.initialState(features)
    } else {
      state
    }

  override fun render(
    props: OrderItemSelectionInput,
    state: OrderItemSelectionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The worker is declared on every render, and the workflow runtime keeps a single subscription
    // alive across renders. BUFFER keeps every emitted connectivity change rather than dropping
    // any under backpressure.
    context.runningWorker(
      connectivityMonitor
        .internetState()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
    ) { connectionState ->
      val isInternetDisconnected =
        connectionState != InternetState.CONNECTED
      // Every state other than CONNECTED counts as disconnected, so an unknown state sets the flag
      // too.
      action {
        this.state = this.state.copy(isInternetDisconnected = isInternetDisconnected)
      }
    }

    val onEvent = context.eventHandler { event: OrderItemSelectionEvent ->
      when (event) {
        is OrderItemSelectionEvent.UpdateItemSelection -> {
          this.state = this.state.copy(
            selectedLineItems = getSelectedLineItemsModifiedByUpdateItem(
              this.state.selectedLineItems, event
            )
          )
        }
        is OrderItemSelectionEvent.SelectAllItems -> {
          // Selecting all copies the whole available map into the selection; clearing replaces it
          // with an empty map rather than removing entries one by one.
          this.state = this.state.copy(
            selectedLineItems = if (event.shouldSelectAll) this.state.availableLineItems else emptyMap()
          )
        }
        is OrderItemSelectionEvent.UpdateGroupedLineItemSelection -> {
          val updatedSelectedLineItems = getSelectedLineItemsFromGroupedLineItemSelectionUpdate(
            groupedLineItem = event.groupedLineItem,
            newSelectionCount = event.newSelectedCount,
            previousSelectedLineItems = this.state.selectedLineItems
          )
          this.state = this.state.copy(
            selectedLineItems = updatedSelectedLineItems
          )
        }
        is GoBackFromItemSelection -> setOutput(OrderItemSelectionResult.GoBackFromItemSelection)
        is SubmitItemSelection -> {
          // The selection map is emitted exactly as held in state, with no filtering of empty
          // entries.
          setOutput(
            OrderItemSelectionResult.ItemSelectionComplete(
              selectedLineItems = this.state.selectedLineItems
            )
          )
        }
      }
    }

    // Shipping always uses the list screen. MultiFulfillment needs the multiple-fulfillments flag
    // for the mosaic screen, and Cancel needs that flag plus the cancel redesign flag.
    val screen = when (state.selectionFlowType) {
      SelectionFlowType.MultiFulfillment -> {
        if (features.isEnabled(ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) {
          selectItemsMosaicScreen(state, context, onEvent)
        } else {
          OrderItemSelectionScreen(state, onEvent)
        }
      }
      SelectionFlowType.Shipping -> {
        OrderItemSelectionScreen(state, onEvent)
      }
      SelectionFlowType.Cancel -> {
        if (features.isEnabled(ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) &&
          features.isEnabled(ORDERHUB_USE_CANCEL_ITEMS_REDESIGN)
        ) {
          selectItemsMosaicScreen(state, context, onEvent)
        } else {
          OrderItemSelectionScreen(state, onEvent)
        }
      }
    }.asLegacyScreen()

    // Whichever screen is chosen is placed in the body layer only.
    return PosLayering.bodyScreen(screen)
  }

  /**
   * Copies all the currently selected row identifiers of the grouped line item's uid, excluding
   * any matching the incoming grouped line item's fulfillment ids, and then adds (the new count)
   * number of (row) identifiers from the incoming grouped line item.
   */
  fun getSelectedLineItemsFromGroupedLineItemSelectionUpdate(
    groupedLineItem: GroupedLineItem,
    newSelectionCount: Int,
    previousSelectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ): Map<String, LineItemWithRowIdentifiers> {
    val updatedSelectedLineItems = previousSelectedLineItems.toMutableMap()
    val lineItem = groupedLineItem.lineItem
    val lineItemUid = lineItem.uid.orEmpty()
    val fulfillmentIds = groupedLineItem.fulfillmentIds

    // Rows of this uid that belong to other fulfillments are kept. For example, if rows from f1
    // and f2 are selected and the group covers only f1, the f2 rows stay and the f1 rows are
    // replaced by the first newSelectionCount rows of the group.
    val replaceRowIdentifiers = previousSelectedLineItems[lineItemUid]
      ?.rowIdentifiers
      ?.filterNot { fulfillmentIds.contains(it.fulfillmentId) }
      .orEmpty()

    val newRowIdentifiers = replaceRowIdentifiers + groupedLineItem.rowIdentifiers(newSelectionCount)

    // A count of zero with no rows left over removes the key, so the map never holds an entry with
    // an empty row list.
    if (newRowIdentifiers.isEmpty()) {
      updatedSelectedLineItems.remove(lineItemUid)
    } else {
      updatedSelectedLineItems[lineItemUid] = LineItemWithRowIdentifiers(
        lineItem = lineItem,
        rowIdentifiers = newRowIdentifiers
      )
    }
    return updatedSelectedLineItems
  }

  private fun GroupedLineItem.rowIdentifiers(selectionCount: Int): List<LineItemRowIdentifier> {
    // Rows are built across every same-uid line item in turn, and the first selectionCount of them
    // are kept. A count larger than the total keeps all rows, and a zero or negative count keeps
    // none.
    return if (selectionCount > 0) {
      mutableListOf<LineItemRowIdentifier>().apply {
        lineItemsWithSameLineItemUid.forEach { quantity ->
          addAll(
            quantity.orderManagerQuantity.toLineItemRowIdentifiers(
              fulfillmentId = quantity.fulfillmentId,
              lineItemUid = quantity.lineItem.uid.orEmpty(),
            )
          )
        }
      }.take(selectionCount)
    } else {
      emptyList()
    }
  }

  private fun getSelectedLineItemsModifiedByUpdateItem(
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    event: UpdateItemSelection
  ): Map<String, LineItemWithRowIdentifiers> {
    val rowIdentifier = event.rowIdentifier
    // Throws if the event's line item has no uid.
    val lineItemUid = event.lineItem.uid!!
    val updatedSelectedLineItems = selectedLineItems.toMutableMap()
    val existingLineItemState = updatedSelectedLineItems[lineItemUid]
    when {
      // Selecting creates an entry holding just this row or appends the row to the existing list.
      event.shouldSelectItem -> {
        updatedSelectedLineItems[lineItemUid] = if (existingLineItemState == null) {
          LineItemWithRowIdentifiers(
            lineItem = event.lineItem,
            rowIdentifiers = listOf(rowIdentifier)
          )
        } else {
          existingLineItemState.copy(
            rowIdentifiers = existingLineItemState.rowIdentifiers + rowIdentifier
          )
        }
      }
      // Deselecting a uid with no entry falls through the when and returns the map unchanged.
      existingLineItemState != null -> {
        // When the removed row is the only one left, the key itself is dropped, matching the
        // grouped update's rule of no empty entries.
        if (existingLineItemState.rowIdentifiers == listOf(rowIdentifier)) {
          updatedSelectedLineItems.remove(lineItemUid)
        } else {
          updatedSelectedLineItems[lineItemUid] = existingLineItemState.copy(
            rowIdentifiers = existingLineItemState.rowIdentifiers - rowIdentifier
          )
        }
      }
    }
    return updatedSelectedLineItems
  }

  private fun selectItemsMosaicScreen(
    state: OrderItemSelectionState,
    context: RenderContext,
    onEvent: (OrderItemSelectionEvent) -> Unit
  ): LayerRendering {
    val itemsGroupedByFulfillmentInfo = createItemSelectionMosaicSortedFulfillmentInfo(state)

    // Checked only when no item in any fulfillment is unselected; with no fulfillments at all,
    // none returns true and the box shows checked.
    val isSelectAllChecked = itemsGroupedByFulfillmentInfo
      .none { fulfillment -> fulfillment.items.any { !it.isSelected } }

    return OrderItemSelectionMosaicScreen(
      sortedFulfillmentInfo = itemsGroupedByFulfillmentInfo,
      selectAll = OrderItemSelectionMosaicSelectAll(isSelected = isSelectAllChecked),
      selectionFlowType = state.selectionFlowType,
      onBack = {
        context.actionSink.send(action {
          // Back from the mosaic screen emits the same result as the GoBackFromItemSelection
          // event, but through the action sink rather than the shared handler.
          setOutput(OrderItemSelectionResult.GoBackFromItemSelection)
        })
      },
      onEvent = onEvent,
      features = features
    )
  }

  private fun createItemSelectionMosaicSortedFulfillmentInfo(
    state: OrderItemSelectionState
  ): List<ItemsGroupedByFulfillmentInfo> {
    val sortedFulfillments = state.order.sortedFulfillments
    val lineItems = state.order.lineItems
    // Groups from merged are dropped when all their related fulfillments are finished. The first
    // unfinished one supplies the status text.
    return sortedFulfillments.merged(
      availableLineItems = lineItems
    ).mapNotNull { fulfillment ->
      val processingFulfillment = fulfillment.relatedFulfillments.values
        .firstOrNull { !it.isFinished }
        ?: return@mapNotNull null
      // Because the chosen fulfillment was picked as not finished, fulfillmentIsFinished is always
      // false here.
      ItemsGroupedByFulfillmentInfo(
        fulfillmentStatusText = processingFulfillment.statusText(),
        fulfillmentIsFinished = processingFulfillment.isFinished,
        items = fulfillment.toUiLineItems(state.selectedLineItems)
      )
    }
  }

  /**
   * This function takes the GroupedLineItems that is provided by [merged], and, uses
   * the fulfillment ids belonging to each grouped line item to set the "isSelected" and
   * "selectedQuantity" param of the [OrderItemSelectionMosaicLineItem].
   */
  private fun GroupedFulfillments.toUiLineItems(
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ): List<OrderItemSelectionMosaicLineItem> =
    groupedLineItemsWithQuantities.map { lineItem ->
      val uid = lineItem.lineItem.uid.orEmpty()
      val groupedFulfillmentIds = lineItem.fulfillmentIds
      // Only rows whose fulfillment belongs to this group are counted, so one uid split across
      // groups shows a separate count in each.
      val rowIdentifierSelections = selectedLineItems[uid]
        ?.rowIdentifiers
        ?.filter { it.fulfillmentId in groupedFulfillmentIds }

      val selectedQuantity = rowIdentifierSelections?.size ?: 0
      // Checked exactly when at least one row is selected, which makes quantitySelected equal to
      // selectedQuantity.
      val isChecked = selectedQuantity.takeIf { it > 0 } != null
      OrderItemSelectionMosaicLineItem(
        groupedLineItem = lineItem,
        lineItem = lineItem.lineItem,
        isSelected = isChecked,
        quantitySelected = selectedQuantity.takeIf { isChecked } ?: 0,
        maxQuantity = lineItem.orderManagerQuantity.numberOfIndividualUnits
      )
    }

  /**
   * Returning null means a restored workflow starts again from its props.
   */
  override fun snapshotState(state: OrderItemSelectionState): Snapshot? = null
}

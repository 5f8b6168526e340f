/*
 * Renders a checklist for choosing which rows of an order's line items to act on: a title row, a
 * select-all row and one checkable row per row identifier, under an action bar with a close button
 * and a Next button. attach binds the views once, then unwraps each emitted screen and passes it
 * to updateViews. updateViews stores that screen, resets the back handler, reconfigures the action
 * bar and rebuilds the whole list. Click callbacks read the stored screen when they fire, so
 * events always go to the latest screen. Factory pairs injected dependencies with a per-use
 * screens stream.
 */
package com.squareup.ui.orderhub.order.itemselection

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.money.MoneyMath
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.orders.api.models.Action
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.util.modelextensions.displayName
import com.squareup.ui.orderhub.util.modelextensions.basePricePerQuantity
import com.squareup.ui.orderhub.util.modelextensions.isUnitPriced
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class OrderHubItemsSelectionCoordinator @Inject constructor(
  private val res: Res,
  private val lineItemSubtitleFormatter: LineItemSubtitleFormatter,
  private val moneyFormatter: Formatter<Money>,
  private val recyclerFactory: RecyclerFactory,
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {
  /**
   * Set only in updateViews; reading it before the first screen arrives throws, so click handlers
   * depend on a screen having been emitted.
   */
  private lateinit var screen: OrderItemSelectionScreen
  private lateinit var mainView: View
  private lateinit var itemsList: Recycler<OrderLineItemSelection>
  private lateinit var actionBar: NohoActionBar

  override fun attach(view: View) {
    // Must run before subscribing, because updateViews uses itemsList and actionBar, which are
    // only initialised here.
    bindViews(view)
    screens.subscribeWith(view) { screen ->
      updateViews(screen.unwrapLayerRendering as OrderItemSelectionScreen)
    }
  }

  private fun bindViews(view: View) {
    mainView = view
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    createRecycler(view)
  }

  private fun updateViews(screen: OrderItemSelectionScreen) {
    this.screen = screen
    val data = screen.data

    // Re-registered on every update so the handler captures the current screen rather than the
    // first one.
    mainView.setBackHandler { screen.onEvent(OrderItemSelectionEvent.GoBackFromItemSelection) }

    updateActionBar(
        selectionFlowType = data.selectionFlowType,
        isReadOnly = data.isReadOnly,
        enabledLineItems = data.selectedLineItems
    )
    // The data source is rebuilt from scratch each time; the recycler's item comparator is what
    // relates new rows to existing ones.
    itemsList.update { this.data = lineItemSelection(data.actionType,
      data.selectedLineItems, data.availableLineItems) }
  }

  private fun createRecycler(coordinatorView: View) {
    val recyclerView: RecyclerView = coordinatorView.findViewById(
        R.id.orderhub_item_selection_items_list
    )

    itemsList = Recycler.adopt<OrderLineItemSelection>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      itemComparator = OrderHubItemSelectionComparator

      row<OrderLineItemSelection.TitleRow, LinearLayout> {
        create(R.layout.orderhub_recycler_title_row) {
          val titleView: TextView = view.findViewById(R.id.orderhub_recycler_title_row)
          // The text is a fixed string; the action stored in the title row is not used when
          // binding.
          bind { _, _ ->
            titleView.text = res.getString(R.string.orderhub_order_item_selection_pending_items)
          }
        }
      }

      row(
          BinderRowSpec<OrderLineItemSelection, OrderLineItemSelection.SelectAll, NohoCheckableRow>(
              { it is OrderLineItemSelection.SelectAll },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  type = CheckType.CHECK
                }
              }
          ).apply {
            bind { _, data, row ->
              row.label = res.getString(R.string.orderhub_order_item_selection_select_all)
              row.isChecked = data.selected
              // The listener is replaced on every bind, so a recycled row never keeps a listener
              // for stale data.
              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  // Sends the inverse of the checked state shown at click time; the new checkmarks
                  // appear only after the screen emits new data and the rows are rebound.
                  screen.onEvent(OrderItemSelectionEvent.SelectAllItems(!row.isChecked))
                }
              })
            }
          }
      )

      row(
          BinderRowSpec<OrderLineItemSelection, OrderLineItemSelection.LineItemRow, NohoCheckableRow>(
              { it is OrderLineItemSelection.LineItemRow },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  type = CheckType.CHECK
                }
              }
          ).apply {
            bind { _, data, row ->
              row.label = data.lineItem.displayName(res)
              row.description = lineItemSubtitleFormatter.createOrderLineItemSubtitle(data.lineItem, true)
              // Unit-priced items show base price times quantity, e.g. 250 cents per unit with
              // quantity 3 shows 750 cents; the quantity must be non-null or the `!!` throws.
              row.value = if (data.lineItem.isUnitPriced) {
                val totalPrice = MoneyMath.multiplyByItemQuantity(
                    data.lineItem.basePricePerQuantity,
                    BigDecimal(data.lineItem.quantity!!)
                )
                moneyFormatter.format(totalPrice)
              } else {
                // Other items show the base price without multiplying by quantity.
                moneyFormatter.format(data.lineItem.basePricePerQuantity)
              }
              row.isChecked = data.selected
              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  // The row identifier, not just the line item, is sent so that individual rows of
                  // the same line item can be toggled separately.
                  screen.onEvent(
                      OrderItemSelectionEvent.UpdateItemSelection(
                          data.identifier, data.lineItem, !row.isChecked
                      )
                  )
                }
              })
            }
          }
      )

      extension(EdgesExtensionSpec<OrderLineItemSelection>().apply {
        default = 10
      })
    }
    // With no item animator, rows that are rebound after each selection change are redrawn in
    // place without animation.
    itemsList.view.itemAnimator = null
  }

  private fun updateActionBar(
    selectionFlowType: OrderItemSelectionState.SelectionFlowType,
    isReadOnly: Boolean,
    enabledLineItems: Map<String, LineItemWithRowIdentifiers>
  ) {
    // Exhaustive `when`: adding a selection flow type will not compile until it gets a title here.
    val titleRes = when (selectionFlowType) {
      OrderItemSelectionState.SelectionFlowType.Shipping -> R.string.orderhub_order_shipment_select_items_to_ship
      OrderItemSelectionState.SelectionFlowType.Cancel -> R.string.orderhub_order_cancelation_select_items_to_cancel
      OrderItemSelectionState.SelectionFlowType.MultiFulfillment -> R.string.orderhub_order_fulfillment_select_items_to_fulfill
    }

    val actionBarConfig = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(titleRes))
        .setUpButton(UpIcon.X) {
          screen.onEvent(OrderItemSelectionEvent.GoBackFromItemSelection)
        }
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(R.string.orderhub_order_item_selection_next),
            !isReadOnly && !enabledLineItems.isEmpty()
        ) {
          screen.onEvent(OrderItemSelectionEvent.SubmitItemSelection)
        }
        .build()

    actionBar.setConfig(actionBarConfig)
  }

  private fun lineItemSelection(
    action: Action.Type,
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    availableLineItems: Map<String, LineItemWithRowIdentifiers>
  ): DataSource<OrderLineItemSelection> {
    val itemSelectionList: MutableList<OrderLineItemSelection> = mutableListOf()

    // Row order is fixed: title first, then select-all, then every line item row.
    itemSelectionList.add(OrderLineItemSelection.TitleRow(action))
    // Select-all is checked when the row counts match, so it compares counts rather than the
    // identifiers themselves.
    itemSelectionList.add(
        OrderLineItemSelection.SelectAll(selected =
        (selectedLineItems.numberOfRows == availableLineItems.numberOfRows))
    )

    // Each available line item expands into one row per row identifier. A row is selected only if
    // the selected map has the same base id and that id's identifiers contain this one. For
    // example, available {A: [a1, a2]} and selected {A: [a1]} gives a1 checked and a2 unchecked; a
    // base id missing from the selected map leaves all its rows unchecked.
    val allSelectedItemsList = availableLineItems.flatMap { (lineItemBaseId, lineItemDetails) ->
      val lineItem = lineItemDetails.lineItem
      lineItemDetails.rowIdentifiers.map { rowIdentifier ->
        val isSelected = selectedLineItems[lineItemBaseId]?.rowIdentifiers?.contains(rowIdentifier)
        OrderLineItemSelection.LineItemRow(
            identifier = rowIdentifier,
            lineItem = lineItem,
            selected = isSelected ?: false
        )
      }
    }

    itemSelectionList.addAll(allSelectedItemsList)

    return itemSelectionList.toDataSource()
  }

  /**
   * Holds every dependency except the screens stream, which each call to create supplies for a new
   * coordinator.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val recyclerFactory: RecyclerFactory,
    private val lineItemSubtitleFormatter: LineItemSubtitleFormatter,
    private val moneyFormatter: Formatter<Money>
  ) {

    fun create(
      screens: Observable<Screen<*, *>>
    ): OrderHubItemsSelectionCoordinator {
      return OrderHubItemsSelectionCoordinator(
          res,
          lineItemSubtitleFormatter,
          moneyFormatter,
          recyclerFactory,
          screens
      )
    }
  }
}

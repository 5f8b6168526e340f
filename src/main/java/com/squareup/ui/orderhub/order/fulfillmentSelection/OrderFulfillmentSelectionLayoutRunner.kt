/*
 * Renders the order fulfillment selection screen. Each showRendering call pushes the latest
 * rendering into the action bar, the pending-items section and a radio list of shipping-label
 * fulfillments, and every tap is routed back through rendering.onEvent. The list maps each
 * shipping-label fulfillment to a FulfillmentOptionRow. Its text comes from the title and subtitle
 * extension properties, and its checked state comes from comparing against selectedFulfillment.
 * Views are looked up once at construction. Factory builds the runner from an inflated view, and
 * Binding ties the screen key and layout to that factory.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.order.itemselection.ShippingLabelCreatedLineItemQuantity
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class OrderFulfillmentSelectionLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<OrderFulfillmentSelectionScreen> {
  private val actionBar = view.findViewById<NohoActionBar>(R.id.select_fulfillments_action_bar)
  /**
   * Looks up the same id as pendingItemsSectionLabel, so both fields hold one label: its text is
   * set through one field and its visibility through the other.
   */
  private val pendingItemsLabel: NohoLabel = view.findViewById(R.id.pending_item_selection_label)
  private val pendingItemSelectionRow: NohoRow = view.findViewById(R.id.pending_item_selection)

  private val shippingFulfillmentRecyclerView: RecyclerView = view.findViewById(R.id.orderhub_shipping_label_purchased_list)

  private val pendingItemsSectionLabel: NohoLabel = view.findViewById(R.id.pending_item_selection_label)
  private val shippingLabelFulfillmentSectionLabel: NohoLabel = view.findViewById(R.id.shipping_label_fulfillment_selection_label)

  private val fulfillmentTimesList: Recycler<FulfillmentOptionRow> =
    Recycler.adopt<FulfillmentOptionRow>(shippingFulfillmentRecyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Applies the edges extension with a default of 10 to every row of the list.
      extension(EdgesExtensionSpec<FulfillmentOptionRow>().apply { default = 10 })
      row(
        StandardRowSpec<FulfillmentOptionRow, FulfillmentOptionRow, NohoCheckableRow> {
          // Accepts every item, since the list only ever holds FulfillmentOptionRow values.
          it is FulfillmentOptionRow
        }.apply {
          create { context ->
            val checkableRow = NohoCheckableRow(context)
            // RADIO check type gives each row single-choice styling, matching the one
            // selectedFulfillment the screen tracks.
            checkableRow.type = CheckType.RADIO

            // Runs for each row as it is shown. It reinstalls the click listener so a tap calls
            // that row's own action, and it sets the checked state from the row's selected flag.
            bind { _, fulfillmentRow ->
              view.label = fulfillmentRow.title
              view.description = fulfillmentRow.value
              view.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  fulfillmentRow.action()
                }
              })
              view.isChecked = fulfillmentRow.selected
            }
            view = checkableRow
          }
        }
      )
    }

  override fun showRendering(
    rendering: OrderFulfillmentSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Reinstalled on every rendering so back always reaches the newest rendering's onEvent.
    view.setBackHandler { rendering.onEvent(Event.Close) }

    // Starts from the current config so settings not touched here are carried over.
    val builder = actionBar.config.buildUpon()
    builder.setTitle(rendering.screenTitle)
    builder.setUpButton(UpIcon.X) { rendering.onEvent(Event.Close) }
    val text = ResourceString(R.string.orderhub_order_item_selection_next)
    // The Next button is enabled only while a fulfillment is selected, so GoNext cannot be sent
    // with nothing chosen.
    builder.setActionButton(
      NohoActionButtonStyle.PRIMARY,
      text,
      rendering.selectedFulfillment != null
    ) {
      rendering.onEvent(Event.GoNext)
    }
    actionBar.config = builder.build()

    pendingItemsSectionLabel.text = rendering.pendingItemsSectionHeading.evaluate(view.context)
    pendingItemSelectionRow.label = rendering.pendingItemsSelectionRowText.evaluate(view.context)
    shippingLabelFulfillmentSectionLabel.text = rendering.shippingLabelsSectionHeading.evaluate(view.context)

    setPendingItemsSection(rendering, pendingItemSelectionRow, pendingItemsLabel)

    updateShippingLabelFulfillmentList(rendering)
  }

  val ShippingLabelCreatedLineItemQuantity.title: String
    get() {
      // Prefixes the service level and a dash when present. For example, "Ground" and id 123 give
      // "Ground -  123", with two spaces because the template adds one more before the id. A null
      // level gives " 123".
      return "${serviceLevel?.let { it + " - " } ?: ""} $shippingLabelId"
    }

  val ShippingLabelCreatedLineItemQuantity.subtitle: String
    get() {
      val builder = StringBuilder()
      lineItemQuantities.forEach { (lineItem, quantity) ->
        builder.append("${lineItem.name} x $quantity\n")
      }
      // Builds one "name x quantity" line per entry; trimIndent drops the final blank line left by
      // the last newline. For example, {Tea: 2, Cake: 1} gives "Tea x 2\nCake x 1", and no entries
      // give "".
      return builder.toString().trimIndent()
    }

  private fun updateShippingLabelFulfillmentList(
    rendering: OrderFulfillmentSelectionScreen,
  ) {
    fulfillmentTimesList.update {
      // Replaces the whole list on each rendering. A row is checked when its fulfillment equals
      // selectedFulfillment, so with nothing selected no row is checked.
      data = rendering.shippingLabelFulfillments
        .map {
          FulfillmentOptionRow(
            it.title,
            it.subtitle,
            rendering.selectedFulfillment == it.fulfillment, it.fulfillment
          ) {
            rendering.onEvent(
              Event.SelectShippingFulfillment(
                it.fulfillment
              )
            )
          }
        }
        .toDataSource()
    }
  }

  /*
  Pending Items Section: when shown, the row has a disclosure arrow and opens the pending item selection
   */
  private fun setPendingItemsSection(
    rendering: OrderFulfillmentSelectionScreen,
    pendingItemSelectionRow: NohoRow,
    pendingItemsLabel: NohoLabel
  ) {
    // When hidden, both views are set gone. The click listener and accessory set on an earlier
    // shown rendering stay on the row.
    if (rendering.showPendingItems) {
      pendingItemsLabel.setVisible()
      pendingItemSelectionRow.setVisible()
      pendingItemSelectionRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onEvent(Event.SelectPendingItems)
        }
      })
      pendingItemSelectionRow.accessory = AccessoryType.DISCLOSURE
    } else {
      pendingItemSelectionRow.setGone()
      pendingItemsLabel.setGone()
    }
  }

  /**
   * One list entry. The value field fills the row's description, and action is the callback the
   * bound row invokes on click.
   */
  private data class FulfillmentOptionRow(
    val title: String,
    val value: String,
    val selected: Boolean,
    val fulfillment: Fulfillment,
    val action: () -> Unit
  )

  /**
   * Injected so the RecyclerFactory dispatchers reach each runner built for a newly inflated view.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): OrderFulfillmentSelectionLayoutRunner {
      return OrderFulfillmentSelectionLayoutRunner(
        view,
        recyclerFactory
      )
    }
  }

  /**
   * Registers the screen under its legacy key and inflates order_fulfillment_selection_screen.
   * Each inflated view gets a LayoutRunnerCoordinator that builds the runner through
   * factory::create.
   */
  @Suppress("DEPRECATION")
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderFulfillmentSelectionScreen::class.asLegacyScreenKey(),
      R.layout.order_fulfillment_selection_screen,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      })
}

/*
 * Shows the screen for choosing a new fulfillment time for an order by binding each workflow
 * rendering onto an inflated layout. Every showRendering call installs the back handler and then
 * takes one of two paths. While loading, it shows a spinner and hides the action bar. Otherwise it
 * reveals the scroll view, fills the header and help labels, replaces the list of radio rows and
 * rebuilds the action bar. The recycler is built once, when the runner is constructed, and later
 * renderings only swap its data. Factory and Binding link the runner to its layout resource and
 * screen key so the container can create one for each inflated view.
 */
package com.squareup.ui.orderhub.order.adjusttime

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.container.spot.Spots
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class OrderAdjustFulfillmentTimeLayoutRunner(
  private val topView: View,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<OrderAdjustFulfillmentTimeScreen> {
  private val actionBar: NohoActionBar = Views.findById(topView, R.id.adjust_fulfilment_time_action_bar)
  private val helpMessage: NohoLabel = Views.findById(topView, R.id.orderhub_order_adjust_fulfillment_message)
  private val timeListHeader: NohoLabel = Views.findById(topView, R.id.orderhub_order_adjust_fulfillment_time_list_header)
  private val recyclerView = Views.findById<RecyclerView>(topView, R.id.orderhub_order_adjust_fulfillment_time_recycler_view)
  /**
   * Property initializers run in declaration order, so recyclerView must be declared above this
   * line or createRecycler would receive an unassigned view.
   */
  private val fulfillmentTimesList: Recycler<FulfillmentOptionRow> = createRecycler(recyclerView)
  private val viewAnimator: SquareViewAnimator = Views.findById(topView, R.id.orderhub_adjust_fulfillment_time_animator)

  override fun showRendering(
    rendering: OrderAdjustFulfillmentTimeScreen,
      viewEnvironment: ViewEnvironment
  ) {
    // This runs before the branch, so back navigation also works while the spinner is showing.
    topView.setBackHandler(rendering.onClickBackButton)
    when (rendering.screenData) {
      // Only the spinner is swapped in here; the list and labels keep whatever the last selection
      // rendering put in them.
      OrderAdjustFulfillmentTimeScreenData.LoadingScreen -> {
        Views.setGone(actionBar)
        viewAnimator.setDisplayedChildById(R.id.orderhub_adjust_fulfillment_time_spinner)
      }
      is OrderAdjustFulfillmentTimeScreenData.SelectFulfillmentTimeScreenData -> {
        Views.setVisible(actionBar)
        viewAnimator.setDisplayedChildById(R.id.orderhub_order_adjust_fulfillment_time_scrollview)
        // When headerText is null, evaluate is skipped and the label is set to null instead of
        // keeping its previous text; helpMessage below works the same way.
        timeListHeader.text =
          rendering.screenData.headerText?.evaluate(timeListHeader.context)
        helpMessage.text = rendering.screenData.helpMessage?.evaluate(helpMessage.context)
        updateFulfillmentTimesList(rendering.screenData)
        updateActionBar(rendering.screenData)
      }
    }
  }

  /**
   * Resolves every title and optional label against the top view's context into plain strings and
   * hands the recycler a brand-new data source, in the same order as availableFulfillmentTimes.
   */
  private fun updateFulfillmentTimesList(screenData: OrderAdjustFulfillmentTimeScreenData.SelectFulfillmentTimeScreenData) {
    fulfillmentTimesList.update {
      data = screenData.availableFulfillmentTimes.map {
        FulfillmentOptionRow(
            it.title.evaluate(topView.context)
              .toString(),
            it.label?.evaluate(topView.context)
              ?.toString(),
            it.selected,
            it.action
        )
      }
          .toDataSource()
    }
  }

  /**
   * The config is rebuilt from scratch on each rendering, so nothing from the previous button
   * state carries over.
   */
  private fun updateActionBar(screenData: OrderAdjustFulfillmentTimeScreenData.SelectFulfillmentTimeScreenData) {
    actionBar.config = NohoActionBar.Config.Builder().apply {
      setUpButton(UpIcon.X, screenData.onClickBackButton)
      setTitle(screenData.actionBarInformation.title)

      // Both branches show the same PRIMARY button label; a Disabled button gets enabled = false
      // and an empty lambda, so tapping it does nothing.
      when (val secondaryButton = screenData.actionBarInformation.secondaryButton) {
        is ButtonInformation.Enabled -> setActionButton(
            NohoActionButtonStyle.PRIMARY, ResourceString(R.string.orderhub_note_action_button),
            true, secondaryButton.action
        )
        is ButtonInformation.Disabled -> setActionButton(
            NohoActionButtonStyle.PRIMARY, ResourceString(R.string.orderhub_note_action_button),
            false, {}
        )
      }

    }
        .build()
  }

  /**
   * Equality includes the action lambda, which compares by reference, so two rows with the same
   * text and selection but freshly created lambdas are not equal.
   */
  private data class FulfillmentOptionRow(
    val title: String,
    val value: String?,
    val selected: Boolean,
    val action: () -> Unit
  )

  private fun createRecycler(recyclerView: RecyclerView): Recycler<FulfillmentOptionRow> =
    with(recyclerFactory) {
      recyclerView.setUp<FulfillmentOptionRow> {
        extension(EdgesExtensionSpec<FulfillmentOptionRow>().apply { default = 2 })
        // The predicate accepts every item because the list only ever holds FulfillmentOptionRow.
        row(
            StandardRowSpec<FulfillmentOptionRow, FulfillmentOptionRow, View> { item ->
              item is FulfillmentOptionRow
            }.apply {
              // Each view holder creates its radio-style row once, while bind runs again whenever
              // the holder is reused for another item.
              create { _ ->
                view = NohoCheckableRow(creatorContext.context).apply { type = CheckType.RADIO }
                bind { _, fulfillmentOptionRow ->
                  (view as NohoCheckableRow).apply {
                    label = fulfillmentOptionRow.title
                    this.value = fulfillmentOptionRow.value
                    // A new listener is attached on every bind, so a reused row calls the action
                    // of the item it currently shows, not that of an earlier one.
                    setOnClickListener(object : DebouncedOnClickListener() {
                      override fun doClick(view: View) {
                        fulfillmentOptionRow.action()
                      }
                    })
                    // The checked state always comes from the rendering's selected flag, so the
                    // radio mark follows the workflow's state.
                    isChecked = fulfillmentOptionRow.selected
                  }
                }
              }
            }
        )
      }
    }

  /**
   * Injected with the RecyclerFactory so that create only needs the inflated view.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(view: View): OrderAdjustFulfillmentTimeLayoutRunner =
        OrderAdjustFulfillmentTimeLayoutRunner(view, recyclerFactory)
  }

  /**
   * The screen key ties OrderAdjustFulfillmentTimeScreen renderings to this layout, and the
   * coordinator calls factory::create with each inflated view.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderAdjustFulfillmentTimeScreen::class.asLegacyScreenKey(),
      R.layout.orderhub_order_adjust_fulfillment_time,
      ScreenHint(spot = Spots.HERE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}

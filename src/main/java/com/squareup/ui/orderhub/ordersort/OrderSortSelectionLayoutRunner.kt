/*
 * Shows a list of sort options as radio rows, with an action bar that has a close button and an
 * apply button. The runner looks up its views once, when it is constructed, and sets up a Recycler
 * for radio rows at the same time. Each showRendering call rebuilds the action bar and replaces
 * the row data using the screen's options and selected index. Row clicks, back, close and apply
 * all call back into the rendering that produced them. Factory supplies the RecyclerFactory, and
 * Binding ties the screen key and layout to a coordinator that builds runners through
 * Factory.create.
 */
package com.squareup.ui.orderhub.ordersort

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class OrderSortSelectionLayoutRunner constructor(
  val view: View,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<OrderSortSelectionScreen> {
  private val actionBar = view.findViewById<NohoActionBar>(R.id.order_sort_action_bar)
  private val recyclerView: NohoRecyclerView = view.findViewById(R.id.order_sort_options_recycler_view)
  private val recycler: Recycler<ListOption> =
      recyclerView.configureRecyclerView()

  private fun NohoRecyclerView.configureRecyclerView(): Recycler<ListOption> {
    // Disable item change animations.
    itemAnimator = null

    // Setup runs during construction and nothing here assigns a layout manager, so the inflated
    // view must already have one; otherwise construction throws IllegalArgumentException.
    require(layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }

    val config = Recycler.Config<ListOption>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // The id comes from the data class hashCode, which covers title, selected and the action
    // lambda, so toggling selected also changes a row's id.
    config.stableId { it.hashCode().toLong() }
    config.extension(
        EdgesExtensionSpec<ListOption>().apply {
          default = 10
        }
    )
    config.row(
        StandardRowSpec<ListOption, ListOption, NohoCheckableRow> { it is ListOption }.apply {
          create {
            // Each created row owns one NohoCheckableRow, and bind runs again whenever that view
            // is reused for another option.
            view = NohoCheckableRow(creatorContext.context)

            bind { _, option ->
              view.type = CheckType.RADIO
              val spaceSmall = view.context.resources
                  .getDimensionPixelSize(com.squareup.noho.R.dimen.noho_space_small)
              // Applies small horizontal padding on both sides and zero vertical padding.
              view.setPadding(spaceSmall, 0, spaceSmall, 0)
              view.label = option.title.evaluate(view.context)
              view.isChecked = option.selected
              // A fresh debounced listener replaces the previous one on every bind, so a click
              // always runs the action of the option currently bound.
              view.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  (view as NohoCheckableRow).apply {
                    option.action()
                  }
                }
              })
            }
          }
        }
    )
    return config.setUp(this)
  }

  override fun showRendering(
    rendering: OrderSortSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back and the X up button both call onBackSelected. Both handlers are set again on every
    // rendering, so they always use the latest screen.
    view.setBackHandler { rendering.onBackSelected() }
    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.orderhub_sort_select_title))
        .setUpButton(UpIcon.X) {
          rendering.onBackSelected()
        }
        .setTitleCentered(true)
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(R.string.orderhub_sort_select_apply),
            command = rendering.onApplySelected
        )
        .build()
    )

    // Example: options [A, B, C] with selectedOptionIndex 1 leaves only B checked, and clicking C
    // calls onOptionSelected(2). An index outside 0..2 leaves no row checked.
    recycler.data = rendering.options
        .mapIndexed { index, option ->
          ListOption(
              title = option,
              selected = index == rendering.selectedOptionIndex,
              action = {
                rendering.onOptionSelected(index)
              }
          )
        }
        .toDataSource()
  }

  private data class ListOption(
    val title: TextModel<CharSequence>,
    val selected: Boolean,
    val action: () -> Unit
  )

  /**
   * Holds the injected RecyclerFactory so that create can be passed to the coordinator in Binding.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    /** Use this function as a constructor reference. */
    fun create(view: View): OrderSortSelectionLayoutRunner =
        OrderSortSelectionLayoutRunner(view, recyclerFactory)
  }

  /**
   * Delegates LayoutBinding to RealLayoutBinding, which maps the screen key to the
   * order_sort_selection_screen layout with a Spots.HERE hint.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderSortSelectionScreen::class.asLegacyScreenKey(),
      R.layout.order_sort_selection_screen,
      ScreenHint(spot = Spots.HERE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}

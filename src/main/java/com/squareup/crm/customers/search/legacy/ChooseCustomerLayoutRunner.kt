/*
 * Binds each ChooseCustomerScreen rendering onto an inflated customer-search view. The constructor
 * looks up the action bar, search box, message label, progress bar and list once, and registers
 * five row types with a Recycler adopted onto the RecyclerView. Each showRendering call then
 * pushes the rendering's title, search text, message, progress state and rows into those views.
 * The end-of-list callback is stored as a view tag by showRendering and read by a scroll listener
 * set up in init, so scrolling always calls the latest rendering's callback. Factory and Binding
 * connect the runner to the POS layout system through a LayoutRunnerCoordinator.
 */
package com.squareup.crm.customers.search.legacy

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.crm.customers.search.legacy.ChooseCustomerRow.CreateCustomerRow
import com.squareup.crm.customers.search.legacy.ChooseCustomerRow.CustomerRow
import com.squareup.crm.customers.search.legacy.ChooseCustomerRow.ErrorRow
import com.squareup.crm.customers.search.legacy.ChooseCustomerRow.HeaderRow
import com.squareup.crm.customers.search.legacy.ChooseCustomerRow.LoadingSpinnerRow
import com.squareup.crm.customers.search.legacy.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.ClearPlugin
import com.squareup.noho.ClearPlugin.Visibility.WITH_TEXT
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.util.fadeIn
import com.squareup.util.fadeOutToGone
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Shows the list of customers matching a search, along with loading, error, header
 * and create-customer rows.
 */
public class ChooseCustomerLayoutRunner(
  private val root: View,
  recyclerFactory: RecyclerFactory,
) : LayoutRunner<ChooseCustomerScreen> {
  /**
   * The platform's short animation time is used as the fade duration for the progress bar, both
   * when it fades in and when it fades out.
   */
  private val processAnimationDurationMs =
    root.resources.getInteger(android.R.integer.config_shortAnimTime)
  /**
   * The platform's long animation time is passed to fadeIn alongside the duration, but never to
   * fadeOutToGone.
   */
  private val processAnimationDelayMs =
    root.resources.getInteger(android.R.integer.config_longAnimTime)
  private val actionBar: NohoActionBar = NohoActionBar.findIn(root)
  private val searchInput: NohoEditRow = root.findViewById(R.id.crm_search_box)
  private val messageLabel: NohoLabel = root.findViewById(R.id.crm_choose_customer_search_message)
  private val progressView: ProgressBar = root.findViewById(R.id.crm_choose_customer_progress_bar)
  private val recyclerView: RecyclerView = root.findViewById(R.id.crm_choose_customer_recycler_view)
  private val recycler: Recycler<ChooseCustomerRow>

  init {
    // Construction fails with IllegalArgumentException without a layout manager. The scroll
    // listener below also casts it to LinearLayoutManager, so any other manager type throws on the
    // first scroll.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. " +
        "Assign one to the view, or pass a layoutProvider argument."
    }

    val cycler = Recycler.adopt<ChooseCustomerRow>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row<CustomerRow, CustomerUnitRow> {
        create {
          view = CustomerUnitRow(root.context)
          // Each bind replaces the click listener, so a recycled view always calls the callback of
          // the row it currently shows. The debounced listener keeps rapid repeated taps from
          // selecting more than once.
          bind { _, row ->
            view.setViewData(row.viewData)
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(v: View) = row.onCustomerSelected()
            })
          }
        }
      }

      // Loading and error rows are fixed layouts with no bind step, so nothing about them varies
      // from row to row.
      row<LoadingSpinnerRow, View> {
        create { context ->
          view = View.inflate(context, R.layout.crm_choose_customer_loading_row, null)
        }
      }

      row<ErrorRow, View> {
        create { context ->
          view = View.inflate(context, R.layout.crm_choose_customer_error_row, null)
        }
      }

      row<CreateCustomerRow, View> {
        create { context ->
          view = View.inflate(context, R.layout.crm_choose_customer_create_customer_row, null)
          // The button is looked up once per created view and then reused by every later bind of
          // that view.
          val button = view.findViewById<NohoButton>(R.id.crm_create_new_customer)
          bind { _, row ->
            button.text = row.text.evaluate(view.context)
            button.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(v: View) = row.onCreateCustomer()
            })
          }
        }
      }

      row<HeaderRow, View> {
        create { context ->
          view = View.inflate(context, R.layout.crm_choose_customer_header_row, null)
          val label = view.findViewById<NohoLabel>(R.id.crm_list_header_row_text)
          bind { _, row ->
            label.text = row.text.evaluate(view.context)
          }
        }
      }
    }
    recycler = cycler

    // The clear button appears only while the box holds text.
    searchInput.addPlugin(ClearPlugin(searchInput.context, visibility = setOf(WITH_TEXT)))
    searchInput.addPlugin(HideKeyboardPlugin())
    recyclerView.addItemDecoration(NohoEdgeDecoration(recyclerView.resources))

    // Asks for more rows once the last visible row comes near the end of the list.
    recyclerView.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
          // The pair holds the total item count first and the last visible position second.
          val scrollY = (recyclerView.layoutManager as LinearLayoutManager).let {
            it.itemCount to it.findLastVisibleItemPosition()
          }

          // With 50 items and a last visible position of 40, 40 + 10 is not above 50, so nothing
          // is called. At 41 the sum is 51 and the callback fires. It fires again on every later
          // scroll event inside that zone, so the callback may run many times. An empty list
          // reports -1, and 9 > 0 fires on any scroll event.
          if (scrollY.second + SCROLL_THRESHOLD > scrollY.first) {
            getEndOfListListener(recyclerView)?.invoke()
          }
        }
      }
    )
  }

  /**
   * Puts on the [root] all of the relevant components of the [rendering].
   */
  override fun showRendering(
    rendering: ChooseCustomerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    root.setBackHandler(rendering.onBack)

    // buildUpon keeps the rest of the existing action bar config and replaces only the up button
    // and title.
    actionBar.config = actionBar.config.buildUpon()
      .setUpButton(rendering.closeIcon, rendering.onBack)
      .setTitle(rendering.title)
      .build()

    searchInput.setWorkflowText(rendering.searchText)

    messageLabel.setTextAndVisibility(rendering.message.evaluate(messageLabel.context))

    progressView.setVisibleOrGoneWithFade(rendering.showProgressView)

    // The whole row list is replaced on each rendering.
    recycler.data = rendering.rows.toDataSource()

    // A null callback clears the tag. The scroll listener then finds nothing and calls nothing.
    recyclerView.setEndOfListListener(rendering.onEndOfList)
    recyclerView.setVisibleOrGone(rendering.showContent)
  }

  private fun View.setVisibleOrGoneWithFade(isVisible: Boolean) {
    if (isVisible) {
      fadeIn(processAnimationDelayMs.toLong(), processAnimationDurationMs.toLong())
    } else {
      fadeOutToGone(processAnimationDurationMs.toLong())
    }
  }

  private fun getEndOfListListener(recyclerView: RecyclerView): (() -> Unit)? {
    // The safe cast yields null when no tag is set or the tag is not a function.
    return recyclerView.getTag(R.id.end_of_list_listener) as? () -> Unit
  }

  private fun RecyclerView.setEndOfListListener(listener: (() -> Unit)?) {
    setTag(R.id.end_of_list_listener, listener)
  }

  /**
   * Creates a [ChooseCustomerLayoutRunner] with its dependencies.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    /**
     * Passed as factory::create so the coordinator can build one runner per inflated root view.
     */
    fun create(view: View) = ChooseCustomerLayoutRunner(view, recyclerFactory)
  }

  /**
   * Maps the ChooseCustomerScreen key to the root layout and to a coordinator that drives this
   * runner.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ChooseCustomerScreen::class.asLegacyScreenKey(),
    R.layout.crm_choose_customer_root_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->

      // Return a LayoutRunnerCoordinator that knows how to bind our renderings to the ChooseCustomerLayoutRunner
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}

/**
 * Counted in rows from the end of the list.
 */
private const val SCROLL_THRESHOLD = 10

/*
 * Shows the estimates list and passes every tap, filter choice, search edit and scroll to the end
 * on to the runner. On attach it logs the list view, binds the views and then subscribes to the
 * runner's screen data on the main scheduler, until the view detaches. Each emission goes to
 * update, which applies the filter title and search hint, picks the animator child (loading, list
 * or error) and rebuilds the recycler's rows. The recycler's rows are the create-estimate row and
 * one row per estimate, with a trailing load-more row or empty-state row.
 */
package com.squareup.invoices.estimates.history

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.squareup.analytics.Analytics
import com.squareup.containerconstants.R as ContainerR
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.ViewEstimatesList
import com.squareup.invoices.estimates.R
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.EstimateHistoryScreenData
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.EstimateHistoryScreenData.ShowError
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.EstimateHistoryScreenData.ShowEstimates
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.EstimateHistoryScreenData.ShowLoadingEstimateList
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.SearchData
import com.squareup.invoices.estimates.history.dropdown.EstimateFilterDropDownPresenter
import com.squareup.invoices.estimates.selectedPackage
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.settings.server.Features
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.thread.Main
import com.squareup.ui.LoadMoreRow
import com.squareup.ui.LoadMoreState
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Shows the estimates list of [EstimateHistoryScreen]: a row to create an estimate, one row per
 * loaded estimate, a state filter drop-down and a search field. Scrolling to the end asks the
 * runner for the next page.
 */
class EstimateHistoryCoordinator @Inject constructor(
  private val runner: EstimateHistoryScreen.Runner,
  private val estimateHistoryHelper: EstimateHistoryHelper,
  private val moneyFormatter: Formatter<Money>,
  private val features: Features,
  private val filterDropDownPresenter: EstimateFilterDropDownPresenter,
  @Main private val mainScheduler: Scheduler,
  private val res: Res,
  private val analytics: Analytics,
  private val recyclerFactory: RecyclerFactory,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Coordinator() {
  /**
   * These are set in bindViews and read by update, so reading them before attach has run throws.
   */
  private lateinit var animator: ViewAnimator
  private lateinit var filterTitle: TextView
  private lateinit var search: EditText
  private lateinit var noSearchResults: View
  private lateinit var listError: View
  private lateinit var estimates: Recycler<EstimateListItem>

  override fun attach(view: View) {
    super.attach(view)
    // The same view event goes to both analytics and the CDP logger on every attach, not only the
    // first.
    analytics.logEvent(ViewEstimatesList)
    invoicesCdpLogger.logInvoicesViewEvent(ViewEstimatesList)
    // The views are bound before the subscription so that the first emission never reaches update
    // with unset views.
    bindViews(view)

    runner.estimateHistoryScreenData()
      .observeOn(mainScheduler)
      .subscribe(::update)
      .disposeOnDetach(view)
  }

  private fun bindViews(root: View) {
    root.findById<ActionBarView>(ContainerR.id.stable_action_bar).presenter.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(res.getString(R.string.estimates_applet_name))
        .build()
    )
    animator = root.findViewById(R.id.estimate_history_animator)
    filterTitle = root.findViewById(R.id.filter_title)
    search = root.findViewById(R.id.search)
    noSearchResults = root.findViewById(R.id.no_search_results)
    listError = root.findViewById(R.id.estimate_list_error)

    root.findViewById<View>(R.id.filter_container).setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) = filterDropDownPresenter.toggle()
      }
    )
    val options = root.findViewById<LinearLayout>(R.id.filter_options_container)
    // The filter options are built once per attach; choosing one closes the drop-down before
    // telling the runner.
    for (stateFilter in userDisplayableStateFilters()) {
      val option = SmartLineRow.inflateForListView(options)
      option.setTitleText(res.getString(stateFilter.titleId))
      option.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            filterDropDownPresenter.close()
            runner.onStateFilterSelected(stateFilter)
          }
        }
      )
      options.addView(option)
    }

    search.setOnFocusChangeListener { _, hasFocus -> runner.onSearchStateChanged(hasFocus) }
    // Every text change reaches the runner as a query, including the clearing done by showFilter,
    // which sends an empty query.
    search.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(text: android.text.Editable) {
        runner.onSearchQueryEntered(text.toString())
      }
    })

    val recyclerView: RecyclerView = root.findViewById(R.id.estimate_list)
    estimates = Recycler.adopt(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row<EstimateListItem.CreateEstimate, SmartLineRow> {
        create { _ ->
          view = SmartLineRow.inflateForListView(estimates.view)
          view.setTitleText(res.getString(R.string.create_new_estimate))
          view.setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(view: View) = runner.createEstimate()
            }
          )
        }
      }

      row<EstimateListItem.Estimate, SmartLineRow> {
        create { _ ->
          view = SmartLineRow.inflateForListView(estimates.view)
          bind { _, item ->
            val details = item.estimateDisplayDetails
            val estimate = details.estimate
            // The title is the buyer's name when the estimate has a payer with one, else the
            // estimate's name.
            view.setTitleText(estimate.payer?.buyer_name ?: estimate.estimate_name)
            // The amount is the chosen package's total, or else that of the package with the
            // smallest total, where a missing total counts as zero. For example, totals 500 and
            // 300 with none chosen show 300; totals missing and 300 pick the first package, so no
            // total is found and the value is hidden.
            val total = (details.selectedPackage ?: estimate.packages.minByOrNull {
              it.cart?.amounts?.total_money?.amount ?: 0L
            })?.cart?.amounts?.total_money
            view.setValueText(total?.let { moneyFormatter.format(it) })
            view.setValueVisible(total != null)
            // The subtitle is the delivery date when the estimate was delivered, else the
            // merchant's estimate number.
            view.setSubtitleText(
              details.delivered_at?.let(estimateHistoryHelper::formatHeaderDate)
                ?: estimate.merchant_estimate_number
            )
            view.setSubtitleVisible(true)
            view.setOnClickListener(
              object : DebouncedOnClickListener() {
                override fun doClick(view: View) = runner.onEstimateClicked(details)
              }
            )
          }
        }
      }

      extraItem<ExtraItem.LoadMore, LoadMoreRow> {
        create { context ->
          view = LoadMoreRow(context)
          bind { _, item ->
            view.setLoadMore(item.loadMoreState)
            view.setOnClickListener {
              // A tap retries only after a lost connection; in other load states the row ignores
              // taps.
              if (item.loadMoreState == LoadMoreState.NO_CONNECTION_RETRY) runner.loadMoreEstimates()
            }
          }
        }
      }

      extraItem<ExtraItem.NullState, SmartLineRow> {
        create { _ ->
          view = SmartLineRow.inflateForListView(estimates.view)
          bind { _, item ->
            val filtered = item.hasCreatedEstimates && item.stateFilter != null
            view.setTitleText(
              res.getString(
                if (filtered) R.string.estimate_no_estimates_for_filter_title
                else R.string.estimate_no_estimate_null_state_title
              )
            )
            view.setSubtitleText(
              res.getString(
                if (filtered) R.string.estimate_no_estimates_for_filter_message
                else R.string.estimate_no_estimate_null_state_subtitle
              )
            )
            view.setSubtitleVisible(true)
          }
        }
      }
    }

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This fires on each downward scroll that finds no more room below, so the runner can be
        // asked for the next page several times while the end stays in view.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) runner.loadMoreEstimates()
      }
    })
  }

  private fun update(data: EstimateHistoryScreenData) {
    when (data) {
      is ShowLoadingEstimateList -> {
        showFilter(data.stateFilter, data.searchData)
        animator.displayedChild = LOADING
      }
      is ShowError -> {
        showFilter(data.stateFilter, data.searchData)
        listError.setVisibleOrGone(true)
        animator.displayedChild = ERROR
      }
      is ShowEstimates -> {
        showFilter(data.stateFilter, data.searchData)
        // While searching, the create row and the empty-state row are left out, and the no-results
        // view stands in when nothing matches.
        val searching = data.searchData is SearchData.Searching
        noSearchResults.setVisibleOrGone(searching && data.estimates.isEmpty())
        val rows = mutableListOf<EstimateListItem>()
        if (!searching) rows += EstimateListItem.CreateEstimate
        data.estimates.mapTo(rows) { EstimateListItem.Estimate(it) }
        estimates.update {
          this.data = rows.toDataSource()
          // When estimates are loaded, the last row is the load-more row. When a search finds
          // none, there is no extra row. When nothing is loaded outside a search, the empty-state
          // row is shown, for example after filtering to a state with no estimates.
          extraItem = when {
            data.estimates.isNotEmpty() -> ExtraItem.LoadMore(data.loadMoreState)
            searching -> null
            else -> ExtraItem.NullState(data.stateFilter, data.hasCreatedEstimates)
          }
        }
        animator.displayedChild = LIST
      }
    }
  }

  private fun showFilter(
    stateFilter: com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter,
    searchData: SearchData
  ) {
    filterTitle.text = res.getString(stateFilter.titleId)
    search.hint = res.getString(stateFilter.searchBarHintId)
    // The field is cleared only when the runner reports no search and text remains. Clearing it
    // sends an empty query back through the text watcher, so the text is checked first to avoid
    // needless updates.
    if (searchData is SearchData.NotSearching && search.text.isNotEmpty()) search.setText("")
  }

  /**
   * These indices must match the order of the animator's children in the layout; reordering the
   * layout without them shows the wrong child.
   */
  private companion object {
    // The children of estimate_history_animator, in layout order.
    const val LOADING = 0
    const val LIST = 1
    const val ERROR = 2
  }
}

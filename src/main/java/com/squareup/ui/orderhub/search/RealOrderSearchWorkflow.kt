/*
 * Runs an order search screen as a workflow whose state moves through the nested Action classes.
 * Typed text is held in searchText and, after a debounce timer or an Enter press, copied into
 * dispatchedSearchText. A non-blank dispatchedSearchText keeps a repository search worker running,
 * and its result sets searchResults or searchError. render derives a single display state from
 * these fields. Leaving the search context resets the state and runs a worker that clears the
 * repository's search cache.
 */
package com.squareup.ui.orderhub.search

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.time.CurrentTime
import com.squareup.ui.activity.ActivityAppletGateway
import com.squareup.ui.orderhub.OrderHubResult
import com.squareup.ui.orderhub.SearchDebounceRate
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.overview.getSearchQuery
import com.squareup.ui.orderhub.search.OrderSearchWorkflow.SearchRendering.SearchDisplayState
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.ChangeSearchFocus
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.DispatchSearch
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.EnterSearchText
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.ForceSearch
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.SearchError
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.UpdateSearchResults
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * debounceSearchMs sets the timer between the last keystroke and the automatic dispatch of the
 * typed text.
 */
internal class RealOrderSearchWorkflow @Inject constructor(
  private val orderRepository: OrderRepository,
  private val activityAppletGateway: ActivityAppletGateway,
  @SearchDebounceRate private val debounceSearchMs: Long,
  private val currentTime: CurrentTime,
  private val accountStatusSettings: AccountStatusSettings
) : OrderSearchWorkflow() {

  companion object {
    /**
     * Used whenever the chosen range setting returns null.
     */
    const val FALLBACK_SEARCH_MILLIS = 30 * 24 * 60 * 60 * 1000L // 30 days

    const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L

    /**
     * Every worker key except the clear key gets the search text appended, so changed text gives a
     * new key and a fresh worker.
     */
    const val SEARCH_ORDERS_DEBOUNCE_KEY = "search_orders-debounce"
    const val SEARCH_ORDERS_WORKER_KEY_A = "a-search-orders"
    const val SEARCH_ORDERS_WORKER_KEY_B = "b-search-orders"
    const val CLEAR_SEARCH_ORDERS_KEY = "search_orders_clear"

    val SEARCH_INITIAL_STATE = SearchState(
        isInSearchContext = false,
        searchText = "",
        dispatchedSearchText = "",
        isSearching = false,
        redoSearchSwitch = false,
        searchResults = emptyList(),
        searchError = false
    )
  }

  /**
   * The throttle flag picks which range setting applies, and the value is read again on each
   * access rather than cached.
   */
  private val searchRangeMillis: Long
    get() {
      val orderHubSettings = accountStatusSettings.orderHubSettings
      return if (orderHubSettings.getThrottleOrdersSearch()) {
        orderHubSettings.getOrdersSearchRangeThrottled()
            ?: FALLBACK_SEARCH_MILLIS
      } else {
        orderHubSettings.getOrdersSearchRange()
            ?: FALLBACK_SEARCH_MILLIS
      }
    }

  /**
   * Integer division drops any part day: 30 days of millis (2,592,000,000) gives 30, while 36
   * hours gives 1.
   */
  private val searchRangeDays: Int
    get() = (searchRangeMillis / MILLIS_PER_DAY).toInt()

  override fun initialState(props: Props, snapshot: Snapshot?) = SEARCH_INITIAL_STATE

  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: SearchState
  ): SearchState {
    // Any change in props discards the text, results and focus, returning to the initial state.
    return if (old == new) state else SEARCH_INITIAL_STATE
  }

  override fun render(
    renderProps: Props,
    renderState: SearchState,
    context: RenderContext
  ): SearchRendering {
    // Only runs while the typed text differs from what was last dispatched.
    if (renderState.isInSearchContext && renderState.searchText != renderState.dispatchedSearchText) {
      val debounceWorker = Worker.timer(debounceSearchMs)

      context.runningWorker(
          worker = debounceWorker,
          key = "$SEARCH_ORDERS_DEBOUNCE_KEY${renderState.searchText}"
      ) {
        // Checks the captured render state again, so a timer whose text already matches
        // dispatchedSearchText sends no action.
        if (renderState.dispatchedSearchText != renderState.searchText) {
          DispatchSearch
        } else {
          WorkflowAction.noAction()
        }
      }
    }

    // The worker keeps running across renders while its key is unchanged, so the same dispatched
    // text does not start a second query.
    if (renderState.isInSearchContext && renderState.dispatchedSearchText.isNotBlank()) {
      val searchWorker = orderRepository.searchOrders(
          renderProps.filter.getSearchQuery(
              renderState.dispatchedSearchText,
              searchRangeMillis,
              currentTime.zonedDateTime()
          )
      ).asWorker()

      // Flipping the switch changes the key, which restarts the search.
      context.runningWorker(
          worker = searchWorker,
          key = if (renderState.redoSearchSwitch) {
            "$SEARCH_ORDERS_WORKER_KEY_A${renderState.dispatchedSearchText}"
          } else {
            "$SEARCH_ORDERS_WORKER_KEY_B${renderState.dispatchedSearchText}"
          }
      ) {
        // Any result other than Success, such as a failure, is treated as a search error.
        when (it) {
          is ResultState.Success -> UpdateSearchResults(it.response, renderProps.filter)
          else -> SearchError
        }
      }
    }

    val editText = context.renderEditText1(
        renderState.searchText,
        "search_text"
    ) { newText -> EnterSearchText(newText) }

    val onFocusChanged = { hasFocus: Boolean ->
      context.actionSink.send(ChangeSearchFocus(hasFocus))
    }
    val onPressedEnter = { context.actionSink.send(DispatchSearch) }
    val onClickedTransactionsLink = { activityAppletGateway.activateInitialScreen() }
    val onClickedRetrySearch = { context.actionSink.send(ForceSearch) }

    // The fixed key means the cache clear runs once for each stretch spent outside the search
    // context, not on every render.
    if (!renderState.isInSearchContext) {
      val clearWorker = orderRepository.clearSearchCache().asWorker()

      context.runningWorker(
          worker = clearWorker,
          key = CLEAR_SEARCH_ORDERS_KEY
      ) {
        WorkflowAction.noAction()
      }
    }

    // The checks run in order of priority. With searchText "ab", dispatchedSearchText "a" and
    // isSearching true, LOADING wins over TYPING. If isSearching is false, the same text gives
    // TYPING, even when an old error or old results exist.
    val displayState = if (!renderState.isInSearchContext) {
      SearchDisplayState.NOT_SEARCHING
    } else if (renderState.isSearching) {
      SearchDisplayState.LOADING
    } else if (renderState.dispatchedSearchText != renderState.searchText) {
      SearchDisplayState.TYPING
    } else if (renderState.dispatchedSearchText.isEmpty()) {
      SearchDisplayState.SHOW_INFO_TEXT
    } else if (renderState.searchError) {
      SearchDisplayState.ERROR
    } else if (renderState.searchResults.isEmpty()) {
      SearchDisplayState.NO_SEARCH_RESULTS
    } else if (renderState.searchResults.isNotEmpty()) {
      SearchDisplayState.SHOW_RESULTS
    } else {
      SearchDisplayState.NOT_SEARCHING
    }

    return SearchRendering(
        isSearchEnabled = true,
        searchDisplayState = displayState,
        numberOfDaysSearched = searchRangeDays,
        searchEditText = editText,
        searchResults = renderState.searchResults,
        onChangedSearchFocus = onFocusChanged,
        onPressedEnter = onPressedEnter,
        onClickedTransactionsLink = onClickedTransactionsLink,
        onClickedRetrySearch = onClickedRetrySearch
    )
  }

  /**
   * No state is saved, and initialState ignores the snapshot, so a restore always begins from the
   * initial state.
   */
  override fun snapshotState(state: SearchState) = null

  internal sealed class Action : WorkflowAction<Props, SearchState, OrderHubResult>() {

    data class EnterSearchText(val newSearchText: String) : Action() {
      override fun Updater.apply() {
        // Only the typed text changes here. Dispatch is left to the debounce timer or to Enter.
        state = state.copy(searchText = newSearchText)
      }
    }

    object DispatchSearch : Action() {
      override fun Updater.apply() {
        // Dispatching blank text does not set loading, since a blank dispatchedSearchText never
        // starts a search. Dispatching the same text again keeps the loading state as it is, since
        // the search worker key does not change.
        state =
          state.copy(
              dispatchedSearchText = state.searchText,
              isSearching = if (state.searchText == state.dispatchedSearchText) {
                state.isSearching
              } else {
                state.searchText.isNotBlank()
              }
          )
      }
    }

    object ForceSearch : Action() {
      override fun Updater.apply() {
        // Toggling the switch moves the search key between the A and B prefixes. This restarts the
        // query even when the text is unchanged, as the retry button needs.
        state = state.copy(redoSearchSwitch = !state.redoSearchSwitch, isSearching = true)
      }
    }

    data class UpdateSearchResults(
      val newOrders: List<Order>,
      val filter: Filter
    ) : Action() {
      override fun Updater.apply() {
        state = state.copy(
            isSearching = false,
            searchResults = newOrders,
            searchError = false
        )
      }
    }

    object SearchError : Action() {
      override fun Updater.apply() {
        // Earlier searchResults stay in state, but ERROR comes before both results checks in
        // render.
        state = state.copy(isSearching = false, searchError = true)
      }
    }

    data class ChangeSearchFocus(val isFocused: Boolean) : Action() {
      override fun Updater.apply() {
        // Losing focus resets every field. The next render then sees isInSearchContext false and
        // runs the cache clear worker.
        state = if (isFocused) {
          state.copy(isInSearchContext = true)
        } else {
          SEARCH_INITIAL_STATE
        }
      }
    }
  }
}

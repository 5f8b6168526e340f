/*
 * Declares the contract for the order-search workflow: it takes a Filter as props, keeps a
 * SearchState, emits OrderHubResult outputs and renders a SearchRendering. The rendering bundles
 * what the view shows (display state, days searched, editable text, matching orders) with the
 * callbacks the view invokes for focus changes, Enter, the transactions link and retry.
 */
package com.squareup.ui.orderhub.search

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.OrderHubResult
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.StatefulWorkflow

abstract class OrderSearchWorkflow : StatefulWorkflow<OrderSearchWorkflow.Props, SearchState, OrderHubResult, OrderSearchWorkflow.SearchRendering>() {

  data class Props(val filter: Filter)

  data class SearchRendering(
    val isSearchEnabled: Boolean,
    val searchDisplayState: SearchDisplayState,
    val numberOfDaysSearched: Int,
    val searchEditText: WorkflowEditableText?,
    val searchResults: List<Order>,
    val onChangedSearchFocus: (Boolean) -> Unit,
    val onPressedEnter: () -> Unit,
    val onClickedTransactionsLink: () -> Unit,
    val onClickedRetrySearch: () -> Unit
  ) {

    companion object {
      /**
       * Inert rendering for when search is off: disabled, NOT_SEARCHING, zero days, no text field,
       * empty results and no-op callbacks, so a view can draw it without any live state.
       */
      val SEARCH_NOT_ALLOWED = SearchRendering(false, SearchDisplayState.NOT_SEARCHING, 0, null, listOf(), {}, {}, {}, {})
    }

    /**
     * The single phase of the search UI that the view should present at a time.
     */
    enum class SearchDisplayState {
      NOT_SEARCHING,
      SHOW_INFO_TEXT,
      TYPING,
      LOADING,
      SHOW_RESULTS,
      NO_SEARCH_RESULTS,
      ERROR
    }
  }

}

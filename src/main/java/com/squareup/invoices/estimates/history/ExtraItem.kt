/*
 * Non-estimate list items: a load-more entry with its state, an empty-state entry, and a
 * no-search-results marker.
 */
package com.squareup.invoices.estimates.history

import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.ui.LoadMoreState

sealed class ExtraItem {
  data class LoadMore(val loadMoreState: LoadMoreState) : ExtraItem()

  /**
   * Both fields default, so NullState() carries no filter and reports no created estimates.
   */
  data class NullState(val stateFilter: ListEstimatesRequest.StateFilter? = null, val hasCreatedEstimates: Boolean = false) : ExtraItem()

  object NoSearchResults : ExtraItem()
}

/*
 * Turns a state filter plus optional search query into pages of estimate details for the shared
 * paging loader. Callers push a new Input through updateInput, and input() drops repeats before
 * the loader fetches. fetch asks the estimate service for one page using the page's key and size.
 * A success becomes a Response.Success carrying that page's items and the next paging key; a
 * failure becomes a Response.Error with ShowFailureError.
 */
package com.squareup.invoices.estimates.history

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.SingleIn
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.AbstractLoader.PagingParams
import com.squareup.datafetch.AbstractLoader.Response
import com.squareup.datafetch.LoaderError.ShowFailureError
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.invoices.estimates.EstimatesAppletScope
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.SearchData
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.SearchData.NotSearching
import com.squareup.invoices.estimates.history.EstimateHistoryScreen.SearchData.Searching
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter.UNKNOWN
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@SingleIn(EstimatesAppletScope::class)
internal class EstimateLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer,
  private val estimateService: ClientEstimateServiceHelper
) : AbstractLoader<EstimateLoader.Input, EstimateDisplayDetails>(connectivityMonitor, mainScheduler, threadEnforcer) {
  /**
   * Holds the latest requested Input before duplicates are removed; updateInput reads its current
   * filter, and EstimateLoaderHelper reads it directly to show the input as typed.
   */
  val unfilteredInput = BehaviorRelay.create<Input>()

  data class Input(
    val stateFilter: StateFilter,
    val searchData: SearchData = NotSearching
  )

  override fun input() = unfilteredInput
    // A blank search and not searching count as the same input, so switching between them
    // doesn't trigger a new fetch.
    .distinctUntilChanged { lastInput, newInput ->
      lastInput.stateFilter == newInput.stateFilter && when {
        // Two searches with the same filter match only when equal, so any change in query text
        // fetches again.
        lastInput.searchData is Searching && newInput.searchData is Searching ->
          lastInput.searchData == newInput.searchData

        // For example, Searching with a blank query followed by NotSearching under the same filter
        // is dropped, while Searching with the query "abc" followed by NotSearching is passed on.
        lastInput.searchData is Searching && newInput.searchData is NotSearching ->
          lastInput.searchData.query.isBlank()

        lastInput.searchData is NotSearching && newInput.searchData is Searching ->
          newInput.searchData.query.isBlank()

        else -> true
      }
    }

  /**
   * With no arguments, the last filter is kept (UNKNOWN if nothing was sent yet). The search
   * always resets to NotSearching, so passing only a filter clears any search.
   */
  fun updateInput(
    stateFilter: StateFilter = unfilteredInput.value?.stateFilter ?: UNKNOWN,
    searchData: SearchData = NotSearching
  ) {
    unfilteredInput.accept(Input(stateFilter, searchData))
  }

  override fun fetch(
    input: Input,
    pagingParams: PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<Response<Input, EstimateDisplayDetails>> {
    // The query is null when not searching, via the SearchData.query extension below.
    return estimateService.listEstimates(
        input.stateFilter,
        input.searchData.query,
        pagingParams.pagingKey,
        pagingParams.pageSize
    )
        .map { result ->
          when (result) {
            is HandleSuccess -> Response.Success(
                input, pagingParams,
                result.response.estimate_display_details,
                result.response.paging_key
            )

            is ShowFailure -> Response.Error(input, pagingParams, ShowFailureError)
          }
        }
        .doOnSubscribe(onSubscribe)
  }

  /**
   * Gives a nullable query for both SearchData cases, so fetch can pass it straight to the
   * service.
   */
  private val SearchData.query
    get() = when (this) {
      is Searching -> query
      NotSearching -> null
    }

  companion object {
    const val SEARCH_DELAY_MS = 200L
  }
}

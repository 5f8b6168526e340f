/*
 * Merges the loader's raw input, progress state and accumulated results into one stream of screen
 * states. It also registers the loader with the Mortar scope it enters. First-page loading or
 * failure becomes a full-screen Loading or Failure state. Anything else becomes a Result holding
 * all loaded items and the load-more footer state, and repeated equal states are dropped.
 */
package com.squareup.invoices.estimates.history

import com.squareup.dagger.SingleIn
import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.datafetch.AbstractLoader.LoaderState.Progress
import com.squareup.datafetch.AbstractLoader.LoaderState.Results
import com.squareup.invoices.estimates.EstimatesAppletScope
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.ui.LoadMoreState
import com.squareup.ui.LoadMoreState.LOADING
import com.squareup.ui.LoadMoreState.NO_CONNECTION_RETRY
import com.squareup.ui.LoadMoreState.NO_MORE
import com.squareup.util.rx2.Observables
import mortar.MortarScope
import mortar.Scoped
import javax.inject.Inject

@SingleIn(EstimatesAppletScope::class)
internal class EstimateLoaderHelper @Inject constructor(
  val loader: EstimateLoader,
) : Scoped {

  /**
   * Loading and Failure only apply to the first page; later pages show up as a Result's
   * loadMoreState.
   */
  sealed class EstimateLoaderState {
    /**
     * Something is being loaded.
     */
    data class Loading(val input: EstimateLoader.Input) :
      EstimateLoaderState()

    data class Failure(val input: EstimateLoader.Input) :
      EstimateLoaderState()

    data class Result(
      val results: List<EstimateDisplayDetails>,
      val input: EstimateLoader.Input,
      val loadMoreState: LoadMoreState
    ) : EstimateLoaderState()
  }

  /**
   * Registering lets the loader follow this scope's lifecycle, so it runs only while the scope is
   * alive.
   */
  override fun onEnterScope(scope: MortarScope) = scope.register(loader)

  /**
   * combineLatest emits nothing until every source has emitted once, so no state appears before
   * the first updateInput call; startWith keeps the results source from holding things up.
   */
  fun loaderState() = Observables.combineLatest(
      loader.unfilteredInput,
      loader.state(),
      loader.results()
          .startWith(
              // Take LoaderState<EstimateDisplayDetails> as a Results state with empty results,
              // so we can convert into a EstimateLoaderState.Result even when the loading hasn't happened.
              Results(
                  EstimateLoader.Input(ListEstimatesRequest.StateFilter.ALL),
                  firstPage = true,
                  items = emptyList(),
                  hasMore = false
              )
          ),
      { input: EstimateLoader.Input,
        state: LoaderState<EstimateLoader.Input, EstimateDisplayDetails>,
        results: Results<EstimateLoader.Input, EstimateDisplayDetails>
        ->
        when {
          // The first-page checks come before the fallback, so a first-page failure shows Failure
          // instead of an empty list.
          state.didFailLoadingFirstPage() -> EstimateLoaderState.Failure(state.input)
          state.isLoadingFirstPage() -> EstimateLoaderState.Loading(state.input)
          else ->
            EstimateLoaderState.Result(
                (state as? Results<EstimateLoader.Input, EstimateDisplayDetails> ?: results).items.flatten(),
                input,
                when (state) {
                  is LoaderState.Failure<*> -> NO_CONNECTION_RETRY
                  is Progress<*> -> LOADING
                  else -> NO_MORE
                }
            )
        }
      }
  ).distinctUntilChanged()

  override fun onExitScope() {
    // Nothing
  }

  /**
   * Utilities to determine if a [LoaderState] corresponds to the first page being loaded,
   * or failing to load.
   */
  companion object {
    /**
     * True only while the first page is in progress; later pages return false.
     */
    fun LoaderState<*, *>.isLoadingFirstPage() =
      this is Progress<*> && isFirstPage

    fun LoaderState<*, *>.didFailLoadingFirstPage() =
      this is LoaderState.Failure<*> && isFirstPage
  }
}

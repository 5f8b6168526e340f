/*
 * Combines the latest estimate loader state with the full-screen blur flag into the data the
 * estimate history screen shows, as an RxJava BiFunction for combining two streams. Every branch
 * copies the state filter and search data from the loader's input, so the current filter and
 * search stay visible while loading, on error and with results.
 */
package com.squareup.invoices.estimates

import com.squareup.invoices.estimates.history.EstimateHistoryScreen.EstimateHistoryScreenData
import com.squareup.invoices.estimates.history.EstimateLoaderHelper.EstimateLoaderState
import com.squareup.invoices.estimates.history.EstimateLoaderHelper.EstimateLoaderState.Failure
import com.squareup.invoices.estimates.history.EstimateLoaderHelper.EstimateLoaderState.Loading
import com.squareup.invoices.estimates.history.EstimateLoaderHelper.EstimateLoaderState.Result
import io.reactivex.functions.BiFunction

internal class EstimateHistoryScreenDataCombiner<T1, T2, R> : BiFunction<EstimateLoaderState, Boolean, EstimateHistoryScreenData> {
  override fun apply(
    loaderState: EstimateLoaderState,
    fullScreenBlurVisible: Boolean
  ): EstimateHistoryScreenData {
    // The when is used as a value with no else, so it covers each EstimateLoaderState subtype.
    // Failure drops the blur flag, and only Result carries results and the load-more state; for
    // example, Loading with the flag true gives ShowLoadingEstimateList with the flag true.
    return when (loaderState) {
      is Loading -> EstimateHistoryScreenData.ShowLoadingEstimateList(
          fullScreenBlurVisible = fullScreenBlurVisible,
          currentEstimateFilter = loaderState.input.stateFilter,
          searchData = loaderState.input.searchData
      )
      is Failure -> EstimateHistoryScreenData.ShowError(
          currentEstimateFilter = loaderState.input.stateFilter,
          searchData = loaderState.input.searchData
      )
      is Result -> EstimateHistoryScreenData.ShowEstimates(
          loadedInvoices = loaderState.results,
          fullScreenBlurVisible = fullScreenBlurVisible,
          currentEstimateFilter = loaderState.input.stateFilter,
          searchData = loaderState.input.searchData,
          loadMoreState = loaderState.loadMoreState
      )
    }
  }
}

/*
 * Declares the estimate history screen as a single stateless container key that bundles its
 * layout, its Dagger subcomponent and its coordinator lookup. The coordinator comes from the
 * component found through the view. The Runner interface sends screen data out as an Observable
 * and takes user actions back in. Screen data is always one of three states (loading, list of
 * estimates, error), and each state carries the chosen state filter and the search mode.
 */
package com.squareup.invoices.estimates.history

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.HidesMaster
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.invoices.estimates.InEstimatesAppletScope
import com.squareup.invoices.estimates.R
import com.squareup.invoices.estimates.history.dropdown.EstimateFilterDropDownView
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import com.squareup.ui.LoadMoreState
import com.squareup.ui.WithComponent

import dagger.Subcomponent

import io.reactivex.Observable

@WithComponent(EstimateHistoryScreen.Component::class)
object EstimateHistoryScreen : InEstimatesAppletScope(), LayoutScreen, CoordinatorProvider,
    HidesMaster {
  /**
   * Returning true asks the container to hide the master pane while this screen shows.
   */
  override fun getHideMaster() = true

  /**
   * Finds this screen's Component through the view and asks it for the coordinator.
   */
  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(view, Component::class.java).estimateHistoryCoordinator()
  }

  /**
   * Screen data flows out of the Runner, and paging, clicks, creation, search and filter actions
   * flow back into it.
   */
  interface Runner {
    fun estimateHistoryScreenData(): Observable<EstimateHistoryScreenData>
    fun loadMoreEstimates()
    fun onEstimateClicked(estimate: EstimateDisplayDetails)
    fun createEstimate()
    fun onSearchStateChanged(isSearching: Boolean)
    fun onSearchQueryEntered(query: String)
    fun onStateFilterSelected(stateFilter: StateFilter)
  }

  /**
   * Scoped to this screen, so one coordinator instance serves the screen while its scope lives.
   */
  @SingleIn(EstimateHistoryScreen::class)
  @Subcomponent
  interface Component {
    fun estimateHistoryCoordinator(): EstimateHistoryCoordinator
    fun inject(view: EstimateFilterDropDownView)
  }

  sealed class SearchData {
    object NotSearching : SearchData()
    /**
     * A new search starts with an empty query unless one is given.
     */
    data class Searching(val query: String = "") : SearchData()
  }

  sealed class EstimateHistoryScreenData {
    data class ShowLoadingEstimateList(
      val hasCreatedEstimates: Boolean,
      val stateFilter: StateFilter,
      val searchData: SearchData
    ) : EstimateHistoryScreenData()

    /**
     * loadMoreState tells the list whether more pages can be requested through loadMoreEstimates.
     */
    data class ShowEstimates(
      val estimates: List<EstimateDisplayDetails>,
      val hasCreatedEstimates: Boolean,
      val stateFilter: StateFilter,
      val searchData: SearchData,
      val loadMoreState: LoadMoreState
    ) : EstimateHistoryScreenData()

    /**
     * The error state still keeps the filter and search mode, so the controls can stay as they
     * were.
     */
    data class ShowError(
      val stateFilter: StateFilter,
      val searchData: SearchData
    ) : EstimateHistoryScreenData()
  }

  @JvmField
  val CREATOR: Parcelable.Creator<EstimateHistoryScreen> =
    object : ContainerTreeKey.PathCreator<EstimateHistoryScreen>() {
      override fun doCreateFromParcel(source: Parcel): EstimateHistoryScreen {
        // Restoring from a parcel returns the same object, because the screen holds no state.
        return EstimateHistoryScreen
      }

      override fun newArray(size: Int): Array<EstimateHistoryScreen?> {
        return arrayOfNulls(size)
      }
    }

  override fun screenLayout(): Int {
    return R.layout.estimates_history_view
  }

  interface ParentComponent {
    fun estimateHistoryComponent(): Component
  }
}

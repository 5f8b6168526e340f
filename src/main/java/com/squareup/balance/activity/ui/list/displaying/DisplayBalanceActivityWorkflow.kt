/*
 * Drives a paginated balance activity list for the activity type given in props, as a three-state
 * machine. FetchingBalanceActivity runs the repository's first fetch and moves to
 * ShowingBalanceActivities, which maps the loaded data and the selected bundle ids to UI rows.
 * Load-more and retry events move the shown state to FetchingMoreBalanceActivities, which keeps
 * rendering the old rows while the next page is fetched, then returns to the shown state. Refresh
 * resets the repository and starts over from the first fetch, and so does a change of type in
 * props. The same screen data goes out as a V1 or V2 screen depending on a feature flag.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.BalanceActivity
import com.squareup.balance.activity.data.BalanceActivityRepository
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityResult.ActivityWasTapped
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityResult.NavigateToTransferReports
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityState.FetchingBalanceActivity
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityState.FetchingMoreBalanceActivities
import com.squareup.balance.activity.ui.list.displaying.DisplayBalanceActivityState.ShowingBalanceActivities
import com.squareup.settings.server.Features
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Handles the logic of retrieving and paginating through balance activities of a given type.
 */
internal class DisplayBalanceActivityWorkflow @Inject constructor(
  private val balanceActivityRepository: BalanceActivityRepository,
  private val mapper: DisplayBalanceActivityMapper,
  private val merchantImageHelper: MerchantImageHelper,
  private val features: Features,
) : StatefulWorkflow<
  DisplayBalanceActivityProps,
  DisplayBalanceActivityState,
  DisplayBalanceActivityResult,
  DisplayActivitiesListChildScreen>() {

  /**
   * A saved snapshot restores the previous state, so a restored shown list renders without
   * fetching; with no snapshot, loading starts from the first fetch.
   */
  override fun initialState(
    props: DisplayBalanceActivityProps,
    snapshot: Snapshot?
  ): DisplayBalanceActivityState =
    snapshot?.toParcelable() ?: DisplayBalanceActivityState.FetchingBalanceActivity

  override fun onPropsChanged(
    old: DisplayBalanceActivityProps,
    new: DisplayBalanceActivityProps,
    state: DisplayBalanceActivityState
  ): DisplayBalanceActivityState {
    return when {
      // A shown list or a load-more fetch is reset when the type changes. FetchingBalanceActivity
      // reads props.type on every render, so it needs no reset.
      state is ShowingBalanceActivities && state.type != new.type ->
        FetchingBalanceActivity
      // The old rows belong to the previous type, so the pending load-more is dropped and the list
      // is fetched again.
      state is FetchingMoreBalanceActivities && state.type != new.type ->
        FetchingBalanceActivity
      else -> state
    }
  }

  override fun render(
    props: DisplayBalanceActivityProps,
    state: DisplayBalanceActivityState,
    context: RenderContext
  ): DisplayActivitiesListChildScreen {
    val result = when (state) {
      FetchingBalanceActivity -> {
        val type = props.type

        // Keying by type means a new type starts a new worker, while re-renders with the same type
        // keep the running fetch instead of restarting it.
        context.runningWorker(
          worker = balanceActivityRepository.balanceActivity(type).asWorker(),
          key = type.toString()
        ) { balanceActivity: BalanceActivity ->
          action {
            // Selection starts empty for every freshly loaded list.
            this.state = ShowingBalanceActivities(
              type = type,
              balanceActivity = balanceActivity,
              selectedBundleIds = listOf()
            )
          }
        }

        // No error/retry handling for the first fetch.
        UiBalanceActivityResult.Loading
      }
      is ShowingBalanceActivities -> {
        val activityResults = mapper.mapToUiActivityList(
          tabType = state.type,
          result = state.balanceActivity,
          selectedBundleIds = state.selectedBundleIds
        )

        UiBalanceActivityResult.Success(activityResults)
      }
      is FetchingMoreBalanceActivities -> {
        val single = balanceActivityRepository.fetchMoreBalanceActivity(state.type)

        // The constant key keeps one load-more worker alive across re-renders of this state; it
        // stops once render no longer runs it after the state moves on.
        context.runningWorker(
          single.asWorker(),
          key = ""
        ) { balanceActivity: BalanceActivity ->
          action {
            (this.state as? FetchingMoreBalanceActivities)?.let {
              // The cast ignores the result unless the state is still a load-more fetch, and it
              // carries over bundles selected before the load started.
              this.state = ShowingBalanceActivities(
                it.type,
                balanceActivity,
                it.selectedBundleIds
              )
            }
          }
        }

        // The previous page's rows stay on screen during the load, with a trailing error row
        // swapped for a load-more spinner.
        mapper.mapToUiActivityList(
          tabType = state.type,
          result = state.balanceActivity,
          selectedBundleIds = state.selectedBundleIds
        ).let {
          UiBalanceActivityResult.Success(it).replaceLoadMoreErrorWithLoading()
        }
      }
    }
    // Handlers are rebuilt on every render; each acts on this.state at the moment its event
    // arrives, not on the state passed to this render.
    val v1Screen = DisplayActivitiesListChildScreenV1(
      balanceActivityResult = result,
      isRefreshing = state.isRefreshing,
      recyclerSavedInstance = props.recyclerSavedInstance,
      onActivitySelected = context.eventHandler { balanceActivity, rowPosition ->
        if (balanceActivity is UnifiedActivityV2.Bundle) {
          // Bundle taps toggle selection only while the list is shown; taps during either fetch
          // are ignored.
          val shownState = this.state as? ShowingBalanceActivities
          if (shownState != null) {
            val oldSelected = shownState.selectedBundleIds
            // Toggle by id: with selected [a], tapping bundle a gives [] and tapping bundle b
            // gives [a, b].
            val newSelected = oldSelected.toMutableList().apply {
              if (contains(balanceActivity.id)) {
                remove(balanceActivity.id)
              } else {
                add(balanceActivity.id)
              }
            }
            this.state = shownState.copy(selectedBundleIds = newSelected)
          }
        } else {
          // Non-bundle rows go to the parent together with their row position.
          setOutput(ActivityWasTapped(balanceActivity, rowPosition))
        }
      },
      onLoadMore = context.eventHandler {
        (this.state as? ShowingBalanceActivities)?.let { shown ->
          this.state = FetchingMoreBalanceActivities(
            type = shown.type,
            balanceActivity = shown.balanceActivity,
            selectedBundleIds = shown.selectedBundleIds
          )
        }
      },
      onRetry = context.eventHandler {
        (this.state as? ShowingBalanceActivities)?.let { shown ->
          this.state = FetchingMoreBalanceActivities(
            type = shown.type,
            balanceActivity = shown.balanceActivity,
            selectedBundleIds = shown.selectedBundleIds
          )
        }
      },
      onRefresh = context.eventHandler {
        // Reset the repository, then fetch again from the start
        balanceActivityRepository.reset()
        // The repository is reset first, so the worker that the next render starts for
        // FetchingBalanceActivity begins from the first page.
        this.state = FetchingBalanceActivity
      },
      onOpenTransferReports = context.eventHandler { it: Parcelable? ->
        setOutput(NavigateToTransferReports(it))
      }
    )
    return when {
      // The flag is read on every render, so a change takes effect on the next render without
      // touching state.
      features.isEnabled(Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2) -> {
        v1Screen.toV2(merchantImageHelper)
      }
      else -> v1Screen
    }
  }

  override fun snapshotState(state: DisplayBalanceActivityState): Snapshot = state.toSnapshot()

  /**
   * Both fetch states report refreshing, so the refresh indicator shows during a load-more as well
   * as during the first fetch.
   */
  private val DisplayBalanceActivityState.isRefreshing
    get() = when (this) {
      FetchingBalanceActivity -> true
      is FetchingMoreBalanceActivities -> true
      is ShowingBalanceActivities -> false
    }

  /**
   * Replaces a trailing [error row][UiBalanceActivity.ErrorRow] with a
   * [load more row][UiBalanceActivity.LoadMore].
   */
  private fun UiBalanceActivityResult.replaceLoadMoreErrorWithLoading() = when (this) {
    is UiBalanceActivityResult.Success -> {
      // Example: rows [A, B, ErrorRow] become [A, B, LoadMore]; a list ending in any other row is
      // returned unchanged.
      val lastRow = activity.last()
      if (lastRow is UiBalanceActivity.ErrorRow) {
        // subList excludes its end index, so this drops only the last row.
        val itemsExcludingLastRow = activity.subList(0, activity.size - 1)
        val activityWithSpinnerLoader = itemsExcludingLastRow + UiBalanceActivity.LoadMore()
        copy(activity = activityWithSpinnerLoader)
      } else {
        this
      }
    }
    else -> this
  }

  /**
   * Copies every V1 field unchanged and adds the image helper, so both screens share the same
   * handlers and rows.
   */
  private fun DisplayActivitiesListChildScreenV1.toV2(
    merchantImageHelper: MerchantImageHelper
  ): DisplayActivitiesListChildScreenV2 {
    return DisplayActivitiesListChildScreenV2(
      balanceActivityResult = balanceActivityResult,
      isRefreshing = isRefreshing,
      recyclerSavedInstance = recyclerSavedInstance,
      onActivitySelected = onActivitySelected,
      onLoadMore = onLoadMore,
      onRetry = onRetry,
      onRefresh = onRefresh,
      onOpenTransferReports = onOpenTransferReports,
      merchantImageHelper = merchantImageHelper
    )
  }
}

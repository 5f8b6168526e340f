/*
 * Drives a paged list of card disputes for one tab. It keeps one cache for in-progress disputes
 * and one cache that the resolved and all tabs share. render picks the cache for the props' type.
 * While that cache is Fetching or FetchingMore, render runs a worker that calls the repository,
 * and toListCache merges the result into new state. UI events either move a cache back to Fetching
 * or FetchingMore, which starts the next fetch on the following render, or emit outputs.
 * toUiDisputesListResult turns the chosen cache into rows, and the state is parceled into
 * snapshots and reset when the user token changes.
 */
package com.squareup.balance.squarecard.disputes.list

import android.os.Parcel
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeMapper
import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType.IN_PROGRESS
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType.RESOLVED
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType.ALL
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesListResult
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesListResult.Error
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesListResult.Success
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesRepository
import com.squareup.balance.squarecard.disputes.impl.R
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.BackFromDisputesList
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.SelectedDispute
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.SelectedDisputeType
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache.ErredFetching
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache.ErredFetchingMore
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache.Fetching
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache.FetchingMore
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListState.ListCache.Showing
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.MessageRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.RetryBatchButtonRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.RetryLoadingButtonRow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * The mapper converts each fetched dispute into the form stored in the caches and shown as rows.
 */
class SquareCardDisputesListWorkflow @Inject constructor(
  private val disputesRepository: SquareCardDisputesRepository,
  private val mapper: SquareCardDisputeMapper
) : StatefulWorkflow<SquareCardDisputesListProps, SquareCardDisputesListState, SquareCardDisputesListOutput, LayerRendering>() {
  /**
   * A missing snapshot, or one with zero bytes, yields the default state.
   */
  override fun initialState(
    props: SquareCardDisputesListProps,
    snapshot: Snapshot?
  ): SquareCardDisputesListState =
    // Restore the state parceled by snapshotState, if there is one.
    snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // The whole byte array is unmarshalled and the read position is rewound to the start,
        // because readParcelable reads from the current position.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // Snapshot's class loader is used to find the state class, and the non-null assertion
        // throws if the parcel holds no state.
        val restored = parcel.readParcelable<SquareCardDisputesListState>(
          Snapshot::class.java.classLoader
        )!!
        // The parcel is recycled only after the state has been read out of it.
        parcel.recycle()
        restored
      } ?: SquareCardDisputesListState()

  override fun onPropsChanged(
    old: SquareCardDisputesListProps,
    new: SquareCardDisputesListProps,
    state: SquareCardDisputesListState
  ): SquareCardDisputesListState {
    return if (old.userToken != new.userToken) {
      // Reset the state in case the user token changes, the
      // SquareCardDisputesListScreen will be re-rendered after resetting the
      // state.
      SquareCardDisputesListState()
    } else {
      // With the same token the caches are kept as they are, including any fetch that is still
      // running.
      state
    }
  }

  override fun render(
    renderProps: SquareCardDisputesListProps,
    renderState: SquareCardDisputesListState,
    context: RenderContext
  ): LayerRendering {
    // RESOLVED and ALL share one cache, so those two tabs show the same list and the same fetch
    // progress.
    val renderingState = when (renderProps.type) {
      IN_PROGRESS -> renderState.inProgressDisputes
      RESOLVED, ALL -> renderState.resolvedDisputes
    }
    when (renderingState) {
      is Fetching -> {
        // A fresh worker is declared on each render; the workflow runtime keeps an already running
        // one alive as long as later renders pass the same key. The key is the dispute type, so
        // each type has at most one first-page fetch at a time.
        val fetching = Worker.from {
          disputesRepository.listTransactionDisputes(renderProps.type)
        }

        context.runningWorker(fetching, renderProps.type.toString()) { result ->
          val newState = when (result.type) {
            IN_PROGRESS -> renderState.copy(
              inProgressDisputes = result.toListCache(renderState.inProgressDisputes)
            )

            RESOLVED, ALL -> renderState.copy(
              resolvedDisputes = result.toListCache(renderState.resolvedDisputes)
            )
          }
          action {
            state = newState
          }
        }
      }

      is FetchingMore -> {
        val fetchingMore = Worker.from {
          disputesRepository.listTransactionDisputes(
            renderProps.type,
            renderingState.batchToken
          )
        }

        // The key is the batch token, so retrying a failed page reuses the key, while each new
        // page gets its own worker.
        context.runningWorker(fetchingMore, renderingState.batchToken) { result ->
          val newState = when (result.type) {
            IN_PROGRESS -> renderState.copy(
              inProgressDisputes = result.toListCache(renderState.inProgressDisputes)
            )

            RESOLVED, ALL -> renderState.copy(
              resolvedDisputes = result.toListCache(renderState.resolvedDisputes)
            )
          }
          action {
            state = newState
          }
        }
      }

      // do nothing
      is ErredFetching -> { }
      is ErredFetchingMore -> {}
      is Showing -> {}
    }

    return SquareCardDisputesListScreen(
      SquareCardDisputesListScreenData(
        selectedTab = renderProps.type,
        disputesListResult = renderingState.toUiDisputesListResult(renderProps.type)
      ),
      onSelectTab = context.eventHandler { selectedType: SquareCardDisputeType ->
        if (selectedType != props.type) {
          setOutput(SelectedDisputeType(selectedType))
        }
      },
      onSelectDispute = context.eventHandler { dispute: SquareCardDispute ->
        setOutput(SelectedDispute(dispute))
      },
      onLoadMore = context.eventHandler {
        // Load-more only acts on a Showing list or retries a failed page. While a fetch is
        // running, or after a first-page error, it does nothing.
        when (renderingState) {
          is Showing -> {
            // A null token means there is no further page, so the state stays unchanged.
            renderingState.nextBatchToken?.let { token ->
              state = when (props.type) {
                IN_PROGRESS -> state.copy(
                  inProgressDisputes = FetchingMore(
                    renderingState.disputes,
                    token
                  )
                )

                RESOLVED, ALL -> state.copy(
                  resolvedDisputes = FetchingMore(
                    renderingState.disputes,
                    token
                  )
                )
              }
            }
          }

          is ErredFetchingMore -> {
            // The retry keeps the rows already loaded and requests the same batch token that
            // failed.
            state = when (props.type) {
              IN_PROGRESS -> state.copy(
                inProgressDisputes = FetchingMore(
                  renderingState.disputes,
                  renderingState.batchToken
                )
              )

              RESOLVED, ALL -> state.copy(
                resolvedDisputes = FetchingMore(
                  renderingState.disputes,
                  renderingState.batchToken
                )
              )
            }
          }

          // no-op
          is Fetching -> {}
          is ErredFetching -> {}
          is FetchingMore -> {}
        }
      },
      onRefresh = context.eventHandler {
        // Refresh drops this tab's rows by going back to Fetching, which starts a new first-page
        // fetch on the next render; the other cache is untouched.
        state = when (props.type) {
          IN_PROGRESS -> state.copy(
            inProgressDisputes = Fetching
          )

          RESOLVED, ALL -> state.copy(resolvedDisputes = Fetching)
        }
      },
      onBack = context.eventHandler {
        setOutput(BackFromDisputesList)
      }
    )
  }

  /**
   * The state is written as a parcelable snapshot, the format that initialState reads back.
   */
  override fun snapshotState(state: SquareCardDisputesListState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Merges a fetch result into the cache the fetch started from. From Fetching, a success shows
   * the mapped page and an error becomes ErredFetching. From FetchingMore, a success appends: 20
   * cached rows plus a page of 10 give 30 rows with the new page's token. An error there keeps the
   * 20 rows and the old token for a retry. A result for any other cache is ignored and that cache
   * is returned unchanged.
   */
  fun SquareCardDisputesListResult.toListCache(
    previousListCache: ListCache
  ): ListCache {
    return when (previousListCache) {
      is Fetching -> {
        when (this) {
          is Success -> {
            Showing(
              disputes.map(mapper::map),
              batchToken
            )
          }

          is Error -> ErredFetching
        }
      }

      is FetchingMore -> {
        when (this) {
          is Success -> {
            Showing(
              previousListCache.disputes + disputes.map(mapper::map),
              batchToken
            )
          }
          is Error -> ErredFetchingMore(
            previousListCache.disputes,
            previousListCache.batchToken
          )
        }
      }

      else -> previousListCache
    }
  }

  /**
   * @param [type] the type of dispute to map the data for.
   */
  private fun ListCache.toUiDisputesListResult(
    type: SquareCardDisputeType
  ): UiDisputesListResult {
    return when (this) {
      is Fetching -> UiDisputesListResult.Loading

      is Showing -> {
        var disputesList = disputes
        // add batching row at the end if there's more items to fetch.
        if (nextBatchToken.isNullOrEmpty().not()) {
          disputesList += UiTransactionDispute.BatchingRow
        }

        // This check runs after the batching row may have been added. So the empty message
        // replaces the list only when there are no disputes and no further page, for example 0
        // disputes with a null token.
        if (disputesList.isEmpty()) {
          val textModel: TextModel<String> = when (type) {
            IN_PROGRESS -> ResourceString(R.string.square_card_disputes_list_empty_in_progress)
            RESOLVED, ALL -> ResourceString(R.string.square_card_disputes_list_empty_resolved)
          }

          UiDisputesListResult.Displaying(listOf(MessageRow(textModel)))
        } else {
          UiDisputesListResult.Displaying(disputesList)
        }
      }

      is ErredFetching -> {
        // A failed first page has no rows to keep, so it shows only the error message and a retry
        // row.
        val textModel =
          ResourceString(R.string.square_card_disputes_list_erred_loading)
        UiDisputesListResult.Displaying(
          listOf(MessageRow(textModel), RetryLoadingButtonRow)
        )
      }

      is FetchingMore -> UiDisputesListResult.Displaying(
        disputes + UiTransactionDispute.BatchingRow
      )

      is ErredFetchingMore -> {
        // A failed later page keeps the loaded rows and appends the error message and a retry row
        // below them. That retry row leads to the ErredFetchingMore branch of onLoadMore.
        val textModel =
          ResourceString(R.string.square_card_disputes_list_erred_loading_more)
        UiDisputesListResult.Displaying(
          disputes + listOf(MessageRow(textModel), RetryBatchButtonRow)
        )
      }
    }
  }
}

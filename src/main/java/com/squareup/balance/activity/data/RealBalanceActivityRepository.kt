/*
 * Keeps one relay per activity type, each holding a pending and a completed result, and fills
 * those results from the remote store. Observing a type fetches the first page of any result that
 * is Loading or Error, zips the two and writes the pair back into the relay. Fetching more appends
 * the next page of one result, pending before completed, and writes that back as well. Every
 * remote request uses one shared upper timestamp bound, which reset clears along with all four
 * relays.
 */
package com.squareup.balance.activity.data

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.BalanceActivityType.ALL
import com.squareup.balance.activity.data.BalanceActivityType.CARD_SPEND
import com.squareup.balance.activity.data.BalanceActivityType.PAYMENT_PROCESSING
import com.squareup.balance.activity.data.BalanceActivityType.TRANSFERS
import com.squareup.balance.activity.data.UnifiedActivityResult.HasData
import com.squareup.balance.activity.data.UnifiedActivityResult.HasData.ErrorFetchingMore
import com.squareup.balance.activity.data.UnifiedActivityResult.HasData.Success
import com.squareup.balance.activity.data.UnifiedActivityResult.Loading
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.time.DateTime
import com.squareup.util.ProtoTimes
import com.squareup.util.rx2.Singles
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

/**
 * Stores the last response from remote.
 *
 * For every [fetchMoreBalanceActivity] call, the [remoteStore] is queried for the next page
 * when a batch token is available.
 *
 * For every [balanceActivity] call:
 * - The [remoteStore] is queried for each result that is still loading or was an error.
 * - The previous result is used otherwise.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
internal class RealBalanceActivityRepository @Inject constructor(
  private val remoteStore: RemoteBalanceActivityDataStore
) : BalanceActivityRepository {
  /** Upper bound for event timestamps, fixed on first use and cleared on reset. */
  private var _maxLatestEventAt: DateTime? = null

  /**
   * Both results Loading is the state that makes balanceActivity fetch both first pages and makes
   * fetchMoreBalanceActivity wait for them.
   */
  private val initial = BalanceActivity(
    pendingResult = UnifiedActivityResult.Loading,
    completedResult = UnifiedActivityResult.Loading
  )
  /**
   * Each type has its own relay, so pages loaded for one filter never mix into another's lists.
   */
  private val allActivityRelay = BehaviorRelay.createDefault<BalanceActivity>(initial)
  private val cardSpendRelay = BehaviorRelay.createDefault<BalanceActivity>(initial)
  private val transfersRelay = BehaviorRelay.createDefault<BalanceActivity>(initial)
  private val salesRelay = BehaviorRelay.createDefault<BalanceActivity>(initial)

  override fun balanceActivity(type: BalanceActivityType): Observable<BalanceActivity> =
    findRelay(type).refetchOnErrorOrLoading(type)

  override fun fetchMoreBalanceActivity(
    type: BalanceActivityType
  ): Single<BalanceActivity> {
    // firstOrError keeps only the first merged page, and doOnSuccess writes it into the relay so
    // open balanceActivity streams receive the longer list.
    val relay = findRelay(type)
    return relay
        .switchMap { response ->
          // While the first page is still loading, wait for it before loading more.
          if (response.pendingResult is Loading && response.completedResult is Loading) {
            // Fetches the first page in response.
            balanceActivity(type)
          } else Observable.just(response)
        }
        .switchMapSingle { loadMoreData(type, it) }
        .firstOrError()
        .doOnSuccess { relay.accept(it) }
  }

  /**
   * The bound is cleared first so the next request takes a fresh "now"; pushing initial differs
   * from any loaded value, so open streams pass it and refetch both sections.
   */
  override fun reset() {
    _maxLatestEventAt = null
    allActivityRelay.accept(initial)
    cardSpendRelay.accept(initial)
    transfersRelay.accept(initial)
    salesRelay.accept(initial)
  }

  //////////////////
  // Private ///////
  //////////////////

  private fun findRelay(
    type: BalanceActivityType
  ): BehaviorRelay<BalanceActivity> = when (type) {
    ALL -> allActivityRelay
    CARD_SPEND -> cardSpendRelay
    TRANSFERS -> transfersRelay
    PAYMENT_PROCESSING -> salesRelay
  }

  private fun findWhichResultToUpdate(response: BalanceActivity): ResultToUpdate? {
    // Pending is checked first, so completed pages load only once pending has no batch token; the
    // cast assumes a result with a token is HasData.
    return if (response.pendingResult.hasBatchToken()) {
      ResultToUpdate(response.pendingResult as HasData, isPending = true)
    } else if (response.completedResult.hasBatchToken()) {
      ResultToUpdate(response.completedResult as HasData, isPending = false)
    } else {
      null
    }
  }

  /**
   * Uses the [currentResponse] to load the next page of data.
   * Returns the [currentResponse] unchanged when neither result has a batch token.
   */
  private fun loadMoreData(
    type: BalanceActivityType,
    currentResponse: BalanceActivity
  ): Single<BalanceActivity> {
    // With no token on either side there is nothing left to page, and the caller still gets a
    // value so firstOrError completes.
    val toUpdate = findWhichResultToUpdate(currentResponse)
        ?: return Single.just(currentResponse)
    val (currentSection, isPending) = toUpdate

    val nextDataChunkSingle = if (isPending) {
      remoteStore.fetchPendingBalanceActivity(
          type = type,
          maxLatestEventAt = maxLatestEventAt(),
          batchToken = currentSection.batchToken!!
      )
    } else {
      remoteStore.fetchCompletedBalanceActivity(
          type = type,
          maxLatestEventAt = maxLatestEventAt(),
          batchToken = currentSection.batchToken!!
      )
    }

    // Example: 20 pending activities plus a 10-item page gives Success with 30 items and the new
    // token; any non-Success page gives ErrorFetchingMore with the same 20 items and the old
    // token, so the next call retries that page.
    return nextDataChunkSingle
        .map { response ->
          val overallMergedResponse = when (response) {
            is Success -> Success(
                activities = currentSection.activities + response.activities,
                batchToken = response.batchToken
            )
            else -> ErrorFetchingMore(
                currentSection.activities,
                currentSection.batchToken
            )
          }

          if (isPending) {
            currentResponse.copy(pendingResult = overallMergedResponse)
          } else {
            currentResponse.copy(completedResult = overallMergedResponse)
          }
        }
  }

  private fun BehaviorRelay<BalanceActivity>.refetchOnErrorOrLoading(
    type: BalanceActivityType
  ): Observable<BalanceActivity> {
    // After Loading/Loading, the next relay value is the pair zipAndFetch just wrote, which
    // switchMapSingle has already emitted; distinctUntilChanged still records it as the previous
    // value for later comparisons.
    return this
        .distinctUntilChanged { prev, updated ->
          // If both results are loading then just ignore this update. See fetchMoreBalanceActivity.
          if (prev.pendingResult is Loading && prev.completedResult is Loading) true
          else prev == updated
        }
        .switchMapSingle { response ->
          val maxDate = maxLatestEventAt()

          // HasData includes ErrorFetchingMore, so a failed later page is kept as is here; only
          // Error or Loading sections are fetched again, without a batch token, as a first page.
          val pending = when (val pendingResult = response.pendingResult) {
            is HasData -> Single.just(pendingResult)
            UnifiedActivityResult.Error, Loading ->
              remoteStore.fetchPendingBalanceActivity(type, maxLatestEventAt = maxDate)
          }

          val completed = when (val completedResult = response.completedResult) {
            is HasData -> Single.just(completedResult)
            UnifiedActivityResult.Error, Loading ->
              remoteStore.fetchCompletedBalanceActivity(type, maxLatestEventAt = maxDate)
          }

          zipAndFetch(pending, completed)
        }
  }

  private fun maxLatestEventAt(): DateTime {
    // Cached so every request in a session uses the same upper bound.
    if (_maxLatestEventAt == null) {
      _maxLatestEventAt = ProtoTimes.asDateTime(Date())
    }

    return _maxLatestEventAt!!
  }

  private fun BehaviorRelay<BalanceActivity>.zipAndFetch(
    pendingRequest: Single<out UnifiedActivityResult>,
    completedRequest: Single<out UnifiedActivityResult>
  ): Single<BalanceActivity> {
    // zip emits only when both requests succeed; if either fails, the stream errors and the relay
    // keeps its old value.
    return Singles.zip(pendingRequest, completedRequest)
        .map { (pending, completed) ->
          BalanceActivity(pendingResult = pending, completedResult = completed)
        }
        .doOnSuccess { accept(it) }
  }

  /**
   * currentResponse holds the single section being paged, not the whole BalanceActivity.
   */
  private data class ResultToUpdate(val currentResponse: HasData, val isPending: Boolean)
}

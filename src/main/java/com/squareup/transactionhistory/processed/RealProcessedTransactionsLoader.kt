package com.squareup.transactionhistory.processed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.LoggedInScope
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.LoaderError
import com.squareup.mortar.MortarScopes
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.TransactionsLoaderState.ERROR
import com.squareup.transactionhistory.TransactionsLoaderState.LOADED
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_INITIAL_REQUEST
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_NEXT_REQUEST
import com.squareup.transactionhistory.TransactionsLoaderState.START
import com.squareup.transactionhistory.processed.FetchNextSummariesResult.Failure
import com.squareup.transactionhistory.processed.FetchNextSummariesResult.Success
import com.squareup.util.Optional
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mortar.MortarScope

/**
 * This class encapsulates all logic for fetching processed txn summaries, including pagination
 * and restarting a paginated list.
 *
 * Internal state is as follows:
 *
 * [loadingSequenceState] can be in one of the three states representing whether this loader is in
 * a state where it can load additional pages ([LoadingSequenceState.ACTIVE]), it is in a state
 * where it cannot load additional pages ([LoadingSequenceState.FINISHED]), or whether it is in a
 * state where it has just been created or restarted and has not yet started loading pages
 * ([LoadingSequenceState.START]).
 *
 * [cumulativeSummaries] always contains all txns that have been fetched so far, sorted with the
 * current sort order, if any.
 *
 * [currentLoadingState] tracks the latest [TransactionsLoaderState]. It is in [START] state while
 * the loading sequence is in [LoadingSequenceState.START]. It can be in
 * [LOADING_INITIAL_REQUEST] state if none of the pages have already been successfully loaded, or in
 * [LOADING_NEXT_REQUEST] state, if one has been loaded and another is being loaded. It can be in
 * [LOADED] state if the data is not necessarily error-free, but a page isn't currently being
 * loaded. Finally, it can be in an [ERROR] state if the last request errored out, or if the
 * sequence has finished with an error.
 *
 * Internal outcomes of a request for a page are summarized in the table below:
 *
 * | [FetchNextSummariesResult]                     | [loadingSequenceState]          | [lastError]                                  |
 * |------------------------------------------------|---------------------------------|----------------------------------------------|
 * | [Success] with no summaries                    | [LoadingSequenceState.FINISHED] | unchanged                                    |
 * | [Success] with summaries                       | [LoadingSequenceState.ACTIVE]   | cleared                                      |
 * | [Failure] with `retryable = true`              | [LoadingSequenceState.ACTIVE]   | the [Failure] from the outcome               |
 * | [Failure] with `retryable = false`             | [LoadingSequenceState.FINISHED] | the existing error, else the [Failure]       |
 */
@ContributesBinding(LoggedInScope::class, ProcessedTransactionsLoader::class)
class RealProcessedTransactionsLoader @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val transactionsStore: ProcessedTransactionsStore,
  connectivityMonitor: ConnectivityMonitor
) : AbstractLoader<Unit, ProcessedTransactionSummary>(
  connectivityMonitor,
  mainScheduler,
  mainThread,
  0L
), ProcessedTransactionsLoader {
  private var hasCompletedFirstLoadRequest = false
  private val initRequested = BehaviorRelay.create<Unit>()
  private val onLoadAfterErrorRequested = PublishRelay.create<Unit>()

  /**
   * The comparator is read on each emission. A new sort order applies from the next results
   * onward, and the list already emitted is not re-sorted.
   */
  private val cumulativeSummaries: Observable<List<ProcessedTransactionSummary>> =
    results()
        .observeOn(mainScheduler)
        .map(::summaries)
        .map { if (comparator == NO_OP_COMPARATOR) it else it.sortedWith(comparator) }
        // Emits an empty list before any results arrive.
        .startWith(emptyList<ProcessedTransactionSummary>())

  private val loadingSequenceState =
    BehaviorRelay.createDefault(LoadingSequenceState.START)
  private val loadingState = state()
      .observeOn(mainScheduler)
      .map(::toTransactionsLoaderState)
      .distinctUntilChanged()
      .doOnNext { currentLoadingState = it }

  private val lastError = BehaviorRelay.createDefault<Optional<FetchNextSummariesResult.Failure>>(NO_LAST_ERROR)

  private val disposables = CompositeDisposable()
  private var pagingInfo = PagingInfo.forNewOrRestartedLoadingSequence()

  /*
   * Currently private, since no outside classes should access this. It is only changed on the
   * main thread.
   */
  private var currentLoadingState: TransactionsLoaderState = START

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)

    // This subscription lives as long as the scope and keeps currentLoadingState updated even when
    // nobody else observes loadingState().
    MortarScopes.disposeOnExit(scope, loadingState.subscribe())
  }

  override fun onExitScope() {
    disposables.clear()
  }

  override fun configureWith(configuration: Configuration): Boolean {
    mainThread.confine()
    // Only a true result from the store resets the loader. A false result leaves the current
    // sequence and its pages untouched.
    return transactionsStore
        .configureWith(configuration)
        .also { if (it) startNewLoadingSequence() }
  }

  private fun startNewLoadingSequence() {
    resetLoader()
  }

  override fun loadNext() {
    mainThread.confine()
    // Any call to load next should first transition the loader state into ACTIVE when in START,
    // since a page has been requested.
    if (loadingSequenceState.isStart()) {
      // Without this move to ACTIVE, fetch would return empty pages and never call the store.
      setLoadingSequenceState(LoadingSequenceState.ACTIVE)
    }
    // After an error, loading resumes by emitting a new input instead of by loadMore.
    when (currentLoadingState) {
      // After an error, loading resumes through an explicit emission of the loader input.
      TransactionsLoaderState.ERROR -> onLoadAfterErrorRequested.accept(Unit)
      else -> initAbstractLoaderOrElse { loadMore(null) }
    }
  }

  override fun cumulativeSummaries() = cumulativeSummaries
  /**
   * This concatenates pages in load order, so pages [a, b] and [c] give [a, b, c].
   */
  private fun summaries(results: AbstractLoader.LoaderState.Results<Unit, ProcessedTransactionSummary>) =
    results.items.fold(listOf<ProcessedTransactionSummary>()) { acc, cur -> acc + cur }

  private var comparator: Comparator<ProcessedTransactionSummary> = NO_OP_COMPARATOR

  /**
   * Setting the sort order triggers no new emission by itself.
   */
  override fun setSortOrder(comparator: Comparator<ProcessedTransactionSummary>) {
    this.comparator = comparator
  }

  override fun restart() {
    mainThread.confine()
    restartCurrentLoadingSequence()
  }

  private fun restartCurrentLoadingSequence() {
    // Unlike configureWith, this also restarts the store's pagination before the loader is reset.
    transactionsStore.restartPaginationSequence()
    resetLoader()
  }

  private fun resetLoader() {
    // START is set before refresh, so the fetch that refresh triggers returns an empty page
    // instead of calling the store.
    setLoadingSequenceState(LoadingSequenceState.START)
    // After a reset, the next progress is reported as LOADING_INITIAL_REQUEST again.
    updateNextLoadingState(false)
    // This is set directly because the state stream updates it only when it next emits. Without
    // it, a loadNext right after a reset could still see ERROR and take the error-resume path.
    currentLoadingState = START
    lastError.accept(NO_LAST_ERROR)
    refresh()
  }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> {
    return loadingSequenceState
        .observeOn(mainScheduler)
        .distinctUntilChanged()
  }

  private fun setLoadingSequenceState(loadingSequenceState: LoadingSequenceState) {
    this.loadingSequenceState.accept(loadingSequenceState)
    // pagingInfo tracks every state change so that responses built afterwards use the paging
    // values for the new state.
    pagingInfo = this.loadingSequenceState.pagingInfoFor()
  }

  // True if this is a fresh instance of a loading sequence, or one that has just restarted
  private fun BehaviorRelay<LoadingSequenceState>.isStart() =
    requireValue() == LoadingSequenceState.START

  // True if this loading sequence can load more pages
  private fun BehaviorRelay<LoadingSequenceState>.isActive() =
    requireValue() == LoadingSequenceState.ACTIVE

  // True if this loading sequence cannot load more pages
  private fun BehaviorRelay<LoadingSequenceState>.isFinished() =
    requireValue() == LoadingSequenceState.FINISHED

  // The paging info matching the current state of the loading sequence.
  private fun BehaviorRelay<LoadingSequenceState>.pagingInfoFor(): PagingInfo {
    return when (requireValue()) {
      LoadingSequenceState.START -> PagingInfo.forNewOrRestartedLoadingSequence()
      LoadingSequenceState.ACTIVE -> PagingInfo.forActiveLoadingSequence()
      LoadingSequenceState.FINISHED -> PagingInfo.forFinishedLoadingSequence()
    }
  }

  override fun loadingState(): Observable<TransactionsLoaderState> {
    return loadingState
  }
  private fun toTransactionsLoaderState(result: AbstractLoader.LoaderState<Unit, ProcessedTransactionSummary>) =
    if (loadingSequenceState.isStart()) {
      START
    } else when (result) {
      is AbstractLoader.LoaderState.Progress -> nextLoadingState()
      is AbstractLoader.LoaderState.Results -> {
        // A retryable failure leaves the sequence ACTIVE, so its results show LOADED. Only a
        // finished sequence that still holds an error shows ERROR.
        if (loadingSequenceState.isFinished() && lastError.hasError()) {
          ERROR
        } else {
          LOADED
        }
      }
      is AbstractLoader.LoaderState.Failure -> ERROR
    }

  private fun nextLoadingState() =
    if (hasCompletedFirstLoadRequest) {
      LOADING_NEXT_REQUEST
    } else {
      LOADING_INITIAL_REQUEST
    }

  private fun updateNextLoadingState(hasCompletedFirstLoadRequest: Boolean) {
    this.hasCompletedFirstLoadRequest = hasCompletedFirstLoadRequest
  }

  override fun error(): Observable<Optional<FailureMessage>> {
    return lastError
        .observeOn(mainScheduler)
        .map { it.valueOrNull?.let { failure -> Optional.of(failure.failureMessage) } ?: NO_ERROR }
        .distinctUntilChanged()
  }

  private fun initAbstractLoaderOrElse(loadRequest: () -> Unit) {
    // The first call only emits the init value into input() and drops loadRequest. initRequested
    // is never cleared, so every later call runs loadRequest.
    if (initRequested.hasValue()) {
      loadRequest()
    } else {
      initRequested.accept(Unit)
    }
  }

  /**
   * The latest input is replayed to late subscribers. The upstream connects on the first
   * subscriber, and its connection is held in disposables, which are cleared on scope exit.
   */
  override fun input() = Observable.merge(initRequested, onLoadAfterErrorRequested).replay(1)
      .autoConnect(1) { disposables.add(it) }

  override fun refresh() {
    mainThread.confine()
    initAbstractLoaderOrElse { super.refresh() }
  }

  override fun fetch(
    input: Unit,
    pagingParams: AbstractLoader.PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<AbstractLoader.Response<Unit, ProcessedTransactionSummary>> {
    return when {
      // Only an ACTIVE sequence reaches the store. In START or FINISHED, fetch returns an empty
      // successful page. Only a successful response marks the first load as done, so a failed
      // first page keeps later progress at LOADING_INITIAL_REQUEST.
      loadingSequenceState.isActive() -> nextPageOfSummaries().doAfterSuccess { if (it is AbstractLoader.Response.Success) updateNextLoadingState(true) }
      else -> { emptyPageOfSummaries() }
    }.doOnSubscribe(onSubscribe)
  }

  private fun emptyPageOfSummaries(): Single<AbstractLoader.Response<Unit, ProcessedTransactionSummary>> {
    return Single.just(
        AbstractLoader.Response.Success(
            Unit,
            pagingInfo.pagingParams,
            emptyList(),
            pagingInfo.nextPagingKey
        )
    )
  }

  private fun nextPageOfSummaries(): Single<AbstractLoader.Response<Unit, ProcessedTransactionSummary>> {
    return transactionsStore.fetchNextSummaries()
        .doOnSuccess { result ->
          setLoadingSequenceStateFor(result)
          // This must run after setLoadingSequenceStateFor, because the error rule reads the state
          // that call has just set.
          setLastErrorFor(result)
        }
        .map { result ->
          when (result) {
            is FetchNextSummariesResult.Success -> {
              // The pagingInfo here already matches the state set in doOnSuccess, so an empty page
              // that finishes the sequence carries the finished sequence's paging values.
              AbstractLoader.Response.Success(
                  Unit,
                  pagingInfo.pagingParams,
                  result.transactionSummaries,
                  pagingInfo.nextPagingKey
              )
            }
            is FetchNextSummariesResult.Failure -> {
              AbstractLoader.Response.Error(
                  Unit,
                  pagingInfo.pagingParams,
                  LoaderError.ShowFailureError
              )
            }
          }
        }
  }

  /**
   * Given a [FetchNextSummariesResult], sets the [loadingSequenceState] to an appropriate state.
   * A [Success] without summaries finishes the sequence, and a [Failure] finishes it unless it is
   * retryable.
   */
  private fun setLoadingSequenceStateFor(result: FetchNextSummariesResult) {
    val nextState = when (result) {
      is Success -> if (result.transactionSummaries.isEmpty()) {
        LoadingSequenceState.FINISHED
      } else {
        LoadingSequenceState.ACTIVE
      }
      is Failure -> if (result.failureMessage.retryable) {
        LoadingSequenceState.ACTIVE
      } else {
        LoadingSequenceState.FINISHED
      }
    }

    setLoadingSequenceState(nextState)
  }

  /**
   * Given a [FetchNextSummariesResult], sets the [lastError] to an appropriate [Optional] of
   * the specified [Failure], based on the [loadingSequenceState] set by
   * [setLoadingSequenceStateFor].
   *
   * While the sequence is [LoadingSequenceState.ACTIVE], a [Success] clears [lastError] and a
   * [Failure] replaces it. Once the sequence is [LoadingSequenceState.FINISHED], an existing error
   * is kept, and a [Failure] is only recorded if there is no error yet.
   *
   * In cases where we haven't experienced an error, [lastError] will be an empty [Optional].
   */
  private fun setLastErrorFor(result: FetchNextSummariesResult) {
    val lastError = when (loadingSequenceState.requireValue()) {
      // This cannot happen while setLoadingSequenceStateFor runs first, because it only ever sets
      // ACTIVE or FINISHED.
      LoadingSequenceState.START -> error("Loading sequence should never be in start state if FetchNextSummariesResult is available")
      LoadingSequenceState.ACTIVE -> when (result) {
        is Success -> NO_LAST_ERROR
        is Failure -> Optional.of(result)
      }
      LoadingSequenceState.FINISHED -> when (result) {
        is Success -> this.lastError.requireValue()
        is Failure -> if (this.lastError.requireValue().isPresent) {
          this.lastError.requireValue()
        } else {
          Optional.of(result)
        }
      }
    }

    this.lastError.accept(lastError)
  }

  /**
   * True if the relay currently holds a failure.
   */
  private fun BehaviorRelay<Optional<FetchNextSummariesResult.Failure>>.hasError() =
    this.value?.valueOrNull != null
}

private val NO_LAST_ERROR: Optional<FetchNextSummariesResult.Failure> = Optional.empty()

package com.squareup.datafetch

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import mortar.MortarScope
import mortar.Scoped

/**
 * Loads pages of items for an input, one page at a time. Each new [input] (and each [refresh])
 * starts over from the first page; [loadMore] fetches the page after the last one. The state of
 * the loading is a stream of [LoaderState]s: progress, failure, or the pages loaded so far.
 *
 * Pages are only fetched while the loader's scope is entered, and only one fetch runs at a time.
 * A fetch that fails for want of a network connection is tried again when the connection comes
 * back.
 *
 * @param I the input (a search, a filter) that the items are loaded for
 * @param T the items
 */
abstract class AbstractLoader<I, T> @JvmOverloads protected constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val mainScheduler: Scheduler,
  private val threadEnforcer: ThreadEnforcer,
  /** How long an input must stand before it is loaded. */
  private val inputDebounceMs: Long = 0L
) : Scoped {

  private val state = BehaviorRelay.create<LoaderState<I, T>>()
  private val scopeDisposables = CompositeDisposable()
  private val fetchDisposables = CompositeDisposable()

  private var currentInput: I? = null
  private var hasInput = false
  private val pages = mutableListOf<List<T>>()
  private var nextPagingKey: String? = null
  private var hasMore = true
  private var fetching = false
  private var inScope = false
  private var lastRequest: PagingParams? = null
  private var defaultSize: Int? = null

  /** The inputs to load items for. */
  protected abstract fun input(): Observable<I>

  /**
   * Fetches one page for [input]. [onSubscribe] must be given the subscription's disposable, so
   * that the fetch can be canceled.
   */
  protected abstract fun fetch(
    input: I,
    pagingParams: PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<Response<I, T>>

  override fun onEnterScope(scope: MortarScope) {
    inScope = true
    val inputs = if (inputDebounceMs > 0) {
      input().debounce(inputDebounceMs, TimeUnit.MILLISECONDS, mainScheduler)
    } else {
      input()
    }
    scopeDisposables.add(inputs.observeOn(mainScheduler).subscribe { onInput(it) })
    scopeDisposables.add(
      connectivityMonitor.internetState()
        .filter { connectivityMonitor.isConnected() }
        .observeOn(mainScheduler)
        .subscribe { retryAfterNoConnection() }
    )
  }

  override fun onExitScope() {
    inScope = false
    scopeDisposables.clear()
    fetchDisposables.clear()
    fetching = false
  }

  /** Every state of the loading, the latest first on subscription. */
  fun state(): Observable<LoaderState<I, T>> = state

  /** The pages loaded so far, after each page. */
  fun results(): Observable<LoaderState.Results<I, T>> =
    state.ofType(LoaderState.Results::class.java).map {
      @Suppress("UNCHECKED_CAST")
      it as LoaderState.Results<I, T>
    }

  /** The progress while a page loads, and empty otherwise. */
  fun progress(): Observable<Optional<LoaderState.Progress<I>>> =
    state.map {
      @Suppress("UNCHECKED_CAST")
      if (it is LoaderState.Progress<*>) Optional.of(it as LoaderState.Progress<I>)
      else Optional.empty()
    }.distinctUntilChanged()

  /** The failure of the last page, and empty otherwise. */
  fun failure(): Observable<Optional<LoaderState.Failure<I>>> =
    state.map {
      @Suppress("UNCHECKED_CAST")
      if (it is LoaderState.Failure<*>) Optional.of(it as LoaderState.Failure<I>)
      else Optional.empty()
    }.distinctUntilChanged()

  /**
   * The size of the pages loaded when no size is asked for; null goes back to [DEFAULT_PAGE_SIZE].
   */
  open fun setDefaultPageSize(pageSize: Int?) {
    defaultSize = pageSize
  }

  /**
   * Loads the page after the last one, of [pageSize] items (the default page size when null). Does
   * nothing while a page loads, when all pages are loaded, or before any input.
   */
  open fun loadMore(pageSize: Int?) {
    threadEnforcer.confine()
    if (!hasInput || fetching || !hasMore) return
    val size = pageSize ?: defaultSize ?: DEFAULT_PAGE_SIZE
    startFetch(PagingParams(pages.isEmpty() && nextPagingKey == null, nextPagingKey, size))
  }

  /** As [loadMore] with the default page size. */
  open fun loadMore() {
    loadMore(null)
  }

  /** Drops the loaded pages and loads the first page again for the latest input. */
  open fun refresh() {
    threadEnforcer.confine()
    if (!hasInput) return
    restart()
  }

  private fun onInput(input: I) {
    currentInput = input
    hasInput = true
    restart()
  }

  private fun restart() {
    fetchDisposables.clear()
    fetching = false
    pages.clear()
    nextPagingKey = null
    hasMore = true
    startFetch(PagingParams(true, null, defaultSize ?: DEFAULT_PAGE_SIZE))
  }

  /** Fetches again the page that failed for want of a connection, once one is back. */
  private fun retryAfterNoConnection() {
    val current = state.value
    val request = lastRequest
    if (fetching || request == null || current !is LoaderState.Failure<*>) return
    if (current.error != LoaderError.NoConnectionError) return
    startFetch(request)
  }

  private fun startFetch(params: PagingParams) {
    if (!inScope) return
    lastRequest = params
    fetching = true
    @Suppress("UNCHECKED_CAST")
    val input = currentInput as I
    state.accept(LoaderState.Progress(input, params.isFirstPage))
    if (!connectivityMonitor.isConnected()) {
      fetching = false
      state.accept(LoaderState.Failure(input, params.isFirstPage, LoaderError.NoConnectionError))
      return
    }
    fetch(input, params, Consumer { fetchDisposables.add(it) })
      .observeOn(mainScheduler)
      .subscribe(
        { onResponse(it) },
        { onResponse(Response.Error(input, params, LoaderError.ThrowableError(it))) }
      )
  }

  private fun onResponse(response: Response<I, T>) {
    // An answer for an input that has since changed is stale.
    if (response.input != currentInput) return
    fetching = false
    val firstPage = response.pagingParams.isFirstPage
    when (response) {
      is Response.Success -> {
        if (firstPage) pages.clear()
        // A page with no items adds nothing, so no items loaded means no pages.
        if (response.items.isNotEmpty()) pages.add(response.items)
        nextPagingKey = response.nextPagingKey
        hasMore = nextPagingKey != null
        state.accept(LoaderState.Results(response.input, firstPage, pages.toList(), hasMore))
      }
      is Response.Error -> state.accept(LoaderState.Failure(response.input, firstPage, response.error))
    }
  }

  /** Which page to fetch: the first, or the one after [pagingKey]; and its size. */
  class PagingParams(
    /** True when this is the first page of the input. */
    val isFirstPage: Boolean,
    val pagingKey: String?,
    val pageSize: Int
  )

  /** The answer to one fetch. */
  sealed class Response<I, T>(val input: I, val pagingParams: PagingParams) {
    /** A page of [items]; [nextPagingKey] is null after the last page. */
    class Success<I, T>(
      input: I,
      pagingParams: PagingParams,
      items: List<T>?,
      val nextPagingKey: String?
    ) : Response<I, T>(input, pagingParams) {
      val items: List<T> = items ?: emptyList()
    }

    class Error<I, T>(
      input: I,
      pagingParams: PagingParams,
      val error: LoaderError
    ) : Response<I, T>(input, pagingParams)
  }

  /** Where the loading stands, for one input. */
  sealed class LoaderState<out I, out T>(
    val input: I,
    /** True when this is about the first page of the input. */
    val isFirstPage: Boolean
  ) {
    /** A page is loading. */
    class Progress<out I>(input: I, firstPage: Boolean) : LoaderState<I, Nothing>(input, firstPage)

    /** A page failed to load. */
    class Failure<out I>(
      input: I,
      firstPage: Boolean,
      val error: LoaderError
    ) : LoaderState<I, Nothing>(input, firstPage)

    /**
     * The pages loaded so far, one list of items for each page that had some, and whether there
     * are more.
     */
    class Results<out I, out T>(
      input: I,
      firstPage: Boolean,
      val items: List<List<T>>,
      val hasMore: Boolean
    ) : LoaderState<I, T>(input, firstPage) {
      /** The number of items over all the pages. */
      val itemCount: Int
        get() = items.sumOf { it.size }

      fun hasItems(): Boolean = items.any { it.isNotEmpty() }

      /** The item at [position] counted over all the pages in order. */
      operator fun get(position: Int): T {
        var rest = position
        for (page in items) {
          if (rest < page.size) return page[rest]
          rest -= page.size
        }
        throw IndexOutOfBoundsException("Index: $position, item count: $itemCount")
      }
    }
  }

  companion object {
    /** The page size used when [loadMore] names none. */
    const val DEFAULT_PAGE_SIZE = 20
  }
}

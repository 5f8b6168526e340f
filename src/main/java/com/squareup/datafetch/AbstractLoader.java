package com.squareup.datafetch;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import mortar.MortarScope;
import mortar.Scoped;

/**
 * Loads pages of items for an input, one page at a time. Each new {@link #input()} (and each
 * {@link #refresh()}) starts over from the first page; {@link #loadMore(Integer)} fetches the
 * page after the last one. The state of the loading is a stream of {@link LoaderState}s: progress,
 * failure, or the items of all the pages loaded so far.
 *
 * <p>Pages are only fetched while the loader's scope is entered, and only one fetch runs at a
 * time. A fetch that fails for want of a network connection is tried again when the connection
 * comes back.
 *
 * @param <I> the input (a search, a filter) that the items are loaded for
 * @param <T> the items
 */
public abstract class AbstractLoader<I, T> implements Scoped {
  /** The page size used when {@link #loadMore(Integer)} names none. */
  public static final int DEFAULT_PAGE_SIZE = 20;

  private final ConnectivityMonitor connectivityMonitor;
  private final Scheduler mainScheduler;
  private final ThreadEnforcer threadEnforcer;
  private final long inputDebounceMs;

  private final BehaviorRelay<LoaderState<I>> state = BehaviorRelay.create();
  private final CompositeDisposable scopeDisposables = new CompositeDisposable();
  private final CompositeDisposable fetchDisposables = new CompositeDisposable();

  private I currentInput;
  private boolean hasInput;
  private final List<T> items = new ArrayList<>();
  private String nextPagingKey;
  private boolean hasMore = true;
  private boolean fetching;
  private boolean inScope;
  private PagingParams lastRequest;

  protected AbstractLoader(ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    this(connectivityMonitor, mainScheduler, threadEnforcer, 0L);
  }

  /** @param inputDebounceMs how long an input must stand before it is loaded */
  protected AbstractLoader(ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer, long inputDebounceMs) {
    this.connectivityMonitor = connectivityMonitor;
    this.mainScheduler = mainScheduler;
    this.threadEnforcer = threadEnforcer;
    this.inputDebounceMs = inputDebounceMs;
  }

  /** The inputs to load items for. */
  protected abstract Observable<I> input();

  /**
   * Fetches one page for {@code input}. {@code onSubscribe} must be given the subscription's
   * disposable, so that the fetch can be canceled.
   */
  protected abstract Single<Response<I, T>> fetch(I input, PagingParams pagingParams,
      Consumer<Disposable> onSubscribe);

  @Override public void onEnterScope(MortarScope scope) {
    inScope = true;
    Observable<I> inputs = input();
    if (inputDebounceMs > 0) {
      inputs = inputs.debounce(inputDebounceMs, TimeUnit.MILLISECONDS, mainScheduler);
    }
    scopeDisposables.add(inputs.observeOn(mainScheduler).subscribe(this::onInput));
    scopeDisposables.add(connectivityMonitor.internetState()
        .observeOn(mainScheduler)
        .subscribe(internetState -> {
          LoaderState<I> last = state.getValue();
          if (connectivityMonitor.isConnected()
              && last instanceof LoaderState.Failure
              && ((LoaderState.Failure<I>) last).getError() == LoaderError.NoConnectionError.INSTANCE
              && lastRequest != null) {
            startFetch(lastRequest);
          }
        }));
  }

  @Override public void onExitScope() {
    inScope = false;
    scopeDisposables.clear();
    fetchDisposables.clear();
    fetching = false;
  }

  /** Every state of the loading, the latest first on subscription. */
  public Observable<LoaderState<I>> state() {
    return state;
  }

  /** The items loaded so far, after each page. */
  @SuppressWarnings("unchecked")
  public Observable<LoaderState.Results<I, T>> results() {
    return state.filter(s -> s instanceof LoaderState.Results)
        .map(s -> (LoaderState.Results<I, T>) s);
  }

  /** The progress while a page loads, and empty otherwise. */
  @SuppressWarnings("unchecked")
  public Observable<Optional<LoaderState.Progress<I>>> progress() {
    return state.map(s -> s instanceof LoaderState.Progress
        ? Optional.of((LoaderState.Progress<I>) s)
        : Optional.<LoaderState.Progress<I>>empty())
        .distinctUntilChanged();
  }

  /** The failure of the last page, and empty otherwise. */
  @SuppressWarnings("unchecked")
  public Observable<Optional<LoaderState.Failure<I>>> failure() {
    return state.map(s -> s instanceof LoaderState.Failure
        ? Optional.of((LoaderState.Failure<I>) s)
        : Optional.<LoaderState.Failure<I>>empty())
        .distinctUntilChanged();
  }

  /**
   * Loads the page after the last one, of {@code pageSize} items ({@link #DEFAULT_PAGE_SIZE}
   * when null). Does nothing while a page loads, when all pages are loaded, or before any input.
   */
  public void loadMore(Integer pageSize) {
    threadEnforcer.confine();
    if (!hasInput || fetching || !hasMore) return;
    int size = pageSize == null ? DEFAULT_PAGE_SIZE : pageSize;
    startFetch(new PagingParams(items.isEmpty() && nextPagingKey == null, nextPagingKey, size));
  }

  /** As {@link #loadMore(Integer)} with the default page size. */
  public void loadMore() {
    loadMore(null);
  }

  /** Drops the loaded pages and loads the first page again for the latest input. */
  public void refresh() {
    threadEnforcer.confine();
    if (!hasInput) return;
    restart();
  }

  private void onInput(I input) {
    currentInput = input;
    hasInput = true;
    restart();
  }

  private void restart() {
    fetchDisposables.clear();
    fetching = false;
    items.clear();
    nextPagingKey = null;
    hasMore = true;
    startFetch(new PagingParams(true, null, DEFAULT_PAGE_SIZE));
  }

  private void startFetch(PagingParams params) {
    if (!inScope) return;
    lastRequest = params;
    fetching = true;
    I input = currentInput;
    state.accept(new LoaderState.Progress<>(input, params.isFirstPage()));
    if (!connectivityMonitor.isConnected()) {
      fetching = false;
      state.accept(new LoaderState.Failure<>(input, params.isFirstPage(),
          LoaderError.NoConnectionError.INSTANCE));
      return;
    }
    fetch(input, params, fetchDisposables::add)
        .observeOn(mainScheduler)
        .subscribe(this::onResponse, error -> onResponse(
            new Response.Error<>(input, params, new LoaderError.ThrowableError(error))));
  }

  private void onResponse(Response<I, T> response) {
    // An answer for an input that has since changed is stale.
    if (response.getInput() != currentInput && (response.getInput() == null
        || !response.getInput().equals(currentInput))) {
      return;
    }
    fetching = false;
    boolean firstPage = response.getPagingParams().isFirstPage();
    if (response instanceof Response.Success) {
      Response.Success<I, T> success = (Response.Success<I, T>) response;
      if (firstPage) items.clear();
      items.addAll(success.getItems());
      nextPagingKey = success.getNextPagingKey();
      hasMore = nextPagingKey != null;
      state.accept(new LoaderState.Results<>(response.getInput(), firstPage,
          Collections.unmodifiableList(new ArrayList<>(items)), hasMore));
    } else {
      state.accept(new LoaderState.Failure<>(response.getInput(), firstPage,
          ((Response.Error<I, T>) response).getError()));
    }
  }

  /** Which page to fetch: the first, or the one after {@code pagingKey}; and its size. */
  public static final class PagingParams {
    private final boolean firstPage;
    public final String pagingKey;
    public final int pageSize;

    public PagingParams(boolean firstPage, String pagingKey, int pageSize) {
      this.firstPage = firstPage;
      this.pagingKey = pagingKey;
      this.pageSize = pageSize;
    }

    public boolean isFirstPage() {
      return firstPage;
    }

    public String getPagingKey() {
      return pagingKey;
    }

    public int getPageSize() {
      return pageSize;
    }
  }

  /** The answer to one fetch. */
  public abstract static class Response<I, T> {
    private final I input;
    private final PagingParams pagingParams;

    private Response(I input, PagingParams pagingParams) {
      this.input = input;
      this.pagingParams = pagingParams;
    }

    public I getInput() {
      return input;
    }

    public PagingParams getPagingParams() {
      return pagingParams;
    }

    /** A page of {@code items}; {@code nextPagingKey} is null after the last page. */
    public static final class Success<I, T> extends Response<I, T> {
      private final List<T> items;
      private final String nextPagingKey;

      public Success(I input, PagingParams pagingParams, List<T> items, String nextPagingKey) {
        super(input, pagingParams);
        this.items = items == null ? Collections.emptyList() : items;
        this.nextPagingKey = nextPagingKey;
      }

      public List<T> getItems() {
        return items;
      }

      public String getNextPagingKey() {
        return nextPagingKey;
      }
    }

    public static final class Error<I, T> extends Response<I, T> {
      private final LoaderError error;

      public Error(I input, PagingParams pagingParams, LoaderError error) {
        super(input, pagingParams);
        this.error = error;
      }

      public LoaderError getError() {
        return error;
      }
    }
  }

  /** Where the loading stands, for one input. */
  public abstract static class LoaderState<I> {
    private final I input;
    private final boolean firstPage;

    private LoaderState(I input, boolean firstPage) {
      this.input = input;
      this.firstPage = firstPage;
    }

    public I getInput() {
      return input;
    }

    /** True when this is about the first page of the input. */
    public boolean isFirstPage() {
      return firstPage;
    }

    /** A page is loading. */
    public static final class Progress<I> extends LoaderState<I> {
      public Progress(I input, boolean firstPage) {
        super(input, firstPage);
      }
    }

    /** A page failed to load. */
    public static final class Failure<I> extends LoaderState<I> {
      private final LoaderError error;

      public Failure(I input, boolean firstPage, LoaderError error) {
        super(input, firstPage);
        this.error = error;
      }

      public LoaderError getError() {
        return error;
      }
    }

    /** The items of all pages loaded so far, and whether there are more. */
    public static final class Results<I, T> extends LoaderState<I> {
      private final List<T> items;
      private final boolean hasMore;

      public Results(I input, boolean firstPage, List<T> items, boolean hasMore) {
        super(input, firstPage);
        this.items = items;
        this.hasMore = hasMore;
      }

      public List<T> getItems() {
        return items;
      }

      public boolean getHasMore() {
        return hasMore;
      }

      public boolean hasItems() {
        return !items.isEmpty();
      }
    }
  }
}

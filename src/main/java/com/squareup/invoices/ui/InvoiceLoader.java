/*
 * Pages invoice or recurring-series lists from the service based on a search query and a state
 * filter. Callers set the query and one filter through setters that must run on the main thread;
 * each setter pushes a value into a relay. input() combines the two relays, with a short debounce
 * on typed queries, into an Input that the base loader passes to fetch(). fetch() picks the list
 * call from the filter kind and wraps each row as DisplayDetails. Results are re-published through
 * optionalResults(), which emits empty whenever a first page starts loading.
 */
package com.squareup.invoices.ui;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.datafetch.LoaderError;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.DisplayDetails;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest;
import com.squareup.protos.client.invoice.ListRecurringSeriesResponse;
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails;
import com.squareup.protos.client.invoice.StateFilter;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.squareup.dagger.SingleIn;
import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

/**
 * Exposes lists of invoices and recurring invoices to the UI.
 */
@SingleIn(InvoicesAppletScope.class)
public class InvoiceLoader extends AbstractLoader<InvoiceLoader.Input, DisplayDetails> {
  /**
   * Wait time, in milliseconds, applied in input() to non-blank queries before they are emitted.
   */
  static final long SEARCH_DELAY_MS = 200L;

  private final Scheduler mainScheduler;
  private final ClientInvoiceServiceHelper invoiceService;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Mirrors the base loader's results wrapped in Optional; fetch() also pushes empty into it when
   * a first page is requested, so subscribers can clear the old list before the new one arrives.
   */
  private final BehaviorRelay<Optional<AbstractLoader.LoaderState.Results<Input, DisplayDetails>>> customResults =
      BehaviorRelay.create();
  /**
   * Has no initial value, and combineLatest in input() emits nothing until both this relay and
   * stateFilterParam have been set at least once.
   */
  private final BehaviorRelay<Optional<String>> query = BehaviorRelay.create();
  private final BehaviorRelay<StateFilterInput> stateFilterParam = BehaviorRelay.create();

  /**
   * Selects which list to load. Each factory sets exactly one of the three fields, so the kind of
   * request follows from which field is set.
   */
  public static class StateFilterInput {
    public final StateFilter invoiceStateFilter;
    public final ListRecurringSeriesRequest.StateFilter seriesStateFilter;
    public final String parentSeriesToken;

    public static StateFilterInput createRecurringListStateFilterInput(
        ListRecurringSeriesRequest.StateFilter listRecurringSeriesStateFilter) {

      return new StateFilterInput(null, listRecurringSeriesStateFilter, null);
    }

    public static StateFilterInput createSingleListStateFilterInput(
        StateFilter filterCriteria) {
      return new StateFilterInput(filterCriteria, null, null);
    }

    public static StateFilterInput createParentSeriesTokenInput(String parentSeriesToken) {
      return new StateFilterInput(null, null, parentSeriesToken);
    }

    private StateFilterInput(StateFilter singleInvoiceStateFilter,
        ListRecurringSeriesRequest.StateFilter R_I_stateFilter, String token) {
      this.invoiceStateFilter = singleInvoiceStateFilter;
      this.seriesStateFilter = R_I_stateFilter;
      this.parentSeriesToken = token;
    }

    /**
     * True only for inputs made by createRecurringListStateFilterInput with a non-null filter;
     * every other input goes through the invoice list call in fetch().
     */
    public boolean isRecurring() {
      return seriesStateFilter != null;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      StateFilterInput input = (StateFilterInput) o;
      return Objects.equal(invoiceStateFilter, input.invoiceStateFilter) && Objects.equal(
          seriesStateFilter, input.seriesStateFilter) && Objects.equal(parentSeriesToken,
          input.parentSeriesToken);
    }

    @Override public int hashCode() {
      return Objects.hashCode(invoiceStateFilter, seriesStateFilter, parentSeriesToken);
    }
  }

  @Inject public InvoiceLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
      ClientInvoiceServiceHelper invoiceService) {
    super(connectivityMonitor, mainScheduler, mainThreadEnforcer);
    this.mainScheduler = mainScheduler;
    this.invoiceService = invoiceService;
    this.threadEnforcer = mainThreadEnforcer;
  }

  /**
   * The subscription that forwards base results is disposed when the scope exits, so customResults
   * stops updating after that.
   */
  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(
        scope,
        super.results().map(Optional::of).subscribe(customResults));
  }

  public Observable<Optional<AbstractLoader.LoaderState.Results<Input, DisplayDetails>>> optionalResults() {
    return customResults;
  }

  /**
   * Drops repeated queries first, then debounces. A non-blank query waits 200 ms and is discarded
   * if a newer query arrives in the meantime: typing "a" and then "ab" within 200 ms emits only
   * "ab". A blank or empty query is emitted at once.
   */
  @Override protected Observable<Input> input() {
    return Observable.combineLatest(query.distinctUntilChanged()
            .debounce(query -> {
              if (query.isPresent() && !Strings.isBlank(query.getValue())) {
                // Pause for a reasonable amount of time so we don't request
                // every single character of someone typing a long query.
                return Observable.just(Unit.INSTANCE)
                    .delay(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS, mainScheduler);
              }
              // Blank queries load immediately.
              return Observable.just(Unit.INSTANCE);
            }),
        stateFilterParam.distinctUntilChanged(),
        (query, stateFilterParam) -> new Input(query.getValueOrNull(), stateFilterParam));
  }

  /**
   * Runs once per page; the Input picks the list call and pagingParams carries the page key and
   * size.
   */
  @Override protected Single<Response<Input, DisplayDetails>> fetch(Input input,
      PagingParams pagingParams, Consumer<Disposable> subscribeOnFuture) {
    // A null paging key marks the first page of a new query or filter, so the previous results are
    // cleared.
    if (pagingParams.getPagingKey() == null) {
      customResults.accept(Optional.empty());
    }

    // A recurring-series filter goes to listRecurringSeries. Every other input, including a
    // parent-series token, goes to the invoice list call, with invoiceStateFilter set to null in
    // the token case.
    if (input.stateFilterInput.isRecurring()) {
      return invoiceService
          .listRecurringSeries(input.query, pagingParams.getPagingKey(),
              pagingParams.getPageSize(),
              input.stateFilterInput.seriesStateFilter)
          .doOnSubscribe(subscribeOnFuture)
          .map(result -> {
            // Any result other than HandleSuccess becomes a generic "Request failed." error; the
            // failure details are not carried forward.
            if (result instanceof SuccessOrFailure.HandleSuccess) {
              ListRecurringSeriesResponse response =
                  ((SuccessOrFailure.HandleSuccess<ListRecurringSeriesResponse>) result).getResponse();

              return new Response.Success<Input, DisplayDetails>(input,
                  pagingParams, wrapSeriesList(response.recurring_invoice), response.paging_key);
            } else {
              return new Response.Error<>(input, pagingParams,
                  new LoaderError.ThrowableError(new Throwable("Request failed.")));
            }
          });
    }

    return invoiceService.list(input.query, pagingParams.getPagingKey(),
        pagingParams.getPageSize(), input.stateFilterInput.invoiceStateFilter,
        null, input.stateFilterInput.parentSeriesToken)
        .doOnSubscribe(subscribeOnFuture)
        .map(result -> {
          if (result instanceof SuccessOrFailure.HandleSuccess) {
            ListInvoicesResponse response =
                ((SuccessOrFailure.HandleSuccess<ListInvoicesResponse>) result).getResponse();

            return new Response.Success<Input, DisplayDetails>(input,
                pagingParams, wrapInvoiceList(response.invoice), response.paging_key);
          } else {
            return new Response.Error<>(input, pagingParams,
                new LoaderError.ThrowableError(new Throwable("Request failed.")));
          }
        });
  }

  /**
   * The relay is empty until setQuery has been called, and getValue() on that empty relay returns
   * null, so calling this earlier throws NullPointerException.
   */
  public String getQuery() {
    return query.getValue().getValue();
  }

  /**
   * Returns null until one of the three filter setters has been called.
   */
  public StateFilterInput getStateFilter() {
    return stateFilterParam.getValue();
  }

  /**
   * A null query becomes Optional.empty(), which input() treats as a blank query and turns into a
   * null Input.query.
   */
  public void setQuery(String query) {
    threadEnforcer.confine();
    this.query.accept(Optional.ofNullable(query));
  }

  /**
   * Each filter setter replaces the whole StateFilterInput, so setting a parent-series token drops
   * any invoice or series state filter set before it.
   */
  public void setParentRecurringListFilter(ParentRecurringSeriesListFilter recurringSeriesFilter) {
    threadEnforcer.confine();

    stateFilterParam.accept(
        StateFilterInput.createParentSeriesTokenInput(recurringSeriesFilter.getToken()));
  }

  public void setSeriesStateFilter(ListRecurringSeriesRequest.StateFilter stateFilter) {
    threadEnforcer.confine();
    stateFilterParam.accept(StateFilterInput.createRecurringListStateFilterInput(stateFilter));
  }

  public void setInvoiceStateFilter(StateFilter stateFilter) {
    threadEnforcer.confine();
    stateFilterParam.accept(StateFilterInput.createSingleListStateFilterInput(stateFilter));
  }

  /**
   * Returns a new list with one wrapper per row, in the response's order.
   */
  public static List<DisplayDetails> wrapInvoiceList(
      List<InvoiceDisplayDetails> invoiceDisplayDetails) {
    List<DisplayDetails> list = new ArrayList<>();
    invoiceDisplayDetails.forEach(details -> list.add(new DisplayDetails.Invoice(details)));
    return list;
  }

  public static List<DisplayDetails> wrapSeriesList(
      List<RecurringSeriesDisplayDetails> seriesDisplayDetails) {
    List<DisplayDetails> list = new ArrayList<>();
    seriesDisplayDetails.forEach(details -> list.add(new DisplayDetails.Recurring(details)));
    return list;
  }

  /**
   * The full request key built in input(); equals and hashCode compare both the query and the
   * filter, so two inputs with equal fields are treated as the same input.
   */
  public static class Input {
    public final String query;
    public final StateFilterInput stateFilterInput;

    public Input(String query, StateFilterInput stateFilterInput) {
      this.query = query;
      this.stateFilterInput = stateFilterInput;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Input input = (Input) o;
      return Objects.equal(query, input.query) && Objects.equal(stateFilterInput,
          input.stateFilterInput);
    }

    @Override public String toString() {
      return "Input{" + "query='" + query + '\'' + " stateFilter = '" + stateFilterInput + '\'' + '}';
    }

    @Override public int hashCode() {
      return Objects.hashCode(query, stateFilterInput);
    }
  }
}

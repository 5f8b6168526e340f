/*
 * Builds the loader's Input stream from two relays: the search term and the options (group,
 * filters, order, whether to retrieve groups, whether to load only while searching). Each distinct
 * Input is a query that the base loader pages through with fetch. A delayed term waits behind a
 * timer that a newer term cancels. The term is then trimmed, and an Input restricted to searching
 * with an empty term is held back. fetch sends the Input's fields, the paging key and the page
 * size to the directory service. Saved or deleted contacts trigger a refresh while the scope
 * lives.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.datafetch.LoaderError;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.ListContactsResponse;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.lang.annotation.Retention;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import javax.inject.Scope;
import mortar.MortarScope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Loads the merchant's contacts page by page: of a group or of all, matching a search term and
 * filters, in a chosen order. A search term typed in is loaded once it has stood for the search
 * delay; one searched for at once (the search key) is loaded straight away.
 */
public class RolodexContactLoader extends AbstractLoader<RolodexContactLoader.Input, Contact> {

  private final Scheduler mainScheduler;
  private final RolodexServiceHelper rolodex;

  /**
   * Starts as an empty term with no delay, so an Input can be emitted as soon as input() is
   * subscribed.
   */
  private final BehaviorRelay<SearchTerm> searchTerm =
      BehaviorRelay.createDefault(new SearchTerm("", false));
  /**
   * Options are immutable. Each setter stores a copy with one field changed, so combineLatest sees
   * a new value while the other fields stay as they were.
   */
  private final BehaviorRelay<Options> options = BehaviorRelay.createDefault(new Options());

  /**
   * Zero unless set. Any value of zero or less lets delayed terms through at once.
   */
  private long searchDelayMs;
  private Integer defaultPageSize;

  @Inject public RolodexContactLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    super(connectivityMonitor, mainScheduler, threadEnforcer);
    this.mainScheduler = mainScheduler;
    this.rolodex = rolodex;
  }

  /** The pages loaded are loaded again once contacts have been saved or deleted. */
  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The contactsChanged subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope, rolodex.contactsChanged().subscribe(ignored -> refresh()));
  }

  public void setSearchTerm(SearchTerm term) {
    searchTerm.accept(term);
  }

  /** How long a typed search term must stand before it is loaded. */
  public void setSearchDelayMs(long searchDelayMs) {
    this.searchDelayMs = searchDelayMs;
  }

  /** The size of each page; the loader's default when null. */
  public void setDefaultPageSize(Integer pageSize) {
    this.defaultPageSize = pageSize;
  }

  public void setGroupToken(String groupToken) {
    options.accept(options.getValue().withGroupToken(groupToken));
  }

  public void setFilterList(List<Filter> filterList) {
    options.accept(options.getValue().withFilterList(filterList));
  }

  public void setSortType(ListContactsSortType sortType) {
    options.accept(options.getValue().withSortType(sortType));
  }

  public void setRetrieveGroups(boolean retrieveGroups) {
    options.accept(options.getValue().withRetrieveGroups(retrieveGroups));
  }

  /** When true, nothing is loaded until there is a search term. */
  public void setRestrictToSearchingOnly(boolean restrictToSearchingOnly) {
    options.accept(options.getValue().withRestrictToSearchingOnly(restrictToSearchingOnly));
  }

  @Override protected Observable<Input> input() {
    // switchMap cancels a pending timer when a newer term arrives. For example, typing "ab" then
    // "abc" within the delay loads only "abc". A term with delay false passes at once.
    Observable<SearchTerm> terms = searchTerm.switchMap(term -> {
      if (term.delay && searchDelayMs > 0) {
        return Observable.timer(searchDelayMs, TimeUnit.MILLISECONDS, mainScheduler)
            .map(ignored -> term);
      }
      return Observable.just(term);
    });
    // The delay flag does not go into Input. So "ann" typed and then searched for with the search
    // key gives an equal Input, and distinctUntilChanged starts no second load.
    return Observable.combineLatest(terms, options, (term, opts) -> {
      // A null term counts as empty, and surrounding spaces are dropped: "  ann " becomes "ann",
      // and "   " becomes empty, which a restricted search holds back.
      String text = term.term == null ? "" : term.term.trim();
      return new Input(text, opts.groupToken, opts.filterList, opts.sortType, opts.retrieveGroups,
          opts.restrictToSearchingOnly);
    })
        .filter(input -> !input.restrictToSearchingOnly || !input.getSearchTerm().isEmpty())
        .distinctUntilChanged();
  }

  @Override protected Single<Response<Input, Contact>> fetch(Input input,
      PagingParams pagingParams, Consumer<Disposable> onSubscribe) {
    // Only the base loader's default size is replaced. With defaultPageSize 50, a request at
    // DEFAULT_PAGE_SIZE asks for 50, while any other size is sent as is. A null defaultPageSize
    // keeps the requested size.
    int pageSize = defaultPageSize != null && pagingParams.getPageSize() == DEFAULT_PAGE_SIZE
        ? defaultPageSize : pagingParams.getPageSize();
    // An empty term is sent as null, so the request carries no search.
    String search = input.getSearchTerm().isEmpty() ? null : input.getSearchTerm();
    return rolodex.listContacts(input.getGroupToken(), search, input.getFilterList(),
        input.getSortType(), input.getRetrieveGroups(), pagingParams.getPagingKey(), pageSize)
        .doOnSubscribe(onSubscribe)
        .map(result -> toResponse(input, pagingParams, result));
  }

  private static Response<Input, Contact> toResponse(Input input, PagingParams pagingParams,
      SuccessOrFailure<ListContactsResponse> result) {
    // Every result other than HandleSuccess maps to ShowFailureError.
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      ListContactsResponse response =
          ((SuccessOrFailure.HandleSuccess<ListContactsResponse>) result).getResponse();
      return new Response.Success<>(input, pagingParams, response.contact, response.paging_key);
    }
    return new Response.Error<>(input, pagingParams, LoaderError.ShowFailureError.INSTANCE);
  }

  /** What the merchant searched for, and whether to wait for the search delay before loading. */
  public static final class SearchTerm {
    public final String term;
    public final boolean delay;

    public SearchTerm(String term, boolean delay) {
      this.term = term;
      this.delay = delay;
    }

    public String getTerm() {
      return term;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SearchTerm)) return false;
      SearchTerm that = (SearchTerm) o;
      // Equal only when both the text and the delay flag match.
      return delay == that.delay && Objects.equals(term, that.term);
    }

    @Override public int hashCode() {
      return Objects.hash(term, delay);
    }
  }

  /** One load: the search term, the group (null for all), the filters, the order. */
  public static final class Input {
    private final String searchTerm;
    private final String groupToken;
    private final List<Filter> filterList;
    private final ListContactsSortType sortType;
    private final boolean retrieveGroups;
    /**
     * Package-private with no getter; the filter in input() reads it directly.
     */
    final boolean restrictToSearchingOnly;

    Input(String searchTerm, String groupToken, List<Filter> filterList,
        ListContactsSortType sortType, boolean retrieveGroups, boolean restrictToSearchingOnly) {
      this.searchTerm = searchTerm;
      this.groupToken = groupToken;
      this.filterList = filterList;
      this.sortType = sortType;
      this.retrieveGroups = retrieveGroups;
      this.restrictToSearchingOnly = restrictToSearchingOnly;
    }

    public String getSearchTerm() {
      return searchTerm;
    }

    public String getGroupToken() {
      return groupToken;
    }

    public List<Filter> getFilterList() {
      return filterList;
    }

    public ListContactsSortType getSortType() {
      return sortType;
    }

    public boolean getRetrieveGroups() {
      return retrieveGroups;
    }

    /**
     * Decides distinctUntilChanged in input(): an Input equal to the last one starts no new load.
     * The filter lists are compared with List equality.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Input)) return false;
      Input that = (Input) o;
      return retrieveGroups == that.retrieveGroups
          && restrictToSearchingOnly == that.restrictToSearchingOnly
          && Objects.equals(searchTerm, that.searchTerm)
          && Objects.equals(groupToken, that.groupToken)
          && Objects.equals(filterList, that.filterList)
          && sortType == that.sortType;
    }

    @Override public int hashCode() {
      return Objects.hash(searchTerm, groupToken, filterList, sortType, retrieveGroups,
          restrictToSearchingOnly);
    }
  }

  /**
   * The settings other than the search term. By default these are all contacts (a null group
   * token), an empty filter list, a null sort type, no groups retrieved and no restriction to
   * searching.
   */
  private static final class Options {
    final String groupToken;
    final List<Filter> filterList;
    final ListContactsSortType sortType;
    final boolean retrieveGroups;
    final boolean restrictToSearchingOnly;

    Options() {
      this(null, Collections.emptyList(), null, false, false);
    }

    Options(String groupToken, List<Filter> filterList, ListContactsSortType sortType,
        boolean retrieveGroups, boolean restrictToSearchingOnly) {
      this.groupToken = groupToken;
      // A null filter list is stored as empty, so a null list and an empty list give equal Inputs.
      this.filterList = filterList == null ? Collections.emptyList() : filterList;
      this.sortType = sortType;
      this.retrieveGroups = retrieveGroups;
      this.restrictToSearchingOnly = restrictToSearchingOnly;
    }

    Options withGroupToken(String value) {
      return new Options(value, filterList, sortType, retrieveGroups, restrictToSearchingOnly);
    }

    Options withFilterList(List<Filter> value) {
      return new Options(groupToken, value, sortType, retrieveGroups, restrictToSearchingOnly);
    }

    Options withSortType(ListContactsSortType value) {
      return new Options(groupToken, filterList, value, retrieveGroups, restrictToSearchingOnly);
    }

    Options withRetrieveGroups(boolean value) {
      return new Options(groupToken, filterList, sortType, value, restrictToSearchingOnly);
    }

    Options withRestrictToSearchingOnly(boolean value) {
      return new Options(groupToken, filterList, sortType, retrieveGroups, value);
    }
  }

  /** One loader shared by the screens of a scope that provides it under this annotation. */
  @Scope @Retention(RUNTIME) public @interface SharedScope {
  }
}

/*
 * Fetches tenders awaiting a tip from TenderTipLister, filters them, wraps each in a
 * TenderEditState and keeps them sorted by the chosen SortField. It exposes either the full list
 * or the subset whose receipt number contains the search query. The search is stored as indexes
 * into the sorted list and is rebuilt after every sort. Load state moves from NOT_LOADED to
 * LOADING and then to LOADED or ERROR, and each actual state change, sort change or query change
 * notifies the single Listener. Subscriptions are disposed at scope exit only once onEnterScope
 * has registered them.
 */
package com.squareup.ui.activity;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.money.MoneyMath;
import com.squareup.mortar.MortarScopes;
import com.squareup.papersignature.TenderTipLister;
import com.squareup.permissions.Employees;
import com.squareup.settings.server.Features;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Loads tender data requiring on screen tip entry, as well as sorting it, searching it, and
 * providing a current load state with error information on request.
 */
public class TendersAwaitingTipLoader implements Scoped {
  private final TenderTipLister tenderLister;
  private final Res res;
  private final Employees employees;
  private final Features features;
  /**
   * The comparator reads the outer sortField each time it compares, so changing the field only
   * requires sorting again.
   */
  private final TenderSortComparator tenderComparator;
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set only by onTenderLoadFailed. A later successful load does not clear them.
   */
  private String errorTitle;
  private String errorMessage;
  /**
   * There is a single listener: setting one replaces the previous one, and null turns
   * notifications off.
   */
  private Listener listener;
  private LoadState loadState;

  /**
   * All tenders needing tips.
   */
  private List<TenderEditState> tenders;

  /**
   * Indexes into {@link #tenders} of the tenders that match the current search query.
   */
  private final List<Integer> searchResults;

  private SortField sortField;

  /**
   * A null or blank query means no search is in effect.
   */
  private String searchQuery;

  @Inject public TendersAwaitingTipLoader(TenderTipLister tenderLister, Res res,
      Employees employees, Features features) {
    this.tenderLister = tenderLister;
    this.res = res;
    this.employees = employees;
    this.features = features;
    tenders = new ArrayList<>();
    searchResults = new ArrayList<>();
    tenderComparator = new TenderSortComparator();
    sortField = SortField.TIME;
    loadState = LoadState.NOT_LOADED;
  }

  public interface Listener {
    void onLoaderStateChanged();
  }

  public enum LoadState {
    /**
     * Load has never been attempted.
     */
    NOT_LOADED,

    /**
     * Load has been attempted but not finished.
     */
    LOADING,

    /**
     * Tenders are available.
     */
    LOADED,

    /**
     * Load failed.
     */
    ERROR,
  }

  public enum SortField {
    TIME("Time"),
    AMOUNT("Amount"),
    EMPLOYEE("Employee");

    public final String nameForAnalytics;

    SortField(String nameForAnalytics) {
      this.nameForAnalytics = nameForAnalytics;
    }
  }

  /**
   * Ties the disposables to the Mortar scope so any in-flight load subscription is disposed when
   * the scope exits.
   */
  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, disposables);
  }

  @Override public void onExitScope() {
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Returns without re-sorting or notifying when the field is unchanged.
   */
  public void setSortField(SortField sortField) {
    if (this.sortField != sortField) {
      this.sortField = sortField;
      sortTenders();
      fireStateChanged();
    }
  }

  public SortField getSortField() {
    return sortField;
  }

  /**
   * Objects.equal tolerates null. Moving between two different blank queries still rebuilds and
   * notifies, and the results stay empty.
   */
  public void setSearchQuery(String query) {
    if (!Objects.equal(query, searchQuery)) {
      this.searchQuery = query;
      rebuildSearchResults();
      fireStateChanged();
    }
  }

  public boolean hasTenders() {
    // While a search is active, this reports whether anything matches, not whether any tenders
    // exist.
    return hasSearchQuery() ? !searchResults.isEmpty() : !tenders.isEmpty();
  }

  public int getTenderCount() {
    if (hasSearchQuery()) {
      return searchResults.size();
    }
    return tenders.size();
  }

  public int getAllTendersCount() {
    return tenders.size();
  }

  /**
   * The position counts within the visible list; for example, with searchResults [2, 5], position
   * 1 maps to tenders index 5.
   */
  public TenderEditState getTenderAt(int position) {
    // Translate the position into an index into the full set of tenders if there's a search in effect.
    int translatedIndex = hasSearchQuery() ? searchResults.get(position) : position;
    return tenders.get(translatedIndex);
  }

  /**
   * Without a search, the returned list is an unmodifiable view of the live list, so later sorts
   * and reloads show through it. With a search, it is a fixed copy.
   */
  public List<TenderEditState> getTenders() {
    if (hasSearchQuery()) {
      List<TenderEditState> searchedTenders = new ArrayList<>();
      for (int searchResultIndex : searchResults) {
        searchedTenders.add(tenders.get(searchResultIndex));
      }
      return Collections.unmodifiableList(searchedTenders);
    } else {
      return Collections.unmodifiableList(tenders);
    }
  }

  /**
   * Covers all tenders regardless of search. LinkedHashSet keeps the current sort order and
   * collapses duplicate ids.
   */
  public Set<String> getTenderIds() {
    Set<String> tenderIds = new LinkedHashSet<>();

    for (TenderEditState tender : tenders) {
      tenderIds.add(tender.tenderHistory.id);
    }

    return tenderIds;
  }

  /**
   * A call made while already loading is ignored, but a call after LOADED or ERROR starts a new
   * fetch.
   */
  public void load() {
    if (loadState == LoadState.LOADING) {
      return; // We're loading already.
    }

    setLoadState(LoadState.LOADING);
    this.disposables.add(tenderLister.getTendersAwaitingTip()
        .subscribe(result -> result.handle(this::onTendersLoaded,
            value -> onTenderLoadFailed(errorTitle, errorMessage))));
  }

  public boolean hasSearchQuery() {
    return !Strings.isBlank(searchQuery);
  }

  public LoadState getLoadState() {
    return loadState;
  }

  public String getErrorTitle() {
    return errorTitle;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  // For testing.
  void setTestTenders(List<TenderHistory> tenderHistories) {
    onTendersLoaded(tenderHistories);
  }

  private void onTendersLoaded(List<TenderHistory> tendersAwaitingTip) {
    // A null result is treated as an empty list, which still ends in LOADED.
    if (tendersAwaitingTip == null) {
      tendersAwaitingTip = new ArrayList<>();
    }

    // The list is replaced as a whole, and sortTenders then brings the search indexes in line with
    // it.
    tenders = wrapTenderHistories(tendersAwaitingTip);

    sortTenders();

    setLoadState(LoadState.LOADED);
  }

  private List<TenderEditState> wrapTenderHistories(List<TenderHistory> tendersAwaitingTip) {
    List<TenderEditState> tenderHistories = new ArrayList<>(tendersAwaitingTip.size());

    for (TenderHistory tender : tendersAwaitingTip) {
      // Only tenders tipped on a paper receipt are kept, unless the paper signature tip type
      // feature is enabled.
      if (tender.didTipOnPaperReceipt() || features.isEnabled(
          Features.Feature.USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS)) {
        // Any tender that passes the filter above but is not an unsettled card tender aborts the
        // whole wrap with an exception instead of being skipped.
        if (tender.isUnsettledCardTender()) {
          if (tender.tip() != null && tender.tip().amount == 0) {
            // A zero tip is treated as no tip.
            tender = tender.withoutTip();
          }
          tenderHistories.add(new TenderEditState(tender));
        } else {
          throw new IllegalStateException(
              String.format("Unexpected history from endpoint: %s", tender));
        }
      }
    }

    return tenderHistories;
  }

  /**
   * A blank title falls back to the no-connection strings and ignores the message argument. Both
   * lists are cleared so every count reads zero in the ERROR state.
   */
  private void onTenderLoadFailed(String errorTitle, String errorMessage) {
    if (Strings.isBlank(errorTitle)) {
      this.errorTitle = res.getString(R.string.no_internet_connection);
      this.errorMessage = res.getString(R.string.restore_connectivity_to_settle_plural_noperiod);
    } else {
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
    }

    tenders.clear();
    searchResults.clear();
    setLoadState(LoadState.ERROR);
  }

  /**
   * Listeners hear only actual transitions; setting the same state twice notifies once.
   */
  private void setLoadState(LoadState loadState) {
    if (loadState != this.loadState) {
      this.loadState = loadState;
      fireStateChanged();
    }
  }

  /**
   * Even an empty list rebuilds the search results, so no stale indexes outlive a reload.
   */
  private void sortTenders() {
    if (tenders.isEmpty()) {
      rebuildSearchResults();
      return;
    }

    // Collections.sort is stable, so tenders that compare equal keep their previous relative
    // order.
    Collections.sort(tenders, tenderComparator);

    // The stored indexes refer to positions, so they are invalid after sorting and must be
    // rebuilt.
    if (hasSearchQuery()) {
      rebuildSearchResults();
    }
  }

  /**
   * Indexes are added in ascending order, so search results keep the sort order.
   */
  private void rebuildSearchResults() {
    searchResults.clear();

    if (!hasSearchQuery()) {
      return;
    }

    for (int i = 0; i < tenders.size(); i++) {
      TenderEditState tenderEditState = tenders.get(i);
      if (matchesSearchQuery(tenderEditState.tenderHistory)) {
        searchResults.add(i);
      }
    }
  }

  /**
   * A case-insensitive substring match using Locale.US; for example, the query "a1" matches
   * receipt "XA12". It expects a non-null receipt number.
   */
  private boolean matchesSearchQuery(TenderHistory tenderHistory) {
    return tenderHistory.receiptNumber.toLowerCase(Locale.US)
        .contains(searchQuery.toLowerCase(Locale.US));
  }

  private void fireStateChanged() {
    if (listener != null) {
      listener.onLoaderStateChanged();
    }
  }

  private class TenderSortComparator implements Comparator<TenderEditState> {

    private static final String UNKNOWN = "Unknown";

    @Override public int compare(TenderEditState lhs, TenderEditState rhs) {
      return compare(lhs.tenderHistory, rhs.tenderHistory);
    }

    /**
     * Arguments are swapped for TIME and AMOUNT, giving newest first and largest amount first.
     */
    private int compare(TenderHistory lhs, TenderHistory rhs) {
      switch (sortField) {
        case TIME:
          return rhs.timestamp.compareTo(lhs.timestamp);
        case AMOUNT:
          return MoneyMath.COMPARATOR.compare(rhs.amount, lhs.amount);
        case EMPLOYEE:
          // Equal tokens, including two null tokens, compare as equal without any lookup.
          if (Objects.equal(lhs.employeeToken, rhs.employeeToken)) {
            return 0;
          }
          String lhsEmployeeName = employeeName(lhs.employeeToken);
          String rhsEmployeeName = employeeName(rhs.employeeToken);

          // The resulting order is named employees alphabetically ignoring case, then employees
          // found with blank names (UNKNOWN), then tokens with no employee (null), which sort
          // last.
          if ((lhsEmployeeName == null && rhsEmployeeName == null) || (lhsEmployeeName == UNKNOWN
              && rhsEmployeeName == UNKNOWN)) {
            return 0;
          }

          if (lhsEmployeeName == null) {
            return 1;
          }

          if (rhsEmployeeName == null) {
            return -1;
          }

          if (lhsEmployeeName == UNKNOWN) {
            return 1;
          }

          if (rhsEmployeeName == UNKNOWN) {
            return -1;
          }

          return lhsEmployeeName.compareToIgnoreCase(rhsEmployeeName);
        default:
          throw new AssertionError("Unknown sort field: " + sortField);
      }
    }

    /**
     * Returns the {@code employeeToken}'s associated employee name, or {@code null} if the token
     * was not found by {@link Employees#maybeOneEmployeeByToken}.
     */
    private String employeeName(String employeeToken) {
      // This blocks the calling thread for each lookup, and one comparison can make two. First and
      // last names are joined without a space, so "Ann" and "Lee" sort as "AnnLee". An empty Maybe
      // yields "", which becomes null.
      String name = Rx2BlockingSupport.getValueOrThrow(employees.maybeOneEmployeeByToken(employeeToken)
          .toObservable().map(employee -> {
            String firstName = Strings.isBlank(employee.firstName) ? "" : employee.firstName;
            String lastName = Strings.isBlank(employee.lastName) ? "" : employee.lastName;

            String fullName = firstName + lastName;
            return Strings.isBlank(fullName) ? UNKNOWN : fullName;
          })
          .defaultIfEmpty(""));
      return Strings.isBlank(name) ? null : name;
    }
  }
}

package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.dagger.SingleIn;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.ui.activity.ActivityAppletScope;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * See AbstractTransactionsHistoryLoader
 */
@SingleIn(ActivityAppletScope.class)
public class LegacyTransactionsHistory {
  /**
   * Exactly one of the two loaders is current at a time; search mode means the search loader is
   * current.
   */
  private final AllTransactionsHistoryLoader mainLoader;
  private final SearchResultsLoader searchResultsLoader;
  private AbstractTransactionsHistoryLoader currentLoader;
  private final PublishRelay<Unit> onChanged = PublishRelay.create();

  @Inject public LegacyTransactionsHistory(AllTransactionsHistoryLoader mainLoader,
      SearchResultsLoader searchResultsLoader) {
    this.mainLoader = mainLoader;
    this.searchResultsLoader = searchResultsLoader;
    // Run here so that currentLoader is never null before load(), getBills() or similar calls.
    reset();
  }

  public Observable<Unit> onChanged() {
    // Each loader's events pass only while it is current. The filter is checked when an event
    // arrives, so a switch affects later events immediately.
    return Observable.merge(
        onChanged,
        mainLoader.onChanged().filter(o -> !isInSearchMode()),
        searchResultsLoader.onChanged().filter(o -> isInSearchMode())
    );
  }

  public void load() {
    currentLoader.load();
  }

  /**
   * Call this when previous results have been displayed and the activity wants more.
   */
  public void loadMore() {
    currentLoader.loadMore();
  }

  /**
   * Resets all data in this history. {@link #isInSearchMode()} will return {@code false}
   * after a call to this method, but {@link #load()} has to be called to repopulate the data.
   */
  public void reset() {
    currentLoader = mainLoader;
    mainLoader.reset();
    searchResultsLoader.reset();
  }

  /**
   * Resets all data in the history matching the current search. {@link #isInSearchMode()} will
   * continue to return {@code true} after a call to this method. Use {@link #clearQuery()} to
   * reset {@link #isInSearchMode()}.
   */
  public void resetSearch() {
    searchResultsLoader.resetSearch();
  }

  public boolean hasMore() {
    return currentLoader.hasMore();
  }

  /**
   * @return the corresponding {@link BillHistory} associated with the given
   * {@link BillHistoryId}, or {@code null} if no such {@link BillHistory} exists in the current
   * list of loaded {@link BillHistory}s.
   */
  public BillHistory getBill(BillHistoryId billId) {
    // A bill loaded by the search loader takes precedence over the main loader's copy. This lookup
    // ignores which loader is current.
    BillHistory fromSearch = searchResultsLoader.getBill(billId);
    return fromSearch == null ? mainLoader.getBill(billId) : fromSearch;
  }

  /**
   * @return {@code true} iff the given {@link BillHistoryId} is associated with a
   * {@link BillHistory} in the current list of loaded {@link BillHistory}s.
   */
  public boolean hasBillWithId(BillHistoryId billId) {
    return getBill(billId) != null;
  }

  public List<BillHistory> getBills() {
    return currentLoader.getBills();
  }

  /**
   * @return the {@link TenderHistory} associated with a {@link BillHistoryId}'s tender id,
   * or {@code null} if there is no tender id.
   * @throws IllegalArgumentException if no {@link BillHistory} exists with the given id.
   */
  public TenderHistory getTender(BillHistoryId billHistoryId) {
    BillHistory billHistory = getBill(billHistoryId);
    if (billHistory == null) {
      // A missing bill throws rather than returning null, unlike getBill.
      throw new IllegalArgumentException("No bill with id " + billHistoryId + " has been loaded.");
    }
    String tenderId = billHistoryId.getTenderId();
    // A null tender id means the id refers to the whole bill, so there is no single tender.
    return (tenderId == null) ? null : billHistory.getTender(tenderId);
  }

  public LoaderState getState() {
    return currentLoader.getState();
  }

  /**
   * @return the last (most recent) {@link LoaderError} of the current loader.
   */
  public LoaderError getLastError() {
    return currentLoader.getLastError();
  }

  public boolean isInSearchMode() {
    return currentLoader == searchResultsLoader;
  }

  public boolean hasQuery() {
    return isInSearchMode() && searchResultsLoader.hasQuery();
  }

  public boolean hasTextQuery() {
    return isInSearchMode() && searchResultsLoader.hasTextQuery();
  }

  /**
   * @return formatted text for display to the user, which describes the current query of
   * this history. {@code null} if we aren't {@linkplain #isInSearchMode() } searching.
   */
  public String getQuery() {
    return currentLoader != searchResultsLoader ? null : searchResultsLoader.getQueryForDisplay();
  }

  /**
   * Sets the raw text to be queried in the transactions history search.
   * <p>
   * Sending either a {@code null} or an empty string to this method clears the query text.
   *
   * @param rawQuery the string to use as raw search query text
   */
  public void setQuery(String rawQuery) {
    if (Strings.isEmpty(rawQuery)) {
      clearQuery();
    } else {
      searchResultsLoader.setQuery(rawQuery);
      // Switches to search mode only after the query is set, so listeners notified by the switch
      // see the new query.
      setCurrentLoader(searchResultsLoader);
    }
  }

  /** Sets the {@link GetBillsRequest.InstrumentSearch} to be queried in the transactions history search. */
  public void setQueryWithInstrumentSearch(GetBillsRequest.InstrumentSearch rawQuery) {
    if (rawQuery == null) {
      clearQuery();
    } else {
      searchResultsLoader.setQueryInstrumentSearch(rawQuery);
      setCurrentLoader(searchResultsLoader);
    }
  }

  /**
   * Sets the card to be used as a search filter in the transactions history.
   * <p>
   * Sending a {@code null} card is equivalent to clearing the query
   *
   * @param card the Card to use as a search filter
   */
  public void setQuery(Card card) {
    if (card == null) {
      clearQuery();
    } else {
      searchResultsLoader.setQuery(card);
      setCurrentLoader(searchResultsLoader);
    }
  }

  /**
   * Changes the current loader to search by item, and sets the existing query.
   * If the list of tokens is empty it switches to the main loader and stops any activity
   * from the item search.
   */
  public void setUnitTokens(List<String> unitTokens) {
    if (!unitTokens.isEmpty()) {
      searchResultsLoader.setUnitTokens(unitTokens);
      setCurrentLoader(searchResultsLoader);
      // Entering item search drops the main list; it has to be loaded again after leaving.
      mainLoader.reset();
    } else {
      // An empty list leaves search mode, even if a text or card query was set.
      setCurrentLoader(mainLoader);
      searchResultsLoader.reset();
    }
  }

  /**
   * @return the unit tokens used to query the history.
   */
  public List<String> getUnitTokens() {
    return currentLoader.getUnitTokens();
  }

  /**
   * Clears the active transaction search query. If unit tokens are set, only the search results
   * are reset; otherwise the history switches back to the main loader.
   */
  public void clearQuery() {
    // While unit tokens are set, clearing only drops the search results, and search mode stays on.
    if (!searchResultsLoader.getUnitTokens().isEmpty()) {
      searchResultsLoader.resetSearch();
    } else {
      setCurrentLoader(mainLoader);
      searchResultsLoader.reset();
    }
  }

  public void addRefundBill(BillHistory refundBill) {
    // The main list always gets the refund; the search list gets it only while searching. A single
    // change event follows both updates.
    addRefundBill(mainLoader, refundBill);
    if (isInSearchMode()) {
      addRefundBill(searchResultsLoader, refundBill);
    }
    fireChanged();
  }

  /**
   * Updates both loaders whatever the mode, then fires one change event.
   */
  public void replaceIfPresent(BillHistory billHistory) {
    mainLoader.replaceIfPresent(billHistory);
    searchResultsLoader.replaceIfPresent(billHistory);
    fireChanged();
  }

  private void addRefundBill(AbstractTransactionsHistoryLoader history, BillHistory refundBill) {
    for (BillHistory bill : history.getBills()) {
      // Any loaded bill that contains the refund's source bill is rebuilt with the refund's
      // related bills.
      if (bill.containsBillWithId(refundBill.sourceBillId.server_id)) {
        history.replaceIfPresent(
            new BillHistory.Builder(bill).setRelatedBills(refundBill.getAllRelatedBills())
                .build());
      }
    }
    // The refund itself is added after its source bills are updated, or replaces an earlier copy.
    history.addOrReplace(refundBill);
  }

  private void setCurrentLoader(AbstractTransactionsHistoryLoader newCurrentLoader) {
    // Events fire only on an actual switch. Setting the same loader again is silent.
    if (newCurrentLoader != currentLoader) {
      currentLoader = newCurrentLoader;
      fireChanged();
    }
  }

  private void fireChanged() {
    onChanged.accept(Unit.INSTANCE);
  }
}

/*
 * Holds the current activity-history search, either a text string or an instrument search, which
 * may be derived from a Card, and turns it into request queries for the base loader. getQuery
 * builds a GetBillFamiliesRequest.Query and getBillListQuery builds a GetBillsRequest.QueryParams,
 * and in both non-blank text takes precedence. Each setter for a query first calls resetSearch,
 * which runs the base reset and clears all three query fields, so only the newly set query is
 * active. Unit tokens survive resetSearch and are cleared only by reset. getQueryForDisplay turns
 * the same state into a label for the user, and hasMore allows further paging only with no query
 * and only when the cross-location return feature is on.
 */
package com.squareup.activity;

import com.squareup.Card;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.dagger.SingleIn;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.CardBrandResources;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.activity.ActivityAppletScope;
import com.squareup.user.MerchantToken;
import com.squareup.user.UserToken;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads bill families matching a text or card search query.
 */
@SingleIn(ActivityAppletScope.class)
public class SearchResultsLoader extends AbstractTransactionsHistoryLoader {

  static final String EVENT_HISTORY_SEARCH = "History search";
  static final String PARAM_SEARCH_TYPE = "search type";

  public static final int SEARCH_LIMIT = 15;

  private final Analytics analytics;
  private final Features features;
  /**
   * Builds the instrument search that goes with a Card query.
   */
  private final ActivitySearchInstrumentConverter cardConverter;

  private String textQuery;
  /**
   * Set only by setQuery(Card). setQueryInstrumentSearch leaves it null, and getQueryForDisplay
   * then shows a generic card label.
   */
  private Card cardQuery;

  private GetBillsRequest.InstrumentSearch instrumentSearch;

  /**
   * Starts empty and getUnitTokens returns it as stored. Only reset, not resetSearch, puts the
   * empty list back.
   */
  private List<String> unitTokens = Collections.emptyList();

  @Inject SearchResultsLoader(
      Res res,
      BillListServiceHelper billListService,
      BillsList bills,
      Analytics analytics,
      @Rpc Scheduler rpcScheduler,
      @Main Scheduler mainScheduler,
      @UserToken String unitToken,
      @MerchantToken String merchantToken,
      TenderStatusCache tenderStatusCache,
      Features features,
      VoidCompSettings voidCompSettings,
      ActivitySearchInstrumentConverter cardConverter,
      CatalogModelCategoryFactory modelCategoryFactory) {
    // features goes to the base loader and is also kept here for hasMore.
    super(res, billListService, bills, rpcScheduler, mainScheduler, unitToken, merchantToken,
        tenderStatusCache, voidCompSettings, features, modelCategoryFactory);
    this.analytics = analytics;
    this.cardConverter = cardConverter;
    this.features = features;
  }

  public void setQuery(String query) {
    resetSearch();
    this.textQuery = query;
  }

  public void setQuery(Card query) {
    resetSearch();
    this.cardQuery = query;
    // Both fields are set, so getQueryForDisplay can show the card itself while the requests use
    // the derived instrument search.
    this.instrumentSearch = cardConverter.instrumentSearchForCard(query);
  }

  /** Sets a query instrument query using an analog of the data structure used in search results */
  public void setQueryInstrumentSearch(GetBillsRequest.InstrumentSearch query) {
    resetSearch();
    this.instrumentSearch = query;
  }

  public void setUnitTokens(List<String> unitAccountTokens) {
    // Note: unlike other updates, this does not reset the search.
    this.unitTokens = unitAccountTokens;
  }

  @Override protected void reset() {
    super.reset();
    instrumentSearch = null;
    cardQuery = null;
    textQuery = null;
    unitTokens = Collections.emptyList();
  }

  public void resetSearch() {
    // Unlike reset, this leaves unitTokens in place, so a new query keeps the chosen unit tokens.
    super.reset();
    instrumentSearch = null;
    cardQuery = null;
    textQuery = null;
  }

  /** Returns true if we have a non-trivial query. */
  public boolean hasQuery() {
    // A blank text query still counts here, although getQuery and getBillListQuery treat it as
    // absent: textQuery "" gives true here but a null query there.
    return textQuery != null
        || cardQuery != null
        || instrumentSearch != null;
  }

  /** Returns true if the current query is a text query. */
  public boolean hasTextQuery() {
    return textQuery != null;
  }

  /** Returns the query in a format that can be shown to the user, or null if there is no query. */
  public String getQueryForDisplay() {
    if (hasTextQuery()) return textQuery;
    // True whenever cardQuery or instrumentSearch is set. An instrument search without a card
    // returns the generic card string. A card query logs a History search event on every call and
    // then falls through to the label below.
    if (cardQuery != null || (cardQuery == null && instrumentSearch != null)) {
      if (cardQuery == null && instrumentSearch != null) {
        return res.getString(com.squareup.billhistory.R.string.card);
      } else {
        analytics.logEvent(ActionEvent.forLegacy(EVENT_HISTORY_SEARCH));
      }

      // Render something other than null to show that we do have an active query.
      if (Strings.isBlank(cardQuery.getUnmaskedDigits())) {
        CardBrandResources resources = CardBrandResources.forBrand(cardQuery.getBrand());
        return res.getString(resources.buyerCardPhrase);

      } else {
        return res.phrase(com.squareup.billhistoryui.R.string.card_info)
                .put("unmasked_digits", cardQuery.getUnmaskedDigits())
                .format()
                .toString();
      }
    } else {
      return null;
    }
  }

  @Override public boolean hasMore() {
    if (!features.isEnabled(Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)) {
      return false;
    }
    // With the feature on, more pages are offered only when getQuery is null, that is with no
    // non-blank text and no instrument search. Any active search stops paging.
    return getQuery() == null && super.hasMore();
  }

  @Override public GetBillFamiliesRequest.Query getQuery() {
    // Non-blank text is checked first, so it takes precedence over any stored instrument search.
    if (!Strings.isBlank(textQuery)) {
      return new GetBillFamiliesRequest.Query.Builder().query_string(textQuery).build();
    }
    if (instrumentSearch == null) return null;
    // Copies only entry_method and payment_instrument from the bills-request instrument search
    // into the bill-families form.
    GetBillFamiliesRequest.InstrumentSearch search =
        new GetBillFamiliesRequest.InstrumentSearch.Builder()
            .entry_method(instrumentSearch.entry_method)
            .payment_instrument(instrumentSearch.payment_instrument)
            .build();
    return new GetBillFamiliesRequest.Query.Builder().instrument_search(search).build();
  }

  @Override protected GetBillsRequest.QueryParams getBillListQuery() {
    if (!Strings.isBlank(textQuery)) {
      return new GetBillsRequest.QueryParams.Builder().query_string(textQuery).build();
    }
    if (instrumentSearch == null) return null;
    // The stored instrument search is passed through unchanged, since it already has the
    // GetBillsRequest type.
    return new GetBillsRequest.QueryParams.Builder().instrument_search(instrumentSearch).build();
  }

  @Override public List<String> getUnitTokens() {
    return unitTokens;
  }

  @Override protected int getSearchLimit() {
    return 16;
  }
}

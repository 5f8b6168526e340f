/*
 * Fetches pages of bill families from the bill list service, fills in each family's related bills
 * from a local cache or a follow-up request, converts the families to BillHistory items and merges
 * them into the shared BillsList. Every load runs through load(boolean): the state moves to
 * LOADING, the request runs on the RPC scheduler, and the result is handled on the main scheduler
 * either by onSuccess or by a failure path that records a LoaderError. Each request is tied to the
 * Mortar scope set in onEnterScope and is disposed when that scope exits. Tip changes from the
 * tender status cache are applied both to newly loaded items and to bills already in the list, and
 * state changes and tip updates are published through onChanged.
 */
package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyMath;
import com.squareup.mortar.MortarScopes;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillFamiliesResponse;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.protos.client.bills.GetBillsResponse;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Loads transaction history from the server.
 */
public abstract class AbstractTransactionsHistoryLoader
    implements TenderStatusCache.OnTenderTipsChangedListener, Scoped {
  /**
   * Carries no payload; listeners re-read state, bills and lastError when it emits.
   */
  private final PublishRelay<Unit> onChanged = PublishRelay.create();
  /**
   * Raw bills keyed by server id, filled from every family and related-bill response; neither
   * load() nor reset() clears it, so bills fetched earlier let later pages skip follow-up
   * requests.
   */
  private HashMap<String,Bill> billsMap = new HashMap<>();
  private final BillListServiceHelper billListService;

  protected final BillsList bills;
  protected final Scheduler rpcScheduler;
  protected final Res res;
  protected final String unitToken;
  protected final String merchantToken;

  private final Scheduler mainScheduler;
  private final TenderStatusCache tenderStatusCache;
  private final VoidCompSettings voidCompSettings;
  private final Features features;
  private final CatalogModelCategoryFactory categoryFactory;

  /**
   * Page token from the last successful response; when it is null or blank, hasMore() reports no
   * further pages.
   */
  private String nextPaginationToken;
  private LoaderError lastError;
  private MortarScope scope;
  /**
   * Starts as NEW; setState notifies listeners only when the value actually changes.
   */
  private LoaderState state;

  /** A unique ID for the single pair of 'load' and 'on_success/error' calls.*/
  protected UUID loadToken;

  AbstractTransactionsHistoryLoader(Res res,
      BillListServiceHelper billListService,
      BillsList bills, Scheduler rpcScheduler, Scheduler mainScheduler, String unitToken,
      String merchantToken, TenderStatusCache tenderStatusCache, VoidCompSettings voidCompSettings,
      Features features,
      CatalogModelCategoryFactory categoryFactory) {
    this.res = res;
    this.billListService = billListService;
    this.bills = bills;
    this.rpcScheduler = rpcScheduler;
    this.mainScheduler = mainScheduler;
    this.unitToken = unitToken;
    this.merchantToken = merchantToken;
    this.tenderStatusCache = tenderStatusCache;
    this.voidCompSettings = voidCompSettings;
    this.features = features;
    this.categoryFactory = categoryFactory;

    state = LoaderState.NEW;
  }

  /**
   * Tip updates are received only while in scope; onExitScope unregisters the listener and drops
   * the scope.
   */
  @Override public void onEnterScope(MortarScope scope) {
    this.scope = scope;
    tenderStatusCache.addOnTenderTipsChangedListener(this);
  }

  @Override public void onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this);
    this.scope = null;
  }

  Observable<Unit> onChanged() {
    return onChanged;
  }

  public LoaderState getState() {
    return state;
  }

  /**
   * Clearing the page token makes the request fetch the first page, and passing false makes the
   * result replace non-pending bills instead of appending. A new UUID is stored and returned even
   * when the call is dropped because a load is already running.
   */
  public UUID load() {
    this.nextPaginationToken = null;
    loadToken = UUID.randomUUID();
    load(false /* Load more. */);
    return loadToken;
  }

  /**
   * Continues from nextPaginationToken and keeps the bills already in the list; it does nothing
   * while a load is in flight.
   */
  public void loadMore() {
    load(true /* Load more. */);
  }

  public BillHistory getBill(BillHistoryId id) {
    return bills.getBill(id);
  }

  public List<BillHistory> getBills() {
    return bills.getBills();
  }

  /**
   * When the {@link TenderHistory} is updated with tip changes in
   * {@link com.squareup.papersignature.TenderStatusCache}, we need to update the
   * {@link BillHistory} it belongs to.
   */
  @Override public void onTenderTipsChanged(final Collection<TenderHistory> updatedTenders) {
    // For each updated tender, only its state, tip and amount are copied onto the cached tender,
    // and the rebuilt bill is swapped into the list. fireChanged runs once after the loop, even
    // when no bill was replaced.
    for (TenderHistory updatedTender : updatedTenders) {
      final BillHistory bill = getBill(BillHistoryId.forBill(updatedTender.billId));
      if (bill == null) {
        // This bill currently hasn't been loaded.
        continue;
      }
      final TenderHistory existingTenderHistory = bill.getTender(updatedTender.id);
      final TenderHistory newTender = existingTenderHistory.buildUpon()
          .tenderState(updatedTender.tenderState)
          .tip(updatedTender.tip()).amount(updatedTender.amount)
          .build();
      final BillHistory newBill = bill.replaceTender(newTender);
      bills.safelyReplaceIfPresent(newBill);
    }
    fireChanged();
  }

  protected boolean hasMore() {
    return !Strings.isBlank(nextPaginationToken);
  }

  /**
   * Read only by the cross-location request in getBillFamilies; subclasses override this to supply
   * unit tokens.
   */
  protected List<String> getUnitTokens() {
    return Collections.emptyList();
  }

  /**
   * Bills are merged before the state change, so listeners notified by setState(LOADED) already
   * see the new list.
   */
  protected void onSuccess(List<BillHistory> freshItems, boolean loadingMore) {
    onBillsLoaded(freshItems, loadingMore);

    lastError = null;
    setState(LoaderState.LOADED);
  }

  /**
   * A first-page load drops every non-pending bill before merging, so pending bills survive a
   * refresh; a load-more adds or replaces bills without clearing any.
   */
  protected void onBillsLoaded(List<BillHistory> freshItems, boolean loadingMore) {
    if (!loadingMore) {
      bills.clearNonPendingBills();
    }
    bills.addOrSafelyReplace(freshItems);
  }

  protected void setState(LoaderState state) {
    if (this.state != state) {
      this.state = state;
      fireChanged();
    }
  }

  /** Clears non-pending bills and the pagination token, leaving the Loader in the NEW state. */
  protected void reset() {
    bills.clearNonPendingBills();
    nextPaginationToken = null;
    setState(LoaderState.NEW);
  }

  // Internal Utility Methods

  void addOrReplace(BillHistory bill) {
    bills.addOrSafelyReplace(bill);
  }

  void replaceIfPresent(BillHistory newBill) {
    bills.safelyReplaceIfPresent(newBill);
  }

  void fireChanged() {
    onChanged.accept(Unit.INSTANCE);
  }

  String getNextPaginationToken() {
    return nextPaginationToken;
  }

  LoaderError getLastError() {
    return lastError;
  }

  // Private loading methods

  private void load(boolean loadingMore) {
    // If a load is already running, the call returns without sending a request; by then load() has
    // already cleared the page token and replaced loadToken.
    if (state == LoaderState.LOADING) {
      return;
    }

    setState(LoaderState.LOADING);
    // Results are handled on mainScheduler, so bills and state change only on that scheduler's
    // thread.
    MortarScopes.disposeOnExit(scope, getBillFamilies()
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)
        .subscribe(response ->
            response.handle(
                success -> onGetBillFamiliesSuccess(success, loadingMore),
                error -> {
                  // Only a network-level failure gets the network error text; any other failure,
                  // including a failed related-bill fetch passed through below, gets the server
                  // error text.
                  if (error.getReceived() instanceof ReceivedResponse.Error.NetworkError) {
                    onGetBillsFailure(loadingMore, true /* network error */);
                  } else {
                    onGetBillsFailure(loadingMore, false /* not a network error */);
                  }
                }
            )
        ));
  }

  // Loads the bill families, then the related bills of every family in the response. Loaded
  // bills are cached in billsMap so they are not fetched again.
  private Single<SuccessOrFailure<GetBillFamiliesResponse>> getBillFamilies() {
    // With the cross-location return feature on, the query is scoped to the merchant and
    // getUnitTokens(); otherwise it is scoped to this unit only. Both variants pass getQuery(),
    // getSearchLimit() and the current page token, and both ask for tender tokens.
    Single<SuccessOrFailure<GetBillFamiliesResponse>> response = features.isEnabled(
        Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN) ?
        billListService.getBillFamilies(merchantToken, getUnitTokens(), getQuery(),
            getSearchLimit(), getNextPaginationToken(), true /* fetchTenderToken */) :
        billListService.getBillFamilies(unitToken, getQuery(), getSearchLimit(),
            getNextPaginationToken(), true /* fetchTenderToken */);

    // A failed first response is passed through unchanged, and no related-bill requests are made.
    return response.flatMap(outer -> {
      if (!(outer instanceof SuccessOrFailure.HandleSuccess)) {
        return Single.just(outer);
      }
      GetBillFamiliesResponse s =
          ((SuccessOrFailure.HandleSuccess<GetBillFamiliesResponse>) outer).getResponse();
      // Each family's main bill is cached first, so a related token that points at another bill on
      // the same page resolves without a request.
      for (GetBillFamiliesResponse.BillFamily billFamily : s.bill_family) {
        billsMap.put(billFamily.bill.bill_id_pair.server_id, billFamily.bill);
      }
      // Families are resolved independently and may complete in any order, which is why the merged
      // list is sorted afterward.
      return Observable.fromIterable(s.bill_family)
          .flatMap(this::getRelatedBills)
          .toList()
          .<SuccessOrFailure<GetBillFamiliesResponse>>map(results -> {
            List<GetBillFamiliesResponse.BillFamily> items = new ArrayList<>();
            for (SuccessOrFailure<GetBillFamiliesResponse> inner : results) {
              // A failed family fetch is passed through so load() can report it.
              if (!(inner instanceof SuccessOrFailure.HandleSuccess)) {
                // The first failure ends the merge and is returned in place of the whole page, so
                // one failed family fails the whole load.
                return inner;
              }
              GetBillFamiliesResponse f =
                  ((SuccessOrFailure.HandleSuccess<GetBillFamiliesResponse>) inner).getResponse();
              // Only the first family's related bills are cached, because each follow-up response
              // comes from a query for a single bill with a limit of 1.
              if (f.bill_family.size() > 0) {
                for (Bill bill : f.bill_family.get(0).related_bill) {
                  billsMap.put(bill.bill_id_pair.server_id, bill);
                }
              }
              items.addAll(f.bill_family);
            }
            sortBillFamiliesInDescendingOrderByCompletedTime(items);
            // Building on s keeps the outer response's other fields, including pagination_token,
            // which onGetBillFamiliesSuccess reads.
            GetBillFamiliesResponse result =
                s.newBuilder().bill_family(items).build();
            return new SuccessOrFailure.HandleSuccess<>(result);
          });
    });
  }

  // Builds the family's related bills from the cache, or fetches the whole family by its bill
  // token if any related bill hasn't been loaded yet.
  private Observable<SuccessOrFailure<GetBillFamiliesResponse>> getRelatedBills(
      GetBillFamiliesResponse.BillFamily billFamily) {
    Bill bill = billFamily.bill;
    String serverToken = bill.bill_id_pair.server_id;

    List<Bill> relatedBillList = new ArrayList<>();
    List<String> billTokens = billFamily.related_bill_tokens;
    // At the first token missing from the cache, the partly built list is abandoned and the whole
    // family is fetched by its main bill's token; for example, tokens [a, b] with only a cached
    // lead to one request.
    for (String token : billTokens) {
      if (!billsMap.containsKey(token)) {
        return getBillFromToken(serverToken);
      } else {
        relatedBillList.add(billsMap.get(token));
      }
    }

    GetBillFamiliesResponse.BillFamily response =
        new GetBillFamiliesResponse.BillFamily.Builder().bill(bill).related_bill(relatedBillList)
            .related_bill_tokens(billTokens)
            .build();

    // When every token is cached, the family is wrapped in a one-family response, the same shape a
    // server reply has, so the caller handles both cases alike.
    return Observable.just(
        new SuccessOrFailure.HandleSuccess(
            new GetBillFamiliesResponse.Builder()
                .bill_family(Arrays.asList(response))
                .build()
        )
    );
  }

  private void sortBillFamiliesInDescendingOrderByCompletedTime(
      List<GetBillFamiliesResponse.BillFamily> billFamilies) {
    // A reverse comparison of the completed_at date strings puts lexically later strings first;
    // every family's bill must have completed_at set.
    Collections.sort(billFamilies,
        (one, two) -> two.bill.dates.completed_at.date_string.compareTo(
            one.bill.dates.completed_at.date_string));
  }

  private Observable<SuccessOrFailure<GetBillFamiliesResponse>> getBillFromToken(String token) {
    GetBillFamiliesRequest.Query q =
        new GetBillFamiliesRequest.Query.Builder().bill_server_token(token).build();
    // Queries by the bill's server token with a limit of 1, no page token, and without asking for
    // tender tokens.
    return billListService.getBillFamilies(unitToken, q, 1, null, false)
        .toObservable();
  }

  public GetBillFamiliesRequest.Query getQuery() {
    return null;
  }

  protected int getSearchLimit() {
    return 0;
  }

  private void onGetBillFamiliesSuccess(GetBillFamiliesResponse response,
      boolean loadingMore) {
    // The page token is saved before onSuccess, so listeners notified there see hasMore() for the
    // new page.
    nextPaginationToken = response.pagination_token;
    onSuccess(toItems(response), loadingMore);
  }

  protected GetBillsRequest.QueryParams getBillListQuery() {
    return null;
  }

  private void onGetBillsSuccess(GetBillsResponse getBillsResponse, boolean loadingMore) {
    nextPaginationToken = getBillsResponse.pagination_token;
    onSuccess(toItems(getBillsResponse), loadingMore);
  }

  private void onGetBillsFailure(boolean loadingMore, boolean isNetworkError) {
    // Clear non-pending bills unless more bills were being loaded.
    onBillsLoaded(new ArrayList<>(), loadingMore);

    String errorTitle = isNetworkError
        ? res.getString(com.squareup.billhistoryui.R.string.activity_applet_network_error_title)
        : res.getString(com.squareup.services.hairball.R.string.square_server_error_title);
    String errorMessage = isNetworkError
        ? res.getString(com.squareup.billhistoryui.R.string.activity_applet_network_error_message)
        : res.getString(com.squareup.services.hairball.R.string.square_server_error_message);
    // The error records whether a load-more failed, and FAILED is set last so listeners find the
    // error when notified.
    lastError = new LoaderError(errorTitle, errorMessage, loadingMore);
    setState(LoaderState.FAILED);
  }

  /**
   * Each family becomes one BillHistory: Bills.toBill receives the whole family with carts filled
   * in, then cached tips are applied to its tenders and summed into the bill's tip.
   */
  List<BillHistory> toItems(GetBillFamiliesResponse response) {
    List<BillHistory> bills = new ArrayList<>();
    for (GetBillFamiliesResponse.BillFamily billFamily : response.bill_family) {
      BillHistory billHistory =
          Bills.toBill(createCartForBillFamilyIfNull(billFamily), res,
              voidCompSettings.isVoidCompAllowed(),
              features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
              categoryFactory);

      BillHistory.Builder builder = new BillHistory.Builder(billHistory);
      // Set cached tips.
      List<TenderHistory> tenders = applyCachedTipsToTenders(billHistory.getTenders());
      builder.setTenders(tenders);
      // Sum tips.
      builder.tip(BillHistory.sumTips(tenders));

      bills.add(builder.build());
    }
    return bills;
  }

  /** Converts a {@link GetBillsResponse} to a list of {@link BillHistory}. */
  @Deprecated List<BillHistory> toItems(GetBillsResponse billList) {
    List<BillHistory> bills = new ArrayList<>();
    for (Bill bill : billList.bill) {
      BillHistory billHistory =
          Bills.toBill(createCartForBillIfNull(bill), res, voidCompSettings.isVoidCompAllowed(),
              categoryFactory);

      BillHistory.Builder builder = new BillHistory.Builder(billHistory);
      // Set cached tips.
      List<TenderHistory> tenders = applyCachedTipsToTenders(billHistory.getTenders());
      builder.setTenders(tenders);
      // Sum tips.
      builder.tip(BillHistory.sumTips(tenders));

      bills.add(builder.build());
    }
    return bills;
  }

  /**
   * Tip could have been updated in {@link com.squareup.papersignature.TenderStatusCache}.
   * Go over given tenders and apply tip if needed.
   */
  List<TenderHistory> applyCachedTipsToTenders(final List<TenderHistory> tenders) {
    // Keeps the order and size of the input; only unsettled card tenders that have an entry in the
    // cache take their tip and state from it, and all other tenders pass through unchanged.
    final List<TenderHistory> result = new ArrayList<>(tenders.size());
    for (TenderHistory tender : tenders) {
      TenderHistory newTender = tender;
      if (tenderStatusCache.contains(tender.id) && tender.isUnsettledCardTender()) {
        // Update the tender with the latest info.
        newTender = newTender.withAdjustedTip(tenderStatusCache.getTipAmount(tender.id),
            /* totalMoney */null, tenderStatusCache.getTenderState(tender.id));
      }
      result.add(newTender);
    }
    return result;
  }

  // Adds a cart to bills that have none.
  private Bill createCartForBillIfNull(Bill bill) {
    // Example: tenders with totals 10.00 and 5.00 and tips 1.00 and none give a cart with total
    // 15.00 and tip 1.00; a bill with no tenders gets a cart whose total and tip are both null.
    if (bill.cart == null) {
      // Without a cart, the bill totals are computed as the sums over its tenders.
      Money total = null;
      Money tip = null;
      for (Tender v1tender : bill.tender) {
        Tender.Amounts amounts = v1tender.amounts;
        if (amounts.total_money != null) {
          total = MoneyMath.sumNullSafe(total, amounts.total_money);
        }
        if (amounts.tip_money != null) {
          tip = MoneyMath.sumNullSafe(tip, amounts.tip_money);
        }
      }
      Cart newCart =
          new Cart.Builder().amounts(new Cart.Amounts.Builder()
              .total_money(total)
              .tip_money(tip)
              .build())
              .build();
      // The bill is rebuilt with the cart rather than changed in place, so the caller's original
      // bill is left as it was.
      bill = bill.newBuilder().cart(newCart).build();
    }
    return bill;
  }

  private GetBillFamiliesResponse.BillFamily createCartForBillFamilyIfNull(
      GetBillFamiliesResponse.BillFamily billFamily) {
    // Both the related bills and the main bill get carts, since Bills.toBill reads the whole
    // family.
    ArrayList<Bill> relatedBillList = new ArrayList<>();
    for (Bill bill : billFamily.related_bill) {
      relatedBillList.add(createCartForBillIfNull(bill));
    }

    Bill bill = createCartForBillIfNull(billFamily.bill);
    return billFamily.newBuilder().bill(bill).related_bill(relatedBillList).build();
  }

  void addBill(BillHistory newBill) {
    bills.addIfNotPresent(newBill);
  }
}

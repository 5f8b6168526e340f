package com.squareup.activity;

import com.squareup.badbus.BadBus;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.dagger.SingleIn;
import com.squareup.mortar.MortarScopes;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.activity.ActivityAppletScope;
import com.squareup.user.MerchantToken;
import com.squareup.user.UserToken;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Retrieves the ordered list of everything we want to show in the transaction history
 * from the merchant's pending + processed transaction history.
 *
 * When the pending transaction store reports that pending transactions have been
 * processed, this loader reloads and then keeps loading as many additional pages as
 * were processed, so the displayed state stays in sync with the store.
 */
@SingleIn(ActivityAppletScope.class)
public class AllTransactionsHistoryLoader extends AbstractTransactionsHistoryLoader {
  private final BadBus bus;
  private final PendingTransactionsStore pendingTransactionsStore;
  private final MainThread mainThread;
  private final Observable<InternetState> internetState;
  /**
   * Created in onEnterScope, so it is null before the first scope entry; onExitScope and onSuccess
   * check for that.
   */
  private LoadSequencer loadSequencer;

  @Inject AllTransactionsHistoryLoader(
      BadBus bus,
      Res res,
      BillListServiceHelper billListService,
      BillsList bills,
      PendingTransactionsStore pendingTransactionsStore,
      @Rpc Scheduler rpcScheduler,
      @Main Scheduler mainScheduler,
      MainThread mainThread,
      @UserToken String unitToken,
      @MerchantToken String merchantToken,
      TenderStatusCache tenderStatusCache,
      Features features,
      VoidCompSettings voidCompSettings,
      ConnectivityMonitor connectivityMonitor,
      CatalogModelCategoryFactory categoryFactory) {
    super(res, billListService, bills, rpcScheduler, mainScheduler, unitToken, merchantToken,
        tenderStatusCache, voidCompSettings, features, categoryFactory);
    this.bus = bus;
    this.pendingTransactionsStore = pendingTransactionsStore;
    this.mainThread = mainThread;
    this.internetState = connectivityMonitor.internetState();
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The sequencer starts watching the smoothed pending count here. Its reload goes through this
    // loader, and the next page is chained from onSuccess.
    this.loadSequencer = new LoadSequencer(this, pendingTransactionsStore);
    loadSequencer.prepare();

    MortarScopes.disposeOnExit(scope, Observable.combineLatest(
        pendingTransactionsStore.allPendingTransactionsAsBillHistory(),
        pendingTransactionsStore.processingOfflineTransactions(),
        Rx2Tuples.toPair())
        .subscribe(Rx2Tuples.expandPair((pendingTransactions, processingTransactions) -> {
          // Pending bills are replaced on every emission, even while offline transactions are
          // processing. Only the change notification is held back.
          bills.safelyReplacePendingBills(pendingTransactions);
          // Only notify listeners while no offline transactions are being processed.
          if (!processingTransactions) {
            fireChanged();
          }
        })));

    MortarScopes.disposeOnExit(scope,
        pendingTransactionsStore.onProcessedForwardedTransactionsAsBillHistory()
            .subscribe(bills::recordProcessedForwardedPayments));

    registerOnBadBus(scope, bus);

    // Retry a failed load once the connection comes back.
    MortarScopes.disposeOnExit(scope,
        internetState
            .skip(1)
            .filter(internetState -> internetState == InternetState.CONNECTED)
            .subscribe(internetState -> {
          // The first internetState emission is skipped, so only a later switch to CONNECTED can
          // trigger this. It acts only when the last load failed.
          if (getState() == LoaderState.FAILED) {
            LoaderError lastError = getLastError();
            // With no recorded error, the fallback is a full reload rather than another page.
            if (lastError != null && lastError.loadingMore) {
              loadMore();
            } else {
              load();
            }
          }
        }));
  }

  @Override public void onExitScope() {
    super.onExitScope();
    if (loadSequencer != null) loadSequencer.shutdown();
  }

  void registerOnBadBus(MortarScope scope, BadBus bus) {
    MortarScopes.disposeOnExit(scope,
        bus.events(Bills.BillIdChanged.class).subscribe(this::doBillIdChanged));
  }

  @Override protected void onSuccess(List<BillHistory> freshItems, boolean loadingMore) {
    super.onSuccess(freshItems, loadingMore);

    if (this.loadSequencer != null) {
      // Passes the token of the load that just succeeded, so the sequencer can tell its own reload
      // from an intervening one.
      this.loadSequencer.maybeLoadMore(loadToken);
    }
  }

  private void doBillIdChanged(Bills.BillIdChanged msg) {
    bills.updateBillIdIfPresent(msg.oldBillId, msg.newBillId);
    // Listeners are notified through the main thread after the id is swapped in the list.
    mainThread.post(this::fireChanged);
  }

  @Override protected int getSearchLimit() {
    return ITEMS_PER_REQUEST;
  }

  /**
   * Page size used for each request and for the sequencer's page arithmetic.
   */
  static final int ITEMS_PER_REQUEST = 20;

  /**
   * Tracks how many pending transactions have been processed, and once none are left pending,
   * reloads and then loads as many additional pages as were processed.
   */
  static class LoadSequencer {
    /**
     * Last count seen. Only a drop counts as processed; a rise just updates this value.
     */
    private int priorCount = 0;
    private int totalProcessedCount = 0;

    private final AllTransactionsHistoryLoader loader;
    private final PendingTransactionsStore pendingTransactionsStore;

    Disposable disposable;
    int additionalPagesCount = 0;

    UUID loadToken = null;
    boolean prepared = false;

    LoadSequencer(AllTransactionsHistoryLoader loader,
        PendingTransactionsStore store) {
      this.loader = loader;
      this.pendingTransactionsStore = store;
    }

    void prepare() {
      disposable = pendingTransactionsStore.smoothedAllPendingTransactionsCount().subscribe(count -> {
        if (count < priorCount) {
          totalProcessedCount = totalProcessedCount + (priorCount - count);
          // Example: counts 30, 12, 0 add 18 and 12, giving 30. That yields ceil(30 / 20) - 1 = 1
          // extra page. Exactly 20 processed gives 0 extra pages.
          if (count == 0) {
            // total number of processed transactions, divided by our
            // page size, and subtract 1 for the first page that the
            // reload below fetches
            additionalPagesCount = (int) Math.ceil(totalProcessedCount / (double) ITEMS_PER_REQUEST) - 1;
            // Reset so that the next batch of processed transactions is counted from zero.
            totalProcessedCount = 0;
            // Kept so that maybeLoadMore pages only after this reload, not after some other load.
            loadToken = loader.load();
          }
        }
        priorCount = count;
      });
      prepared = true;
    }

    void maybeLoadMore(UUID loadToken) {
      // prepare() must run first, since it sets up the count subscription and the load token.
      Preconditions.checkState(prepared, "LoadSequencer must be prepared"
          + " before attempting to load more");

      // Check to see whether the loadToken has changed; this would indicate a
      // intervening load
      if (!loadToken.equals(this.loadToken)) {
        // Any other load's success cancels the remaining pages. Until the first sequenced reload,
        // this.loadToken is null, so every success ends here.
        additionalPagesCount = 0;
        return;
      }

      if (additionalPagesCount > 0) {
        // The counter drops before each page request. Each page's success then calls back here,
        // chaining until the counter reaches zero.
        --additionalPagesCount;
        loader.loadMore();
      }
    }

    void shutdown() {
      // Relies on prepare() having set disposable. onEnterScope always calls prepare() right after
      // construction.
      disposable.dispose();
    }
  }
}

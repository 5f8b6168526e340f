/*
 * Publishes the pending-transaction count for a badge, choosing which of two
 * PendingTransactionsStore counts to follow from connectivity and offline processing.
 * CountSelector builds the stream once in its constructor, and ActivityBadge hands that same
 * stream to every caller.
 */
package com.squareup.ui.activity;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.payment.pending.PendingTransactionsStore;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ActivityBadge {
  static class CountSelector {
    private final Observable<Integer> currentlySelectedCount;

    @Inject CountSelector(
        ConnectivityMonitor connectivityMonitor,
        PendingTransactionsStore pendingTransactionsStore) {
      // combineLatest emits nothing until both the internet state and the offline-processing flag
      // have emitted once. For example, NOT_CONNECTED gives RAW whatever the flag is; connected
      // with processing true gives RAW; connected with processing false gives RIPENED.
      currentlySelectedCount =
          Observable.combineLatest(connectivityMonitor.internetState(),
              pendingTransactionsStore.processingOfflineTransactions(),
              (state, processingOffline) -> {
                if (state == InternetState.NOT_CONNECTED) {
                  return CountType.RAW;
                } else {
                  return processingOffline ? CountType.RAW : CountType.RIPENED;
                }
              })
              .switchMap(type -> {
                switch (type) {
                  case RIPENED:
                    return pendingTransactionsStore.smoothedRipenedAllPendingTransactionsCount();
                  case RAW:
                    return pendingTransactionsStore.smoothedAllPendingTransactionsCount();
                  default:
                    throw new IllegalStateException("Unrecognized count type: " + type);
                }
              }).distinctUntilChanged();
    }

    Observable<Integer> count() {
      return currentlySelectedCount;
    }

    private enum CountType {
      RIPENED,
      RAW,
    }
  }

  @Inject ActivityBadge(CountSelector countSelector) {
    this.countSelector = countSelector;
  }

  public Observable<Integer> count() {
    return countSelector.count();
  }

  private final CountSelector countSelector;
}

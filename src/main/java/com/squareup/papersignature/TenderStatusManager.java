/*
 * Keeps the tender status cache, its scheduled refresh and the awaiting-tip counts in step after
 * tip operations and listings. After tips are saved or settled, the tenders go into the cache,
 * settled ones first rewritten to SETTLED. The updater is then asked to schedule its next update,
 * and the counts are lowered by the batch size and by how many tips were expiring soon. A server
 * listing is filtered against the cache: tenders the cache lacks or holds as pending pass through,
 * with a cached tip filled in when the server sent none.
 */
package com.squareup.papersignature;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.client.bills.Tender;
import com.squareup.ui.activity.TenderEditState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Facilitates cache modifications needed by several different
 * objects.
 */
@PaperSignature.SharedScope
public class TenderStatusManager {

  private final TendersAwaitingTipCountScheduler tendersAwaitingTipCountScheduler;
  private final TenderStatusCache tenderStatusCache;
  private final TenderStatusCacheUpdater tenderStatusCacheUpdater;
  private final ExpiryCalculator expiryCalculator;

  @Inject public TenderStatusManager(
      TendersAwaitingTipCountScheduler tendersAwaitingTipCountScheduler,
      TenderStatusCache tenderStatusCache, TenderStatusCacheUpdater tenderStatusCacheUpdater,
      ExpiryCalculator expiryCalculator) {
    this.tendersAwaitingTipCountScheduler = tendersAwaitingTipCountScheduler;
    this.tenderStatusCache = tenderStatusCache;
    this.tenderStatusCacheUpdater = tenderStatusCacheUpdater;
    this.expiryCalculator = expiryCalculator;
  }

  // Used by saveTips processor.
  public void cacheWithTipAndScheduleNextUpdateIfNecessary(Collection<TenderHistory> tenderHistories) {
    tenderStatusCache.addTipsFromTenders(tenderHistories);
    tenderStatusCacheUpdater.scheduleNextUpdateIfNecessary();

    // Worked example: 5 tenders of which 2 are expiring soon pass -5 and -2 to the count
    // scheduler.
    int awaitingTipsNearingExpiration = 0;
    for (TenderHistory tenderHistory : tenderHistories) {
      if (expiryCalculator.isTipExpiringSoon(tenderHistory)) {
        awaitingTipsNearingExpiration++;
      }
    }
    tendersAwaitingTipCountScheduler.addToCountUntilNextUpdate(-tenderHistories.size(),
        -awaitingTipsNearingExpiration);
  }

  // Used by settleTips processor.
  public void cacheAsSettledAndScheduleNextUpdateIfNecessary(Collection<TenderHistory> tenderHistories) {
    // The SETTLED copies are what get cached and counted, so the cache records them as settled
    // whatever state they arrived in; the caller's collection is left as is.
    Collection<TenderHistory> settledTenders =
        withAllStatesSetTo(tenderHistories, Tender.State.SETTLED);
    tenderStatusCache.addTipsFromTenders(settledTenders);
    tenderStatusCacheUpdater.scheduleNextUpdateIfNecessary();
    int settledTipsNearingExpiration = 0;
    for (TenderHistory tenderHistory : settledTenders) {
      if (expiryCalculator.isTipExpiringSoon(tenderHistory)) {
        settledTipsNearingExpiration++;
      }
    }
    tendersAwaitingTipCountScheduler.addToCountUntilNextUpdate( -settledTenders.size(),
        -settledTipsNearingExpiration);
  }

  /**
   * Returns a new list of the same size and order, each entry rebuilt from its original with only
   * the state set to the given value.
   */
  List<TenderHistory> withAllStatesSetTo(Collection<TenderHistory> tenderHistories,
      Tender.State state) {
    List<TenderHistory> settledTenders = new ArrayList<>(tenderHistories.size());
    for (TenderHistory tenderHistory : tenderHistories) {
      settledTenders.add(tenderHistory.buildUpon().tenderState(state).build());
    }
    return settledTenders;
  }

  // Used by ListTenders processor.
  public List<TenderHistory> processListTendersResult(List<TenderHistory> listTenderTenders) {
    // Input order is kept and an empty list gives an empty list. A tender the cache knows in a
    // non-pending state is dropped from the result.
    final List<TenderHistory> processedListTenderTenders = new ArrayList<>();
    for (TenderHistory tenderHistory : listTenderTenders) {
      if (!tenderStatusCache.contains(tenderHistory.id) || isAPendingTenderInTheCache(
          tenderHistory.id)) {
        TenderHistory resultTenderHistory = addTipFromCacheIfNeeded(tenderHistory);
        processedListTenderTenders.add(resultTenderHistory);
      }
    }
    return processedListTenderTenders;
  }

  private TenderHistory addTipFromCacheIfNeeded(TenderHistory tenderHistory) {
    // The cached tip is used only when the tender is pending in the cache, the server sent no tip
    // and the cache has a tip; a tip from the server is never replaced.
    if (isAPendingTenderInTheCache(tenderHistory.id) && tenderHistory.tip() == null
        && tenderStatusCache.getTipAmount(tenderHistory.id) != null) {
      TenderHistory resultTenderHistory =
          tenderStatusCache.getTenderHistoryWithCachedTip(tenderHistory);
      return resultTenderHistory;
    }
    return tenderHistory;
  }

  private Boolean isAPendingTenderInTheCache(String tenderId) {
    // contains is checked first so isTenderPending is only asked about ids the cache holds.
    return (tenderStatusCache.contains(tenderId)) && (tenderStatusCache.isTenderPending(tenderId));
  }

  // Returns false if the cache indicates no tip change or otherwise returns true.
  public boolean settleableTendersHaveTipsThatChanged(final Set<TenderEditState> settleableTenders) {
    // Returns true at the first tender the cache lacks or whose tip differs; an empty set yields
    // false.
    for (TenderEditState tenderEditState : settleableTenders) {
      if (!tenderStatusCache.contains(tenderEditState.tenderHistory.id)
          || !tipIsEqualToTipFromCache(tenderEditState.tenderHistory)) {
        return true;
      }
    }
    return false;
  }

  private Boolean tipIsEqualToTipFromCache(TenderHistory tenderHistory) {
    // Two missing tips count as equal; a present tip is compared with equals, so a missing cached
    // tip makes it unequal.
    if (tenderHistory.tip() == null) {
      return tenderStatusCache.getTipAmount(tenderHistory.id) == null;
    }
    return tenderHistory.tip().equals(tenderStatusCache.getTipAmount(tenderHistory.id));
  }
}

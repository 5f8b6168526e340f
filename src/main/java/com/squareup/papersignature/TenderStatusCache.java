/*
 * Keeps a small record for each tender, made of its bill id, tip amount and tender state, keyed by
 * tender id. The records live in an insertion-ordered map that is written back whole to an
 * injected preference after every change. addTipsFromTenders adds entries and notifies listeners,
 * and the readers throw for ids they don't hold. TenderStatusCacheUpdater reads the ids to build
 * status requests and removes tenders the server reports as processed, which is the only removal
 * path here.
 */
package com.squareup.papersignature;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class TenderStatusCache {
  private final Preference<Map<String, CacheEntry>> preference;
  private final CurrencyCode currencyCode;
  private final Map<String, CacheEntry> cacheEntriesByTenderId;

  /**
   * Insertion-ordered set, so listeners are notified in registration order and adding the same
   * listener twice has no effect.
   */
  private Set<OnTenderTipsChangedListener> listeners;

  @Inject public TenderStatusCache(Preference<Map<String, CacheEntry>> preference,
      CurrencyCode currencyCode) {
    this.preference = preference;
    this.currencyCode = currencyCode;
    // The stored map is copied into a new LinkedHashMap, so iteration keeps insertion order, which
    // the request list and the id list later follow.
    cacheEntriesByTenderId = new LinkedHashMap<>(this.preference.get());
    listeners = new LinkedHashSet<>();
  }

  public void addOnTenderTipsChangedListener(OnTenderTipsChangedListener listener) {
    listeners.add(listener);
  }

  public void removeOnTenderTipsChangedListener(OnTenderTipsChangedListener listener) {
    listeners.remove(listener);
  }

  /**
   * Build a {@link CacheEntry} from each {@link TenderHistory} in the collection and add the
   * entries to the cache.
   */
  void addTipsFromTenders(Collection<TenderHistory> tenders) {
    // An empty collection returns before saving or notifying, so listeners never receive an empty
    // change.
    if (tenders.isEmpty()) return;

    for (TenderHistory tender : tenders) {
      if (tender == null) throw new IllegalArgumentException("One or more tenders is null.");
      CacheEntry entry = CacheEntry.fromTenderHistory(tender);
      // A tender id already in the cache is overwritten by the newer entry.
      cacheEntriesByTenderId.put(tender.id, entry);
    }
    // The whole map is persisted once after the loop, and then listeners get the caller's
    // collection.
    saveToSharedPreferences();
    fireOnTenderTipsChanged(tenders);
  }

  public boolean isEmpty() {
    return cacheEntriesByTenderId.isEmpty();
  }

  public boolean contains(String tenderId) {
    return cacheEntriesByTenderId.containsKey(tenderId);
  }

  public Money getTipAmount(String tenderId) {
    Long tipAmount = getCacheEntry(tenderId).tipAmount;
    // A tender with no tip gives null rather than zero Money, and the stored amount is paired with
    // the injected currency code.
    return tipAmount != null ? MoneyBuilder.of(tipAmount, currencyCode) : null;
  }

  public Tender.State getTenderState(String tenderId) {
    CacheEntry cacheEntry = getCacheEntry(tenderId);
    // A missing state counts as SETTLED, the same default that fromTenderHistory applies.
    if (cacheEntry.tenderState == null) {
      return Tender.State.SETTLED;
    } else {
      return cacheEntry.tenderState;
    }
  }

  public boolean isTenderPending(String tenderId) {
    return Tender.State.AWAITING_MERCHANT_TIP == getTenderState(tenderId);
  }

  /**
   * Convenience method to return a {@link TenderHistory} with updated tips amount, if one exists.
   */
  public TenderHistory getTenderHistoryWithCachedTip(TenderHistory tender) {
    // Throws if the tender isn't cached, and a cached tender with no tip gets a null tip.
    return tender.buildUpon()
        .tip(getTipAmount(tender.id))
        .build();
  }

  // Accessed by TenderStatusCacheUpdater
  Map<String, String> getUnprocessedTenderAndBillIds() {
    Map<String, String> tenders = new LinkedHashMap<>(cacheEntriesByTenderId.size());
    for (Map.Entry<String, CacheEntry> entry : cacheEntriesByTenderId.entrySet()) {
      // Each entry must carry a bill id, so an entry built from a tender whose billId was null
      // fails the nonNull check.
      tenders.put(entry.getKey(), Preconditions.nonNull(entry.getValue().billId));
    }
    // Callers get a read-only snapshot, and later cache changes don't appear in it.
    return Collections.unmodifiableMap(tenders);
  }

  // Accessed by TenderStatusCacheUpdater
  List<String> getUnprocessedTenderIds() {
    return new ArrayList<>(cacheEntriesByTenderId.keySet());
  }

  // Accessed by TenderStatusCacheUpdater
  void markTendersAsProcessed(List<String> tenderIds) {
    for (String id : tenderIds) {
      // Each id must be present, or an IllegalArgumentException is thrown, and the map is saved
      // only after every removal succeeds.
      CacheEntry value = cacheEntriesByTenderId.remove(id);
      if (value == null) {
        throw new IllegalArgumentException("Trying to remove tender not found in cache:" + id);
      }
    }
    saveToSharedPreferences();
  }

  private CacheEntry getCacheEntry(String tenderId) {
    // Shared lookup for the public readers: a null id fails the check and an unknown id throws, so
    // callers check contains() first.
    Preconditions.nonNull(tenderId, "tenderId");
    CacheEntry cacheEntry = cacheEntriesByTenderId.get(tenderId);
    if (cacheEntry == null) {
      throw new IllegalArgumentException("Tender ID not found in cache: " + tenderId);
    }
    return cacheEntry;
  }

  private void saveToSharedPreferences() {
    preference.set(cacheEntriesByTenderId);
  }

  /**
   * Helper class for converting a {@link TenderHistory} to strip out unneeded extraneous data.
   */
  public static class CacheEntry {
    public final String billId;
    public final Long tipAmount;
    public final Tender.State tenderState;

    static CacheEntry fromTenderHistory(TenderHistory tender) {
      // Keeps only the bill's server id and the tip's amount, and a missing tender state defaults
      // to SETTLED.
      String billId = (tender.billId == null) ? null : tender.billId.server_id;
      Long tipAmount = (tender.tip() != null) ? tender.tip().amount : null;
      Tender.State tenderState = (tender.tenderState == null) ? Tender.State.SETTLED
          : tender.tenderState;
      return new CacheEntry(billId, tipAmount, tenderState);
    }

    CacheEntry(String billId, Long tipAmount, Tender.State tenderState) {
      this.billId = billId;
      this.tipAmount = tipAmount;
      this.tenderState = tenderState;
    }

    @Override public String toString() {
      return "CacheEntry{"
          + "billId='" + billId + '\''
          + ", tipAmount=" + tipAmount
          + ", tenderState=" + tenderState
          + '}';
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CacheEntry that = (CacheEntry) o;
      return Objects.equals(billId, that.billId)
          && Objects.equals(tipAmount, that.tipAmount)
          && Objects.equals(tenderState, that.tenderState);
    }

    @Override public int hashCode() {
      return Objects.hash(billId, tipAmount, tenderState);
    }
  }

  private void fireOnTenderTipsChanged(Collection<TenderHistory> tenders) {
    for (OnTenderTipsChangedListener listener : listeners) {
      // Each listener gets a read-only view of the caller's collection, so it can't change it.
      tenders = Collections.unmodifiableCollection(tenders);
      listener.onTenderTipsChanged(tenders);
    }
  }

  public interface OnTenderTipsChangedListener {
    void onTenderTipsChanged(Collection<TenderHistory> tenders);
  }
}

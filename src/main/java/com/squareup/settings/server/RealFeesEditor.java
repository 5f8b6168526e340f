package com.squareup.settings.server;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.CogsTasks;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Provides a cached view of all {@link CatalogTax}, {@link CatalogTaxRule}
 * and {@link CatalogDiscount} objects, reading the catalog in the background and posting a
 * {@link FeesUpdate} event when a read completes or a write changes the cache.
 */
@SingleIn(LoggedInScope.class)
public final class RealFeesEditor implements FeesEditor {
  /**
   * Upper bound on objects plus relationships in one local write; writeTax splits larger sets
   * across several writes.
   */
  static final int MAX_OBJECT_COUNT_PER_WRITE_BATCH = 1000;

  /**
   * Held as a Provider so Cogs is looked up at each operation rather than at construction.
   */
  private final Provider<Cogs> cogsProvider;
  private final BadEventSink eventSink;
  private final AccountStatusSettings accountStatusSettings;
  private final ThreadEnforcer threadEnforcer;
  // LinkedHashMaps so they read in insertion order.
  private final Map<String, CatalogTax> taxCache = new LinkedHashMap<>();
  private final Map<String, CatalogTaxRule> taxRuleCache = new LinkedHashMap<>();
  private final Map<String, CatalogDiscount> discountCache = new LinkedHashMap<>();

  /**
   * Only ever set to true; nothing sets it back to false.
   */
  private boolean inForeground;
  /**
   * Id of the one tax whose delete has not finished. A newer deleteTax overwrites it, so only the
   * latest pending delete is kept out of reads.
   */
  private String pendingDeleteTaxId;

  @Inject RealFeesEditor(
      Provider<Cogs> cogsProvider,
      BadEventSink eventSink,
      AccountStatusSettings accountStatusSettings,
      @Main ThreadEnforcer threadEnforcer) {
    this.cogsProvider = cogsProvider;
    this.eventSink = eventSink;
    this.accountStatusSettings = accountStatusSettings;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * Sets the in-foreground flag carried by the {@link FeesUpdate} events posted from now on.
   */
  @Override public void setInForeground() {
    inForeground = true;
  }

  /** @return the cached {@link CatalogTax}es. */
  @Override public List<CatalogTax> getTaxes() {
    enforceMainThread();
    return Collections.unmodifiableList(new ArrayList<>(taxCache.values()));
  }

  /** @return the cached {@link CatalogTaxRule}s. */
  @Override public List<CatalogTaxRule> getTaxRules() {
    enforceMainThread();
    return Collections.unmodifiableList(new ArrayList<>(taxRuleCache.values()));
  }

  /** @return the cached {@link CatalogDiscount}s. */
  @Override public List<CatalogDiscount> getDiscounts() {
    enforceMainThread();
    return Collections.unmodifiableList(new ArrayList<>(discountCache.values()));
  }

  /**
   * Removes the tax from the cache immediately and deletes it from the catalog in the background,
   * keeping it marked as pending delete until the write is done.
   *
   * @param postHook the hook to run after this operation completes.
   */
  @Override public void deleteTax(CatalogTax tax, Runnable postHook) {
    enforceMainThread();

    String id = tax.getId();

    // Removed before the write so the getters and announcements stop showing the tax at once.
    taxCache.remove(id);

    pendingDeleteTaxId = id;

    Cogs cogs = cogsProvider.get();

    cogs.execute(CogsTasks.write()
        .delete(tax), result -> {
          // Cleared before result.get() so a failed delete does not leave the id pending. If get()
          // throws, the sync, announce and hook are all skipped.
          if (id.equals(pendingDeleteTaxId)) {
            pendingDeleteTaxId = null;
          }
          result.get();

          cogs.sync(SyncTasks.explodeOnException(), false);

          announce();
          postHook.run();
        });
  }

  /**
   * Updates the cached tax immediately and writes it, along with any item relationships found by
   * the updater, to the catalog in batches.
   * <p>
   * Posts a {@link OrderEntryEvents.TaxItemRelationshipsChanged} event if the updater returns one,
   * and a {@link FeesUpdate} event if the tax changed.
   */
  @Override public void writeTax(final CatalogTax tax, final TaxItemUpdater taxItemUpdaterOrNull) {
    enforceMainThread();

    // put returns the previous entry, or null for a new id. tax.equals(null) is false, so a newly
    // added tax counts as changed.
    boolean taxChanged = !tax.equals(taxCache.put(tax.getId(), tax));
    boolean itemsChanged = taxItemUpdaterOrNull != null;

    if (taxChanged || itemsChanged) {
      cogsProvider.get().execute(local -> {

        List objectsToWrite = new ArrayList<>();
        List relationshipsToWrite = new ArrayList<>();

        if (taxChanged) {
          objectsToWrite.add(tax);
        }

        OrderEntryEvents.TaxItemRelationshipsChanged event = null;
        if (itemsChanged) {
          // The updater may add to both lists, so objects can be written even when the tax itself
          // did not change.
          event = taxItemUpdaterOrNull.findRelationsToUpdate(local, objectsToWrite,
              relationshipsToWrite);
        }

        final int objectCount = objectsToWrite.size();
        final int relationshipCount = relationshipsToWrite.size();

        // Objects are written first, then relationships, at most
        // MAX_OBJECT_COUNT_PER_WRITE_BATCH entries per write.
        final int totalCount = objectCount + relationshipCount;
        // Example with 1500 objects and 800 relationships: index 0 writes objects 0-999; index
        // 1000 writes objects 1000-1499 and relationships 0-499; index 2000 writes relationships
        // 500-799. Two empty lists mean no write at all.
        for (int index = 0; index < totalCount; index += MAX_OBJECT_COUNT_PER_WRITE_BATCH) {
          final List objectsInThisBatch;

          if (index >= objectCount) {
            objectsInThisBatch = Collections.emptyList();
          } else {
            final int endIndex = Math.min(index + MAX_OBJECT_COUNT_PER_WRITE_BATCH, objectCount);
            objectsInThisBatch = objectsToWrite.subList(index, endIndex);
          }

          final List relationshipsInThisBatch;
          {
            final int relationshipStartIndex = Math.max(index - objectCount, 0);
            final int internalEndIndex = Math.max(index + MAX_OBJECT_COUNT_PER_WRITE_BATCH
                    - objectCount, 0);
            final int relationshipEndIndex = Math.min(internalEndIndex, relationshipCount);
            // A non-positive end means this batch is filled by objects alone.
            if (relationshipEndIndex <= 0) {
              relationshipsInThisBatch = Collections.emptyList();
            } else {
              relationshipsInThisBatch = relationshipsToWrite.subList(relationshipStartIndex,
                  relationshipEndIndex);
            }
          }

          local.write(Collections.unmodifiableList(objectsInThisBatch),
              Collections.unmodifiableList(relationshipsInThisBatch));
        }

        // Returned even when nothing was written, so the relationships event is still posted.
        return event;
      }, payload -> {
        OrderEntryEvents.TaxItemRelationshipsChanged event = payload.get();
        if (event != null) {
          eventSink.post(event);
        }
      });
    }

    // Posted only when the tax itself changed; relationship changes alone produce no FeesUpdate.
    if (taxChanged) {
      announce();
    }
  }

  /**
   * Reads the fees from the catalog in the background, then refreshes the cache and posts a
   * {@link FeesUpdate}. If the optional {@code callback} is non-null, it is run afterwards.
   */
  @Override public void read(final Runnable callback) {
    CatalogTask task = this::loadInBackground;

    CatalogCallback<Fees> catalogCallback = new CatalogCallback<Fees>() {
      @Override public void call(CatalogResult<Fees> result) {
        updateCacheAndAnnounce(result, callback);
      }

      @Override public String toString() {
        return super.toString() + " => " + callback.toString();
      }
    };

    cogsProvider.get().execute(task, catalogCallback);
  }

  private Fees loadInBackground(Catalog.Local cogs) {
    List<CatalogTax> taxes = cogs.readAllTaxes();
    // With conditional taxes off the rules are not read and an empty list stands in.
    List<CatalogTaxRule> taxRules = accountStatusSettings.shouldUseConditionalTaxes()
        ? cogs.readAllTaxRules()
        : Collections.emptyList();
    List<CatalogDiscount> discounts = cogs.readAllFixedDiscounts();

    return new Fees(taxes, taxRules, discounts);
  }

  private void updateCacheAndAnnounce(CatalogResult<Fees> result, Runnable callback) {
    Fees fees = result.get();
    writeTaxCache(fees.taxes);
    // An empty rule list clears the previous tax rules from the cache.
    if (fees.hasTaxRules()) {
      writeTaxRuleCache(fees.taxRules);
    } else {
      taxRuleCache.clear();
    }
    writeDiscountCache(fees.fixedPercentDiscounts);

    announce();

    if (callback != null) {
      callback.run();
    }
  }

  private void writeTaxCache(List<CatalogTax> result) {
    Timber.tag("RealFeesEditor").d("Writing %s entries to the tax cache.", result.size());

    // Cleared and refilled so the cache follows the catalog's read order and drops taxes no longer
    // present.
    taxCache.clear();

    for (CatalogTax tax : result) {
      // Skip the tax whose delete is still pending.
      if (!tax.getId()
          .equals(pendingDeleteTaxId)) {
        taxCache.put(tax.getId(), tax);
      }
    }
  }

  private void writeTaxRuleCache(List<CatalogTaxRule> result) {
    Timber.tag("RealFeesEditor").d("Writing %s entries to the tax rule cache.", result.size());

    taxRuleCache.clear();
    for (CatalogTaxRule taxRule : result) {
      taxRuleCache.put(taxRule.getId(), taxRule);
    }
  }

  private void writeDiscountCache(List<CatalogDiscount> result) {
    Timber.tag("RealFeesEditor").d("Writing %s entries to the discount cache.", result.size());

    discountCache.clear();
    for (CatalogDiscount discount : result) {
      discountCache.put(discount.getId(), discount);
    }
  }

  private void announce() {
    // Builds the event through the getters, so it carries copies of the caches and is subject to
    // the same main-thread check.
    eventSink.post(new FeesUpdate(getTaxes(), getTaxRules(), getDiscounts(), inForeground));
  }

  private void enforceMainThread() {
    // Confines the public cache operations to the main thread; the caches are plain LinkedHashMaps
    // with no locking.
    threadEnforcer.confine("Cannot perform operation off the main thread.");
  }

  private static class Fees {
    final List<CatalogTax> taxes;
    final List<CatalogTaxRule> taxRules;
    final List<CatalogDiscount> fixedPercentDiscounts;

    Fees(List<CatalogTax> taxes, List<CatalogTaxRule> taxRules,
        List<CatalogDiscount> fixedPercentDiscounts) {
      this.taxes = taxes;
      this.taxRules = taxRules;
      this.fixedPercentDiscounts = fixedPercentDiscounts;
    }

    /**
     * Empty either because conditional taxes are off or because the catalog has no rules.
     */
    boolean hasTaxRules() {
      return !taxRules.isEmpty();
    }
  }
}

/*
 * Passes the sync's reads and writes of the local catalog's state straight to the store the
 * provider gives at the time of each call. It also keeps a set of lock objects that tells the sync
 * whether it must wait. The version-sync calls (begin, apply a batch, end) are forwarded
 * unchanged, so the store alone decides what each one does.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogStoreProvider;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.models.CatalogObject;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The sync's view of the local catalog: its sync state in the open store, and the locks that hold
 * syncs back. Used on the file thread only.
 */
public class CatalogSyncLocal {
  private final CatalogStoreProvider catalogStoreProvider;
  private final CogsMigrationFlags cogsMigrationFlags;
  /**
   * As a set, adding the same lock twice keeps it once, and one unlock removes it. locked stays
   * true while any distinct lock remains.
   */
  private final Set<CatalogSyncLock> locks = new LinkedHashSet<>();

  public CatalogSyncLocal(CatalogStoreProvider catalogStoreProvider,
      CogsMigrationFlags cogsMigrationFlags) {
    this.catalogStoreProvider = catalogStoreProvider;
    this.cogsMigrationFlags = cogsMigrationFlags;
  }

  /**
   * The provider is asked on every call and no store reference is kept, so each method uses
   * whichever store is current at that moment.
   */
  private CatalogStore store() {
    return catalogStoreProvider.get();
  }

  public void lock(CatalogSyncLock lock) {
    locks.add(lock);
  }

  public void unlock(CatalogSyncLock lock) {
    locks.remove(lock);
  }

  public boolean locked() {
    return !locks.isEmpty();
  }

  public CogsMigrationFlags getCogsMigrationFlags() {
    return cogsMigrationFlags;
  }

  /**
   * A stored version of 0 is read as "nothing applied yet"; readCogsAppliedServerVersion returns
   * the same raw number.
   */
  public boolean hasAppliedServerVersion() {
    return store().readAppliedServerVersion() != 0;
  }

  public boolean requiresSyntheticTableRebuild() {
    return store().requiresSyntheticTableRebuild();
  }

  public void buildSyntheticTablesFromLocal(CatalogStore.ProgressNotifier progressNotifier) {
    store().buildSyntheticTablesFromLocal(progressNotifier);
  }

  public long readCogsAppliedServerVersion() {
    return store().readAppliedServerVersion();
  }

  public Date readLastSyncTimestamp() {
    return store().readLastSyncTimestamp();
  }

  public Long readSessionId() {
    return store().readSessionId();
  }

  public void writeSessionId(long sessionId) {
    store().writeSessionId(sessionId);
  }

  public boolean readVersionSyncIncomplete() {
    return store().readVersionSyncIncomplete();
  }

  /**
   * The store's pending writes are returned as they stand; deletePendingWriteRequest removes one
   * by its stored id once the server has accepted it.
   */
  public List<PendingRequest> readPendingWriteRequests() {
    return store().readPendingWriteRequests();
  }

  public void deletePendingWriteRequest(long id) {
    store().deletePendingWriteRequest(id);
  }

  public List<CatalogObjectType> readAllSyncedConnectV2ObjectTypes() {
    return store().readAllSyncedConnectV2ObjectTypes();
  }

  /**
   * The store's boolean is returned unchanged, along with both type lists as given.
   */
  public boolean beginVersionSync(long version, List<CatalogObjectType> objectTypesForAddition,
      List<CatalogObjectType> objectTypesForRemoval) {
    return store().beginVersionSync(version, objectTypesForAddition, objectTypesForRemoval);
  }

  /**
   * Deletes and updates of Cogs and Connect v2 objects for one batch reach the store in a single
   * call, with isFirstBatch telling the store whether this batch is the first.
   */
  public void applyVersionBatch(List<CatalogObject<?>> cogsDeleted,
      List<CatalogObject<?>> cogsUpdated, List<CatalogConnectV2Object> connectV2Deleted,
      List<CatalogConnectV2Object> connectV2Updated, boolean isFirstBatch) {
    store().applyVersionBatch(cogsDeleted, cogsUpdated, connectV2Deleted, connectV2Updated,
        isFirstBatch);
  }

  /**
   * The same version given to beginVersionSync is expected here, along with whether the batches
   * went through.
   */
  public void endVersionSync(long version, boolean success) {
    store().endVersionSync(version, success);
  }
}

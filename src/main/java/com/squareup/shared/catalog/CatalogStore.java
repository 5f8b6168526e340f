package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.models.CatalogObject;

import java.io.File;
import java.util.Date;
import java.util.List;

/** The local store the catalog keeps its objects in; it is the local view tasks run against. */
public interface CatalogStore extends Catalog.Local {
  void close();

  /** Keeps the flags the catalog is opened with beside the store. */
  void writeCatalogFeatureFlags(CatalogFeatureFlags flags);

  /** The sync service session id, or null without a session. */
  Long readSessionId();

  void writeSessionId(long sessionId);

  /** When a sync last ended well, or null. */
  Date readLastSyncTimestamp();

  /** Whether a version sync was begun and not ended well. */
  boolean readVersionSyncIncomplete();

  boolean requiresSyntheticTableRebuild();

  /** Fills the synthetic tables again from the stored objects. */
  void buildSyntheticTablesFromLocal(ProgressNotifier progressNotifier);

  List<PendingRequest> readPendingWriteRequests();

  void deletePendingWriteRequest(long id);

  List<CatalogObjectType> readAllSyncedConnectV2ObjectTypes();

  /**
   * Begins applying the server's {@code version}; false when the store holds that version or a
   * later one already, so nothing is applied.
   */
  boolean beginVersionSync(long version, List<CatalogObjectType> objectTypesForAddition,
      List<CatalogObjectType> objectTypesForRemoval);

  /** Applies one batch of the version being synced, in one transaction. */
  void applyVersionBatch(List<CatalogObject<?>> cogsDeleted, List<CatalogObject<?>> cogsUpdated,
      List<CatalogConnectV2Object> connectV2Deleted, List<CatalogConnectV2Object> connectV2Updated,
      boolean isFirstBatch);

  /** Ends the version sync; on success the store holds {@code version}. */
  void endVersionSync(long version, boolean success);

  /** Opens the store kept in a directory. */
  interface Factory {
    CatalogStore open(File catalogStoreDirectory);
  }

  /** Told how far a long store operation, such as applying a sync, has come, in percent. */
  interface ProgressNotifier {
    void onNext(int item);
  }
}

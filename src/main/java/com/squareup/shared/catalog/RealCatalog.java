/*
 * Ties the catalog together. get() opens the local store lazily on the file thread, checking a
 * version file first. execute, executeOnline and executeOnlineThenLocal move work between the
 * main, file and HTTP executors, turning thrown errors into results handed back on the main
 * thread. Sync calls go to a CatalogSync built in the constructor with this object as its store
 * provider. close() sets a volatile flag at once and queues the store close on the file thread, so
 * tasks queued earlier still find the store open. RealOnline turns Connect v2 endpoint calls into
 * SyncResults.
 */
package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.protos.connect.v2.resources.Error;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.CatalogSync;
import com.squareup.shared.catalog.sync.CatalogSyncLock;
import com.squareup.shared.catalog.sync.SyncAnalyticsManager;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.sync.SyncCallbackManager;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.shared.catalog.sync.pendingrequests.PendingWritesHandler;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The catalog: a local store opened on first use under the user's directory, tasks run on the
 * file thread, online tasks on the HTTP threads, syncs through {@link CatalogSync}. Callbacks run
 * on the main thread.
 */
public class RealCatalog implements Catalog, CatalogStoreProvider {
  /** The layout of the store; a store written under another one is dropped and synced again. */
  private static final long STORAGE_VERSION = 1;
  /**
   * The store directory and its version file both sit directly under userDir, side by side, so
   * wiping the directory leaves the version file in place to be rewritten.
   */
  private static final String STORE_DIRECTORY = "catalog";
  private static final String VERSION_FILE = "catalog-version.json";

  private final CatalogStore.Factory storeFactory;
  private final CatalogFile<StorageMetadata> catalogVersionFile;
  private final CatalogConnectV2Endpoint connectV2Endpoint;
  private final Executor mainThread;
  private final Executor fileThread;
  private final Executor httpThread;
  private final Executor pendingWritesExecutor;
  private final CatalogThreadsEnforcer threadsEnforcer;
  private final CatalogUpdateDispatcher updateDispatcher;
  private final List<SyntheticTableReader> syntheticTableReaders;
  private final File userDir;
  private final CatalogFeatureFlags featureFlags;
  private final CatalogSync catalogSync;
  /**
   * One view of the server, shared by every online task; it only calls connectV2Endpoint.
   */
  private final Online online = new RealOnline();

  /**
   * Written on the main thread by close() and read on the file thread by get(), hence volatile.
   * Once true, it is never set back to false.
   */
  private volatile boolean closeEnqueued;
  /** Opened and closed on the file thread only. */
  private CatalogStore store;

  public RealCatalog(CatalogStore.Factory storeFactory,
      CatalogFile<StorageMetadata> catalogVersionFile, CatalogEndpoint catalogEndpoint,
      CatalogConnectV2Endpoint connectV2Endpoint, Executor mainThread, Executor fileThread,
      Executor httpThread, Executor pendingWritesExecutor, CatalogThreadsEnforcer threadsEnforcer,
      CatalogMessage.Handler messageHandler, CatalogStore.ProgressNotifier progressNotifier,
      CatalogAnalytics analytics, CatalogUpdateDispatcher updateDispatcher,
      List<SyntheticTableReader> syntheticTableReaders, Clock clock, File userDir,
      List<CatalogObjectType> supportedConnectV2ObjectTypes, CatalogFeatureFlags featureFlags) {
    this.storeFactory = storeFactory;
    this.catalogVersionFile = catalogVersionFile;
    this.connectV2Endpoint = connectV2Endpoint;
    this.mainThread = mainThread;
    this.fileThread = fileThread;
    this.httpThread = httpThread;
    this.pendingWritesExecutor = pendingWritesExecutor;
    this.threadsEnforcer = threadsEnforcer;
    this.updateDispatcher = updateDispatcher;
    this.syntheticTableReaders = syntheticTableReaders;
    this.userDir = userDir;
    this.featureFlags = featureFlags;
    // CatalogSync gets this object as its CatalogStoreProvider, so syncs reach the store through
    // get() and its closed checks. useCogsPagination picks PAGINATED_SYNC, otherwise
    // NON_PAGINATED_SYNC.
    this.catalogSync = new CatalogSync(catalogEndpoint, messageHandler, fileThread, mainThread,
        threadsEnforcer, this, progressNotifier, updateDispatcher, clock,
        new ConnectV2SyncHandler(connectV2Endpoint, supportedConnectV2ObjectTypes, httpThread,
            mainThread),
        new PendingWritesHandler(messageHandler), featureFlags.cogsMigrationFlags,
        new SyncCallbackManager(),
        new SyncAnalyticsManager(analytics, featureFlags.verbosePosSyncAnalytics),
        featureFlags.useCogsPagination ? CatalogSync.PaginationMode.PAGINATED_SYNC
            : CatalogSync.PaginationMode.NON_PAGINATED_SYNC);
  }

  /**
   * The open store, opened on first use. A store left by another storage version is deleted
   * first, so the next sync fills a new one.
   */
  @Override public CatalogStore get() {
    threadsEnforcer.enforceFileThread("The catalog store is used on the file thread only.");
    // Throws only when close was called and no store is open. While the close is queued but has
    // not run yet, tasks queued before it still get the open store.
    if (closeEnqueued && store == null) {
      throw new StorageClosedException("The catalog is closed.");
    }
    if (store == null) {
      File directory = new File(userDir, STORE_DIRECTORY);
      File versionFile = new File(userDir, VERSION_FILE);
      StorageMetadata expected =
          new StorageMetadata(STORAGE_VERSION, Collections.emptyList());
      // Any read value other than storage version 1 with an empty list wipes the old store
      // directory, so the next sync fills a new store.
      if (!expected.equals(catalogVersionFile.readValue(versionFile))) {
        deleteRecursively(directory);
      }
      // After a wipe the directory is gone and must be made again; failing to make it throws
      // rather than opening a store in a missing place.
      if (!directory.isDirectory() && !directory.mkdirs()) {
        throw new CatalogException("Could not create " + directory);
      }
      store = storeFactory.open(directory);
      store.writeCatalogFeatureFlags(featureFlags);
      // Written only after the store opened and took the flags, so if opening fails, the next
      // get() runs the same check again.
      catalogVersionFile.writeValue(versionFile, expected);
    }
    return store;
  }

  /**
   * Deletes children before their parent, because a directory must be empty to be deleted.
   * listFiles gives null for a plain file or a missing path, which ends the recursion.
   */
  private static void deleteRecursively(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) deleteRecursively(child);
    }
    file.delete();
  }

  @Override public <T> void execute(final CatalogTask<T> task, final CatalogCallback<T> callback) {
    threadsEnforcer.enforceMainThread();
    // Rejects new work as soon as close() was called, even though the store itself closes later on
    // the file thread.
    checkNotClosed();
    fileThread.execute(() -> {
      CatalogResult<T> result;
      // Any Throwable, including one from get(), becomes a result that rethrows when the callback
      // calls get(). A CatalogException is rethrown as is; anything else is wrapped in one.
      try {
        T value = task.perform(get());
        result = CatalogResults.of(value);
      } catch (final Throwable t) {
        result = () -> {
          throw t instanceof CatalogException ? (CatalogException) t : new CatalogException(t);
        };
      }
      // result is assigned in two branches, so the lambda needs a final copy.
      final CatalogResult<T> outcome = result;
      mainThread.execute(() -> callback.call(outcome));
    });
  }

  @Override
  public <T> void executeOnline(final CatalogOnlineTask<T> task, final SyncCallback<T> callback) {
    threadsEnforcer.enforceMainThread();
    // Online work does not use the store; it runs on the HTTP thread, and the callback hops back
    // to the main thread.
    httpThread.execute(() -> {
      SyncResult<T> result = performOnline(task::perform);
      mainThread.execute(() -> callback.call(result));
    });
  }

  @Override public <T, S> void executeOnlineThenLocal(final CatalogOnlineThenLocalTask<T, S> task,
      final SyncCallback<S> callback) {
    threadsEnforcer.enforceMainThread();
    checkNotClosed();
    httpThread.execute(() -> {
      final SyncResult<T> onlineResult = performOnline(task::perform);
      // A failed online step skips the local step entirely, and its error is passed on retyped for
      // S.
      if (onlineResult.error != null) {
        mainThread.execute(() -> callback.call(SyncResults.<S>error(onlineResult.error)));
        return;
      }
      // The local step runs on the file thread, where get() allows store access, with the value
      // the server returned.
      fileThread.execute(() -> {
        SyncResult<S> result;
        try {
          result = SyncResults.of(task.perform(get(), onlineResult.get()));
        } catch (Throwable t) {
          result = SyncResults.error(
              new SyncError(SyncError.ErrorType.CATALOG_CLIENT, String.valueOf(t)));
        }
        final SyncResult<S> outcome = result;
        mainThread.execute(() -> callback.call(outcome));
      });
    });
  }

  private interface OnlineWork<T> {
    SyncResult<T> perform(Online online);
  }

  /**
   * Wraps every online call: a task returning null counts as an empty success, and anything thrown
   * becomes a CATALOG_UNKNOWN error, so callers always get a SyncResult.
   */
  private <T> SyncResult<T> performOnline(OnlineWork<T> work) {
    try {
      SyncResult<T> result = work.perform(online);
      return result == null ? SyncResults.<T>empty() : result;
    } catch (Throwable t) {
      return SyncResults.error(new SyncError(SyncError.ErrorType.CATALOG_UNKNOWN, String.valueOf(t)));
    }
  }

  /**
   * Creates or changes {@code object} on the server, then stores what the server returned;
   * {@code syncAfter} starts a sync once it is stored.
   */
  public void upsertCatalogConnectV2Object(final String idempotencyKey,
      final CatalogConnectV2Object object, final boolean syncAfter,
      final SyncCallback<CatalogConnectV2Object> callback) {
    // What gets stored locally is the server's answer, not the object passed in, so the local copy
    // matches what the server saved.
    executeOnlineThenLocal(
        new CatalogOnlineThenLocalTask<BatchUpsertCatalogConnectV2ObjectsResult,
            CatalogConnectV2Object>() {
          @Override public SyncResult<BatchUpsertCatalogConnectV2ObjectsResult> perform(
              Online online) {
            return online.batchUpsertCatalogConnectV2Objects(
                Collections.singletonList(object), idempotencyKey);
          }

          @Override public CatalogConnectV2Object perform(Local local,
              BatchUpsertCatalogConnectV2ObjectsResult onlineResult) {
            local.writeConnectV2Objects(onlineResult.objects);
            // The request held one object, so the first returned object is its saved form; an
            // empty answer gives null.
            return onlineResult.objects.isEmpty() ? null : onlineResult.objects.get(0);
          }
        }, result -> {
          callback.call(result);
          // The sync starts only after the callback has run, and only when both steps succeeded.
          if (syncAfter && result.error == null) {
            sync(SyncTasks.<Void>explodeOnException(), false);
          }
        });
  }

  @Override public void sync(SyncCallback<Void> callback, boolean forceSync) {
    catalogSync.sync(callback, forceSync);
  }

  @Override
  public void foregroundSync(ElapsedTime maxAge, long itemBatchSize, SyncCallback<Void> callback) {
    catalogSync.foregroundSync(maxAge, itemBatchSize, callback);
  }

  @Override
  public void shouldForegroundSync(ElapsedTime maxAge, CatalogCallback<Boolean> callback) {
    catalogSync.shouldForegroundSync(maxAge, callback);
  }

  @Override public boolean isReady() {
    return catalogSync.isReady();
  }

  @Override public CatalogSyncLock preventSync() {
    return catalogSync.preventSync();
  }

  @Override public void releaseSyncLock(CatalogSyncLock lock) {
    catalogSync.releaseSyncLock(lock);
  }

  @Override public boolean isCloseEnqueued() {
    return closeEnqueued;
  }

  /** Closes the store once the tasks queued before have run. */
  @Override public void close() {
    threadsEnforcer.enforceMainThread();
    // A second call does nothing, so the store close and cleanUp run only once.
    if (closeEnqueued) return;
    closeEnqueued = true;
    // Queued behind earlier file-thread tasks, so they finish with the store before it closes.
    // Setting store to null makes later get() calls throw.
    fileThread.execute(() -> {
      if (store != null) {
        store.close();
        store = null;
      }
    });
    // Runs on the main thread right away, not after the store close.
    updateDispatcher.cleanUp();
  }

  @Override public CogsMigrationFlags getCogsMigrationFlags() {
    return featureFlags.cogsMigrationFlags;
  }

  private void checkNotClosed() {
    if (closeEnqueued) {
      throw new StorageClosedException("The catalog is closed.");
    }
  }

  /** The Connect v2 catalog server, reached through the endpoint on the calling HTTP thread. */
  private final class RealOnline implements Online {
    @Override public SyncResult<Boolean> deleteCatalogConnectV2Object(String id) {
      SyncResult<DeleteCatalogObjectResponse> result =
          connectV2Endpoint.delete(new DeleteCatalogObjectRequest.Builder().object_id(id).build());
      // Transport errors pass through unchanged; errors the server lists in the response become a
      // CATALOG_SERVER error.
      if (result.error != null) return SyncResults.error(result.error);
      DeleteCatalogObjectResponse response = result.get();
      if (!response.errors.isEmpty()) return SyncResults.error(serverError(response.errors));
      // Success means the call went through; the Boolean says whether the server listed this id
      // among the deleted ones.
      return SyncResults.of(response.deleted_object_ids.contains(id));
    }

    @Override public SyncResult<Integer> countVariationsWithAssignedUnit(String unitId, int limit) {
      // limit is both the page size requested and the cap on collecting pages. With limit 3, a
      // first page of 2 plus a cursor leads to a second page; if that returns 3, found holds 5,
      // paging stops, and Math.min gives 3.
      SyncResult<List<CatalogObject>> result = searchVariations(
          new SearchCatalogObjectsRequest.Builder()
              .measurement_unit_ids(Collections.singletonList(unitId))
              .limit(limit), limit);
      if (result.error != null) return SyncResults.error(result.error);
      return SyncResults.of(Math.min(result.get().size(), limit));
    }

    @Override
    public SyncResult<CatalogConnectV2Object> retrieveCatalogConnectV2Object(String id) {
      SyncResult<RetrieveCatalogObjectResponse> result = connectV2Endpoint.retrieve(
          new RetrieveCatalogObjectRequest.Builder().object_id(id).build());
      if (result.error != null) return SyncResults.error(result.error);
      RetrieveCatalogObjectResponse response = result.get();
      if (!response.errors.isEmpty()) return SyncResults.error(serverError(response.errors));
      // A response with no errors and no object is reported as CATALOG_OBJECT_NOT_FOUND rather
      // than as a null value.
      if (response.object == null) {
        return SyncResults.error(
            new SyncError(SyncError.ErrorType.CATALOG_OBJECT_NOT_FOUND, "No object " + id));
      }
      return SyncResults.of(CatalogModelObjectRegistry.INSTANCE.objectFromProtoObject(
          response.object));
    }

    @Override public SyncResult<BatchUpsertCatalogConnectV2ObjectsResult>
        batchUpsertCatalogConnectV2Objects(List<? extends CatalogConnectV2Object> objects,
        String idempotencyKey) {
      // Sends the proto objects backing the models, all in one request under the caller's
      // idempotency key.
      List<CatalogObject> backing = new ArrayList<>();
      for (CatalogConnectV2Object object : objects) backing.add(object.getBackingObject());
      SyncResult<BatchUpsertCatalogObjectsResponse> result = connectV2Endpoint.batchUpsert(
          new BatchUpsertCatalogObjectsRequest.Builder()
              .idempotency_key(idempotencyKey)
              .objects(backing)
              .build());
      if (result.error != null) return SyncResults.error(result.error);
      BatchUpsertCatalogObjectsResponse response = result.get();
      if (!response.errors.isEmpty()) return SyncResults.error(serverError(response.errors));
      // Turns each object the server saved back into a model through the registry. The id mappings
      // are copied into a new list.
      List<CatalogConnectV2Object> saved = new ArrayList<>();
      for (CatalogObject object : response.objects) {
        saved.add(CatalogModelObjectRegistry.INSTANCE.objectFromProtoObject(object));
      }
      return SyncResults.of(new BatchUpsertCatalogConnectV2ObjectsResult(saved,
          new ArrayList<CatalogIdMapping>(response.id_mappings)));
    }

    @Override public SyncResult<List<CatalogConnectV2ItemVariation>> getItemVariationsForGtins(
        Set<String> gtins) {
      // A max of 0 collects every page of matches; each object found is wrapped as a variation.
      SyncResult<List<CatalogObject>> result = searchVariations(
          new SearchCatalogObjectsRequest.Builder().gtins(new ArrayList<>(gtins)), 0);
      if (result.error != null) return SyncResults.error(result.error);
      List<CatalogConnectV2ItemVariation> variations = new ArrayList<>();
      for (CatalogObject object : result.get()) {
        variations.add(new CatalogConnectV2ItemVariation(object));
      }
      return SyncResults.of(variations);
    }

    /** The latest item variations the search finds, page after page, up to {@code max} if set. */
    private SyncResult<List<CatalogObject>> searchVariations(
        SearchCatalogObjectsRequest.Builder search, int max) {
      List<CatalogObject> found = new ArrayList<>();
      // Changes the caller's builder, restricting it to item variations; its cursor is overwritten
      // for every page.
      search.object_types(Collections.singletonList(CatalogObjectType.ITEM_VARIATION));
      // A null cursor asks for the first page.
      String cursor = null;
      do {
        SyncResult<SearchCatalogObjectsResponse> result =
            connectV2Endpoint.search(search.cursor(cursor).build());
        if (result.error != null) return SyncResults.error(result.error);
        SearchCatalogObjectsResponse response = result.get();
        if (!response.errors.isEmpty()) return SyncResults.error(serverError(response.errors));
        found.addAll(response.objects);
        cursor = response.cursor;
      } while (cursor != null && !cursor.isEmpty() && (max == 0 || found.size() < max));
      return SyncResults.of(found);
    }

    private SyncError serverError(List<Error> errors) {
      // Keeps the raw error list as the cause, so callers can inspect each Connect error; the
      // message is the list's toString.
      return new SyncError(SyncError.ErrorType.CATALOG_SERVER, errors.toString(),
          new SyncError.Cause.ConnectErrors(errors));
    }
  }
}

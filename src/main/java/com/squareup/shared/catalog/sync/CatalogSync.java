package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.sync.GetRequest;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogException;
import com.squareup.shared.catalog.CatalogResults;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogStoreProvider;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.PendingCogsWriteRequest;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.StorageClosedException;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestAnalyticsManager;
import com.squareup.shared.catalog.sync.pendingrequests.PendingWritesHandler;
import com.squareup.shared.catalog.utils.ElapsedTime;
import com.squareup.shared.catalog.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CatalogSync {
  /** Whether sync get requests use pagination. */
  public enum PaginationMode {
    NON_PAGINATED_SYNC,
    PAGINATED_SYNC,
  }

  private final SyncCallback<Long> updateSessionId = new UpdateSessionIdCallback();
  private final CatalogEndpoint cogsEndpoint;
  private final CatalogMessage.Handler syncHandler;
  private final Executor fileThread;
  private final Executor mainThread;
  private final CatalogThreadsEnforcer threadsEnforcer;
  private final CatalogStoreProvider catalogStoreProvider;
  private final CatalogStore.ProgressNotifier progressNotifier;
  private final CatalogUpdateDispatcher catalogUpdateDispatcher;
  private final Clock clock;
  private final CatalogSyncLocal catalogSyncLocal;
  private final ConnectV2SyncHandler connectV2SyncHandler;
  private final PendingWritesHandler pendingWritesHandler;
  private final CogsMigrationFlags cogsMigrationFlags;
  private final SyncCallbackManager callbackManager;
  private final SyncAnalyticsManager syncAnalyticsManager;
  private final PaginationMode paginationMode;

  /**
   * Read and written only inside work run on the file thread executor, so it is a plain field
   * rather than an atomic.
   */
  private boolean hasInitialCatalogState;

  /**
   * The catalog is "ready" when both of the following are true:
   * <ul>
   * <li>a server version has been applied</li>
   * <li>the synthetic tables do not require a rebuild</li>
   * </ul>
   *
   * These values are written on the file thread, but can be read from other threads.
   */
  private final AtomicBoolean lastKnownHasServerVersion = new AtomicBoolean(false);
  private final AtomicBoolean catalogStoreIsReady = new AtomicBoolean(false);

  public CatalogSync(
      CatalogEndpoint cogsEndpoint,
      CatalogMessage.Handler syncHandler,
      Executor fileThread,
      Executor mainThread,
      CatalogThreadsEnforcer threadsEnforcer,
      CatalogStoreProvider catalogStoreProvider,
      CatalogStore.ProgressNotifier progressNotifier,
      CatalogUpdateDispatcher catalogUpdateDispatcher,
      Clock clock,
      ConnectV2SyncHandler connectV2SyncHandler,
      PendingWritesHandler pendingWritesHandler,
      CogsMigrationFlags cogsMigrationFlags,
      SyncCallbackManager callbackManager,
      SyncAnalyticsManager syncAnalyticsManager,
      PaginationMode paginationMode) {
    this.cogsEndpoint = cogsEndpoint;
    this.syncHandler = syncHandler;
    this.fileThread = fileThread;
    this.mainThread = mainThread;
    this.threadsEnforcer = threadsEnforcer;
    this.catalogStoreProvider = catalogStoreProvider;
    this.progressNotifier = progressNotifier;
    this.catalogUpdateDispatcher = catalogUpdateDispatcher;
    this.clock = clock;

    // Built here from the same provider and flags, and passed to every file-thread task.
    this.catalogSyncLocal = new CatalogSyncLocal(catalogStoreProvider, cogsMigrationFlags);
    this.connectV2SyncHandler = connectV2SyncHandler;
    this.pendingWritesHandler = pendingWritesHandler;
    this.cogsMigrationFlags = cogsMigrationFlags;
    this.callbackManager = callbackManager;
    this.syncAnalyticsManager = syncAnalyticsManager;
    this.paginationMode = paginationMode;
  }

  /** Returns a new lock which prevents syncing until it is released. */
  public CatalogSyncLock preventSync() {
    CatalogSyncLock lock = new CatalogSyncLock();
    resumeLock(lock);
    return lock;
  }

  /** Applies the supplied lock, preventing syncing. */
  public void resumeLock(final CatalogSyncLock lock) {
    CatalogLogger.Logger.debug("Locking catalog with lock %h", lock);
    // The liveness check runs on the caller, before the lock task is queued.
    lock.assertLive();
    executeSyncTask(new SyncTask<Void>() {
      @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
        sync.lock(lock);
        return null;
      }
    }, SyncTasks.<Void>explodeOnException());
  }

  /** Releases the supplied lock. */
  public void releaseSyncLock(final CatalogSyncLock lock) {
    // The lock is marked dead on the calling thread right away, while the unlock itself happens
    // later on the file thread.
    lock.die();

    executeSyncTask(new SyncTask<Void>() {
      @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
        CatalogLogger.Logger.debug("Releasing catalog lock %h", lock);
        sync.unlock(lock);
        return null;
      }
    }, SyncTasks.<Void>explodeOnException());
  }

  /** Returns whether a sync is currently in progress. */
  public boolean isSyncInProgress() {
    threadsEnforcer.enforceMainThread();
    return callbackManager.isSyncInProgress();
  }

  public boolean isReady() {
    return this.lastKnownHasServerVersion.get() && this.catalogStoreIsReady.get();
  }

  public boolean isSyncPaginationEnabled() {
    return this.paginationMode == PaginationMode.PAGINATED_SYNC;
  }

  /**
   * Rebuilds the synthetic tables if required, then syncs with the server if the last sync is
   * older than {@code maxAge} or a sync is otherwise needed.
   *
   * @param maxAge the maximum length of time since the last successful sync. If more time has
   *     actually elapsed, then a sync-request will be scheduled.
   * @param itemBatchSize the batch size to use for get requests
   * @param callback the callback for when sync requests complete or fail.
   */
  public void foregroundSync(
      final ElapsedTime maxAge, final long itemBatchSize, final SyncCallback<Void> callback) {
    executeSyncTask(new SyncTask<SyncInfo>() {
      @Override public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
        // While a sync lock is held, no info is read. The null becomes an empty result, and the
        // callback below treats a null info as nothing to do and reports success.
        if (sync.locked()) {
          return null;
        }

        SyncInfo info = readSyncInfo(sync);
        if (info.requiresSyntheticTableRebuild) {
          // The rebuild runs on the file thread. Progress is re-posted to the main thread through
          // FileThreadProgressNotifier.
          sync.buildSyntheticTablesFromLocal(
              new FileThreadProgressNotifier(mainThread, progressNotifier));
          // Consistency check: now that we've attempted to rebuild the synthetic tables, they
          // should be claiming to be good.
          if (sync.requiresSyntheticTableRebuild()) {
            throw new IllegalStateException("CatalogStore still requires "
                + "synthetic table rebuild after attempting rebuild.");
          }
          // Readiness is set only after the post-rebuild check passes. A rebuild that still leaves
          // the store needing one throws instead, so the store never reports ready in that state.
          catalogStoreIsReady.set(true);
        }
        return SyncResults.of(info);
      }
    }, new SyncCallback<SyncInfo>() {
      @Override public void call(SyncResult<SyncInfo> result) {
        try {
          SyncInfo info = result.get();
          if (info == null) {
            SyncTasks.syncSucceed(mainThread, callback);
          } else if (shouldSyncWithServer(maxAge, info)) {
            doSync(info, itemBatchSize, callback);
          } else { // Default to the cached result if we should not sync with the server.
            SyncTasks.syncSucceed(mainThread, callback);
          }
        } catch (CatalogException ce) {
          SyncTasks.syncFailWithException(mainThread, callback, ce);
        }
      }

      @Override public String toString() {
        return super.toString() + " => " + callback.toString();
      }
    });
  }

  public void shouldForegroundSync(final ElapsedTime maxAge,
      final CatalogCallback<Boolean> callback) {
    executeSyncTask(new SyncTask<SyncInfo>() {
      @Override public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
        if (sync.locked()) {
          return null;
        }
        return SyncResults.of(readSyncInfo(sync));
      }
    }, new SyncCallback<SyncInfo>() {
      @Override public void call(SyncResult<SyncInfo> result) {
        try {
          SyncInfo info = result.get();
          // A locked catalog or a pending synthetic-table rebuild always answers true, without
          // consulting the sync age.
          boolean forced = info == null || info.requiresSyntheticTableRebuild;
          callback.call(CatalogResults.of(forced || shouldSyncWithServer(maxAge, info)));
        } catch (CatalogException e) {
          // Always return "true" if there's an error.
          callback.call(CatalogResults.of(true));
        }
      }

      @Override public String toString() {
        return super.toString() + " => " + callback.toString();
      }
    });
  }

  /** Blocking version of {@link #shouldForegroundSync}. */
  public boolean shouldForegroundSync(ElapsedTime maxAge) throws Throwable {
    ShouldForegroundSyncTask task = new ShouldForegroundSyncTask(this, maxAge);
    if (catalogStoreProvider.isCloseEnqueued()) {
      throw new StorageClosedException(
          "Did not expect Storage to be slated for closing when trying to execute " + task);
    }
    executeSyncTask(task, SyncTasks.<Void>explodeOnException());

    // Waits on this CatalogSync's monitor, which is the object ShouldForegroundSyncTask notifies.
    // The loop re-checks completed, so a wakeup that comes before the task has finished does not
    // end the wait.
    synchronized (this) {
      while (!task.completed) {
        this.wait();
      }
    }

    // A failure inside the task is captured rather than thrown on the file thread, so it is
    // rethrown here to the blocking caller.
    if (task.throwable != null) {
      throw task.throwable;
    }
    return task.shouldForegroundSync;
  }

  /**
   * Syncs with the server if the catalog is ready and not closing.
   *
   * @param syncOnlyIfPendingWrites if set to true, then this sync will only happen if we have
   * pending writes at the moment of request.
   */
  public void sync(final SyncCallback<Void> callback, final boolean syncOnlyIfPendingWrites) {
    // Checked on the calling thread before anything is queued. The readiness flags are atomics
    // written on the file thread.
    if (!isReady() || catalogStoreProvider.isCloseEnqueued()) {
      // Not ready or closing: report an empty result without syncing.
      callback.call(SyncResults.<Void>empty());
      return;
    }

    executeSyncTask(new SyncTask<SyncInfo>() {
      @Override public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
        if (sync.locked()) {
          return null;
        }
        return SyncResults.of(readSyncInfo(sync));
      }
    }, new SyncCallback<SyncInfo>() {
      @Override public void call(SyncResult<SyncInfo> result) {
        try {
          SyncInfo info = result.get();
          // Without a session, writeRequests is always empty, so a sync restricted to pending
          // writes does nothing in that case.
          if (info == null || (syncOnlyIfPendingWrites && info.writeRequests.isEmpty())) {
            SyncTasks.syncSucceed(mainThread, callback);
          } else {
            // Check if CatalogStore is enqueued to close in between
            // reading SyncInfo and syncing.
            if (catalogStoreProvider.isCloseEnqueued()) {
              SyncTasks.syncSucceed(mainThread, callback);
              return;
            }

            // A batch size of 0 is passed here rather than a caller-supplied value.
            doSync(info, 0, callback);
          }
        } catch (Throwable e) {
          SyncTasks.syncFailWithException(mainThread, callback, e);
        }
      }

      @Override public String toString() {
        return super.toString() + " => " + callback.toString();
      }
    });
  }

  public CatalogSyncLocal getSyncLocal() {
    return catalogSyncLocal;
  }

  public CogsMigrationFlags getCogsMigrationFlags() {
    return cogsMigrationFlags;
  }

  public SyncAnalyticsManager getSyncAnalyticsManager() {
    return syncAnalyticsManager;
  }

  /**
   * Executes the task on the file thread; the callback is invoked on the main thread.
   *
   * @throws StorageClosedException If CatalogStore is enqueued to close and there is no
   *     sync in progress.
   */
  public <T> void executeSyncTask(
      final SyncTask<T> task, SyncCallback<T> callback) {
    // Enqueueing is only allowed from the main thread. While storage is closing, an empty result
    // goes to the callback if a sync is running; otherwise StorageClosedException is thrown to the
    // caller.
    threadsEnforcer.enforceMainThread();

    if (catalogStoreProvider.isCloseEnqueued()) {
      if (isSyncInProgress()) {
        // A sync in progress may still issue tasks while closing; they get an empty result.
        callback.call(SyncResults.<T>empty());
        return;
      }

      throw new StorageClosedException(
         "Did not expect Storage to be slated for closing when trying to execute "
             + task + " with callback " + callback);
    }

    executeOnFileThread(() -> {
      // Initialize the readiness state on the first file task.
      if (!hasInitialCatalogState) {
        hasInitialCatalogState = true;
        lastKnownHasServerVersion.set(catalogSyncLocal.hasAppliedServerVersion());
        catalogStoreIsReady.set(!catalogSyncLocal.requiresSyntheticTableRebuild());
      }

      SyncResult<T> result = task.perform(catalogSyncLocal);

      // Only tasks that opt in refresh the server-version flag. Other tasks leave the last known
      // value untouched.
      if (task.shouldUpdateLastKnownServerVersion()) {
        lastKnownHasServerVersion.set(catalogSyncLocal.hasAppliedServerVersion());
      }

      return result;
    }, callback);
  }

  /** Clears all pending writes, then requests a new session ID and syncs.
   */
  void requestNewSessionId() {
    threadsEnforcer.enforceMainThread();

    if (catalogStoreProvider.isCloseEnqueued()) {
      return;
    }

    SyncTask clearPendingPutsTask = new SyncTask<Void>() {
      @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
        CatalogLogger.Logger.debug("Catalog: Clearing all pending puts");
        // Every pending write is deleted before a new session is requested, including non-cogs
        // requests.
        for (PendingRequest request : sync.readPendingWriteRequests()) {
          sync.deletePendingWriteRequest(request.id);
        }
        return null;
      }
    };
    Request requestBuilder = cogsEndpoint.createCreateSessionRequest(0);
    CatalogMessage message = new SessionMessage(requestBuilder, this, updateSessionId);
    executeSyncTask(clearPendingPutsTask, result -> {
      // Rethrow the exception if needed, so that accompanying callbacks are notified about the
      // error as well.
      result.get();

      CatalogLogger.Logger.debug("Catalog: Requesting new session ID.");
      SyncCallback sendCallback = result1 -> {
        result1.get();
        // Resume the normal sync, since we got a new session ID.
        sync(SyncTasks.<Void>explodeOnException(), false /* syncOnlyIfPendingWrites */);
      };
      syncHandler.send(Collections.singletonList(message), sendCallback);
    });
  }

  /**
   * Returns {@code true} if a sync request should be made.
   *
   * @param maxAge the maximum length of time since the last successful sync. If more time has
   *     actually elapsed, then a sync-request will be scheduled.
   * @param info the state of the current sync session
   * @return whether a sync request should be scheduled.
   */
  private boolean shouldSyncWithServer(ElapsedTime maxAge, SyncInfo info) {
    Date lastSyncTimestamp = info.lastSyncTimestamp;
    // An incomplete version sync always requires a sync.
    if (info.versionSyncIncomplete) {
      return true;
    }

    // If the synced object types do not match the supported ones, a sync is needed.
    boolean hasValidObjectTypeSync = connectV2SyncHandler.supportedObjectTypes.size()
        == info.syncedObjectTypes.size()
        && connectV2SyncHandler.supportedObjectTypes.containsAll(info.syncedObjectTypes);
    if (!hasValidObjectTypeSync) {
      return true;
    }

    Date now = new Date();
    if (lastSyncTimestamp == null) {
      CatalogLogger.Logger.debug("Catalog: No last-sync timestamp. Proceeding to sync.");
      return true;
    } else if (now.before(lastSyncTimestamp)) {
      CatalogLogger.Logger.debug("Catalog: last-sync timestamp is *after* "
          + "the current time! Ignoring timestamp and syncing.");
      return true;
    }

    ElapsedTime timeSinceLastSync = TimeUtils.getElapsedTime(lastSyncTimestamp, now);
    // The sync is skipped only when maxAge exceeds the elapsed time. With maxAge 10 minutes, a
    // last sync 4 minutes ago skips the sync, and one 12 minutes ago triggers it.
    if (maxAge.isGreaterThan(timeSinceLastSync)) {
      CatalogLogger.Logger.debug("Catalog: Aborting sync request; last-sync timestamp within "
          + "max age.");
      return false;
    } else {
      CatalogLogger.Logger.debug("Catalog: Last sync happened too long ago, syncing.");
      return true;
    }
  }

  /**
   * Performs a sync with the service. With a session and Connect categories enabled, pending
   * writes are handled before the sync messages are sent.
   *
   * @param info state of the session with the service.
   * @param itemBatchSize the batch size to use for get requests
   * @param callback Callback for the sync operation.
   */
  private void doSync(
      final SyncInfo info, final long itemBatchSize, SyncCallback<Void> callback) {
    threadsEnforcer.enforceMainThread();

    // An equal SyncInfo already in flight means this callback joins that sync and is notified with
    // its result. Nothing new is sent.
    SyncCallbackManager.SyncIntent syncInProgress = callbackManager.addSyncInfo(info, callback);
    if (syncInProgress.shouldSkip()) {
      CatalogLogger.Logger.debug("Catalog: SyncInfo already in progress. Callback joined.");
      return;
    }

    syncAnalyticsManager.beginSync(
        syncInProgress.getSyncInfo().getIdentifier(),
        !syncInProgress.getSyncInfo().hasSession,
        cogsMigrationFlags.shouldUseConnectCategories
    );

    // With a session and Connect categories, pending writes are resolved first.
    // PendingWritesCallback then sends the get request, or forwards an error to every callback
    // joined to this sync.
    if (syncInProgress.getSyncInfo().hasSession
        && cogsMigrationFlags.shouldUseConnectCategories) {
      // Will sync with the server after pending writes are resolved
      PendingWritesCallback pendingWritesCallback = new PendingWritesCallback(
          syncInProgress.getSyncInfo(),
          itemBatchSize,
          result -> callbackManager
              .callAllCallbacksForSyncInProgress(syncInProgress.getCallbackKey(), result));
      pendingWritesHandler.handlePendingWrites(
          syncInProgress.getSyncInfo().writeRequests,
          this,
          syncInProgress.getSyncInfo().getIdentifier(),
          new PendingRequestAnalyticsManager(),
          pendingWritesCallback);
    } else {
      sendMessages(syncInProgress.getSyncInfo(), itemBatchSize);
    }
  }

  /**
   * Sends the sync messages: pending cogs writes (with a session) or a create-session request
   * (without one), followed by a get request.
   *
   * @param info current session info
   * @param itemBatchSize the batch size to use for get requests
   */
  private void sendMessages(final SyncInfo info, final long itemBatchSize) {
    List<CatalogMessage> messages = new ArrayList<>();
    long nextRequestId = 0;
    if (info.hasSession) {
      // Without Connect categories, cogs writes go in the same batch ahead of the get request, and
      // pending requests of any other type are skipped. Ids count up from 0, so three cogs writes
      // take ids 0, 1 and 2, and the get request takes id 3.
      if (!cogsMigrationFlags.shouldUseConnectCategories) {
        for (PendingRequest pendingRequest : info.writeRequests) {
          if (pendingRequest instanceof PendingCogsWriteRequest) {
            PendingCogsWriteRequest cogsPendingRequest = (PendingCogsWriteRequest) pendingRequest;
            Request requestBuilder = cogsPendingRequest.request.newBuilder()
                .id(nextRequestId++)
                .build();
            messages.add(new WriteMessage(requestBuilder, cogsPendingRequest.id, this));
          }
        }

        PendingRequestAnalyticsManager analyticsManager = new PendingRequestAnalyticsManager();
        analyticsManager.recordScheduledPendingRequests(info.writeRequests);
        // Write analytics are recorded with an empty result at scheduling time, before any
        // response arrives.
        syncAnalyticsManager.addWriteRequestAnalytics(
            info.getIdentifier(), analyticsManager.getPendingRequestMetrics(), SyncResults.empty()
        );
      }
    } else {
        // No session: a create-session request goes first. Its response is written locally through
        // updateSessionId.
        messages.add(new SessionMessage(cogsEndpoint.createCreateSessionRequest(0), this,
            updateSessionId));
        // The session request uses id 0, so the get request follows with id 1.
        nextRequestId = 1;
    }
    messages.add(buildGetMessage(nextRequestId, info, itemBatchSize /* maxBatchSize */,
        null /* paginationToken */));

    // Start the individual requests and pagination
    new PaginatedMessageSender(messages, info, itemBatchSize).run();
  }

  /**
   * Constructs a GetMessage containing a GetRequest. This message can be used
   * for both paginated syncs, and non-paginated syncs.
   *
   * @param requestId the ID of the get request
   * @param info current session info
   * @param itemBatchSize the batch size to use for get requests
   * @param paginationToken the token used after the first request to continue the pagination
   *     sequence. Should be null on the first request.
   * @return the CatalogMessage to be sent for a getRequest
   */
  private CatalogMessage buildGetMessage(
      long requestId, SyncInfo info, long itemBatchSize, String paginationToken) {
    GetRequest.Builder getBuilder = new GetRequest.Builder()
        .applied_server_version(info.cogsServerVersion)
        .max_batch_size(itemBatchSize);
    // Pagination applies only when there is no session, so a sync that has a session always sends
    // a single get request.
    if (isSyncPaginationEnabled() && !info.hasSession) {
      getBuilder.use_pagination(true).pagination_token(paginationToken);
    }
    Request requestBuilder = cogsEndpoint.createGetRequest(requestId, getBuilder.build());
    return new GetMessage(
        requestBuilder,
        this,
        info.getIdentifier(),
        info.cogsServerVersion,
        info.syncedObjectTypes,
        connectV2SyncHandler,
        clock,
        progressNotifier,
        threadsEnforcer,
        catalogUpdateDispatcher);
  }


  /**
   * Runs the work on the file thread; the callback is invoked on the main thread.
   */
  private <T> void executeOnFileThread(
      final Callable<SyncResult<T>> work,
      final SyncCallback<T> callback) {
    fileThread.execute(() -> {
      SyncResult<T> result = null;
      try {
        // StorageClosedException is passed through unwrapped, because the store may close after
        // the task was queued. Every other throwable is remote-logged and wrapped in
        // CatalogException. A null result becomes an empty result, so callbacks always get a
        // non-null SyncResult.
        result = work.call();
      } catch (StorageClosedException cse) {
        // This may happen if CatalogStore is closed after enqueueing the task.
        SyncTasks.syncFailWithException(mainThread, callback, cse);
        return;
      } catch (Throwable t) {
        CatalogLogger.Logger.remoteLog(t, "Error executing CatalogTask.");
        CatalogException ce = new CatalogException(t);
        SyncTasks.syncFailWithException(mainThread, callback, ce);
        return;
      }

      result = result == null ? SyncResults.<T>empty() : result;

      SyncTasks.syncComplete(mainThread, callback, result);
    });
  }

  /**
   * Reads the local state needed for syncing with the service.
   */
  private SyncInfo readSyncInfo(CatalogSyncLocal sync) {
    threadsEnforcer.enforceFileThread("Cannot read sync info from outside of file I/O thread.");

    long cogsServerVersion = sync.readCogsAppliedServerVersion();
    Date lastSyncTimestamp = sync.readLastSyncTimestamp();
    boolean hasSession = sync.readSessionId() != null;
    boolean versionSyncIncomplete = sync.readVersionSyncIncomplete();
    boolean requiresSyntheticTableRebuild = sync.requiresSyntheticTableRebuild();
    List<PendingRequest> writeRequests = Collections.emptyList();
    // Pending writes are only read when there is a session.
    if (hasSession) {
      writeRequests = sync.readPendingWriteRequests();
    }
    List<CatalogObjectType> syncedObjectTypes = sync.readAllSyncedConnectV2ObjectTypes();

    return new SyncInfo(
        cogsServerVersion,
        lastSyncTimestamp,
        hasSession,
        versionSyncIncomplete,
        requiresSyntheticTableRebuild,
        writeRequests,
        syncedObjectTypes);
  }

  /**
   * Blocking handshake for shouldForegroundSync(ElapsedTime). perform runs on the file thread and
   * writes the result fields. The caller waits on the main thread. The synchronized notify in the
   * finally block publishes those fields to the waiting thread, and it runs even when reading
   * fails.
   */
  private static final class ShouldForegroundSyncTask extends SyncTask<Void> {

    private final CatalogSync catalogSync;
    private final ElapsedTime maxAge;

    private boolean shouldForegroundSync;
    private boolean completed;
    private Throwable throwable;

    private ShouldForegroundSyncTask(CatalogSync catalogSync, ElapsedTime maxAge) {
      this.catalogSync = catalogSync;
      this.maxAge = maxAge;
    }

    @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
      try {
        SyncInfo info = catalogSync.readSyncInfo(sync);

        shouldForegroundSync = info.requiresSyntheticTableRebuild
            || catalogSync.shouldSyncWithServer(maxAge, info);
      } catch (Throwable t) {
        throwable = t;
      } finally {
        synchronized (catalogSync) {
          completed = true;
          catalogSync.notify();
        }
      }
      return SyncResults.empty();
    }
  }

  /** Forwards progress updates to the delegate on the main thread. */
  private static final class FileThreadProgressNotifier
      implements CatalogStore.ProgressNotifier {

    private final Executor mainThread;
    private final CatalogStore.ProgressNotifier delegate;

    private FileThreadProgressNotifier(
        Executor mainThread, CatalogStore.ProgressNotifier delegate) {
      this.mainThread = mainThread;
      this.delegate = delegate;
    }

    @Override
    public void onNext(final int numCompleted) {
      // onNext may be called on the file thread during a rebuild. The delegate is only ever called
      // on the main thread.
      mainThread.execute(() -> delegate.onNext(numCompleted));
    }
  }

  /**
   * State of the last sync and the current session.
   */
  static final class SyncInfo {
    /**
     * The applied cogs server version.
     */
    final long cogsServerVersion;

    /**
     * The timestamp of the last sync, or null if none was recorded.
     */
    final Date lastSyncTimestamp;

    /**
     * Whether a session ID is stored locally.
     */
    final boolean hasSession;

    /**
     * Whether the version metadata sync is incomplete.
     */
    final boolean versionSyncIncomplete;

    /**
     * Whether the local CatalogStore requires synthetic table rebuild.
     */
    final boolean requiresSyntheticTableRebuild;

    /**
     * The pending write requests; empty without a session.
     */
    final List<PendingRequest> writeRequests;

    /**
     * List of Catalog Object Types that have been synced.
     */
    final List<CatalogObjectType> syncedObjectTypes;


    public SyncInfo(long cogsServerVersion, Date lastSyncTimestamp, boolean hasSession,
        boolean versionSyncIncomplete, boolean requiresSyntheticTableRebuild,
        List<PendingRequest> writeRequests, List<CatalogObjectType> syncedObjectTypes) {
      this.cogsServerVersion = cogsServerVersion;
      this.lastSyncTimestamp = lastSyncTimestamp;
      this.hasSession = hasSession;
      this.versionSyncIncomplete = versionSyncIncomplete;
      this.requiresSyntheticTableRebuild = requiresSyntheticTableRebuild;
      // Null lists become empty lists, so equals, hashCode and callers never see null here.
      this.writeRequests = writeRequests == null ? Collections.emptyList() : writeRequests;
      this.syncedObjectTypes =
          syncedObjectTypes == null ? Collections.emptyList() : syncedObjectTypes;
    }

    public SyncInfo copy() {
      return copy(writeRequests);
    }

    public SyncInfo copy(final List<PendingRequest> writeRequests) {
      // The copy gets fresh lists, so later changes to the source lists do not reach it.
      return new SyncInfo(cogsServerVersion, lastSyncTimestamp, hasSession, versionSyncIncomplete,
          requiresSyntheticTableRebuild, new ArrayList<>(writeRequests),
          new ArrayList<>(syncedObjectTypes));
    }

    public SyncIdentifier getIdentifier() {
      // Equal SyncInfo values get the same identifier. Unequal values can still collide, because
      // the identifier is a 32-bit hash.
      return new SyncIdentifier(hashCode());
    }

    @Override public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }

      SyncInfo syncInfo = (SyncInfo) o;

      if (cogsServerVersion != syncInfo.cogsServerVersion) {
        return false;
      }
      if (hasSession != syncInfo.hasSession) {
        return false;
      }
      if (lastSyncTimestamp != null ? !lastSyncTimestamp.equals(syncInfo.lastSyncTimestamp)
          : syncInfo.lastSyncTimestamp != null) {
        return false;
      }
      if (versionSyncIncomplete != syncInfo.versionSyncIncomplete) {
        return false;
      }
      if (requiresSyntheticTableRebuild != syncInfo.requiresSyntheticTableRebuild) {
        return false;
      }
      if (!writeRequests.equals(syncInfo.writeRequests)) {
        return false;
      }
      return syncedObjectTypes.equals(syncInfo.syncedObjectTypes);
    }

    @Override public int hashCode() {
      // Folds the 64-bit version into an int by XORing its high and low halves.
      int result = (int) (cogsServerVersion ^ (cogsServerVersion >>> 32));
      result = 31 * result + (lastSyncTimestamp != null ? lastSyncTimestamp.hashCode() : 0);
      result = 31 * result + (hasSession ? 1 : 0);
      result = 31 * result + (versionSyncIncomplete ? 1 : 0);
      result = 31 * result + (requiresSyntheticTableRebuild ? 1 : 0);
      result = 31 * result + writeRequests.hashCode();
      result = 31 * result + syncedObjectTypes.hashCode();
      return result;
    }
  }

  private final class UpdateSessionIdCallback implements SyncCallback<Long> {
    @Override public void call(SyncResult<Long> result) {
      final long sessionId = result.get();
      executeSyncTask(new SyncTask<Void>() {
        @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
          sync.writeSessionId(sessionId);
          return null;
        }
      }, SyncTasks.<Void>explodeOnException());
    }
  }

  /**
   * Callback invoked once pending writes are resolved. It finishes the sync by sending the
   * sync messages, or reports the error.
   */
  public class PendingWritesCallback {
    private final SyncInfo info;
    private final long itemBatchSize;
    private final SyncCallback<Void> onErrorCallback;

    PendingWritesCallback(
        SyncInfo info,
        long itemBatchSize,
        SyncCallback<Void> onErrorCallback) {
      this.info = info;
      this.itemBatchSize = itemBatchSize;
      this.onErrorCallback = onErrorCallback;
    }

    public void call(SyncResult<Void> result) {
      // Only failures are reported here. On success, sendMessages sends the get request, and
      // callbacks are notified when the last page arrives.
      if (result.error != null) {
        SyncTasks.syncFailWithError(mainThread, onErrorCallback, result.error);
        return;
      }

      sendMessages(info, itemBatchSize);
    }
  }

  // This is the class that actually sends the sync to the service
  private class PaginatedMessageSender implements Runnable  {
    private final List<CatalogMessage> messagesForFirstRequest;
    private final SyncInfo info;
    private final long itemBatchSize;

    // flag to ensure we only send the messagesForFirstRequest one time
    private boolean haveSentFirstRequest = false;

    // null by default, use the one from the newest response after each request is finished
    private String paginationToken = null;

    public PaginatedMessageSender(
        List<CatalogMessage> messagesForFirstRequest,
        SyncInfo info,
        long itemBatchSize) {
      this.messagesForFirstRequest = messagesForFirstRequest;
      this.info = info;
      this.itemBatchSize = itemBatchSize;
    }

    /**
     * The first run sends the whole prepared batch. Each later run sends one get request carrying
     * the token from the previous response, re-posted on the main thread, until a response has no
     * token.
     */
    @Override public void run() {
      List<CatalogMessage> requestMessages;
      PaginatedMessageSender sender = this;

      // for the first run of the sender, the messages contain the pending write requests, create
      // session request (if needed), and the first get request
      if (!haveSentFirstRequest) {
        requestMessages = this.messagesForFirstRequest;
        this.haveSentFirstRequest = true;
      }

      // otherwise, we are at least one request deep, so just build a single get request.
      // Note: this code is not run if pagination is disabled
      else {
        // Later pages are sent alone, so the request id cannot clash with another message in the
        // same batch.
        CatalogMessage next = buildGetMessage(
            0 /* requestId is irrelevant here */,
            info, itemBatchSize,
            paginationToken);
        requestMessages = new ArrayList<>();
        requestMessages.add(next);
      }

      // make the actual api call and post-processing based on the response
      syncHandler.send(requestMessages, result -> {
        // A token is followed only when pagination is enabled. Otherwise, or when the token is
        // absent, this response is the last page: analytics are sent and every joined callback
        // gets the result.
        if (CatalogSync.this.isSyncPaginationEnabled()
            && result.error == null
            && result.get() != null
            && result.get().token != null) {
          // if pagination is enabled and the response result is valid and contains a token, then
          // there is at least one more page of results to fetch.

          // save the paginationToken for the next request
          paginationToken = result.get().token;

          // run again from the main thread (so that it can make the next API call)
          CatalogSync.this.mainThread.execute(sender);
        } else {
          // Otherwise, the last page was received: record the outcome and notify callbacks.
          syncAnalyticsManager.setSyncOutcome(info.getIdentifier(), result);
          syncAnalyticsManager.sendAnalytics(info.getIdentifier());

          callbackManager.callAllCallbacksForSyncInProgress(info, result);
        }
      });
    }
  }
}

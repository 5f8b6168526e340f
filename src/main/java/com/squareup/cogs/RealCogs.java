/*
 * Adapts the shared catalog base class to Android and RxJava. The constructor builds a thread
 * enforcer and a progress notifier and hands them, with the store factory, endpoints and
 * executors, to the superclass. Every Single-returning task method delegates to CogsTasks, passing
 * this instance. Sync progress flows one way: the superclass reports ints through
 * RxProgressNotifier into a BehaviorRelay, and cogsSyncProgress re-emits that relay on the main
 * scheduler. The relay is created once in the public constructor and shared by the notifier and
 * the field, so both see the same stream.
 */
package com.squareup.cogs;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.FileThreadEnforcer;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CatalogFile;
import com.squareup.shared.catalog.CatalogOnlineTask;
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.RealCatalog;
import com.squareup.shared.catalog.StorageMetadata;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A collection of aggregate objects backed by local and Connect V2 Catalogs.
 */
public final class RealCogs extends RealCatalog implements Cogs {
  /**
   * Only used by cogsSyncProgress to move progress delivery onto the main thread; it is not passed
   * to the superclass.
   */
  private final Scheduler mainScheduler;
  /**
   * Same instance the RxProgressNotifier writes to; as a BehaviorRelay it replays the latest
   * progress value, if one was emitted, to each new subscriber.
   */
  private final BehaviorRelay<Integer> syncProgressRelay;

  /**
   * Creates the relay and forwards to the private constructor, because a local created before
   * super(...) cannot be used, and this indirection lets one relay instance reach both the
   * superclass notifier and the field.
   */
  RealCogs(SqliteCatalogStoreFactory storeFactory, //
           CatalogFile<StorageMetadata> catalogVersionFile, //
           List<SyntheticTableReader> syntheticTableReaders, //
           // Where RX listeners are notified
           @Main Scheduler mainScheduler, //
           // Where user-visible callbacks are executed
           MainThread mainThread, //
           // File thread enforcer
           FileThreadEnforcer fileThreadEnforcer, //
           File userDir, CatalogEndpoint catalogEndpoint, //
           CatalogMessage.Handler messageHandler, //
           Executor fileThreadExecutor, //
           CatalogAnalytics analytics, //
           Clock clock, //
           CatalogUpdateDispatcher updateDispatcher, //
           List<CatalogObjectType> supportedConnectV2ObjectTypes, //
           CatalogConnectV2Endpoint connectV2Endpoint, //
           Executor httpThreadExecutor, //
           CatalogFeatureFlags featureFlags, //
           // Main thread enforcer
           @Main ThreadEnforcer mainThreadEnforcer, // Pending writes executor
           Executor pendingWritesExecutor) {
    // The new relay sits between clock and updateDispatcher; argument order must match the private
    // signature exactly.
    this(storeFactory, //
        catalogVersionFile, //
        syntheticTableReaders, //
        mainScheduler, //
        mainThread, //
        fileThreadEnforcer, //
        userDir, //
        catalogEndpoint, //
        messageHandler, //
        fileThreadExecutor, //
        analytics, //
        clock, //
        BehaviorRelay.<Integer>create(), //
        updateDispatcher, //
        supportedConnectV2ObjectTypes, //
        connectV2Endpoint, //
        httpThreadExecutor, //
        featureFlags, //
        mainThreadEnforcer, //
        pendingWritesExecutor);
  }

  private RealCogs(SqliteCatalogStoreFactory storeFactory, //
      CatalogFile<StorageMetadata> catalogVersionFile, //
      List<SyntheticTableReader> syntheticTableReaders, //
      // Where RX listeners are notified
      @Main Scheduler mainScheduler, //
      // Where user-visible callbacks are executed
      MainThread mainThread, //
      // File thread enforcer
      FileThreadEnforcer fileThreadEnforcer, //
      File userDir, //
      CatalogEndpoint catalogEndpoint, //
      CatalogMessage.Handler messageHandler, //
      Executor fileThreadExecutor, //
      CatalogAnalytics analytics, //
      Clock clock, //
      BehaviorRelay<Integer> syncProgressRelay, //
      CatalogUpdateDispatcher updateDispatcher, //
      List<CatalogObjectType> supportedConnectV2ObjectTypes, //
      CatalogConnectV2Endpoint connectV2Endpoint, //
      Executor httpThreadExecutor, //
      CatalogFeatureFlags featureFlags, //
      @Main ThreadEnforcer mainThreadEnforcer, //
      Executor pendingWritesExecutor) {
    // The superclass takes its arguments in a different order from this constructor; the enforcer
    // and notifier are built inline here and never stored by this class.
    super(storeFactory, //
        catalogVersionFile, //
        catalogEndpoint, //
        connectV2Endpoint, //
        mainThread, //
        fileThreadExecutor, //
        httpThreadExecutor, //
        pendingWritesExecutor, //
        new RealCatalogThreadEnforcer(fileThreadEnforcer, mainThreadEnforcer), //
        messageHandler, //
        new RxProgressNotifier(syncProgressRelay), //
        analytics, //
        updateDispatcher, //
        syntheticTableReaders, //
        clock, //
        userDir, //
        supportedConnectV2ObjectTypes, //
        featureFlags);
    // Assigned after super(...), so any progress the superclass reports during its own
    // construction still reaches the relay through the notifier, which already holds it.
    this.syncProgressRelay = syncProgressRelay;
    this.mainScheduler = mainScheduler;
  }

  @Override public <T> Single<T> asSingle(final CatalogTask<T> task) {
    return CogsTasks.asSingle(this, task);
  }

  @Override public <T> Single<SyncResult<T>> asSingleOnline(CatalogOnlineTask<T> task) {
    return CogsTasks.asSingleOnline(this, task);
  }

  @Override
  public <T, S> Single<SyncResult<S>> asSingleOnlineThenLocal(CatalogOnlineThenLocalTask<T, S> task) {
    return CogsTasks.asSingleOnlineThenLocal(this, task);
  }

  @Override public Single<SyncResult<Void>> syncAsSingle() {
    return CogsTasks.syncAsSingle(this);
  }

  @Override
  public Single<SyncResult<Void>> foregroundSyncAsSingle(ElapsedTime maxAge, long itemBatchSize) {
    return CogsTasks.foregroundSyncAsSingle(this, maxAge, itemBatchSize);
  }

  @Override
  public Single<CatalogResult<Boolean>> shouldForegroundSyncAsSingle(ElapsedTime maxAge) {
    return CogsTasks.shouldForegroundSyncAsSingle(this, maxAge);
  }

  /**
   * observeOn only changes where subscribers receive values; the relay itself accepts values on
   * whatever thread the superclass calls onNext.
   */
  @Override public Observable<Integer> cogsSyncProgress() {
    return syncProgressRelay.observeOn(mainScheduler);
  }

  /**
   * Bridges the store's progress callback into the relay; each value is pushed as is, with no
   * filtering or deduplication.
   */
  private static class RxProgressNotifier implements CatalogStore.ProgressNotifier {
    private final BehaviorRelay<Integer> relay;

    private RxProgressNotifier(BehaviorRelay<Integer> relay) {
      this.relay = relay;
    }

    @Override public void onNext(int item) {
      relay.accept(item);
    }
  }

  /**
   * Maps the catalog's two thread checks onto the app's enforcers: the main-thread check uses a
   * fixed message, while the file-thread check passes the caller's message through.
   */
  private static class RealCatalogThreadEnforcer implements CatalogThreadsEnforcer {
    private final FileThreadEnforcer fileThreadEnforcer;
    private final ThreadEnforcer mainThreadEnforcer;

    private RealCatalogThreadEnforcer(FileThreadEnforcer fileThreadEnforcer,
        @Main ThreadEnforcer mainThreadEnforcer) {
      this.fileThreadEnforcer = fileThreadEnforcer;
      this.mainThreadEnforcer = mainThreadEnforcer;
    }

    @Override public void enforceMainThread() {
      mainThreadEnforcer.confine("Cannot interact with catalog from outside of main thread.");
    }

    @Override public void enforceFileThread(String msg) {
      fileThreadEnforcer.enforceOnFileThread(msg);
    }
  }
}

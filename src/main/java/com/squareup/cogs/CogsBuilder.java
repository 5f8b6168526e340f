/*
 * Gathers the dependencies a RealCogs needs and wires them together once build() is called. The
 * constructor creates the objects that every build() shares: a cached thread pool for HTTP work, a
 * single pending-writes thread, and the sync message handler. Synthetic table readers can be
 * registered before build(). build() must run on the main thread. Each call creates a fresh update
 * dispatcher and SQLite store factory around a snapshot of the readers registered so far.
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.badbus.BadEventSink;
import com.squareup.persistent.PersistentFactory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CatalogFile;
import com.squareup.shared.catalog.StorageMetadata;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.CatalogSyncHandler;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CogsBuilder {
  private final List<SyntheticTableReader> syntheticTableReaders = new ArrayList<>();
  private final CatalogEndpoint endpoint;
  private final Scheduler mainScheduler;
  private final MainThread mainThread;
  private final PersistentFactory persistent;
  private final FileThreadEnforcer fileThreadEnforcer;
  private final File userDir;
  private final Executor httpThreadExecutor;
  private final Executor pendingWritesExecutor;
  private final CatalogMessage.Handler messageHandler;
  private final Executor fileThreadExecutor;
  private final CatalogAnalytics analytics;
  private final Clock clock;
  private final Application applicationContext;
  private final BadEventSink eventSink;
  private final List<CatalogObjectType> supportedConnectV2ObjectTypes;
  private final CatalogConnectV2Endpoint connectV2Endpoint;
  private final CatalogFeatureFlags catalogFeatureFlags;
  private final ThreadEnforcer mainThreadEnforcer;

  public CogsBuilder(CatalogEndpoint endpoint, CatalogConnectV2Endpoint connectV2Endpoint,
      Scheduler mainScheduler, MainThread mainThread, PersistentFactory persistent,
      FileThreadEnforcer fileThreadEnforcer, File userDir, Executor fileThreadExecutor,
      CatalogAnalytics analytics, Clock clock, Application applicationContext,
      BadEventSink eventSink, List<CatalogObjectType> supportedConnectV2ObjectTypes,
      CatalogFeatureFlags catalogFeatureFlags, @Main ThreadEnforcer mainThreadEnforcer) {
    this.endpoint = endpoint;
    this.mainScheduler = mainScheduler;
    this.mainThread = mainThread;
    this.persistent = persistent;
    this.fileThreadEnforcer = fileThreadEnforcer;
    this.userDir = userDir;
    // The pool is created per builder, and its threads come from HttpThreadFactory, so they carry
    // its names and uncaught-exception logging.
    this.httpThreadExecutor = Executors.newCachedThreadPool(new HttpThreadFactory());
    this.pendingWritesExecutor = Executors.newSingleThreadExecutor("pending writes  thread");

    // This reads the field this.mainThread, so it relies on that field being assigned above.
    // fileThreadExecutor here is the constructor parameter, because the field is only set below.
    this.messageHandler =
        new CatalogSyncHandler(endpoint, this.mainThread, fileThreadExecutor, httpThreadExecutor);
    this.fileThreadExecutor = fileThreadExecutor;
    this.analytics = analytics;
    this.clock = clock;
    this.applicationContext = applicationContext;
    this.eventSink = eventSink;
    // A read-only view of the caller's list, so RealCogs cannot modify it through this reference.
    this.supportedConnectV2ObjectTypes =
        Collections.unmodifiableList(supportedConnectV2ObjectTypes);
    this.connectV2Endpoint = connectV2Endpoint;
    this.catalogFeatureFlags = catalogFeatureFlags;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  /**
   * Readers keep their registration order and may repeat. One registered after build() is not seen
   * by an instance already built, because build() snapshots the list. Returns this for chaining.
   */
  public CogsBuilder registerSyntheticTableReader(SyntheticTableReader reader) {
    syntheticTableReaders.add(reader);
    return this;
  }

  public RealCogs build() {
    // Fails when called off the main thread, before any objects are created.
    mainThreadEnforcer.confine("Cannot get a COGS reference from outside the main thread.");

    // Adapts the injected util Clock to the catalog logging Clock by delegating both readings.
    // CogsBuilder.this.clock is needed because this local variable shadows the field.
    com.squareup.shared.catalog.logging.Clock clock =
        new com.squareup.shared.catalog.logging.Clock() {
      @Override public long getElapsedRealtime() {
        return CogsBuilder.this.clock.getElapsedRealtime();
      }

      @Override public long getUptimeMillis() {
        return CogsBuilder.this.clock.getUptimeMillis();
      }
    };

    // The copy decouples the built instance from later registerSyntheticTableReader calls. The
    // same list goes to the store factory and to RealCogs.
    List<SyntheticTableReader> syntheticTableReaders =
        Collections.unmodifiableList(new ArrayList<>(this.syntheticTableReaders));

    // One dispatcher is shared by the store factory and RealCogs, so updates from the store reach
    // the same dispatcher RealCogs holds.
    RealCatalogUpdateDispatcher dispatcher =
        new RealCatalogUpdateDispatcher(eventSink, mainThread);
    SqliteCatalogStoreFactory storeFactory = new SqliteCatalogStoreFactory(applicationContext,
        dispatcher, syntheticTableReaders, clock, fileThreadEnforcer);

    return new RealCogs(
        storeFactory,
        new CatalogVersionFile(persistent),
        syntheticTableReaders,
        mainScheduler, mainThread,
        fileThreadEnforcer,
        userDir,
        endpoint,
        messageHandler,
        fileThreadExecutor,
        analytics,
        clock,
        dispatcher,
        supportedConnectV2ObjectTypes,
        connectV2Endpoint,
        httpThreadExecutor,
        catalogFeatureFlags,
        mainThreadEnforcer,
        pendingWritesExecutor);
  }

  /**
   * Each thread is numbered from a per-factory counter starting at 0, so threads are named
   * Sq-HttpBackgroundThread-0, -1 and so on. The atomic counter keeps names distinct when threads
   * are created concurrently.
   */
  private static final class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(0);
    /**
     * Static, so every HTTP thread shares one handler. It reports the exception remotely together
     * with the failing thread's name.
     */
    private static final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
        (thread, e) ->
            CatalogLogger.Logger.remoteLog(e,
                "Uncaught exception on catalog http thread: " + thread.getName());

    @Override public Thread newThread(Runnable runnable) {
      Thread thread =
          new Thread(runnable, "Sq-HttpBackgroundThread-" + count
              .getAndIncrement());

      thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);

      return thread;
    }
  }

  /**
   * Stores StorageMetadata as a JSON file through PersistentFactory. Both reads and writes block
   * the calling thread.
   */
  private static final class CatalogVersionFile implements CatalogFile<StorageMetadata> {
    private final PersistentFactory persistent;

    CatalogVersionFile(PersistentFactory persistent) {
      this.persistent = persistent;
    }

    @Override public StorageMetadata readValue(File file) {
      // The cast is needed because getSynchronous() returns a value this code treats as untyped.
      return (StorageMetadata) persistent.getJsonFile(file, StorageMetadata.class).getSynchronous();
    }

    @Override public void writeValue(File file, StorageMetadata value) {
      persistent.getJsonFile(file, StorageMetadata.class).setSynchronous(value);
    }
  }
}

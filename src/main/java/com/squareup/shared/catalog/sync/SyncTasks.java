package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Error;
import com.squareup.api.sync.SyncErrorCode;
import com.squareup.shared.catalog.CatalogException;

import java.util.concurrent.Executor;

/** Callbacks and results for syncs and online catalog tasks. */
public final class SyncTasks {
  private SyncTasks() {
  }

  /** Throws a sync's error, if it ended with one, on the callback's thread. */
  public static <T> SyncCallback<T> explodeOnException() {
    return result -> {
      if (result.error != null) {
        throw new CatalogException("Sync failed: " + result.error);
      }
    };
  }

  public static <T> SyncResult<T> syncSucceed(T value) {
    return new SyncResult<>(value, null);
  }

  public static <T> SyncResult<T> syncFailWithError(SyncError error) {
    return new SyncResult<>(null, error);
  }

  /** Hands {@code callback} an empty success on {@code executor}. */
  public static <T> void syncSucceed(Executor executor, SyncCallback<T> callback) {
    syncComplete(executor, callback, SyncResults.<T>empty());
  }

  /** Hands {@code callback} the failure {@code t} stands for, on {@code executor}. */
  public static <T> void syncFailWithException(Executor executor, SyncCallback<T> callback,
      Throwable t) {
    syncFailWithError(executor, callback,
        new SyncError(SyncError.ErrorType.CATALOG_CLIENT, String.valueOf(t)));
  }

  public static <T> void syncFailWithError(Executor executor, SyncCallback<T> callback,
      SyncError error) {
    syncComplete(executor, callback, SyncResults.<T>error(error));
  }

  public static <T> void syncComplete(Executor executor, final SyncCallback<T> callback,
      final SyncResult<T> result) {
    executor.execute(() -> callback.call(result));
  }

  /**
   * The failure a sync service call answered with. An expired session makes the sync ask for a
   * new one.
   */
  public static SyncResult<Void> handleRpcError(CatalogSync catalogSync, Error error) {
    if (error.sync_error_code == SyncErrorCode.SESSION_EXPIRED) {
      catalogSync.requestNewSessionId();
      return SyncResults.error(
          new SyncError(SyncError.ErrorType.HTTP_SESSION_EXPIRED, error.description));
    }
    return SyncResults.error(new SyncError(SyncError.ErrorType.CATALOG_SERVER,
        error.description != null ? error.description : error.toString()));
  }
}

package com.squareup.shared.catalog.sync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The syncs in flight, each with the callbacks waiting on it: a sync asked for while an equal one
 * is in flight joins it. Used on the main thread.
 */
public class SyncCallbackManager {
  /** What to do with a sync asked for. */
  public static final class SyncIntent {
    private final CatalogSync.SyncInfo syncInfo;
    private final boolean skip;

    SyncIntent(CatalogSync.SyncInfo syncInfo, boolean skip) {
      this.syncInfo = syncInfo;
      this.skip = skip;
    }

    /** True when the callback joined a sync in flight, so nothing is to be sent. */
    public boolean shouldSkip() {
      return skip;
    }

    CatalogSync.SyncInfo getSyncInfo() {
      return syncInfo;
    }

    /** The key the sync's callbacks are kept under. */
    CatalogSync.SyncInfo getCallbackKey() {
      return syncInfo;
    }
  }

  private final Map<CatalogSync.SyncInfo, List<SyncCallback<Void>>> callbacks =
      new LinkedHashMap<>();

  SyncIntent addSyncInfo(CatalogSync.SyncInfo info, SyncCallback<Void> callback) {
    List<SyncCallback<Void>> waiting = callbacks.get(info);
    if (waiting != null) {
      waiting.add(callback);
      return new SyncIntent(info, true);
    }
    waiting = new ArrayList<>();
    waiting.add(callback);
    callbacks.put(info, waiting);
    return new SyncIntent(info, false);
  }

  /** Ends the sync under {@code key}: each of its callbacks gets the outcome. */
  void callAllCallbacksForSyncInProgress(CatalogSync.SyncInfo key, SyncResult<?> result) {
    List<SyncCallback<Void>> waiting = callbacks.remove(key);
    if (waiting == null) return;
    SyncResult<Void> outcome = new SyncResult<>(null, result.error);
    for (SyncCallback<Void> callback : waiting) {
      callback.call(outcome);
    }
  }

  public boolean isSyncInProgress() {
    return !callbacks.isEmpty();
  }
}

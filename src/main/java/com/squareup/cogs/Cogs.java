package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogOnlineTask;
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.utils.ElapsedTime;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The app's catalog: the local store of items, variations, categories, discounts and taxes, with
 * Rx forms of its tasks and syncs.
 */
public interface Cogs extends Catalog {

  /** Runs {@code task} against the local catalog; its value, or its error, is the Single's. */
  <T> Single<T> asSingle(CatalogTask<T> task);

  <T> Single<SyncResult<T>> asSingleOnline(CatalogOnlineTask<T> task);

  <T, S> Single<SyncResult<S>> asSingleOnlineThenLocal(CatalogOnlineThenLocalTask<T, S> task);

  Single<SyncResult<Void>> syncAsSingle();

  Single<SyncResult<Void>> foregroundSyncAsSingle(ElapsedTime maxAge, long itemBatchSize);

  Single<CatalogResult<Boolean>> shouldForegroundSyncAsSingle(ElapsedTime maxAge);

  /** The progress of the running sync, in percent, delivered on the main thread. */
  Observable<Integer> cogsSyncProgress();

  /**
   * Creates or changes {@code object} on the server, then stores what the server returned
   * locally; {@code syncAfter} starts a sync once it is stored.
   */
  void upsertCatalogConnectV2Object(String idempotencyKey, CatalogConnectV2Object object,
      boolean syncAfter, SyncCallback<CatalogConnectV2Object> callback);
}

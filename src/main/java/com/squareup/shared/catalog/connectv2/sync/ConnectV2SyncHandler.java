package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.sync.SyncResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Syncs the Connect v2 objects of the supported types: types synced before from the last applied
 * version, new types from the start, each up to the version being synced, page by page. Pages go
 * to the handler on the main thread.
 */
public class ConnectV2SyncHandler {
  /** Receives a sync's pages, then its end. */
  public interface SearchCatalogObjectResponseHandler {
    void handle(SyncResult<SearchCatalogObjectsResponse> result);

    /** {@code success} is false when a page could not be had. */
    void complete(boolean success);
  }

  public final List<CatalogObjectType> supportedObjectTypes;
  private final CatalogConnectV2Endpoint endpoint;
  private final Executor httpThread;
  private final Executor mainThread;

  public ConnectV2SyncHandler(CatalogConnectV2Endpoint endpoint,
      List<CatalogObjectType> supportedObjectTypes, Executor httpThread, Executor mainThread) {
    this.endpoint = endpoint;
    this.supportedObjectTypes = Collections.unmodifiableList(new ArrayList<>(supportedObjectTypes));
    this.httpThread = httpThread;
    this.mainThread = mainThread;
  }

  public void sync(final long lastServerVersion, final long serverVersion,
      List<CatalogObjectType> syncedObjectTypes, final SearchCatalogObjectResponseHandler handler) {
    final List<CatalogObjectType> known = new ArrayList<>();
    final List<CatalogObjectType> added = new ArrayList<>();
    for (CatalogObjectType type : supportedObjectTypes) {
      (syncedObjectTypes.contains(type) ? known : added).add(type);
    }
    httpThread.execute(() -> {
      boolean success = search(known, lastServerVersion, serverVersion, handler)
          && search(added, 0, serverVersion, handler);
      mainThread.execute(() -> handler.complete(success));
    });
  }

  /** Hands every page to the handler; false once a page could not be had. */
  private boolean search(List<CatalogObjectType> types, long beginVersion, long endVersion,
      final SearchCatalogObjectResponseHandler handler) {
    if (types.isEmpty()) return true;
    String cursor = null;
    do {
      final SyncResult<SearchCatalogObjectsResponse> result =
          endpoint.search(new SearchCatalogObjectsRequest.Builder()
              .object_types(types)
              .include_deleted_objects(beginVersion != 0)
              .begin_catalog_version(beginVersion)
              .end_catalog_version(endVersion)
              .cursor(cursor)
              .build());
      mainThread.execute(() -> handler.handle(result));
      if (result.error != null || !result.get().errors.isEmpty()) return false;
      cursor = result.get().cursor;
    } while (cursor != null && !cursor.isEmpty());
    return true;
  }
}

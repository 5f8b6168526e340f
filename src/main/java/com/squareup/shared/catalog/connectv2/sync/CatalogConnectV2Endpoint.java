package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.sync.SyncResult;

/**
 * The Connect v2 catalog service as the catalog sees it. Each call blocks, so it runs on an HTTP
 * thread; a call that could not be made ends with a sync error.
 */
public interface CatalogConnectV2Endpoint {
  SyncResult<SearchCatalogObjectsResponse> search(SearchCatalogObjectsRequest request);

  SyncResult<RetrieveCatalogObjectResponse> retrieve(RetrieveCatalogObjectRequest request);

  SyncResult<DeleteCatalogObjectResponse> delete(DeleteCatalogObjectRequest request);

  SyncResult<BatchUpsertCatalogObjectsResponse> batchUpsert(
      BatchUpsertCatalogObjectsRequest request);
}

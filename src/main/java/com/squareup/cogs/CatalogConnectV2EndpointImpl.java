/*
 * Adapts the catalog service's four Connect v2 calls to the sync engine's endpoint interface. Each
 * public method builds its service call and passes it straight to call, which resolves it and
 * turns the outcome into a SyncResult: the response payload on success, or a SyncError whose type
 * follows the kind of failure received.
 */
package com.squareup.cogs;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.StandardResponse;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;

/** Makes the Connect v2 catalog calls through {@link CatalogConnectV2Service}, blocking. */
public class CatalogConnectV2EndpointImpl implements CatalogConnectV2Endpoint {
  /**
   * The one service that all four calls go through; this class keeps no other state.
   */
  private final CatalogConnectV2Service service;

  public CatalogConnectV2EndpointImpl(CatalogConnectV2Service service) {
    this.service = service;
  }

  @Override
  public SyncResult<SearchCatalogObjectsResponse> search(SearchCatalogObjectsRequest request) {
    return call(service.search(request));
  }

  @Override
  public SyncResult<RetrieveCatalogObjectResponse> retrieve(RetrieveCatalogObjectRequest request) {
    return call(service.retrieve(request));
  }

  @Override
  public SyncResult<DeleteCatalogObjectResponse> delete(DeleteCatalogObjectRequest request) {
    return call(service.delete(request));
  }

  @Override public SyncResult<BatchUpsertCatalogObjectsResponse> batchUpsert(
      BatchUpsertCatalogObjectsRequest request) {
    return call(service.batchUpsert(request));
  }

  /**
   * Tests Okay first, then the failure kinds from most specific to least; any received response
   * that is none of Okay, SessionExpired, NetworkError or ServerError falls through to
   * HTTP_CLIENT. For example, a NetworkError becomes a SyncError of type HTTP_NETWORK.
   */
  private static <T> SyncResult<T> call(StandardResponse<T> response) {
    ReceivedResponse<T> received = response.blocking();
    if (received instanceof ReceivedResponse.Okay) {
      return SyncResults.of(((ReceivedResponse.Okay<T>) received).getResponse());
    }
    SyncError.ErrorType type;
    if (received instanceof ReceivedResponse.Error.SessionExpired) {
      type = SyncError.ErrorType.HTTP_SESSION_EXPIRED;
    } else if (received instanceof ReceivedResponse.Error.NetworkError) {
      type = SyncError.ErrorType.HTTP_NETWORK;
    } else if (received instanceof ReceivedResponse.Error.ServerError) {
      type = SyncError.ErrorType.HTTP_SERVER;
    } else {
      type = SyncError.ErrorType.HTTP_CLIENT;
    }
    // The error message is the received response's string form, so how much detail it carries
    // depends on that class's toString.
    return SyncResults.error(new SyncError(type, String.valueOf(received)));
  }
}

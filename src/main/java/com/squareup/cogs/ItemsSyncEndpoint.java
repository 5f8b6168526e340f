/*
 * Builds the rpc requests that the catalog sync engine batches, and sends a batch. Both builders
 * stamp the caller's requestId onto the request. send posts all the requests as one RequestBatch
 * and returns the server's responses in the order the server gave them, after checking that the
 * count matches.
 */
package com.squareup.cogs;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.RequestBatch;
import com.squareup.api.rpc.Response;
import com.squareup.api.rpc.ResponseBatch;
import com.squareup.api.sync.CreateSessionRequest;
import com.squareup.api.sync.GetRequest;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.shared.catalog.CatalogEndpoint;

import java.util.List;

/**
 * Reaches the catalog sync service through {@link CogsService}. Sessions are opened for the
 * merchant's location; get requests name the catalog features this app reads when
 * {@code sendSupportedFeatures} is set.
 */
public class ItemsSyncEndpoint implements CatalogEndpoint {
  private final CogsService service;
  private final SupportedFeaturesProvider supportedFeaturesProvider;
  private final String merchantToken;
  private final boolean sendSupportedFeatures;

  public ItemsSyncEndpoint(CogsService service,
      SupportedFeaturesProvider supportedFeaturesProvider, String merchantToken,
      boolean sendSupportedFeatures) {
    this.service = service;
    this.supportedFeaturesProvider = supportedFeaturesProvider;
    this.merchantToken = merchantToken;
    this.sendSupportedFeatures = sendSupportedFeatures;
  }

  @Override public Request createCreateSessionRequest(long requestId) {
    return new Request.Builder()
        .id(requestId)
        .create_session_request(new CreateSessionRequest.Builder()
            .merchant_token(merchantToken)
            .build())
        .build();
  }

  /**
   * When sendSupportedFeatures is false, getRequest is used unchanged. Otherwise a rebuilt copy
   * with supported_features set to the provider's featuresToSync is wrapped instead.
   */
  @Override public Request createGetRequest(long requestId, GetRequest getRequest) {
    GetRequest request = sendSupportedFeatures
        ? getRequest.newBuilder()
            .supported_features(supportedFeaturesProvider.featuresToSync)
            .build()
        : getRequest;
    return new Request.Builder().id(requestId).get_request(request).build();
  }

  @Override public List<Response> send(List<Request> requests) {
    ReceivedResponse<ResponseBatch> received =
        service.sync(new RequestBatch.Builder().request(requests).build()).blocking();
    // Any received response other than Okay throws IllegalStateException carrying that response's
    // string form, so the caller of send sees every failure as an exception, never as a null or
    // empty list.
    if (!(received instanceof ReceivedResponse.Okay)) {
      throw new IllegalStateException("Catalog sync request failed: " + received);
    }
    List<Response> responses = ((ReceivedResponse.Okay<ResponseBatch>) received).getResponse()
        .response;
    // The returned list always holds exactly one entry per request. For example, 3 requests
    // answered with 2 responses throw "Expected 3 catalog sync responses, got 2".
    if (responses.size() != requests.size()) {
      throw new IllegalStateException("Expected " + requests.size() + " catalog sync responses, "
          + "got " + responses.size());
    }
    return responses;
  }
}

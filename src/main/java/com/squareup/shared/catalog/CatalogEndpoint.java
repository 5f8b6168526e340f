package com.squareup.shared.catalog;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;
import com.squareup.api.sync.GetRequest;

import java.util.List;

/** The catalog sync service as the sync sees it: it builds the calls and sends them. */
public interface CatalogEndpoint {
  Request createCreateSessionRequest(long requestId);

  Request createGetRequest(long requestId, GetRequest getRequest);

  /** Sends {@code requests} in one round trip and blocks for the answers, in the same order. */
  List<Response> send(List<Request> requests);
}

package com.squareup.server.catalog;

import com.squareup.protos.items.merchant.BatchRequest;
import com.squareup.protos.items.merchant.BatchResponse;
import com.squareup.protos.items.merchant.GetRequest;
import com.squareup.protos.items.merchant.GetResponse;
import com.squareup.server.AcceptedResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The catalog service's object endpoints: objects are read by query and written in batches of
 * puts and deletes. A put's failures come back in the response, so every answer is accepted.
 */
public interface CatalogService {

  @POST("/1.0/items/catalog/get")
  AcceptedResponse<GetResponse> get(@Body GetRequest request);

  @POST("/1.0/items/catalog/batch")
  AcceptedResponse<BatchResponse> sync(@Body BatchRequest request);
}

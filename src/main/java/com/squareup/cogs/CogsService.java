package com.squareup.cogs;

import com.squareup.api.rpc.RequestBatch;
import com.squareup.api.rpc.ResponseBatch;
import com.squareup.server.AcceptedResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The catalog sync service: a batch of calls (sessions, gets, puts) goes in one request and the
 * answers come back in order. Call errors come back in the answers, so every body is accepted.
 */
public interface CogsService {
  @POST("/1.0/items/sync")
  AcceptedResponse<ResponseBatch> sync(@Body RequestBatch requests);
}

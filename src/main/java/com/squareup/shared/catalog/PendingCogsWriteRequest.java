package com.squareup.shared.catalog;

import com.squareup.api.rpc.Request;

/** A pending write to the sync service: the call to send once a session is open. */
public final class PendingCogsWriteRequest extends PendingRequest {
  public final Request request;

  public PendingCogsWriteRequest(long id, Request request) {
    super(id);
    this.request = request;
  }

  @Override public String toString() {
    return "PendingCogsWriteRequest{" + id + "}";
  }
}

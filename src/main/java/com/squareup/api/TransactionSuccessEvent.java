/*
 * Analytics event for a completed API transaction, logged as API_TRANSACTION_SUCCESS. It carries
 * the sequence UUID, which flow finished, and the bill's client and server ids.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.protos.client.IdPair;
import com.squareup.util.Clock;

public class TransactionSuccessEvent extends RegisterApiEvent {
  public enum Reason {
    BUYER_FLOW_COMPLETED,
    TENDER_FLOW_COMPLETED
  }

  public final String reason;

  @SerializedName("api_sequence_uuid") public final String sequenceUuid;
  public final String client_bill_id;
  public final String server_bill_id;

  public TransactionSuccessEvent(Clock clock, String sequenceUuid, String clientId, IdPair billId,
      Reason reason, long transactionStartTime) {
    super(clock, RegisterActionName.API_TRANSACTION_SUCCESS, clientId, transactionStartTime);
    this.sequenceUuid = sequenceUuid;
    // Both reason and billId are dereferenced, so neither may be null. The enum is stored by name,
    // and the id pair is split into two flat fields.
    this.reason = reason.name();
    client_bill_id = billId.client_id;
    server_bill_id = billId.server_id;
  }
}

package com.squareup.server.transaction_ledger;

import com.squareup.protos.client.transaction_ledger.UploadTransactionLedgerRequest;
import com.squareup.protos.client.transaction_ledger.UploadTransactionLedgerResponse;
import com.squareup.server.StatusResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads the device's transaction ledger. The streaming upload of TransactionLedgerUploader posts
 * to the same path with its own request body.
 */
public interface TransactionLedgerService {
  @POST("/1.0/transaction-ledger/upload")
  StatusResponse<UploadTransactionLedgerResponse> uploadTransactionLedger(
      @Body UploadTransactionLedgerRequest request);
}

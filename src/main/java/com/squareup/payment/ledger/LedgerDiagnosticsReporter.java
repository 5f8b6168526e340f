/*
 * Uploads a zipped diagnostics file together with the transaction ledger for the current merchant
 * location. It logs a breadcrumb with the file size, reads the location id and token from account
 * settings, and hands both to a ledger manager created for that id, returning its pending
 * response.
 */
package com.squareup.payment.ledger;

import com.squareup.crash.Breadcrumb;
import com.squareup.settings.server.AccountStatusSettings;

import io.reactivex.Single;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

public class LedgerDiagnosticsReporter {

  private final AccountStatusSettings settings;
  private final TransactionLedgerManager.Factory transactionLedgerManagerFactory;

  @Inject
  LedgerDiagnosticsReporter(AccountStatusSettings settings,
      TransactionLedgerManager.Factory transactionLedgerManagerFactory) {
    this.settings = settings;
    this.transactionLedgerManagerFactory = transactionLedgerManagerFactory;
  }

  public Single<TransactionLedgerManager.DiagnosticsResponse> sendLedgerAndDiagnostics(
      File zippedDiagnosticsFile) {
    Breadcrumb.drop(
        String.format(Locale.US, "SERVER_CALL - Uploading zipped attachments: total %d bytes",
            zippedDiagnosticsFile.length()));

    // Both values come from the same merchant location settings: the id picks the ledger manager
    // the factory creates, and the token travels with the upload.
    String merchantId = settings.getMerchantLocationSettings().getId();
    String clientToken = settings.getMerchantLocationSettings().getToken();

    return transactionLedgerManagerFactory
        .create(merchantId)
        .uploadLedgerWithDiagnosticsData(
            clientToken,
            zippedDiagnosticsFile);
  }
}

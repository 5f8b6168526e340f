/*
 * Sends transaction ledger entries to the server and reports the outcome as a DiagnosticsResponse
 * holding a success flag and a message. The deprecated list path builds an
 * UploadTransactionLedgerRequest and calls TransactionLedgerService with exponential backoff. The
 * streaming path wraps a ledger iterable in an UploadTransactionLedgerRequestBody and posts it
 * through OkHttp to the server URL plus a fixed relative path. Blocking network work runs on the
 * Rpc scheduler, while retry timing uses the main scheduler.
 */
package com.squareup.payment.ledger;

import com.squareup.http.Server;
import com.squareup.payment.ledger.TransactionLedgerDbHelper.TransactionLedgerEntryIterable;
import com.squareup.payment.ledger.TransactionLedgerManager.DiagnosticsResponse;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.transaction_ledger.TransactionLedgerEntry;
import com.squareup.protos.client.transaction_ledger.UploadTransactionLedgerRequest;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.receiving.SuccessOrFailureKt;
import com.squareup.server.transaction_ledger.TransactionLedgerService;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.transaction.R;
import com.squareup.util.Res;
import com.squareup.util.Throwables;
import com.squareup.util.rx2.Rx2RetryStrategies;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

public class TransactionLedgerUploader {
  /**
   * Both backoff helpers receive this as their attempt limit, with RETRY_DELAY_SECONDS as their
   * delay argument.
   */
  private static final int MAX_UPLOAD_TRIES = 3;
  private static final int RETRY_DELAY_SECONDS = 2;
  /**
   * This path is relative, with no leading slash, so HttpUrl.resolve replaces only the last
   * segment of the base path. A base path of /api/ gives /api/1.0/transaction-ledger/upload, while
   * /api gives /1.0/transaction-ledger/upload.
   */
  private static final String TRANSACTION_LEDGER_ENDPOINT = "1.0/transaction-ledger/upload";

  private final TransactionLedgerService transactionLedgerService;
  private final Res res;
  private final Server server;
  private final OkHttpClient client;
  private final Scheduler mainScheduler;
  private final Scheduler ioScheduler;

  @Inject TransactionLedgerUploader(
      TransactionLedgerService transactionLedgerService, Res res, Server server, OkHttpClient client,
      @Main Scheduler mainScheduler, @Rpc Scheduler ioScheduler) {
    this.transactionLedgerService = transactionLedgerService;
    this.res = res;
    this.server = server;
    this.client = client;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
  }

  @Deprecated
  public Single<DiagnosticsResponse> uploadLedger(List<TransactionLedgerEntry> entries, ByteString diagnosticsData) {
    // An empty list is never sent; the caller immediately gets a failed response carrying a
    // localized message.
    if (entries.isEmpty()) {
      return uploadEmptyLedger();
    }
    UploadTransactionLedgerRequest request = createUploadLedgerRequest(entries, diagnosticsData);
    // Each attempt maps the service call to a SuccessOrFailure. Only a HandleSuccess counts as
    // success, and that object's toString becomes the diagnostics message.
    return SuccessOrFailureKt.retryExponentialBackoff(
            transactionLedgerService.uploadTransactionLedger(request).successOrFailure(),
            MAX_UPLOAD_TRIES, RETRY_DELAY_SECONDS, TimeUnit.SECONDS, mainScheduler)
        .map(s -> new DiagnosticsResponse(s instanceof SuccessOrFailure.HandleSuccess, s.toString()));
  }

  /**
   * The request body, and so its random id, is created once per call. Each retry resubscribes and
   * rebuilds the Request around that same body object, so every attempt carries the same id. The
   * fallback given to single() applies only if no response item arrives.
   */
  public Single<DiagnosticsResponse> uploadLedger(TransactionLedgerEntryIterable ledgerEntryIterator) {
    // Any error from building or executing the call, including a wrapped IOException, triggers the
    // backoff retry. A non-2xx HTTP response is not an error, so it is passed on rather than
    // retried.
    return doUploadLedgerStream(new UploadTransactionLedgerRequestBody(randomId(), ledgerEntryIterator))
        .retryWhen(Rx2RetryStrategies.exponentialBackoffThenError(MAX_UPLOAD_TRIES, RETRY_DELAY_SECONDS, TimeUnit.SECONDS,
            mainScheduler))
        .observeOn(ioScheduler)
        .map(response -> {
          try {
            // The body is read after observeOn(ioScheduler) because string() does blocking I/O.
            // Success follows OkHttp's 200–299 status check, and the body text becomes the
            // message.
            return new DiagnosticsResponse(response.isSuccessful(), response.body().string());
          } catch (IOException e) {
            // IOException is checked, so it is rethrown unchecked to surface as an Rx error.
            // Because this comes after retryWhen, a failure while reading the body is not retried.
            throw Throwables.propagate(e);
          }
        })
        .single(new DiagnosticsResponse(false, "Failed to upload client ledger"))
        .observeOn(mainScheduler);
  }

  /**
   * Wraps the whole list with a fresh client id and the diagnostics bytes in a single request.
   */
  private UploadTransactionLedgerRequest createUploadLedgerRequest(List<TransactionLedgerEntry> entries, ByteString diagnosticData) {
    return new UploadTransactionLedgerRequest.Builder()
        .id_pair(randomId())
        .entries(entries)
        .diagnostics_data(diagnosticData)
        .build();
  }

  HttpUrl transactionLedgerEndpoint() {
    // server.getUrl() is read on every call, so a changed server URL applies to the next attempt.
    return HttpUrl.parse(server.getUrl()).resolve(TRANSACTION_LEDGER_ENDPOINT);
  }

  private Observable<Response> doUploadLedgerStream(UploadTransactionLedgerRequestBody requestBody) {
    // fromCallable defers building and executing the request until subscription, which is what
    // lets retryWhen repeat the entire HTTP call.
    return Observable.fromCallable(() -> {
      Request request = new Request.Builder()
          .url(transactionLedgerEndpoint())
          .post(requestBody)
          .build();
      try {
        // execute() blocks, which is why this subscribes on the Rpc scheduler. The Response is
        // emitted with its body unread, and the body is consumed downstream.
        return client.newCall(request).execute();
      } catch (IOException e) {
        throw Throwables.propagate(e);
      }
    })
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  private Single<DiagnosticsResponse> uploadEmptyLedger() {
    // The message comes from string resources, so it follows the device locale.
    String string = res.getString(R.string.upload_transaction_ledger_empty);
    return Single.just(new DiagnosticsResponse(false, string));
  }

  /**
   * Only client_id is set. A new UUID on each call keeps each upload request's id distinct.
   */
  private IdPair randomId() {
    return new IdPair.Builder()
        .client_id(UUID.randomUUID().toString())
        .build();
  }
}

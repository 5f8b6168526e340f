/*
 * Records payment events as encrypted JSON entries in a local ledger database, and exports that
 * ledger by email or by upload. Each log method fills a LedgerEntry builder from a request,
 * response or stored payment and passes it to addEntry. addEntry serializes the entry with Gson,
 * encrypts it and hands the bytes to the database helper on the file executor, so callers do not
 * wait on disk work. The upload methods read entries back from the same helper and send them
 * through TransactionLedgerUploader, either in one call or one chunk at a time. If no encryptor
 * can be built, entries are dropped rather than stored unencrypted, and completed bills also
 * publish their cart to event subscribers.
 */
package com.squareup.payment.ledger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.card.CardBrands;
import com.squareup.encryption.JweEncryptor;
import com.squareup.intents.Intents;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.ledger.LedgerEntry.Builder;
import com.squareup.payment.ledger.TransactionLedgerManager.DiagnosticsResponse;
import com.squareup.payment.offline.BillInFlight;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.payment.tender.BaseTender;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CancelBillResponse;
import com.squareup.protos.client.bills.CaptureTendersRequest;
import com.squareup.protos.client.bills.CaptureTendersResponse;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteBillResponse;
import com.squareup.protos.client.bills.IssueRefundsRequest;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.client.bills.RemoveTendersRequest;
import com.squareup.protos.client.bills.RemoveTendersResponse;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.bills.Tender.Method;
import com.squareup.queue.Cancel;
import com.squareup.queue.Capture;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.util.Clock;
import com.squareup.util.Files;
import com.squareup.util.Streams;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.SerialDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import okio.ByteString;

import timber.log.Timber;

import static com.squareup.payment.ledger.LoggedInTransactionLedgerManager.TransactionType.*;
import static com.squareup.util.Strings.UTF_8;
import static com.squareup.util.Throwables.propagate;
import static io.reactivex.Single.concat;

/**
 * Logs payment actions into the transaction ledger database.
 */
class LoggedInTransactionLedgerManager implements MaybeTransactionLedgerManager {
  // email configuration
  private static final String RECIPIENT = "support@mail.example";
  /**
   * Name template for the exported ledger file; writeStringToFile fills {token} with the
   * URI-encoded token, so a token "ab c" yields "ab%20c.json". A second export with the same token
   * overwrites the earlier file.
   */
  private static final String TRANSACTION_LEDGER_TEMP_FILE = "{token}.json";
  private static final String SUBJECT = "Support Ledger";
  private static final String BODY = "See attachment";
  /**
   * The recipient, subject and body are URI-encoded once here when the class loads; the "
   * ({token})" suffix is left as a placeholder that createEmailIntent fills in for each export.
   */
  private static final String MAILTO_URI = "mailto:"
      + Uri.encode(RECIPIENT)
      + "?subject="
      + Uri.encode(SUBJECT)
      + " ({token})"
      + "&body="
      + Uri.encode(BODY);

  /**
   * Kinds of ledger entries; each log method below stamps its entry with exactly one of these.
   */
  enum TransactionType {
    AUTO_VOID,
    CAPTURE_ENQUEUED,
    CAPTURE_PROCESSED,
    CAPTURE_FAILED,
    CANCEL_ENQUEUED,
    STORE_AND_FORWARD_READY,
    STORE_AND_FORWARD_ENQUEUED,
    STORE_AND_FORWARD_PROCESSED,
    STORE_AND_FORWARD_FAILED,
    STORE_AND_FORWARD_TASK_STATUS,

    /**
     * The client/server IDs of a payment before an authorization was attempted. Details is the gson
     * tender.
     */
    ADD_TENDER_BEFORE_AUTH,
    /**
     *  AddTendersRequest. All tenders will follow, as ADD_TENDER
     */
    ADD_TENDERS_REQUEST,
    /**
     *  Per-tender add info.
     */
    ADD_TENDER,
    /** AddTendersResponse after it's been received. */
    ADD_TENDERS_RESPONSE,
    /** CompleteBillRequest when it is enqueued. */
    COMPLETE_BILL_REQUEST,
    /** CompleteBillResponse after it's been received */
    COMPLETE_BILL_RESPONSE,
    /** CancelBillRequest when it is enqueued. */
    CANCEL_BILL_REQUEST,
    /** CancelBillResponse after it's been received */
    CANCEL_BILL_RESPONSE,
    /** IssueRefundsRequest. */
    ISSUE_REFUNDS_REQUEST,
    /** IssueRefundsResponse after it's been received. */
    ISSUE_REFUNDS_RESPONSE,
    /** Message logged on screen transition */
    SCREEN_TRANSITION,
    /** CaptureTendersRequest. */
    CAPTURE_TENDER_REQUEST,
    /** CaptureTendersResponse after it's been received. */
    CAPTURE_TENDER_RESPONSE,
    /** RemoveTendersRequest. */
    REMOVE_TENDERS_REQUEST,
    /** RemoveTendersResponse after it's been received. */
    REMOVE_TENDERS_RESPONSE,
  }

  /**
   * Carries ledger events to subscribers; at present only logCompleteBillResponse publishes to it,
   * and transactionLedgerEvents exposes it read-only.
   */
  private final PublishRelay<TransactionLedgerEvent> transactionLedgerEventRelay =
      PublishRelay.create();

  private final Context context;
  private final Gson gson;
  private final String userId;
  private final Clock clock;
  private final TransactionLedgerDbHelper helper;
  private final JweEncryptor<LedgerKey> encryptor;
  private final Features features;
  private final TransactionLedgerUploader transactionLedgerUploader;

  /** Executor for doing file operations off the main thread. **/
  private final Executor fileExecutor;

  /**
   * Takes every collaborator directly. A null encryptor is allowed and makes encrypt return null,
   * so addEntry then stores nothing.
   */
  LoggedInTransactionLedgerManager(Context context,
      Gson gson,
      String userId,
      Clock clock,
      Executor fileExecutor,
      TransactionLedgerDbHelper helper,
      JweEncryptor<LedgerKey> encryptor,
      Features features,
      TransactionLedgerUploader transactionLedgerUploader) {
    this.context = context;
    this.gson = gson;
    this.userId = userId;
    this.clock = clock;
    this.fileExecutor = fileExecutor;
    this.helper = helper;
    this.encryptor = encryptor;
    this.features = features;
    this.transactionLedgerUploader = transactionLedgerUploader;
  }

  /**
   * Builds the database helper for this user's ledger file and the encryptor from the bundled
   * ledger key. createEncryptor yields null when the key certificate is bad.
   */
  LoggedInTransactionLedgerManager(Application context,
      Gson gson,
      File tlFile,
      String userId,
      Clock clock,
      Executor fileExecutor,
      Features features,
      TransactionLedgerUploader transactionLedgerUploader) {
    this(context, gson, userId, clock, fileExecutor,
        TransactionLedgerDbHelper
            .createDbHelper(context, clock, tlFile, userId),
        createEncryptor(), features, transactionLedgerUploader);
  }

  /**
   * Each maintenance call only queues work on the file executor and returns at once, so it runs
   * after any entries already queued on that executor.
   */
  @Override public void expireOldPayments() {
    fileExecutor.execute(helper::expireOldPayments);
  }

  @Override public void clearLedger() {
    fileExecutor.execute(helper::clearLedger);
  }

  @Override public void close() {
    fileExecutor.execute(helper::close);
  }

  /**
   * Emails a copy of the transaction ledger as a JSON attachment, if an email app is available.
   */
  @Override public void emailLedger(String token) {
    // Unlike the log methods, this reads every entry and writes the file on the calling thread,
    // not on the file executor.
    try {
      String ledger = gson.toJson(helper.getAllEntries());
      File file = writeStringToFile(context, ledger, token);
      Intent emailIntentToSend = createEmailIntent(file, token);
      // The file is written even when no app can handle the intent; in that case nothing is
      // launched and the file remains on disk.
      if(Intents.isIntentAvailable(context, emailIntentToSend)) {
        context.startActivity(emailIntentToSend);
      }
    } catch (IOException e) {
      // Write failures are only reported remotely; the caller gets no signal that the export
      // failed.
      RemoteLog.w(e);
    }
  }

  /**
   * Writes text to {token}.json in the app's external files directory and makes it readable.
   */
  private File writeStringToFile(Context context, String text, String token)
      throws IOException {
    // The file goes under a named subfolder of the app-specific external files directory, with the
    // token URI-encoded so that it cannot add path separators to the name.
    File transactionLedgerEmptyFile =
        new File(context.getExternalFilesDir("com.squareup.register"),
            Phrase.from(TRANSACTION_LEDGER_TEMP_FILE)
                 .put("token", Uri.encode(token))
                 .format()
                 .toString());
    FileOutputStream fileOutputStream = new FileOutputStream(transactionLedgerEmptyFile);

    try {
      // Writes the ledger JSON as UTF-8; the finally block closes the stream even when the write
      // throws, and the IOException still reaches emailLedger.
      fileOutputStream.write(text.getBytes(UTF_8));
    }
    finally {
      Streams.closeQuietly(fileOutputStream);
    }

    // A failed setReadable is only logged at debug level, and the file is returned anyway.
    if (!transactionLedgerEmptyFile.setReadable(true)) {
      Timber.tag("LoggedInTransactionLedgerManager").d("Call to setReadable failed on %s",
          transactionLedgerEmptyFile.getAbsolutePath());
    }
    return transactionLedgerEmptyFile;
  }

  /**
   * Builds an ACTION_SENDTO intent addressed to the mailto URI, with the token appended to the
   * subject and the ledger file attached as EXTRA_STREAM.
   */
  private Intent createEmailIntent(File file, String token) {
    // Create the mailto URI.
    Uri intentUri = Uri.parse(Phrase.from(MAILTO_URI).put("token", token).format().toString());

    // Create the email intent.
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, intentUri);
    // Needed because the context may be the Application rather than an Activity, and Android
    // requires a new task for startActivity from a non-Activity context.
    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    emailIntent.putExtra(Intent.EXTRA_STREAM, Files.getUriForFile(file, context));
    return emailIntent;
  }

  /**
   * With the streaming feature on, the whole ledger is sent chunk by chunk over the widest time
   * range, 0 to Long.MAX_VALUE. Otherwise all entries are loaded at once and sent in one call with
   * no diagnostics attachment.
   */
  @Override public Single<DiagnosticsResponse> uploadLedger() {
    if (features.isEnabled(Feature.UPLOAD_SUPPORT_LEDGER_STREAM)) {
      return streamingLedgerUpload(0L, Long.MAX_VALUE);
    }

    return transactionLedgerUploader.uploadLedger(helper.getAllTransactionLedgerEntries(), null);
  }

  /**
   * Always streams, whatever the feature flag, and only covers entries that the helper selects for
   * the given start and end times.
   */
  @Override public Single<DiagnosticsResponse> uploadLedger(long startTime, long endTime) {
    return streamingLedgerUpload(startTime, endTime);
  }

  /**
   * The helper splits the time range into iterables, and each one becomes its own upload Single,
   * created here before anything subscribes.
   */
  private Single<DiagnosticsResponse> streamingLedgerUpload(long startTime,
      long endTime) {
    List<TransactionLedgerDbHelper.TransactionLedgerEntryIterable> iterators =
        helper.transactionLedgerEntriesIterators(startTime, endTime);
    List<Single<DiagnosticsResponse>> responses = new ArrayList<>(iterators.size());
    for (TransactionLedgerDbHelper.TransactionLedgerEntryIterable iterator : iterators) {
      responses.add(transactionLedgerUploader.uploadLedger(iterator));
    }
    // The result Single ends with the first failed response, with an error, or with a synthetic
    // success after every chunk has succeeded.
    return Single.create(emitter -> {
      SerialDisposable serialDisposable = new SerialDisposable();
      // Disposing the result also disposes the running concat, so chunks not yet uploaded are
      // never subscribed.
      emitter.setCancellable(serialDisposable::dispose);

      // concat subscribes to the uploads one after another. For three chunks where the second
      // reports success=false, that response is emitted, the emitter disposes, and the third
      // upload never starts.
      serialDisposable.set(concat(responses).subscribe(
          response -> {
            // Successful chunk responses are dropped; only a failure ends the Single early with
            // that server response.
            if (!response.success) {
              emitter.onSuccess(response);
            }
          },
          emitter::onError,
          () -> emitter.onSuccess(new DiagnosticsResponse(true, "Success"))));
    });
  }

  /**
   * Reads the log file synchronously on the calling thread, encrypts it with the ledger key, and
   * uploads it together with a single ledger entry from the helper.
   */
  @Override public Single<DiagnosticsResponse> uploadLedgerWithDiagnosticsData(
      String diagnosticsDataFileName, File logFile) {
    ByteString encryptedDiagnosticsData;
    try {
      encryptedDiagnosticsData = ByteString.of(encrypt(Streams.read(logFile)));
    } catch (IOException e) {
      // A read failure is rethrown unchecked straight to the caller, not delivered through the
      // returned Single.
      throw propagate(e);
    }
    return transactionLedgerUploader.uploadLedger(helper.getOneEntry(), encryptedDiagnosticsData);
  }

  /**
   * hide() stops callers from casting the result back to the relay and pushing their own events.
   */
  @Override public Observable<TransactionLedgerEvent> transactionLedgerEvents() {
    return transactionLedgerEventRelay.hide();
  }

  @Override public void logShowScreen(String screenName) {
    // Screen transitions have no payment, so the entry's time is the clock reading when this is
    // called.
    addEntry(new Builder(SCREEN_TRANSITION, userId) //
        .setTimestamp(clock.getCurrentTimeMillis()) //
        .setMessage(screenName)
        .build());
  }

  /**
   * Every log method ends here. JSON conversion, encryption and the database insert all happen
   * later on the file executor, so the entry must not change after it is passed in.
   */
  private void addEntry(final LedgerEntry entry) {
    fileExecutor.execute(() -> {
      byte[] encrypted = encrypt(gson.toJson(entry));
      // A null result means there is no encryptor or the key was rejected, and the entry is then
      // dropped without notice.
      if (encrypted != null) {
        helper.addEntry(encrypted);
      }
    });
  }

  /**
   * Returns the JWE-encrypted bytes, or null when no encryptor was built or the key is invalid;
   * the invalid-key case is also logged remotely.
   */
  private byte[] encrypt(byte[] bytes) {
    if (encryptor != null) {
      try {
        return encryptor.compute(bytes).getValue();
      } catch (InvalidKeyException e) {
        RemoteLog.w(e, "Invalid transaction ledger key");
      }
    }

    return null;
  }

  /**
   * Encodes the JSON as UTF-8 before encryption, so the stored form is the encrypted UTF-8 JSON
   * text.
   */
  private byte[] encrypt(String json) {
    return encrypt(json.getBytes(UTF_8));
  }

  /**
   * Store-and-forward entries use the stored payment's own time rather than the clock, so the
   * enqueued and processed entries for one payment carry the same timestamp.
   */
  @Override public void logStoreAndForwardPaymentEnqueued(StoredPayment storedPayment) {
    addEntry(new LedgerEntry.Builder(STORE_AND_FORWARD_ENQUEUED, userId) //
        .setClientUniqueKey(storedPayment.getUniqueKey()) //
        .setTimestamp(storedPayment.getTime()) //
        .setPaymentAmount(storedPayment.getTotalMoney()) //
        .setCardBrand(storedPayment.getCardBrand()) //
        .setCardPanSuffix(storedPayment.getCardLastFour()) //
        .build());
  }

  @Override public void logStoreAndForwardPaymentProcessed(StoredPayment storedPayment) {
    addEntry(new LedgerEntry.Builder(STORE_AND_FORWARD_PROCESSED, userId) //
        .setClientUniqueKey(storedPayment.getUniqueKey()) //
        .setTimestamp(storedPayment.getTime()) //
        .setPaymentAmount(storedPayment.getTotalMoney()) //
        .setCardBrand(storedPayment.getCardBrand()) //
        .setCardPanSuffix(storedPayment.getCardLastFour()) //
        .build());
  }

  /**
   * Failed bills are keyed by the bill's client id and keep the failure reason next to the amount.
   */
  @Override public void logStoreAndForwardBillFailed(BillInFlight billInFlight,
      String failureReason) {
    addEntry(new LedgerEntry.Builder(STORE_AND_FORWARD_FAILED, userId) //
        .setClientUniqueKey(billInFlight.getBillClientId()) //
        .setTimestamp(billInFlight.getTimestamp()) //
        .setFailureReason(failureReason) //
        .setPaymentAmount(billInFlight.getAmount()) //
        .build());
  }

  /**
   * Records only the bill's key, time and amount; the online flag is not stored in the entry.
   */
  @Override public void logStoreAndForwardBillReady(BillInFlight billInFlight, boolean isOnline) {
    addEntry(new LedgerEntry.Builder(STORE_AND_FORWARD_READY, userId) //
        .setClientUniqueKey(billInFlight.getBillClientId()) //
        .setTimestamp(billInFlight.getTimestamp()) //
        .setPaymentAmount(billInFlight.getAmount()) //
        .build());
  }

  /**
   * Task status messages are not tied to a payment, so they carry the current clock time and the
   * status text.
   */
  @Override public void logStoreAndForwardTaskStatus(String status) {
    addEntry(new LedgerEntry.Builder(STORE_AND_FORWARD_TASK_STATUS, userId) //
        .setTimestamp(clock.getCurrentTimeMillis())
        .setMessage(status)
        .build());
  }

  /**
   * Voiding a dangling authorization is stamped with the current time, and the reason is stored as
   * the failure reason.
   */
  @Override public void logVoidDanglingAuthorization(String clientUniqueKey, String reason) {
    addEntry(new LedgerEntry.Builder(AUTO_VOID, userId) //
        .setClientUniqueKey(clientUniqueKey)
        .setTimestamp(clock.getCurrentTimeMillis()) //
        .setFailureReason(reason)
        .build());
  }

  /**
   * Capture entries use the authorization id as the server key, so enqueue, process and fail
   * entries for one capture can be matched up.
   */
  @Override public void logCaptureEnqueued(Capture request) {
    addEntry(new LedgerEntry.Builder(CAPTURE_ENQUEUED, userId) //
        .setServerUniqueKey(request.getAuthorizationId()) //
        .setTimestamp(request.getTime()) //
        .setPaymentAmount(request.getTotal()) //
        .setCardBrand(request.getCardBrand().name()) //
        .setCardPanSuffix(request.getUnmaskedDigits()) //
        .build());
  }

  @Override public void logCaptureProcessed(Capture request) {
    addEntry(new LedgerEntry.Builder(CAPTURE_PROCESSED, userId) //
        .setServerUniqueKey(request.getAuthorizationId()) //
        .setTimestamp(request.getTime()) //
        .setPaymentAmount(request.getTotal()) //
        .setCardBrand(request.getCardBrand().name()) //
        .setCardPanSuffix(request.getUnmaskedDigits()) //
        .build());
  }

  /**
   * Same fields as the other capture entries, plus the failure status.
   */
  @Override public void logCaptureFailed(Capture request, String status) {
    addEntry(new LedgerEntry.Builder(CAPTURE_FAILED, userId) //
        .setServerUniqueKey(request.getAuthorizationId()) //
        .setTimestamp(request.getTime()) //
        .setFailureReason(status) //
        .setPaymentAmount(request.getTotal()) //
        .setCardBrand(request.getCardBrand().name()) //
        .setCardPanSuffix(request.getUnmaskedDigits()) //
        .build());
  }

  /**
   * Only the cancel's unique key is stored; this entry sets no timestamp or amount.
   */
  @Override public void logCancelEnqueued(Cancel request) {
    addEntry(new LedgerEntry.Builder(CANCEL_ENQUEUED, userId) //
        .setClientUniqueKey(request.getUniqueKey()) //
        .build());
  }

  /**
   * Logged before authorization, so the details hold the whole tender as Gson JSON together with
   * its client and server ids.
   */
  @Override public void logAddTenderBeforeAuth(BaseTender baseTender) {
    Tender tender = baseTender.requireTender();
    CardTender cardTender = tender.method.card_tender;
    String cardBrand = null;
    String cardPanSuffix = null;
    // Card brand and PAN suffix stay null for non-card tenders; for a card tender the proto brand
    // is mapped through CardBrands before its name is taken.
    if (cardTender != null) {
      cardBrand = CardBrands.toCardBrand(cardTender.card.brand).name();
      cardPanSuffix = cardTender.card.pan_suffix;
    }

    addEntry(new LedgerEntry.Builder(ADD_TENDER_BEFORE_AUTH, userId) //
        .setClientUniqueKey(baseTender.clientId) //
        .setServerUniqueKey(baseTender.getServerId()) //
        .setTimestamp(tender.tendered_at.date_string) //
        .setPaymentAmount(baseTender.getTotal().amount) //
        .setCardBrand(cardBrand) //
        .setCardPanSuffix(cardPanSuffix) //
        .setDetails(tender, gson) //
        .build());
  }

  /**
   * Stores one entry for the whole request, then queues one ADD_TENDER entry per tender after it.
   * The request must hold at least one tender, because its time comes from the first tender.
   */
  @Override public void logAddTendersRequest(AddTendersRequest addTendersRequest) {
    addEntry(new Builder(ADD_TENDERS_REQUEST, userId) //
        .setClientUniqueKey(addTendersRequest.bill_id_pair.client_id) //
        .setServerUniqueKey(addTendersRequest.bill_id_pair.server_id) //
        .setTimestamp(addTendersRequest.add_tender.get(0).tender.tendered_at.date_string) //
        .setPaymentAmount(getTotalAmount(addTendersRequest)) //
        .setDetails(addTendersRequest, gson) //
        .build());
    // The per-tender entries are queued after the request entry and in the request's tender order.
    for (AddTender addTender : addTendersRequest.add_tender) {
      logAddTender(addTender);
    }
  }

  /**
   * Adds up total_money across all tenders; tenders of 500 and 250 give 750. An empty request
   * gives 0.
   */
  private long getTotalAmount(AddTendersRequest addTendersRequest) {
    long total = 0;
    for (AddTender tender : addTendersRequest.add_tender) {
      total += tender.tender.amounts.total_money.amount;
    }
    return total;
  }

  private void logAddTender(AddTender addTender) {
    Builder builder = new Builder(ADD_TENDER, userId) //
        .setClientUniqueKey(addTender.tender.tender_id_pair.client_id) //
        .setServerUniqueKey(addTender.tender.tender_id_pair.server_id) //
        .setTimestamp(addTender.tender.tendered_at.date_string) //
        .setPaymentAmount(addTender.tender.amounts.total_money.amount) //
        .setDetails(addTender, gson);

    // Brand and PAN suffix are set only when the card, its tender and a swiped entry method are
    // all present; other-tender names are added whenever an other_tender exists.
    Method method = addTender.tender.method;
    // Card brand and PAN suffix are only recorded for swiped cards.
    if (method.card_tender != null && method.card_tender.card != null &&
        method.card_tender.card.entry_method == EntryMethod.SWIPED) {
      builder.setCardBrand(method.card_tender.card.brand.name());
      builder.setCardPanSuffix(method.card_tender.card.pan_suffix);
    }

    if (method.other_tender != null) {
      builder.setOtherTenderName(method.other_tender.other_tender_type.name());
    }

    addEntry(builder.build());
  }

  /**
   * The bill id pair may be absent in a response, so the keys are copied only when it is present
   * and the entry otherwise has details only.
   */
  @Override public void logAddTendersResponse(AddTendersResponse addTendersResponse) {
    Builder builder = new Builder(ADD_TENDERS_RESPONSE, userId) //
        .setDetails(addTendersResponse, gson);
    IdPair idPair = addTendersResponse.bill_id_pair;
    if (idPair != null) {
      builder.setClientUniqueKey(idPair.client_id);
      builder.setServerUniqueKey(idPair.server_id);
    }
    addEntry(builder.build());
  }

  @Override public void logCompleteBillEnqueued(CompleteBillRequest request) {
    addEntry(new Builder(COMPLETE_BILL_REQUEST, userId) //
        .setClientUniqueKey(request.bill_id_pair.client_id) //
        .setServerUniqueKey(request.bill_id_pair.server_id) //
        .setDetails(request, gson) //
        .build());
  }

  /**
   * The response entry carries only details; the request is used only for its cart.
   */
  @Override public void logCompleteBillResponse(CompleteBillResponse completeBillResponse,
      CompleteBillRequest request) {
    addEntry(new Builder(COMPLETE_BILL_RESPONSE, userId) //
        .setDetails(completeBillResponse, gson) //
        .build());

    // Published right away on the calling thread, which can happen before the queued ledger entry
    // has been written.
    transactionLedgerEventRelay.accept(new TransactionLedgerEvent.CompleteBillCart(request.cart));
  }

  @Override public void logCaptureTenderResponse(CaptureTendersResponse captureTendersRequest) {
    addEntry(new Builder(CAPTURE_TENDER_RESPONSE, userId) //
        .setDetails(captureTendersRequest, gson) //
        .build());
  }

  /**
   * Keyed by the bill id pair so that it can be matched with the other entries for the same bill.
   */
  @Override public void logCaptureTenderRequest(CaptureTendersRequest captureTendersRequest) {
    addEntry(new Builder(CAPTURE_TENDER_REQUEST, userId) //
        .setClientUniqueKey(captureTendersRequest.bill_id_pair.client_id) //
        .setServerUniqueKey(captureTendersRequest.bill_id_pair.server_id) //
        .setDetails(captureTendersRequest, gson) //
        .build());
  }

  /**
   * Cancel, refund-response and remove-tender entries store only the serialized message, with no
   * keys or timestamp.
   */
  @Override public void logCancelBillEnqueued(CancelBillRequest request) {
    addEntry(new Builder(CANCEL_BILL_REQUEST, userId) //
        .setDetails(request, gson) //
        .build());
  }

  @Override public void logCancelBillResponse(CancelBillResponse response) {
    addEntry(new Builder(CANCEL_BILL_RESPONSE, userId) //
        .setDetails(response, gson) //
        .build());
  }

  @Override public void logIssueRefundsRequest(IssueRefundsRequest request) {
    // Refund requests are keyed by their request UUID rather than a bill id pair.
    addEntry(new Builder(ISSUE_REFUNDS_REQUEST, userId) //
        .setClientUniqueKey(request.request_uuid) //
        .setDetails(request, gson) //
        .build());
  }

  @Override public void logIssueRefundsResponse(IssueRefundsResponse response) {
    addEntry(new Builder(ISSUE_REFUNDS_RESPONSE, userId) //
        .setDetails(response, gson) //
        .build());
  }

  @Override public void logRemoveTendersRequest(RemoveTendersRequest request) {
    addEntry(new Builder(REMOVE_TENDERS_REQUEST, userId) //
        .setDetails(request, gson) //
        .build());
  }

  @Override public void logRemoveTendersResponse(RemoveTendersResponse response) {
    addEntry(new Builder(REMOVE_TENDERS_RESPONSE, userId) //
        .setDetails(response, gson) //
        .build());
  }

  /**
   * A bad key certificate is logged remotely and yields null, which later makes every encrypt call
   * return null.
   */
  private static JweEncryptor<LedgerKey> createEncryptor() {
    JweEncryptor<LedgerKey> encryptor;
    try {
      encryptor = new JweEncryptor<>(LedgerKey.INSTANCE, LedgerKey.ADAPTER);
    } catch (CertificateException e) {
      encryptor = null;
      RemoteLog.w(e, "Bad transaction ledger public key certificate");
    }
    return encryptor;
  }

  private IdPair randomId() {
    return new IdPair.Builder().client_id(UUID.randomUUID().toString()).build();
  }
}

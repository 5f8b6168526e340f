/*
 * Turns a BillInFlight into a StoredPayment and announces it on the event bus for queueing.
 * enqueuePayment logs the bill as ready, builds the StoredPayment from both key managers, the
 * settings, the session token and the headers, and then posts an EnqueueStoredPayment. A bill
 * without receipt info is also saved in a Gson-backed preference, so
 * enqueueBillInFlightAwaitingReceiptInfo can enqueue it again later with receipt info.
 * ByteStringAdapter reads byte fields from JSON.
 */
package com.squareup.payment.offline;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.squareup.badbus.BadEventSink;
import com.squareup.gson.RegisterGson;
import com.squareup.http.SquareHeaders;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.settings.Preferences;
import com.squareup.settings.server.AccountStatusSettings;

import java.lang.reflect.Type;
import java.security.InvalidKeyException;

import javax.inject.Inject;
import javax.inject.Provider;

import okio.ByteString;

public class StoreAndForwardPaymentService {
  private final BadEventSink bus;
  private final AccountStatusSettings settings;
  private final Preference<BillInFlight> billInFlightAwaitingReceiptInfo;

  private final QueueBertPublicKeyManager queueBertPublicKeyManager;
  private final MerchantKeyManager merchantKeyManager;
  private final Provider<String> sessionToken;
  private final SquareHeaders squareHeaders;
  private final TransactionLedgerManager transactionLedgerManager;

  @Inject public StoreAndForwardPaymentService(BadEventSink bus, AccountStatusSettings settings,
      RxSharedPreferences preferences, QueueBertPublicKeyManager queueBertPublicKeyManager,
      MerchantKeyManager merchantKeyManager, Provider<String> sessionToken, @RegisterGson Gson gson,
      TransactionLedgerManager transactionLedgerManager, SquareHeaders squareHeaders) {
    // The awaiting bill is persisted as JSON under one fixed preference key, with
    // BillInFlight.NULL as the value returned when nothing is stored.
    this(bus, settings, queueBertPublicKeyManager, merchantKeyManager, sessionToken, squareHeaders,
        transactionLedgerManager, Preferences.getGsonScalar(preferences,
            "store-and-forward-bill-in-flight.json", gson, BillInFlight.NULL));
  }

  /**
   * Takes the preference directly instead of building it from RxSharedPreferences and Gson, so a
   * caller can supply any Preference.
   */
  StoreAndForwardPaymentService(BadEventSink bus, AccountStatusSettings settings,
      QueueBertPublicKeyManager queueBertPublicKeyManager, MerchantKeyManager merchantKeyManager,
      Provider<String> sessionToken, SquareHeaders squareHeaders,
      TransactionLedgerManager transactionLedgerManager,
      Preference<BillInFlight> billInFlightAwaitingReceiptInfo) {
    this.bus = bus;
    this.settings = settings;
    this.queueBertPublicKeyManager = queueBertPublicKeyManager;
    this.merchantKeyManager = merchantKeyManager;
    this.sessionToken = sessionToken;
    this.squareHeaders = squareHeaders;
    this.transactionLedgerManager = transactionLedgerManager;
    this.billInFlightAwaitingReceiptInfo = billInFlightAwaitingReceiptInfo;
  }

  // Enqueues a payment waiting on receipt info
  public void enqueueBillInFlightAwaitingReceiptInfo() {
    BillInFlight awaitingInfo = billInFlightAwaitingReceiptInfo.get();

    // Compares by identity against the NULL sentinel, which is the preference default. Enqueuing
    // with true means that a successful call also deletes the stored bill itself.
    if (awaitingInfo != BillInFlight.NULL) {
      try {
        enqueuePayment(awaitingInfo, true);
      } catch (InvalidKeyException e) {
        // Ignored; the stored bill is dropped below.
      }
      // Runs after either success or an InvalidKeyException, so a bill that fails key setup is not
      // retried. Any unchecked exception skips this line and leaves the bill stored.
      billInFlightAwaitingReceiptInfo.delete();
    }
  }

  /**
   * @param hasReceiptInfo If the Bill has receipt information, then an unsent
   * receipt does not need to be stored.
   */
  public void enqueuePayment(BillInFlight billInFlight, boolean hasReceiptInfo)
      throws InvalidKeyException {
    // The bill is logged as ready before the stored payment is built, so a failure below is
    // recorded as logReady followed by logFailed.
    billInFlight.logReady(transactionLedgerManager, hasReceiptInfo);
    try {
      StoredPayment storedPayment =
          billInFlight.createStoredPayment(queueBertPublicKeyManager, merchantKeyManager, settings,
              sessionToken, hasReceiptInfo, squareHeaders);
      // Reached only once createStoredPayment succeeds, so a failed build leaves the preference as
      // it was. With receipt info the saved bill is cleared; without it, this bill replaces any
      // saved one, since the preference holds a single bill.
      if (hasReceiptInfo) {
        billInFlightAwaitingReceiptInfo.delete();
      } else {
        billInFlightAwaitingReceiptInfo.set(billInFlight);
      }

      bus.post(new EnqueueStoredPayment(storedPayment));
    } catch (Exception exception) {
      // The exception is rethrown unchanged after logging, so callers still see the original
      // InvalidKeyException or unchecked exception.
      billInFlight.logFailed(transactionLedgerManager, exception.getMessage());

      throw exception;
    }
  }

  public static class EnqueueStoredPayment {
    public final StoredPayment payment;

    /**
     * Private, so only the enclosing service creates these events; subscribers only read the
     * payment.
     */
    private EnqueueStoredPayment(StoredPayment payment) {
      this.payment = payment;
    }
  }

  /**
   * Reads a ByteString either from a base64 string or from an object whose "data" member holds the
   * bytes as a JsonArray.
   */
  public static class ByteStringAdapter implements JsonDeserializer<ByteString> {
    @Override public ByteString deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) {

      if (json.isJsonNull()) {
        return null;
      } else if (json.isJsonPrimitive()) {
        // A JSON string is taken as base64, and okio returns null when the text is not valid
        // base64.
        return ByteString.decodeBase64(json.getAsString());
      } else {
        // Any other shape must be an object, or getAsJsonObject throws IllegalStateException. A
        // missing or null data member yields null.
        JsonElement data = json.getAsJsonObject().get("data");
        if (data == null || data.isJsonNull()) {
          return null;
        } else {
          JsonArray bytesArray = data.getAsJsonArray();
          byte[] bytes = new byte[bytesArray.size()];
          for (int i = 0; i < bytesArray.size(); i++) {
            // Each element is narrowed the way a Java byte cast would narrow it, so
            // {"data":[1,2,200]} gives the bytes 1, 2 and -56.
            bytes[i] = bytesArray.get(i).getAsByte();
          }
          return ByteString.of(bytes);
        }
      }
    }
  }
}

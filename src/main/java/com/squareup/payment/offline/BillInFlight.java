/*
 * Holds one bill's add-tenders requests, its CompleteBill, its client id and the receipt and
 * signature details of its flushed tenders, and turns them into an encrypted StoredPayment for
 * later sending. A BillInFlight is built from a BillPayment, which also supplies the client id
 * from the CompleteBill. withLastOfflineReceipt rebuilds only the tender details.
 * createStoredPayment encrypts each payment instrument with one primitive, encrypts the whole
 * payload with a second, and attaches a merchant auth code computed over that payload ciphertext.
 * The lists passed in by the BillPayment constructor and withLastOfflineReceipt are wrapped
 * unmodifiable, and every instance is immutable after construction.
 */
package com.squareup.payment.offline;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.crypto.merchantsecret.MerchantAuthCode;
import com.squareup.encryption.CryptoPrimitive;
import com.squareup.encryption.CryptoResult;
import com.squareup.http.SquareHeaders;
import com.squareup.payment.BillPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.ReceiptOption;
import com.squareup.protos.client.Signature;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.StoreAndForwardPaymentInstrument;
import com.squareup.protos.client.store_and_forward.bills.BillEncryptionPayload;
import com.squareup.protos.client.store_and_forward.bills.StoreAndForwardBill;
import com.squareup.protos.common.Header;
import com.squareup.protos.common.Headers;
import com.squareup.protos.common.Money;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.server.account.status.StoreAndForwardUserCredential;
import com.squareup.server.account.status.User;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Preconditions;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import okio.ByteString;

/**
 * A bill in flight: its add-tenders requests, its {@link CompleteBill} and the extra tender
 * details (receipt options and signatures) of its flushed tenders.
 */
public class BillInFlight {
  /**
   * Empty instance with empty lists, a null completeBill and an empty client id, so the accessors
   * that read through completeBill are not usable on it.
   */
  static final BillInFlight NULL = new BillInFlight();

  /**
   * Requests as taken from the payment, with plain payment instruments; they are encrypted only
   * inside createStoredPayment.
   */
  public final List<AddTendersRequest> addTendersRequests;

  /**
   * Source of the bill id, dates, amounts and complete-bill request used by the accessors and by
   * createStoredPayment.
   */
  public final CompleteBill completeBill;

  /** Receipt options and signatures of the flushed tenders. */
  public final List<BillEncryptionPayload.ExtraTenderDetail> extraTenderDetails;

  private static final Gson unescapedGson = new GsonBuilder().disableHtmlEscaping().create();

  /** Should only be used in tests */
  public static BillInFlight forTesting(
      List<AddTendersRequest> addTendersRequests,
      CompleteBill completeBill,
      List<BillEncryptionPayload.ExtraTenderDetail> extraTenderDetails) {
    // Uses a fixed client id rather than reading it from completeBill, so tests may pass a
    // CompleteBill without one.
    return new BillInFlight(addTendersRequests, completeBill, extraTenderDetails,
        "NO_CLIENT_ID");
  }

  /**
   * Sent as the X-Connect-App-ID header value in the stored payload.
   */
  public final String clientId;

  /** Generates the merchant auth code of the given payload. */
  public static MerchantAuthCode getMerchantAuthCode(
      CryptoPrimitive<User.MerchantKey> authCodeGenerator, byte[] cipherText)
      throws InvalidKeyException {
    // The result carries both the MAC bytes and the merchant key that produced them; both go into
    // the auth code so the key can be identified alongside the MAC.
    CryptoResult<User.MerchantKey> result = authCodeGenerator.compute(cipherText);

    User.MerchantKey authCodeKey = result.getKey();
    // Copies the key's master id and timestamp, and the computed bytes become payload_mac.
    return new MerchantAuthCode.Builder()
        .master_key_id(authCodeKey.master_key_id)
        .keygen_timestamp(authCodeKey.timestamp)
        .payload_mac(ByteString.of(result.getValue()))
        .build();
  }

  /**
   * Only used to build NULL.
   */
  private BillInFlight() {
    this(
        Collections.<AddTendersRequest>emptyList(),
        null,
        Collections.<BillEncryptionPayload.ExtraTenderDetail>emptyList(),
        ""
    );
  }

  /**
   * Stores the lists as given; callers choose whether they are copies or unmodifiable.
   */
  private BillInFlight(List<AddTendersRequest> addTendersRequests, CompleteBill completeBill,
      List<BillEncryptionPayload.ExtraTenderDetail> extraTenderDetails, String clientId) {
    this.addTendersRequests = addTendersRequests;
    this.completeBill = completeBill;
    this.extraTenderDetails = extraTenderDetails;
    this.clientId = clientId;
  }

  /**
   * Copies the payment's add-tenders requests into an unmodifiable list, so later changes to the
   * payment's own list do not alter this bill.
   */
  public BillInFlight(BillPayment payment) {
    this(
        Collections.unmodifiableList(new ArrayList<>(payment.getAddTendersRequests())),
        payment.getCompleteBill(),
        getExtraTenderDetails(payment.getFlushedTenders()),
        payment.getCompleteBill().clientId
    );
  }

  /**
   * Keeps the requests, complete bill and client id and recomputes only the extra tender details
   * from the payment's current flushed tenders, so receipt or signature data set after
   * construction is picked up.
   */
  public BillInFlight withLastOfflineReceipt(BillPayment payment) {
    return new BillInFlight(
        addTendersRequests,
        completeBill,
        getExtraTenderDetails(payment.getFlushedTenders()),
        clientId);
  }

  /**
   * Builds one detail per flushed tender that has a receipt option, a signature or both, keyed by
   * the tender's id pair.
   */
  private static List<BillEncryptionPayload.ExtraTenderDetail> getExtraTenderDetails(
      Collection<BaseTender> flushedTenders) {
    List<BillEncryptionPayload.ExtraTenderDetail> extraTenderDetails = new ArrayList<>();
    for (BaseTender tender : flushedTenders) {
      Signature signature = getSignature(tender);
      ReceiptOption receiptOption = getReceiptOption(tender);
      // Tenders with neither are skipped; for example three tenders where only the second has a
      // signature yield one detail whose receipt option is null.
      if (receiptOption != null || signature != null) {
        BillEncryptionPayload.ExtraTenderDetail detail =
            new BillEncryptionPayload.ExtraTenderDetail.Builder()
                .tender_id(tender.getIdPair())
                .receipt_option(receiptOption)
                .signature(signature)
                .build();
        extraTenderDetails.add(detail);
      }
    }
    // May be empty, but is not null.
    return Collections.unmodifiableList(extraTenderDetails);
  }

  /**
   * Returns null when the tender has no encoded signature data, which lets getExtraTenderDetails
   * skip the tender.
   */
  private static Signature getSignature(BaseTender tender) {
    String signatureData = tender.createEncodedSignatureData();
    if (signatureData == null) {
      return null;
    }
    // The encoded string is stored as UTF-8 bytes and tagged as VECTOR_V1 signature data.
    return new Signature.Builder()
        .type(Signature.DataType.VECTOR_V1)
        .data(ByteString.encodeUtf8(signatureData))
        .build();
  }

  /**
   * Maps the tender's destination type to the matching ReceiptOption field, putting the
   * destination string in that one field.
   */
  private static ReceiptOption getReceiptOption(BaseTender tender) {
    final ReceiptOption receiptOption;

    BaseTender.ReceiptDestinationType type = tender.getReceiptDestinationType();
    // No destination type means no receipt option, whatever the destination string holds.
    if (type == null) {
      return null;
    }
    String data = tender.getReceiptDestination();

    ReceiptOption.Builder builder = new ReceiptOption.Builder();
    switch (type) {
      case EMAIL:
        builder.email(data);
        break;
      case SMS:
        builder.phone_number(data);
        break;
      case SMS_ID:
        builder.phone_number_id(data);
        break;
      case EMAIL_ID:
        builder.email_id(data);
        break;
      // Any other destination type gives no receipt option rather than an empty one.
      default:
        builder = null;
    }
    receiptOption = builder == null ? null : builder.build();

    return receiptOption;
  }

  /**
   * Builds a storable, encrypted representation of this bill.
   * @param queueBertPublicKeyManager provides the bill and payment instrument encryptors.
   * @param merchantKeyManager provides the generator of the merchant auth code.
   * @param accountSettings account status to get the store-and-forward user credential from.
   * @param sessionTokenProvider session token stored with the payload.
   * @param paymentCompleted passed on to the {@link StoredPayment}.
   * @param headers the headers stored with the payload, plus the connect app id.
   */
  public StoredPayment createStoredPayment(QueueBertPublicKeyManager queueBertPublicKeyManager,
      MerchantKeyManager merchantKeyManager, AccountStatusSettings accountSettings,
      Provider<String> sessionTokenProvider, boolean paymentCompleted, SquareHeaders headers)
      throws InvalidKeyException {
    // All three crypto primitives are checked before any encryption starts, so a missing one
    // throws InvalidKeyException with nothing built.
    CryptoPrimitive<ParsedStoreAndForwardKey> billEncoder =
        queueBertPublicKeyManager.getBillEncryptor();
    if (billEncoder == null) {
      throw new InvalidKeyException("No encoder available for offline bill");
    }

    CryptoPrimitive<ParsedStoreAndForwardKey> tenderEncoder =
        queueBertPublicKeyManager.getEncryptor();
    if (tenderEncoder == null) {
      throw new InvalidKeyException("No encoder available for offline payment instrument");
    }

    CryptoPrimitive<User.MerchantKey> authCodeGenerator = merchantKeyManager.getAuthCodeGenerator();
    if (authCodeGenerator == null) {
      throw new InvalidKeyException("No encoder available to generate merchant auth code");
    }

    // A missing credential throws RuntimeException instead of InvalidKeyException, so callers
    // catching only the checked exception do not handle it.
    StoreAndForwardUserCredential userCredential =
        accountSettings.getStoreAndForwardSettings().getUserCredential();
    if (userCredential == null) {
      throw new RuntimeException("User credential is null!");
    }

    // Starts from the list the headers object creates and appends one more header to it.
    List<Header> headerList = headers.createMutableHeaderList();
    headerList.add(new Header.Builder()
          .name("X-Connect-App-ID")
          .value(clientId)
          .build());

    Headers headersProto = new Headers.Builder()
        .header(headerList)
        .build();

    // Only the payment instruments inside the add-tenders requests are encrypted here; the
    // complete-bill request, details, headers and credential go in as they are and are protected
    // by the outer bill encryption below.
    BillEncryptionPayload payload = new BillEncryptionPayload.Builder()
        .session_token(sessionTokenProvider.get())
        .add_tenders_request(encrypt(tenderEncoder, addTendersRequests))
        .complete_bill_request(completeBill.request)
        .extra_tender_detail(extraTenderDetailsForStoredPayment())
        .headers(headersProto)
        .creator_credential(unescapedGson.toJson(userCredential))
        .build();

    // The whole payload is serialized with its proto adapter and encrypted with the bill
    // primitive.
    CryptoResult<ParsedStoreAndForwardKey> result = billEncoder.compute(
        BillEncryptionPayload.ADAPTER.encode(payload));

    // Each primitive's bletchleyKeyId is stored with the bill so each ciphertext can be matched to
    // the key used for it.
    ParsedStoreAndForwardKey tenderKey = tenderEncoder.getKey();
    String paymentInstrumentKeyToken = tenderKey.bletchleyKeyId;
    ParsedStoreAndForwardKey payloadKey = billEncoder.getKey();
    String billPayloadKeyToken = payloadKey.bletchleyKeyId;
    byte[] cipherText = result.getValue();

    // The auth code is computed over the bill ciphertext, not the plain payload.
    StoreAndForwardBill bill =
        new StoreAndForwardBill.Builder()
            .bill_id(completeBill.request.bill_id_pair)
            .payment_instrument_encryption_key_token(paymentInstrumentKeyToken)
            .bill_payload_encryption_key_token(billPayloadKeyToken)
            .encrypted_payload(ByteString.of(cipherText))
            .auth_code(getMerchantAuthCode(authCodeGenerator, cipherText))
            .build();

    return new StoredPayment(completeBill, bill, paymentCompleted);
  }

  /**
   * Returns an empty list in place of null, which forTesting can pass in.
   */
  List<BillEncryptionPayload.ExtraTenderDetail> extraTenderDetailsForStoredPayment() {
    return extraTenderDetails == null ? Collections.<BillEncryptionPayload.ExtraTenderDetail>emptyList()
        : extraTenderDetails;
  }

  /**
   * Returns a new list with one encrypted request per input request, in the same order.
   */
  private List<AddTendersRequest> encrypt(
      CryptoPrimitive<ParsedStoreAndForwardKey> encrypter,
      List<AddTendersRequest> requests) throws InvalidKeyException {
    Preconditions.nonNull(encrypter, "encryptor");
    Preconditions.nonNull(requests, "addTendersRequests");

    List<AddTendersRequest> out = new ArrayList<>();
    for (AddTendersRequest request : requests) {
      out.add(encrypt(encrypter, request));
    }
    return out;
  }

  private AddTendersRequest encrypt(
      CryptoPrimitive<ParsedStoreAndForwardKey> encrypter,
      AddTendersRequest request) throws InvalidKeyException {
    Preconditions.nonNull(encrypter, "encryptor");
    Preconditions.nonNull(request, "addTendersRequest");
    // Requests without tenders are returned unchanged.
    if (request.add_tender == null || request.add_tender.isEmpty()) {
      // Nothing to encrypt.
      return request;
    }

    // Every other field of the request is kept; only add_tender is replaced.
    AddTendersRequest.Builder builder = request.newBuilder();

    List<AddTender> out = new ArrayList<>();
    // payment_instrument is cleared on every tender; a tender that had none ends with neither
    // field set.
    for (AddTender added : request.add_tender) {
      // Replace the plain payment instrument with its encrypted form.
      AddTender.Builder tenderBuilder = added.newBuilder()
          .payment_instrument(null);
      if (added.payment_instrument != null) {
        tenderBuilder.store_and_forward_payment_instrument(encrypt(encrypter,
            added.payment_instrument));
      }
      out.add(tenderBuilder.build());
    }
    builder.add_tender(out);

    return builder.build();
  }

  /**
   * Serializes the instrument with its proto adapter, encrypts the bytes and wraps only the
   * ciphertext.
   */
  private StoreAndForwardPaymentInstrument encrypt(
      CryptoPrimitive<ParsedStoreAndForwardKey> encrypter,
      PaymentInstrument instrument) throws InvalidKeyException {
    Preconditions.nonNull(encrypter, "encryptor");
    Preconditions.nonNull(instrument, "paymentInstrument");

    CryptoResult<ParsedStoreAndForwardKey> result =
        encrypter.compute(PaymentInstrument.ADAPTER.encode(instrument));
    byte[] cipherText = result.getValue();
    return new StoreAndForwardPaymentInstrument.Builder()
        .encrypted_payment_instrument(ByteString.of(cipherText))
        .build();
  }

  /**
   * Reads through completeBill.request, so this and the next two accessors need a non-null
   * completeBill with those nested fields set.
   */
  public String getBillClientId() {
    return completeBill.request.bill_id_pair.client_id;
  }

  public String getTimestamp() {
    return completeBill.request.dates.completed_at.date_string;
  }

  public Money getAmount() {
    return completeBill.request.cart.amounts.total_money;
  }

  /**
   * Passes this bill to the ledger manager.
   */
  public void logReady(TransactionLedgerManager ledgerManager, boolean hasReceiptInfo) {
    ledgerManager.logStoreAndForwardBillReady(this, hasReceiptInfo);
  }

  /**
   * Passes this bill and the failure message to the ledger manager.
   */
  public void logFailed(TransactionLedgerManager ledgerManager, String message) {
    ledgerManager.logStoreAndForwardBillFailed(this, message);
  }
}

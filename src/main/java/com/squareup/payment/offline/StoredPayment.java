/*
 * Holds one payment taken offline together with a PII-free display copy of its capture or bill,
 * ready to be written to a durable queue and later uploaded in a batch. An instance takes one of
 * three shapes, chosen by its constructor: a capture with a V1 payment proto, a capture with a V2
 * payment proto, or a complete bill with a store-and-forward bill proto; most accessors branch on
 * which of these fields is non-null. toEnqueuedBytes and fromEnqueuedBytes convert an instance to
 * and from its stored byte form, and queueRequest turns a batch into one upload request,
 * converting V1 payments to V2 on the way.
 */
package com.squareup.payment.offline;

import com.squareup.activity.BillHistoryHelper;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.crypto.merchantsecret.MerchantAuthCode;
import com.squareup.protos.client.store_and_forward.bills.QueueRequest;
import com.squareup.protos.client.store_and_forward.bills.StoreAndForwardBill;
import com.squareup.protos.common.Money;
import com.squareup.protos.queuebert.model.Payment;
import com.squareup.queue.Capture;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.PendingPayment;
import com.squareup.queue.StoreAndForwardQueueFactory;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.util.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A {@link Capture} or {@link CompleteBill} and its encrypted offline payment details, stored
 * durably until its payment info is uploaded.
 *
 * <p>This class is immutable--when the payment state changes (for example, when the payment
 * has been marked as completed), this class is reconstructed with the new payment state.
 *
 * <p>The {@link #captureForDisplay} and {@link #completeBillForDisplay} fields only hold
 * secure copies without PII.
 */
public class StoredPayment implements PendingPayment {

  /**
   * A secure / PII free copy of the capture. Null for bill payments.
   */
  @Deprecated public final Capture captureForDisplay;

  /**
   * A secure / PII free copy of the bill. Null unless this is a bill payment.
   */
  public final CompleteBill completeBillForDisplay;

  /**
   * Non-null only for instances built through the deprecated capture constructor, including those
   * decoded from V1 bytes.
   */
  @Deprecated public final Payment payment;

  /**
   * {@link com.squareup.payment.offline.StoredPayment} V2, replacing {@link #payment}.
   */
  public final com.squareup.protos.client.store_and_forward.payments.Payment paymentV2;

  /**
   * Store and forward bill; non-null for bill payments.
   */
  public final StoreAndForwardBill storeAndForwardBill;

  /**
   * Besides the constructors, the only way to get true here is paymentComplete(), which returns a
   * new instance instead of changing this one.
   */
  private final boolean paymentCompleted;

  /**
   * Every public constructor funnels here; the display fields hold the result of
   * secureCopyWithoutPIIForStoreAndForwardPayments, never the capture or bill argument itself,
   * while the three protos are stored as given.
   */
  private StoredPayment(Capture capture,
      CompleteBill completeBill,
      Payment payment,
      com.squareup.protos.client.store_and_forward.payments.Payment paymentV2,
      StoreAndForwardBill storeAndForwardBill,
      boolean paymentCompleted) {

    this.captureForDisplay =
        capture == null ? null : capture.secureCopyWithoutPIIForStoreAndForwardPayments();
    this.completeBillForDisplay =
        completeBill != null ? completeBill.secureCopyWithoutPIIForStoreAndForwardPayments()
            : null;
    this.payment = payment;
    this.paymentV2 = paymentV2;
    this.storeAndForwardBill = storeAndForwardBill;
    this.paymentCompleted = paymentCompleted;
  }

  /** @param paymentCompleted whether the payment was completed. */
  @Deprecated public StoredPayment(final Capture capture, Payment payment, boolean paymentCompleted) {
    this(capture, null, payment, null, null, paymentCompleted);
  }

  public StoredPayment(final Capture capture,
      com.squareup.protos.client.store_and_forward.payments.Payment paymentV2,
      boolean paymentCompleted) {
    this(capture, null, null, paymentV2, null, paymentCompleted);
  }

  public StoredPayment(final CompleteBill bill,
      StoreAndForwardBill storeAndForwardBill,
      boolean paymentCompleted) {
    this(null, bill, null, null, storeAndForwardBill, paymentCompleted);
  }

  public boolean isPaymentCompleted() {
    return paymentCompleted;
  }

  /**
   * Bill payments are built from the bill copy and all others from the capture copy; both results
   * are marked STORED.
   */
  @Override public BillHistory asBill(Res res) {
    if (isBillPayment()) {
      return completeBillForDisplay.asBillBuilder(res)
          .setStoreAndForward(StoreAndForwardState.STORED)
          .build();
    }
    //noinspection ConstantConditions
    return BillHistoryHelper.asCaptureBuilder(captureForDisplay, res, true)
        .setStoreAndForward(StoreAndForwardState.STORED)
        .build();
  }

  /**
   * Creates a new copy with updated status. Does not copy the PII-sensitive field directly
   * from the original, but passes it to the (copied) constructor.
   */
  public StoredPayment paymentComplete() {
    // The display copies go back through the constructor, so the secure-copy step runs on them
    // again; the proto fields are passed along by reference.
    return new StoredPayment(captureForDisplay, completeBillForDisplay, payment, paymentV2, storeAndForwardBill, true);
  }

  /**
   * The capture branch supplies the unique key explicitly, while the bill branch builds the
   * forwarded payment from the bill copy alone.
   */
  public ForwardedPayment forwarded() {
    if (captureForDisplay != null) {
      return ForwardedPayment.fromStoredPaymentCapture(captureForDisplay, getUniqueKey());
    } else {
      return ForwardedPayment.fromStoredPaymentCompleteBill(completeBillForDisplay);
    }
  }

  public long getTime() {
    return captureForDisplay != null ? captureForDisplay.getTime() : completeBillForDisplay.getTime();
  }

  public boolean isV1Payment() {
    return payment != null;
  }

  public boolean isV2Payment() {
    return paymentV2 != null;
  }

  public boolean isBillPayment() {
    return storeAndForwardBill != null;
  }

  /**
   * Checks V1, then V2, then the bill; for a bill payment the key is the bill id's client id.
   */
  public String getUniqueKey() {
    if (payment != null) {
      return payment.unique_key;
    }
    if (paymentV2 != null) {
      return paymentV2.unique_key;
    }
    return storeAndForwardBill.bill_id.client_id;
  }

  /**
   * Bill payments return null here; their key tokens come from the two getters below.
   */
  public String getBletchleyKeyId() {
    if (payment != null) {
      return payment.bletchley_key_id;
    } else if (paymentV2 != null) {
      return paymentV2.bletchley_key_id;
    } else {
      return null;
    }
  }

  public String getPaymentInstrumentEncryptionKeyToken() {
    if (storeAndForwardBill != null) {
      return storeAndForwardBill.payment_instrument_encryption_key_token;
    } else {
      return null;
    }
  }

  public String getBillPayloadEncryptionKeyToken() {
    if (storeAndForwardBill != null) {
      return storeAndForwardBill.bill_payload_encryption_key_token;
    } else {
      return null;
    }
  }

  public Money getTotalMoney() {
    return captureForDisplay != null ? captureForDisplay.getTotal() : completeBillForDisplay.getTotal();
  }

  /**
   * Bill payments carry no card details and return null; otherwise the V1 proto is preferred over
   * V2, as in getCardLastFour.
   */
  public String getCardBrand() {
    if (storeAndForwardBill != null) {
      return null;
    }
    return payment != null ? payment.card_brand : paymentV2.card_brand;
  }

  public String getCardLastFour() {
    if (storeAndForwardBill != null) {
      return null;
    }
    return payment != null ? payment.card_last_four : paymentV2.card_last_four;
  }

  /**
   * Same V1, V2, bill order as getUniqueKey.
   */
  public MerchantAuthCode getAuthCode() {
    if (payment != null) {
      return payment.auth_code;
    } else if (paymentV2 != null) {
      return paymentV2.auth_code;
    } else {
      return storeAndForwardBill.auth_code;
    }
  }

  /**
   * Returns the capture copy when present, else the bill copy; both types serve as a CaptureTask.
   */
  public CaptureTask asCaptureTask() {
    return captureForDisplay == null ? completeBillForDisplay : captureForDisplay;
  }

  /**
   * Splits the batch into payments and bills, keeping iteration order within each list and
   * converting V1 payments to V2. Example: one V1 capture, one V2 capture and one bill give a
   * request with two payments and one bill; an empty collection gives two empty lists.
   */
  public static QueueRequest queueRequest(Collection<StoredPayment> storedPayments) {
    List<com.squareup.protos.client.store_and_forward.payments.Payment> paymentList = new ArrayList<>();
    List<StoreAndForwardBill> billList = new ArrayList<>();
    for (StoredPayment storedPayment : storedPayments) {
      if (storedPayment.isBillPayment()) {
        billList.add(storedPayment.storeAndForwardBill);
      } else {
        paymentList.add(storedPayment.payment != null ? asV2Payment(storedPayment.payment)
            : storedPayment.paymentV2);
      }
    }
    return new QueueRequest.Builder().payment(paymentList).bill(billList).build();
  }

  /**
   * Copies nine fields one by one, so a V1 field not listed here does not reach the V2 proto.
   */
  public static com.squareup.protos.client.store_and_forward.payments.Payment asV2Payment(Payment p) {
    return new com.squareup.protos.client.store_and_forward.payments.Payment.Builder()
        .unique_key(p.unique_key)
        .bletchley_key_id(p.bletchley_key_id)
        .encrypted_payload(p.encrypted_payload)
        .client_timestamp(p.client_timestamp)
        .total_money(p.total_money)
        .card_brand(p.card_brand)
        .card_last_four(p.card_last_four)
        .merchant_token(p.merchant_token)
        .auth_code(p.auth_code)
        .build();
  }

  /**
   * Encodes each of the five parts on its own, leaving absent parts null: protos through their
   * adapters, display copies through the given task converter. The completion flag is passed as
   * is.
   */
  public StoreAndForwardQueueFactory.EnqueuedPaymentBytes toEnqueuedBytes(
      FileObjectQueue.Converter<RetrofitTask> retrofitTaskQueueConverter)
      throws IOException {
    byte[] paymentProtoBytes = payment != null ? Payment.ADAPTER.encode(payment) : null;
    byte[] paymentProtoV2Bytes =
        paymentV2 != null ? com.squareup.protos.client.store_and_forward.payments.Payment.ADAPTER.encode(
            paymentV2) : null;
    byte[] billProtoBytes =
        storeAndForwardBill != null ? StoreAndForwardBill.ADAPTER.encode(storeAndForwardBill)
            : null;
    byte[] captureBytes = null;
    if (captureForDisplay != null) {
      // The converter writes to a stream, so an in-memory stream turns its output into a byte
      // array for the stored record.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      retrofitTaskQueueConverter.toStream(captureForDisplay, baos);
      captureBytes = baos.toByteArray();
    }
    byte[] completeBillBytes = null;
    if (completeBillForDisplay != null) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      retrofitTaskQueueConverter.toStream(completeBillForDisplay, baos);
      completeBillBytes = baos.toByteArray();
    }

    return new StoreAndForwardQueueFactory.EnqueuedPaymentBytes(captureBytes,
        completeBillBytes,
        paymentProtoBytes,
        paymentProtoV2Bytes,
        billProtoBytes,
        paymentCompleted);
  }

  /**
   * Checks that at least one display part and one proto part are present, decodes whichever
   * display parts exist, then picks the proto in the order V1, V2, bill. The chosen constructor
   * decides which display part survives: V1 and V2 keep only the capture, the bill keeps only the
   * complete bill.
   */
  public static StoredPayment fromEnqueuedBytes(
      StoreAndForwardQueueFactory.EnqueuedPaymentBytes enqueued,
      FileObjectQueue.Converter<RetrofitTask> captureTaskQueueConverter) throws IOException {
    boolean isComplete = enqueued.paymentCompleted;

    // Malformed records fail with IllegalArgumentException rather than producing a half-empty
    // instance.
    if (enqueued.captureBytes == null && enqueued.completeBillBytes == null) {
      throw new IllegalArgumentException("One of captureBytes/completeBillBytes must be non-null");
    }

    if (enqueued.paymentBytes == null && enqueued.paymentV2Bytes == null
        && enqueued.storeAndForwardBillBytes == null) {
      throw new IllegalArgumentException(
          "One of paymentBytes/paymentV2Bytes/storeAndForwardBillBytes must be non-null");
    }

    //noinspection unchecked
    Capture capture = enqueued.captureBytes == null ? null
        : (Capture) captureTaskQueueConverter.from(enqueued.captureBytes);

    CompleteBill completeBill = enqueued.completeBillBytes == null ? null
        : (CompleteBill) captureTaskQueueConverter.from(enqueued.completeBillBytes);

    // Example: a record holding both V1 and V2 bytes yields a V1 instance, and its V2 bytes are
    // ignored.
    if (enqueued.paymentBytes != null) {
      Payment payment = Payment.ADAPTER.decode(enqueued.paymentBytes);
      return new StoredPayment(capture, payment, isComplete);
    } else if (enqueued.paymentV2Bytes != null) {
      com.squareup.protos.client.store_and_forward.payments.Payment paymentV2 =
          com.squareup.protos.client.store_and_forward.payments.Payment.ADAPTER.decode(
              enqueued.paymentV2Bytes);
      return new StoredPayment(capture, paymentV2, isComplete);
    } else {
      StoreAndForwardBill bill = StoreAndForwardBill.ADAPTER.decode(enqueued.storeAndForwardBillBytes);
      return new StoredPayment(completeBill, bill, isComplete);
    }
  }
}

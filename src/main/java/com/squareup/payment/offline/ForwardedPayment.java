package com.squareup.payment.offline;

import com.squareup.activity.BillHistoryHelper;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.store_and_forward.bills.BillProcessingResult;
import com.squareup.protos.queuebert.model.PaymentResult;
import com.squareup.protos.queuebert.model.PaymentStatus;
import com.squareup.queue.Capture;
import com.squareup.queue.PendingPayment;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.wire.Wire;

import timber.log.Timber;

/**
 * Immutable POJO capturing a payment that was forwarded by the store-and-forward mechanism.
 *
 * Instances of this class are stored via Gson, including any nested objects. This POJO should
 * thus avoid any special logic or superfluous fields beyond that needed for value storage.
 *
 * Code that needs this class should instead deal with {@link PendingPayment} to continue to hide
 * implementation and storage details.
 */
public class ForwardedPayment implements PendingPayment {
  /**
   * Provides all the work done around handling and stitching different payment formats.
   *
   * <p>Having this interface prevents branches of this form throughout the class:
   * {@code if (paymentDisplay != null) { ... } else ( ... }. Further, breaking these
   * up into separate classes means that each class is handling one concern very well.
   */
  private static interface Helper {
    boolean isPending();

    BillHistoryId getBillId();

    BillHistory asBill(Res res);

    String getUniqueKey();

    /**
     * Attempts to add the PaymentResult to the payment. Not applicable within V2.
     */
    ForwardedPayment withResult(PaymentResult result);

    /**
     * Moves the payment forward using the new bill result. V1 payments convert it to a
     * PaymentResult first.
     */
    ForwardedPayment withResult(BillProcessingResult result);
  }

  /**
   * Exposes the Capture for display purposes. If this is present, it has been
   * secured so any card information has been removed.
   *
   * For new Bills API payments, the {@code captureForDisplay} will always be null. Conversely
   * for old Payments API payments, the {@code completeBillForDisplay} will always be null.
   */
  @Deprecated public final Capture captureForDisplay;

  /**
   * Exposes the CompleteBill for display purposes. If this is present, it has been
   * secured so any card information has been removed.
   *
   * For new Bills API payments, the {@code captureForDisplay} will always be null. Conversely
   * for old Payments API payments, the {@code completeBillForDisplay} will always be null.
   */
  public final CompleteBill completeBillForDisplay;
  /**
   * Callback results from the server, if present. A {@code null} value means that there is no
   * result yet from the server.
   *
   * Only results from the v1 Payments API are stored in here. The presence of this field is
   * therefore incompatible with having a non-null value for {@link #completeBillForDisplay}.
   */
  @Deprecated public final PaymentResult paymentResult;

  /**
   * Callback results from the server, if present. A {@code null} value means either that there
   * is no result yet from the server, or that the result is from a v1 payment. This is mutually
   * exclusive with having a value for {@link #paymentResult}.
   */
  public final BillProcessingResult billProcessingResult;

  /** Transient memoization. Not stored in Gson. */
  private transient Helper helper;

  /**
   * Every instance is built here, so stored display objects are always the copies without personal
   * data, and the V1/Bills API pairing is checked again on each withResult transition.
   */
  private ForwardedPayment(Capture captureForDisplay, CompleteBill completeBillForDisplay,
      PaymentResult paymentResult, BillProcessingResult billProcessingResult) {
    this.captureForDisplay =
        captureForDisplay == null
            ? null
            : captureForDisplay.secureCopyWithoutPIIForStoreAndForwardPayments();
    this.completeBillForDisplay = completeBillForDisplay != null
        ? completeBillForDisplay.secureCopyWithoutPIIForStoreAndForwardPayments()
        : null;
    this.paymentResult = paymentResult;
    this.billProcessingResult = billProcessingResult;

    // A payment holds either a Capture (V1) or a CompleteBill (Bills API), never both; isV1Payment
    // and getHelper rely on this.
    if (this.captureForDisplay != null && this.completeBillForDisplay != null) {
      throw new IllegalStateException(
          "Can't have both captureForDisplay and completeBillForDisplay");
    }

    // Each helper reads only its own result field, so a result from the other API is rejected
    // here.
    if (this.captureForDisplay != null && billProcessingResult != null) {
      throw new IllegalStateException("Can't have billProcessingResult with "
          + "captureForDisplay");
    }

    if (this.completeBillForDisplay != null && paymentResult != null) {
      throw new IllegalStateException("Can't have paymentResult with completeBillForDisplay");
    }
  }

  /**
   * Presence of the Capture alone picks the helper; with no Capture, BillsApiHelper is used.
   */
  private boolean isV1Payment() {
    return captureForDisplay != null;
  }

  /**
   * helper is transient, so Gson skips it; restored instances start with null here and build it on
   * first use. Synchronized so concurrent first calls share one helper.
   */
  private synchronized Helper getHelper() {
    if (helper == null) {
      if (isV1Payment()) {
        helper = new LegacyPaymentHelper(captureForDisplay, paymentResult);
      } else {
        helper = new BillsApiHelper(completeBillForDisplay, billProcessingResult);
      }
    }
    return helper;
  }

  /**
   * Return an instance guaranteed not to have any result object
   */
  static ForwardedPayment fromStoredPaymentCapture(Capture forwarded, String uniqueKey) {
    // The result starts as UNPROCESSED under uniqueKey, so isPending is true and getUniqueKey
    // returns uniqueKey before the server answers.
    PaymentResult noResponseYet = new PaymentResult.Builder()
        .unique_key(uniqueKey)
        .status(PaymentStatus.UNPROCESSED)
        .build();
    return new ForwardedPayment(forwarded, null, noResponseYet, null);
  }

  static ForwardedPayment fromStoredPaymentCompleteBill(CompleteBill forwarded) {
    // The result takes the bill's own id pair, so getUniqueKey yields its client_id right away and
    // the manager can query it.
    BillProcessingResult noResponseYet = new BillProcessingResult.Builder()
        .bill_or_payment_id(forwarded.getBillId())
        .status(BillProcessingResult.Status.UNPROCESSED)
        .build();
    return new ForwardedPayment(null, forwarded, null, noResponseYet);
  }

  /**
   * Throws IllegalStateException for Bills API payments; only V1 payments accept a PaymentResult.
   */
  public ForwardedPayment withResult(PaymentResult newResult) {
    return getHelper().withResult(newResult);
  }

  /**
   * Works for both kinds; V1 payments convert the result to a PaymentResult first.
   */
  public ForwardedPayment withResult(BillProcessingResult newResult) {
    return getHelper().withResult(newResult);
  }

  public boolean isPending() {
    return getHelper().isPending();
  }

  public BillHistoryId getBillId() {
    return getHelper().getBillId();
  }

  @Override public BillHistory asBill(Res res) {
    return getHelper().asBill(res);
  }

  public String getUniqueKey() {
    return getHelper().getUniqueKey();
  }

  private static class LegacyPaymentHelper implements Helper {

    private final Capture captureForDisplay;
    private final PaymentResult paymentResult;

    LegacyPaymentHelper(Capture captureForDisplay, PaymentResult paymentResult) {
      this.captureForDisplay = captureForDisplay;
      this.paymentResult = paymentResult;
    }

    /**
     * A null result counts as pending. AUTHORIZE_SUCCESS is still pending because the capture has
     * not been reported yet.
     */
    @Override public boolean isPending() {
      if (paymentResult == null) {
        return true;
      }
      final PaymentStatus status = paymentResult.status;
      return status == PaymentStatus.UNPROCESSED
          || status == PaymentStatus.AUTHORIZE_PENDING
          || status == PaymentStatus.AUTHORIZE_SUCCESS;
    }

    @Override public BillHistoryId getBillId() {
      // If we get a response that has a real billID, we use that, otherwise the
      // authorizationId, since that will be the same between this view and the
      // after-completion view.
      if (paymentResult != null && !Strings.isBlank(paymentResult.payment_id)) {
        return BillHistoryId.forPayment(paymentResult.payment_id);
      } else {
        return BillHistoryId.forPayment(captureForDisplay.getAuthorizationId());
      }
    }

    @Override public BillHistory asBill(Res res) {
      BillHistory.Builder bill =
          BillHistoryHelper.asCaptureBuilder(getBillId(), captureForDisplay, res, isPending())
              .setStoreAndForward(StoreAndForwardState.FORWARDED);

      if (paymentResult != null) {
        bill.setError(paymentResult.error_title, paymentResult.error_message);

        // Wire.get turns a null status into UNKNOWN_PAYMENT_STATUS, so the switch never sees null;
        // other statuses keep the state set by asCaptureBuilder.
        switch (Wire.get(paymentResult.status, PaymentStatus.UNKNOWN_PAYMENT_STATUS)) {
          case CAPTURE_SUCCESS:
            bill.setPaymentState(Tender.State.SETTLED);
            break;
          case AUTHORIZE_FAILURE:
          case CAPTURE_FAILURE:
            bill.setPaymentState(Tender.State.LOST);
            break;
          default:
            break;
        }
      }

      return bill.build();
    }

    @Override public String getUniqueKey() {
      return paymentResult != null ? paymentResult.unique_key : null;
    }

    /**
     * newResult and its status must be non-null; the log line dereferences both.
     */
    @Override public ForwardedPayment withResult(PaymentResult newResult) {
      Timber.tag("ForwardedPayment")
          .d("Payment %s now in state %s", newResult.unique_key, newResult.status.name());

      // Only the result changes; the same Capture is passed on and copied again by the
      // constructor.
      return new ForwardedPayment(captureForDisplay, null, newResult, null);
    }

    @Override public ForwardedPayment withResult(BillProcessingResult newResult) {
      return withResult(asPaymentResult(newResult));
    }

    /**
     * Only the client id and status carry over. payment_id stays unset, so getBillId keeps using
     * the authorization id.
     */
    private PaymentResult asPaymentResult(BillProcessingResult billResult) {
      return new PaymentResult.Builder()
          .unique_key(billResult.bill_or_payment_id.client_id)
          .status(asPaymentStatus(billResult.status))
          .build();
    }

    /**
     * PROCESSING maps to AUTHORIZE_PENDING and stays pending; COMPLETED and FAILED end the
     * payment; null or any other status falls back to UNPROCESSED, which also stays pending.
     */
    private PaymentStatus asPaymentStatus(BillProcessingResult.Status status) {
      switch (Wire.get(status, BillProcessingResult.Status.STATUS_UNKNOWN)) {
        case PROCESSING:
          return PaymentStatus.AUTHORIZE_PENDING;
        case COMPLETED:
          return PaymentStatus.CAPTURE_SUCCESS;
        case FAILED:
          return PaymentStatus.AUTHORIZE_FAILURE;
        default:
          return PaymentStatus.UNPROCESSED;
      }
    }
  }

  private static class BillsApiHelper implements Helper {

    private final CompleteBill completeBillForDisplay;
    private final BillProcessingResult billProcessingResult;

    BillsApiHelper(CompleteBill completeBillForDisplay,
        BillProcessingResult billProcessingResult) {
      this.completeBillForDisplay = completeBillForDisplay;
      this.billProcessingResult = billProcessingResult;
    }

    /**
     * Only UNPROCESSED and PROCESSING are pending; COMPLETED, FAILED or any other status ends the
     * payment.
     */
    @Override public boolean isPending() {
      if (billProcessingResult == null) {
        return true;
      } else {
        return billProcessingResult.status == BillProcessingResult.Status.UNPROCESSED
            || billProcessingResult.status == BillProcessingResult.Status.PROCESSING;
      }
    }

    /**
     * The server's id pair wins once a result exists, which can change the id; the manager posts
     * BillIdChanged when it does.
     */
    @Override public BillHistoryId getBillId() {
      if (billProcessingResult != null) {
        return BillHistoryId.forBillIdPair(billProcessingResult.bill_or_payment_id);
      } else {
        return BillHistoryId.forBill(completeBillForDisplay.getBillId());
      }
    }

    @Override public BillHistory asBill(Res res) {
      BillHistory.Builder bill = completeBillForDisplay.asBillBuilder(res, getBillId())
          .setStoreAndForward(StoreAndForwardState.FORWARDED);

      if (billProcessingResult != null) {
        // Wire.get turns a null status into STATUS_UNKNOWN; statuses other than COMPLETED and
        // FAILED keep the state set by asBillBuilder.
        switch (Wire.get(billProcessingResult.status, BillProcessingResult.Status.STATUS_UNKNOWN)) {
          case COMPLETED:
            bill.setPaymentState(Tender.State.SETTLED);
            break;
          case FAILED:
            bill.setPaymentState(Tender.State.LOST);
            break;
          default:
            break;
        }
      }

      return bill.build();
    }

    /**
     * Null only without a result; instances from fromStoredPaymentCompleteBill always start with
     * one.
     */
    @Override public String getUniqueKey() {
      return billProcessingResult != null
          ? billProcessingResult.bill_or_payment_id.client_id
          : null;
    }

    @Override public ForwardedPayment withResult(PaymentResult newResult) {
      throw new IllegalStateException("Can't add a PaymentResult to a non-V1 payment");
    }

    /**
     * The log reads the new result, so newResult must be non-null here; its status may be null.
     */
    @Override public ForwardedPayment withResult(BillProcessingResult newResult) {
      Timber.tag("ForwardedPayment").d("Bill %s now in state %s",
          newResult.bill_or_payment_id, newResult.status);

      return new ForwardedPayment(null, completeBillForDisplay, null, newResult);
    }
  }
}

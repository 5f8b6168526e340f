/*
 * The Builder gathers a payment or legacy bill id, the saved email's id and an optional key. The
 * private constructor draws a missing key once and demands exactly one id. receivedResponse hands
 * all four to the service's id-based email call after injectTask has set the service.
 */
package com.squareup.queue;

import com.squareup.PaymentType;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Like EmailReceipt, but it names the recipient by a saved email id instead of an address and has no resend
 * flag.
 */
public class EmailReceiptById extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask
{
  private static final long serialVersionUID = 0L;

  @Inject transient PaymentService paymentService;

  private final String paymentId;
  @Deprecated
  private final String billId;
  private final String emailId;
  private final String uniqueKey;

  public String getPaymentId() {
    return paymentId;
  }

  public String getEmailId() {
    return emailId;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  @Override
  protected void injectTask(TransactionTasksComponent heldScope, MortarScope taskScope) {
    heldScope.inject(this);
  }

  private EmailReceiptById(Builder builder) {
    paymentId = builder.paymentId;
    billId = builder.legacyBillId;
    emailId = builder.emailId;
    // A key left unset becomes a random UUID at construction, so every retry of this task sends
    // the same key.
    uniqueKey = builder.uniqueKey != null ? builder.uniqueKey : UUID.randomUUID().toString();

    // Exactly one id may be non-blank. A payment id with a null bill id gives false ^ true and
    // passes; both or neither throws.
    Preconditions.checkState(Strings.isBlank(paymentId) ^ Strings.isBlank(billId),
        "Either paymentId or billId must be set.");
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.emailReceiptById(paymentId, billId, emailId, uniqueKey)
        .receivedResponse();
  }

  @Override public String toString() {
    return "EmailReceiptById{"
        + "paymentId='" + paymentId + '\''
        + ", billId='" + billId + '\''
        + ", emailId='" + emailId + '\''
        + ", uniqueKey='" + uniqueKey + '\''
        + '}';
  }

  /**
   * The task holds only ids and a key, no address, so it is logged unchanged.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  public static class Builder {
    private String paymentId;
    @Deprecated
    private String legacyBillId;
    private String emailId;
    private String uniqueKey;

    @Deprecated
    public Builder paymentIdOrLegacyBillId(String paymentIdOrLegacyBillId, PaymentType paymentType) {
      // BILL routes the id to the legacy bill id and every other type to the payment id. Setting
      // both through two calls fails the constructor's check.
      if (paymentType == PaymentType.BILL) {
        legacyBillId = paymentIdOrLegacyBillId;
      } else {
        paymentId = paymentIdOrLegacyBillId;
      }
      return this;
    }

    public Builder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    public Builder emailId(String emailId) {
      this.emailId = emailId;
      return this;
    }

    Builder uniqueKey(String uniqueKey) {
      this.uniqueKey = uniqueKey;
      return this;
    }

    public EmailReceiptById build() {
      return new EmailReceiptById(this);
    }
  }
}

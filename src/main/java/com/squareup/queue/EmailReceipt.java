/*
 * The Builder collects the ids, address, resend flag and optional key. The private constructor
 * fixes them and requires exactly one of the two ids. receivedResponse then passes all five fields
 * to the payment service, which injectTask must have set first. toBuilder rebuilds the same task,
 * and the log copy uses it to swap out only the address.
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
 * A queued task that asks the payment service to email a receipt for one payment or legacy bill to
 * an address. The service field is transient, so it stays null on a deserialized task until
 * injectTask runs.
 */
public class EmailReceipt extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask
{
  private static final long serialVersionUID = 0L;

  @Inject transient PaymentService paymentService;

  private final String paymentId;
  @Deprecated
  private final String billId;
  private final String email;
  private final boolean resend;
  private final String uniqueKey;

  /**
   * Resending a receipt email to a particular address
   */
  public static EmailReceipt taskToResend(String paymentId, String email) {
    // Only the payment id is checked here. The bill id stays unset, so the constructor's one-id
    // check passes for any non-blank payment id, while the email goes through unchecked.
    return new EmailReceipt.Builder()
        .paymentId(Preconditions.nonBlank(paymentId, "paymentId"))
        .email(email)
        .resend(true)
        .build();
  }

  public String getPaymentId() {
    return paymentId;
  }

  public String getEmail() {
    return email;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  @Override
  protected void injectTask(TransactionTasksComponent heldScope, MortarScope taskScope) {
    heldScope.inject(this);
  }

  private EmailReceipt(Builder builder) {
    paymentId = builder.paymentId;
    billId = builder.legacyBillId;
    email = builder.email;
    resend = builder.resend;
    // The key is drawn once, at construction. toBuilder carries it over, so the redacted copy and
    // any retry send the same key.
    uniqueKey = builder.uniqueKey != null ? builder.uniqueKey : UUID.randomUUID().toString();

    // Exactly one id must be non-blank. With paymentId "p" and billId null, the check is false ^
    // true, which is true and passes. With both ids set or neither, both sides match and it
    // throws.
    Preconditions.checkState(Strings.isBlank(paymentId) ^ Strings.isBlank(billId),
        "Either paymentId or billId must be set.");
  }

  private Builder toBuilder() {
    return new Builder()
        .paymentId(paymentId)
        .legacyBillId(billId)
        .email(email)
        .resend(resend)
        .uniqueKey(uniqueKey);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // Exactly one of paymentId and billId holds a value here; the other is whatever the builder
    // left, usually null.
    return paymentService.emailReceipt(paymentId, billId, email, resend, uniqueKey)
        .receivedResponse();
  }

  @Override public String toString() {
    return "EmailReceipt{"
        + "paymentId='" + paymentId + '\''
        + ", billId='" + billId + '\''
        + ", email='" + email + '\''
        + ", resend='" + resend + '\''
        + ", uniqueKey='" + uniqueKey + '\''
        + '}';
  }

  /**
   * Built through toBuilder, so the copy keeps the ids and unique key and only swaps a non-null
   * email for a fixed marker. A null email stays null.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return toBuilder()
        .email(email == null ? null : "REDACTED_email")
        .build();
  }

  public static class Builder {
    private String paymentId;
    @Deprecated
    private String legacyBillId;
    private String email;
    private boolean resend;
    private String uniqueKey;

    @Deprecated
    public Builder paymentIdOrLegacyBillId(String paymentIdOrLegacyBillId, PaymentType paymentType) {
      // Only PaymentType.BILL goes to the bill id; any other type, null included, goes to the
      // payment id. Calling this twice with different types sets both ids, and build then throws.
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

    /**
     * Private, so outside callers can set a bill id only through paymentIdOrLegacyBillId;
     * toBuilder uses this to copy it.
     */
    private Builder legacyBillId(String legacyBillId) {
      this.legacyBillId = legacyBillId;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * Package-private: outside the package, a resend is requested only through taskToResend.
     */
    Builder resend(boolean resend) {
      this.resend = resend;
      return this;
    }

    Builder uniqueKey(String uniqueKey) {
      this.uniqueKey = uniqueKey;
      return this;
    }

    public EmailReceipt build() {
      return new EmailReceipt(this);
    }
  }
}

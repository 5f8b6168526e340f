/*
 * Builds and sends a queued request asking the payment service to text a receipt for one payment
 * to a phone number. The payment is identified by either a payment id or a legacy bill id.
 * Instances come only from the nested Builder, whose fields the private constructor copies before
 * checking that exactly one id is set. The service field is transient, so injectTask must fill it
 * before receivedResponse issues the request with every stored field. secureCopyWithoutPIIForLogs
 * rebuilds the task through toBuilder with the phone masked, keeping the same unique key.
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

public class SmsReceipt extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask
{
  private static final long serialVersionUID = 0L;

  /**
   * Not serialized with the task, so it stays null until injectTask runs on the restored object.
   */
  @Inject transient PaymentService paymentService;

  private final String paymentId;
  @Deprecated
  private final String billId;
  private final String phone;
  private final boolean resend;
  /**
   * Never null after construction, and passed through toBuilder, so the log-safe copy carries the
   * same key as the real task.
   */
  private final String uniqueKey;

  /**
   * Resending an SMS message to a particular phone number
   */
  public static SmsReceipt taskToResend(String paymentId, String phone) {
    // Sets only paymentId and the resend flag, so the constructor check passes for any non-blank
    // id, and each call gets its own fresh random key.
    return new SmsReceipt.Builder()
        .paymentId(Preconditions.nonBlank(paymentId, "paymentId"))
        .phone(phone)
        .resend(true)
        .build();
  }

  public String getPaymentId() {
    return paymentId;
  }

  public String getPhone() {
    return phone;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  @Override
  protected void injectTask(TransactionTasksComponent heldScope, MortarScope taskScope) {
    // Injection targets this concrete type, which sets both the scheduler from the parent task and
    // paymentService.
    heldScope.inject(this);
  }

  private SmsReceipt(Builder builder) {
    paymentId = builder.paymentId;
    billId = builder.legacyBillId;
    phone = builder.phone;
    resend = builder.resend;
    // A caller-supplied key wins; otherwise each build draws a new random UUID string, so two
    // tasks built separately never share a key unless one is copied from the other.
    uniqueKey = builder.uniqueKey != null ? builder.uniqueKey : UUID.randomUUID().toString();

    // Exclusive-or of the two blank checks: paymentId "p1" with billId null passes, while both set
    // or both blank (null or whitespace) fails with this message.
    Preconditions.checkState(Strings.isBlank(paymentId) ^ Strings.isBlank(billId),
        "Either paymentId or billId must be set.");
  }

  private Builder toBuilder() {
    return new Builder()
        .paymentId(paymentId)
        .legacyBillId(billId)
        .phone(phone)
        .resend(resend)
        .uniqueKey(uniqueKey);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.smsReceipt(paymentId, billId, phone, resend, uniqueKey)
        .receivedResponse();
  }

  @Override public String toString() {
    return "SmsReceipt{"
        + "paymentId='" + paymentId + '\''
        + ", billId='" + billId + '\''
        + ", phone='" + phone + '\''
        + ", resend='" + resend + '\''
        + ", uniqueKey='" + uniqueKey + '\''
        + '}';
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Going through the builder reruns the constructor check, and a null phone stays null rather
    // than becoming the placeholder text.
    return toBuilder()
        .phone(phone == null ? null : "REDACTED_phone")
        .build();
  }

  public static class Builder {
    private String paymentId;
    @Deprecated
    private String legacyBillId;
    private String phone;
    private boolean resend;
    private String uniqueKey;

    @Deprecated
    public Builder paymentIdOrLegacyBillId(String paymentIdOrLegacyBillId, PaymentType paymentType) {
      // Any type other than BILL, including null, goes to paymentId; calling this twice with
      // different types can set both fields, which build then rejects.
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

    private Builder legacyBillId(String legacyBillId) {
      this.legacyBillId = legacyBillId;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Package-private, like uniqueKey, so only code in this package can set the resend flag or
     * reuse a key.
     */
    Builder resend(boolean resend) {
      this.resend = resend;
      return this;
    }

    Builder uniqueKey(String uniqueKey) {
      this.uniqueKey = uniqueKey;
      return this;
    }

    public SmsReceipt build() {
      return new SmsReceipt(this);
    }
  }
}

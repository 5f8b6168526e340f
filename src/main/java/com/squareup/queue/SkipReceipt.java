/*
 * A task that records a skipped receipt for one payment and reports success without sending
 * anything. It is built only through Builder. The constructor copies the builder's values,
 * generates a random UUID string when no uniqueKey was given, and then checks that paymentId is
 * not blank.
 */
package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.util.Preconditions;

import java.util.UUID;

import mortar.MortarScope;

/**
 * Legacy task for a skipped receipt of a payment; completes immediately with a successful
 * response.
 *
 * @deprecated Kept only so that queued instances can still be processed.
 */
@Deprecated
public class SkipReceipt implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L; // okay; this class is immutable

  private final String paymentId;
  private final String uniqueKey;

  public String getPaymentId() {
    return paymentId;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  public static class Builder {
    private String paymentId;
    private String uniqueKey;

    public Builder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    /**
     * Package-private, so code outside this package always gets a generated key.
     */
    Builder uniqueKey(String uniqueKey) {
      this.uniqueKey = uniqueKey;
      return this;
    }

    public SkipReceipt build() {
      return new SkipReceipt(this);
    }
  }

  private SkipReceipt(Builder builder) {
    this.paymentId = builder.paymentId;
    // Example: new Builder().paymentId("p1").build() gets a fresh random key, so two such builds
    // differ in uniqueKey. Only a null key is replaced; an empty string is kept as given.
    this.uniqueKey = builder.uniqueKey == null ? UUID.randomUUID().toString() : builder.uniqueKey;

    // The check runs after both fields are assigned, so a blank paymentId makes build() fail and
    // no SkipReceipt is returned.
    Preconditions.nonBlank(paymentId, "PaymentId must not be blank.");
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public String toString() {
    return "SkipReceipt{" +
        "paymentId='" + paymentId +
        '\'' + ", uniqueKey='" + uniqueKey +
        '\'' + '}';
  }

  /**
   * Returned as is, because neither field is redacted.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}

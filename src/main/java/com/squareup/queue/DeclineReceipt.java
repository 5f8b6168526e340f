package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.util.Preconditions;

import io.reactivex.Single;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * A queued task that tells the payment service the buyer wanted no receipt for one payment. The
 * service field is transient, so it stays null on a deserialized task until injectTask runs.
 */
public class DeclineReceipt extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask
{
  private static final long serialVersionUID = 0L;

  @Inject transient PaymentService paymentService;

  private final String paymentId;
  private final String uniqueKey;

  public String getPaymentId() {
    return paymentId;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  @Override
  protected void injectTask(TransactionTasksComponent heldScope, MortarScope taskScope) {
    heldScope.inject(this);
  }

  private DeclineReceipt(Builder builder) {
    paymentId = Preconditions.nonBlank(builder.paymentId, "paymentId");
    // A key left unset on the builder becomes a random UUID once, at construction, so a retried
    // task sends the server the same key.
    uniqueKey = builder.uniqueKey != null ? builder.uniqueKey : UUID.randomUUID().toString();
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.declineReceipt(paymentId, uniqueKey).receivedResponse();
  }

  @Override public String toString() {
    return "DeclineReceipt{"
        + "paymentId='" + paymentId + '\''
        + ", uniqueKey='" + uniqueKey + '\''
        + '}';
  }

  /** The task names no buyer, so it is logged as it is. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  public static class Builder {
    private String paymentId;
    private String uniqueKey;

    public Builder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    Builder uniqueKey(String uniqueKey) {
      this.uniqueKey = uniqueKey;
      return this;
    }

    public DeclineReceipt build() {
      return new DeclineReceipt(this);
    }
  }
}

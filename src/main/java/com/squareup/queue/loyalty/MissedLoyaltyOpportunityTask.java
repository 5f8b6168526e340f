/*
 * Records with the loyalty service that a payment missed a loyalty opportunity. The Builder
 * gathers the payment id and the opportunity, and the private constructor rejects a blank id or a
 * null opportunity. Once the TransactionTasksComponent injects the LoyaltyService,
 * receivedResponse wraps both values in a RecordMissedLoyaltyOpportunityRequest and sends it,
 * passing the response through noRetryOnFailure.
 */
package com.squareup.queue.loyalty;

import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest;
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity;
import com.squareup.queue.LoggedInTransactionTask;
import com.squareup.queue.Retrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.util.Preconditions;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Record a Missed Loyalty Opportunity
 */
@Deprecated
public class MissedLoyaltyOpportunityTask extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask {

  /**
   * Held fixed, so serialized tasks keep matching this class as long as its serialized fields stay
   * the same.
   */
  private static final long serialVersionUID = 0L;

  private final String paymentId;
  private final MissedLoyaltyOpportunity missedLoyaltyOpportunity;

  @Override public void injectTask(TransactionTasksComponent daggerComponent,
      MortarScope mortarScope) {
    daggerComponent.inject(this);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return loyaltyService.recordMissedLoyaltyOpportunity(
        new RecordMissedLoyaltyOpportunityRequest.Builder()
            .server_payment_token(paymentId)
            .missed_loyalty_opportunity(missedLoyaltyOpportunity)
            .build())
        .receivedResponse()
        .compose(noRetryOnFailure());
  }

  /**
   * Transient, so it is not serialized with the task and must be injected again through injectTask
   * before receivedResponse is used.
   */
  @Inject transient LoyaltyService loyaltyService;

  public String getPaymentId() {
    return paymentId;
  }

  public MissedLoyaltyOpportunity getMissedLoyaltyOpportunity() {
    return missedLoyaltyOpportunity;
  }

  @Override public String toString() {
    return "MissedLoyaltyOpportunityTask{"
        + "paymentId='" + paymentId + "'"
        + ", missedLoyaltyOpportunity='" + missedLoyaltyOpportunity + "'"
        + "}";
  }

  private MissedLoyaltyOpportunityTask(Builder builder) {
    // Validation happens here rather than in the Builder setters, so it is build() that fails on a
    // blank paymentId or a null opportunity.
    this.paymentId = Preconditions.nonBlank(builder.paymentId, "paymentId");
    this.missedLoyaltyOpportunity =
        Preconditions.nonNull(builder.missedLoyaltyOpportunity, "missedLoyaltyOpportunity");
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Returns this same instance rather than a separate copy.
    return this;
  }

  /**
   * Setters accept any value, including null; the checks run only when build() calls the
   * constructor.
   */
  public static class Builder {

    private String paymentId;
    private MissedLoyaltyOpportunity missedLoyaltyOpportunity;

    public Builder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    public Builder missedLoyaltyOpportunity(MissedLoyaltyOpportunity missedLoyaltyOpportunity) {
      this.missedLoyaltyOpportunity = missedLoyaltyOpportunity;
      return this;
    }

    public MissedLoyaltyOpportunityTask build() {
      return new MissedLoyaltyOpportunityTask(this);
    }
  }
}

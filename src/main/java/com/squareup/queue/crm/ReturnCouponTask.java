/*
 * Returns a coupon through LoyaltyServiceHelper.returnReward, but only when its reason is LOYALTY;
 * every other reason completes at once with a successful response and no request. getCouponReason
 * supplies the reason by preferring the stored one and otherwise falling back on the points value.
 * toString, equals and hashCode all use that derived reason rather than the raw field.
 */
package com.squareup.queue.crm;

import com.squareup.checkout.Discount;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

import mortar.MortarScope;

public class ReturnCouponTask extends Retrofit2Task<SimpleResponse, QueueModule.Component>
    implements QueueModule.LoggedInQueueModuleTask {

  /**
   * The public constructor stores this value, and since it is negative it never triggers the
   * loyalty fallback.
   */
  static final int UNUSED_POINTS_VALUE = -1;

  final String couponToken;
  /**
   * Only read to derive a reason for tasks that have none.
   */
  @Deprecated final int pointsValue;
  final Coupon.Reason couponReason;

  @Inject transient LoyaltyServiceHelper loyaltyService;

  /**
   * @param discount The discount holding the coupon token and reason to return.
   */
  public ReturnCouponTask(Discount discount) {
    // The token and reason are taken from the discount unchanged, and a null reason is resolved
    // later by getCouponReason.
    this(discount.getCouponToken(), UNUSED_POINTS_VALUE, discount.getCouponReason());
  }

  private ReturnCouponTask(String couponToken, int pointsValue, Coupon.Reason couponReason) {
    this.couponToken = couponToken;
    this.pointsValue = pointsValue;
    this.couponReason = couponReason;
  }

  @Override public void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  /**
   * Create the response for this request.
   */
  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    if (!Coupon.Reason.LOYALTY.equals(getCouponReason())) {
      // Non-loyalty reasons, including UNKNOWN_REASON, skip the service entirely.
      return Single.just(successfulResponse(true));
    }

    // Only the status of the server's answer is kept.
    return loyaltyService.returnReward(couponToken)
        .receivedResponse()
        .map(received -> received.map(response -> new SimpleResponse(response.status)))
        .compose(noRetryOnFailure());
  }

  @Override public String toString() {
    return String.format("ReturnCouponTask{couponToken='%s', reason='%s'}", couponToken, getCouponReason());
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ReturnCouponTask that = (ReturnCouponTask) o;

    // Because this compares derived reasons, a task with a null reason and pointsValue 5 equals a
    // LOYALTY task with the same token, while pointsValue itself is never compared. hashCode
    // hashes the same two inputs, which keeps the two methods consistent.
    return Objects.equals(getCouponReason(), that.getCouponReason())
        && Objects.equals(this.couponToken, that.couponToken);
  }

  @Override public int hashCode() {
    return Objects.hash(couponToken, getCouponReason());
  }

  public Coupon.Reason getCouponReason() {
    // Without a stored reason, a positive points value means a loyalty coupon.
    if (couponReason != null) {
      return couponReason;
    }

    // For example, a null reason with pointsValue 200 gives LOYALTY, while -1 or 0 gives
    // UNKNOWN_REASON, so the method never returns null.
    if (pointsValue > 0) {
      return Coupon.Reason.LOYALTY;
    }

    return Coupon.Reason.UNKNOWN_REASON;
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Returns this instance, so a log sees the coupon token and the derived reason that toString
    // prints.
    return this;
  }
}

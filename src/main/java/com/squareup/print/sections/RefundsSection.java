/*
 * Prints each successful refund as a title-and-amount line, made of its reason and negative
 * amount, followed by its creation date when one is set. Nothing is drawn for a null or empty
 * list. Otherwise a small space comes first, and a medium space separates consecutive refunds but
 * does not follow the last one.
 */
package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.util.Objects;

import java.util.Iterator;
import java.util.List;

/**
 * Displays refunds on receipt.
 */
public class RefundsSection {
  public final List<RefundSection> successfulRefunds;

  public RefundsSection(List<RefundSection> successfulRefunds) {
    this.successfulRefunds = successfulRefunds;
  }

  @Override public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;

    RefundsSection that = (RefundsSection) object;
    return successfulRefunds != null ? successfulRefunds.equals(that.successfulRefunds) : that.successfulRefunds == null;
  }

  @Override public int hashCode() {
    return successfulRefunds != null ? successfulRefunds.hashCode() : 0;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (successfulRefunds != null && !successfulRefunds.isEmpty()) {
      builder.smallSpace();
      // An explicit iterator is used so that hasNext can tell whether another refund follows,
      // which decides whether a separator is drawn.
      Iterator<RefundSection> reasonIterator = successfulRefunds.iterator();
      while (reasonIterator.hasNext()) {
        RefundSection refundItem = reasonIterator.next();
        builder.titleAndAmount(refundItem.reason, refundItem.negativeRefundAmount);
        if (refundItem.createdAtDate != null) {
          builder.fullWidthText(refundItem.createdAtDate);
        }
        if (reasonIterator.hasNext()) {
          builder.mediumSpace();
        }
      }
    }
  }

  /**
   * Holds formatted strings only. equals uses instanceof, so a subclass instance can compare
   * equal, and null fields match only null.
   */
  public static class RefundSection {

    public final String createdAtDate;
    public final String negativeRefundAmount;
    public final String reason;

    public RefundSection(String createdAtDate, String negativeRefundAmount, String reason) {
      this.createdAtDate = createdAtDate;
      this.negativeRefundAmount = negativeRefundAmount;
      this.reason = reason;
    }

    @Override public int hashCode() {
      return Objects.hashCode(createdAtDate, negativeRefundAmount, reason);
    }

    @Override public boolean equals(Object o) {
      if (!(o instanceof RefundSection)) {
        return false;
      }

      RefundSection rhs = (RefundSection) o;
      return Objects.equal(createdAtDate, rhs.createdAtDate)
          && Objects.equal(negativeRefundAmount, rhs.negativeRefundAmount)
          && Objects.equal(reason, rhs.reason);
    }
  }
}

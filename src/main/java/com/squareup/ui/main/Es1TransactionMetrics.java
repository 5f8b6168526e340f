/*
 * Measures how long a transaction takes and splits that time between buyer-facing and
 * merchant-facing stretches. beginTransaction resets the totals and stamps the start time.
 * onScreenChange credits time to the side being left only when the view switches between buyer and
 * merchant. endTransaction credits the final stretch and logs once. Calls outside a begin/end pair
 * are ignored.
 */
package com.squareup.ui.main;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTimingName;
import com.squareup.analytics.event.v1.TimingEvent;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.InBuyerFlow;
import com.squareup.util.Clock;

import javax.inject.Inject;

import timber.log.Timber;

public class Es1TransactionMetrics implements TransactionMetrics {
  private final Analytics analytics;
  private final Clock clock;

  /**
   * Gates onScreenChange and endTransaction; it is cleared by endTransaction so a second end does
   * nothing.
   */
  private boolean inTransaction;
  private boolean buyerFacing;
  /**
   * Start of the current buyer or merchant stretch, not of each screen, because same-side screen
   * changes do not reset it.
   */
  private long screenStartTime;
  private long transactionStartTime;
  private long buyerFacingTime;
  private long merchantFacingTime;

  @Inject public Es1TransactionMetrics(Analytics analytics, Clock clock) {
    this.analytics = analytics;
    this.clock = clock;
  }

  @Override public void beginTransaction() {
    long elapsedRealtime = clock.getElapsedRealtime();
    buyerFacing = false;
    inTransaction = true;
    screenStartTime = elapsedRealtime;
    transactionStartTime = elapsedRealtime;
    buyerFacingTime = 0;
    merchantFacingTime = 0;
  }

  @Override public void onScreenChange(ContainerTreeKey key) {
    onScreenChange(key.isInScopeOf(InBuyerFlow.class));
  }

  private void onScreenChange(boolean buyerFacing) {
    long elapsedRealtime = clock.getElapsedRealtime();
    if (!inTransaction) {
      return;
    }

    // Example: begin at 1000 ms, then a buyer screen at 4000 adds 3000 merchant time. Further
    // buyer screens add nothing until a flip or the end.
    if (buyerFacing == this.buyerFacing) {
      // Nothing we care about changed, carry on.
      return;
    }

    accumulateScreenTime(elapsedRealtime);
    screenStartTime = elapsedRealtime;
    this.buyerFacing = buyerFacing;
  }

  @Override public void endTransaction(String transactionId) {
    long elapsedRealtime = clock.getElapsedRealtime();
    if (!inTransaction) {
      return;
    }

    inTransaction = false;
    // Continuing the example, ending at 9000 adds 5000 buyer time, and the logged total is 8000.
    accumulateScreenTime(elapsedRealtime);

    log(elapsedRealtime - transactionStartTime, transactionId);
  }

  private void accumulateScreenTime(long elapsedRealtime) {
    long screenDuration = elapsedRealtime - screenStartTime;
    if (buyerFacing) {
      buyerFacingTime += screenDuration;
    } else {
      merchantFacingTime += screenDuration;
    }
  }

  /**
   * The first parameter receives the total transaction duration from endTransaction, not a clock
   * reading.
   */
  private void log(long elapsedRealtime, String transactionId) {
    Timber.tag("Es1TransactionMetrics").d(
        "Transaction time: %s ms merchant facing, %s ms customer facing, %s ms total",
        merchantFacingTime, buyerFacingTime, elapsedRealtime);

    analytics.logEvent(
        new TransactionTimingEvent(transactionId, elapsedRealtime, buyerFacingTime,
            merchantFacingTime));
  }

  public static class TransactionTimingEvent extends TimingEvent {
    public final long total_duration_ms;
    public final long customer_duration_ms;
    public final long merchant_duration_ms;
    public final String transaction_id;

    public TransactionTimingEvent(String transactionId, long totalDuration, long customerDuration,
        long merchantDuration) {
      super(RegisterTimingName.TRANSACTION_TIME);
      total_duration_ms = totalDuration;
      customer_duration_ms = customerDuration;
      merchant_duration_ms = merchantDuration;
      transaction_id = transactionId;
    }
  }
}

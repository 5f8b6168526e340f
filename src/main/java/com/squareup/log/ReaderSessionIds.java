/*
 * Tracks a session id for each attached card reader and a separate payment session id for each
 * reader that is in an EMV payment. Both kinds of id come from Unique.generate. Attach and remove
 * callbacks create and drop reader ids, and payment start and termination do the same for payment
 * ids. One instance is shared across the app scope.
 */
package com.squareup.log;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.util.Preconditions;
import com.squareup.util.Unique;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

@SingleIn(AppScope.class)
public class ReaderSessionIds
    implements CardReaderHub.CardReaderAttachListener, ReaderSessionTracker {

  /**
   * Both maps are keyed by reader id. LinkedHashMap keeps the ids in the order they were first
   * added.
   */
  private final Map<CardReaderId, String> sessionIds = new LinkedHashMap<>();
  private final Map<CardReaderId, String> paymentSessionIds = new LinkedHashMap<>();
  private final Unique unique;

  @Inject public ReaderSessionIds(Unique unique) {
    this.unique = unique;
  }

  @Override
  public String getSessionId(CardReaderId readerId) {
    // Returns null for a reader that was never added or has already been removed.
    return sessionIds.get(readerId);
  }

  // CardReaderAttachListener

  @Override
  public void onCardReaderAdded(CardReader cardReader) {
    // Adding a reader id that is already present replaces its session id with a new one.
    sessionIds.put(cardReader.getId(), unique.generate());
  }

  @Override
  public void onCardReaderRemoved(CardReader cardReader) {
    // Removing a reader that was never added fails this state check instead of passing silently.
    Preconditions.checkState(sessionIds.containsKey(cardReader.getId()),
        "ReaderSessionIds::onCardReaderRemoved session ids doesn't contain card reader id");
    sessionIds.remove(cardReader.getId());
  }

  // ReaderSessionTracker
  @Override
  public void onEmvPaymentStarted(CardReaderId readerId) {
    // A repeated start keeps the existing id, so every event of one payment shares the same
    // payment session id.
    if (hasPaymentSessionId(readerId)) {
      return;
    }
    paymentSessionIds.put(readerId, unique.generate());
  }

  @Override
  public void onEmvPaymentTerminated(CardReaderId readerId) {
    Preconditions.checkState(hasPaymentSessionId(readerId),
        "ReaderSessionIds::onEmvPaymentTerminated payment session ids doesn't contain reader id");
    paymentSessionIds.remove(readerId);
  }

  @Override
  public boolean hasPaymentSessionId(CardReaderId readerId) {
    return paymentSessionIds.containsKey(readerId);
  }

  @Override
  public String getPaymentSessionId(CardReaderId readerId) {
    Preconditions.checkState(hasPaymentSessionId(readerId),
        String.format("No PaymentSessionId for CardReader: %s", readerId));
    return paymentSessionIds.get(readerId);
  }
}

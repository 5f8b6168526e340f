package com.squareup.log;

import com.squareup.cardreader.CardReaderId;

/**
 * Keeps an id for each connected reader's session, and another for the EMV payment it is taking,
 * so that the reader's logged events can be grouped.
 */
public interface ReaderSessionTracker {
  String getSessionId(CardReaderId readerId);

  void onEmvPaymentStarted(CardReaderId readerId);

  void onEmvPaymentTerminated(CardReaderId readerId);

  boolean hasPaymentSessionId(CardReaderId readerId);

  String getPaymentSessionId(CardReaderId readerId);
}

package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;

/**
 * Adds a wireless reader to the hub once its link is up; the factory builds its graph without
 * adding it. Runs on the main thread, and adds a reader only once.
 */
public class CardReaderConnector {
  private final CardReaderContext cardReaderContext;
  private final MutableCardReaderHub cardReaderHub;
  private final MainThread mainThread;

  public CardReaderConnector(CardReaderContext cardReaderContext,
      MutableCardReaderHub cardReaderHub, MainThread mainThread) {
    this.cardReaderContext = cardReaderContext;
    this.cardReaderHub = cardReaderHub;
    this.mainThread = mainThread;
  }

  public void onCardReaderConnected() {
    mainThread.execute(() -> {
      if (!cardReaderHub.hasCardReaderContext(cardReaderContext)) {
        cardReaderHub.addCardReader(cardReaderContext);
      }
    });
  }
}

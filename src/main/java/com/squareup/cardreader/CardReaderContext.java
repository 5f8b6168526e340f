/*
 * Bundles the five objects that one reader's graph gives out into a single value, so the connector
 * can hand a reader to the hub as one unit. The fields are public and final, so they are fixed
 * once the constructor returns.
 */
package com.squareup.cardreader;

/** What one connected reader's graph gives out: its id, reader, info, dispatch and initializer. */
public class CardReaderContext {
  public final CardReaderId cardReaderId;
  public final CardReader cardReader;
  public final CardReaderInfo cardReaderInfo;
  public final CardReaderDispatch cardReaderDispatch;
  public final CardReaderFactory.CardReaderGraphInitializer cardReaderGraphInitializer;

  /**
   * No argument is checked for null; each field holds exactly what the caller passed.
   */
  public CardReaderContext(CardReaderId cardReaderId, CardReader cardReader,
      CardReaderInfo cardReaderInfo, CardReaderDispatch cardReaderDispatch,
      CardReaderFactory.CardReaderGraphInitializer cardReaderGraphInitializer) {
    this.cardReaderId = cardReaderId;
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReaderGraphInitializer = cardReaderGraphInitializer;
  }
}

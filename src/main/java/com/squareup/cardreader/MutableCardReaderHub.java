package com.squareup.cardreader;

/** The reader hub as the reader factory and connectors see it: readers are added and removed. */
public interface MutableCardReaderHub extends CardReaderHub {
  void addCardReader(CardReaderContext cardReaderContext);

  void removeCardReader(CardReader cardReader);

  boolean hasCardReaderContext(CardReaderContext context);
}

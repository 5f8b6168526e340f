package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;

/** Hears a chip card go into or out of a reader while a screen is taking dips. */
public interface EmvCardInsertRemoveProcessor {
  void processEmvCardInserted(CardReaderInfo cardReaderInfo);

  void processEmvCardRemoved(CardReaderInfo cardReaderInfo);
}

package com.squareup.wavpool.swipe;

import com.squareup.protos.client.bills.CardData;

/** The type of the reader an audio signal comes from, read when asked. */
public interface ReaderTypeProvider {
  CardData.ReaderType getReaderType();
}

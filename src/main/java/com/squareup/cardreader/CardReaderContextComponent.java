package com.squareup.cardreader;

/** A per-reader graph; each kind of reader (audio, Bluetooth, T2, X2) has its own. */
public interface CardReaderContextComponent {
  CardReaderContext cardReaderContext();
}

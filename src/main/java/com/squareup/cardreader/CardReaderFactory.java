package com.squareup.cardreader;

/** Builds and tears down the per-reader graphs, one for each reader that connects. */
public interface CardReaderFactory {
  /** Sets up and tears down what a reader's graph starts (its backend listeners). */
  interface CardReaderGraphInitializer {
    void initialize();

    void destroy();
  }

  void initialize(CardReaderContextParent parentComponent);

  boolean hasCardReaderWithAddress(String address);

  CardReaderContext forT2();

  CardReaderContext forX2();

  CardReaderContext forAudio();

  CardReaderContext forBle(WirelessConnection connection);

  void forBleAutoConnect(WirelessConnection connection);

  void destroyAllReaders();

  void destroyAllBluetoothReaders();

  void destroy(CardReaderId id);

  void destroyWirelessAutoConnect(String address);
}

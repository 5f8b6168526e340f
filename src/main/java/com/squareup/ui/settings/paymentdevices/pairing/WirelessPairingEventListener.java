package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.protos.client.bills.CardData;

import javax.inject.Inject;

/**
 * Listener for wireless pairing events.
 */
public interface WirelessPairingEventListener {

  /**
   * Gets called when pairing is started.
   *
   * @param readerType the type of reader being paired.
   * @param wirelessConnection the {@link WirelessConnection} used for pairing.
   */
  void startedPairing(CardData.ReaderType readerType, WirelessConnection wirelessConnection);

  /**
   * Gets called when a reader pairs successfully.
   */
  void succeededPairing(CardReaderInfo cardReaderInfo);

  /**
   * Gets called when a reader fails to pair.
   */
  void failedPairing(String cardReaderAddress);

  /**
   * Default implementation that ignores all three events. The injectable constructor lets it be
   * bound wherever no pairing reaction is wanted.
   */
  class NoOpWirelessPairingEventListener implements WirelessPairingEventListener {

    @Inject public NoOpWirelessPairingEventListener() {
    }

    @Override public void startedPairing(CardData.ReaderType readerType, WirelessConnection wirelessConnection) {

    }

    @Override public void succeededPairing(CardReaderInfo cardReaderInfo) {

    }

    /**
     * Failure reports only the reader address, not a CardReaderInfo.
     */
    @Override public void failedPairing(String cardReaderAddress) {

    }
  }

}

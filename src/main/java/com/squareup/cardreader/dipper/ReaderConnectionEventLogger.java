/*
 * Records a crash-report breadcrumb each time the hub reports a card reader attached or removed.
 * The breadcrumb carries the connection status and reader type, plus the address for wireless
 * readers.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.crash.Breadcrumb;
import com.squareup.protos.client.bills.CardData;

import javax.inject.Inject;

public class ReaderConnectionEventLogger
    implements CardReaderHub.CardReaderAttachListener {

  @Inject public ReaderConnectionEventLogger() {
  }

  @Override
  public void onCardReaderAdded(CardReader cardReader) {
    log(cardReader.getCardReaderInfo(), true);
  }

  @Override
  public void onCardReaderRemoved(CardReader cardReader) {
    log(cardReader.getCardReaderInfo(), false);
  }

  private void log(CardReaderInfo cardReaderInfo, boolean connecting) {
    String status = connecting ? "Connected" : "Disconnected";
    CardData.ReaderType readerType = cardReaderInfo.getReaderType();
    String readerTypeString = cardReaderInfo.getReaderType().name();
    // Only unknown-type audio readers get a suffix. For example, an UNKNOWN audio reader that
    // attaches logs as "READER - CardReader Connected (UNKNOWN:AUDIO)".
    if (readerType == CardData.ReaderType.UNKNOWN && cardReaderInfo.isAudio()) {
      readerTypeString += ":AUDIO";
    }
    // Wireless readers add the address from CardReaderInfo to the message; other readers omit it.
    if (cardReaderInfo.isWireless()) {
      Breadcrumb.drop("READER - "
          + String.format("CardReader %s (%s) address: %s", status, readerTypeString,
          cardReaderInfo.getAddress()));
    } else {
      Breadcrumb.drop("READER - " + String.format("CardReader %s (%s)", status, readerTypeString));
    }
  }
}

package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.ui.settings.paymentdevices.pairing.WirelessPairingEventListener;
import io.reactivex.Observable;
import java.util.Collection;

/**
 * The state of every known reader, as the reader settings screens show it, including the states
 * a screen forces on a reader for a while (such as pairing).
 */
public interface CardReaderOracle {
  Observable<Collection<ReaderState>> readerStates();

  /** Told about wireless pairing as it starts, succeeds or fails. */
  WirelessPairingEventListener getPairingEventListener();

  /** Shows {@code readerStateType} for the reader until stopEventOverrideForReader. */
  void startEventOverrideForReader(CardReaderInfo cardReaderInfo, ReaderState.Type readerStateType);

  void stopEventOverrideForReader(CardReaderInfo cardReaderInfo);
}

/*
 * Polls attached card readers for power status on the main thread, keeping one PowerRequester per
 * reader id. Entering the scope registers for attach events and creates a requester for each
 * reader already in the hub. Only audio readers are ever scheduled, with a run every
 * POLLING_INTERVAL. Each run calls requestPowerStatus, which drops the requester of a missing or
 * non-smart reader. Otherwise it cancels the pending run, asks the reader for status under a
 * 15-minute throttle and schedules the next run. Exiting the scope unregisters the listener and
 * cancels pending runs.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Periodically requests power status from attached audio smart readers.
 */
@Deprecated
public class CardReaderPowerMonitor
    implements CardReaderHub.CardReaderAttachListener, Scoped {

  /**
   * Equal to the throttle interval, so a timed run normally arrives just as the throttle in
   * requestCardReaderPowerStatus allows another request.
   */
  private static long POLLING_INTERVAL =
      PowerRequester.MIN_POWER_REQUEST_INTERVAL_MS;

  private final MainThread mainThread;
  private final CardReaderHub cardReaderHub;
  private final Clock clock;
  /**
   * Keyed by reader id; an entry leaves when its reader detaches or is found unable to report
   * power status.
   */
  private final Map<CardReaderId, PowerRequester> powerRequesters;

  @Inject CardReaderPowerMonitor(MainThread mainThread,
                                 CardReaderHub cardReaderHub,
                                 Clock clock) {
    this.mainThread = mainThread;
    this.cardReaderHub = cardReaderHub;
    this.clock = clock;
    this.powerRequesters = new LinkedHashMap<>();
  }

  public void requestPowerStatusForAllReaders() {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      requestPowerStatus(cardReader.getId());
    }
  }

  /**
   * Requests power status from the given card reader.
   *
   * @param cardReaderId  a reader to request power status on
   * @return a value indicating whether or not status was actually requested.
   */
  public boolean requestPowerStatus(CardReaderId cardReaderId) {
    // A reader the hub no longer returns (null) counts as unable too, so its requester is dropped
    // and nothing schedules it again.
    if (!readerCanRequestPowerStatus(cardReaderHub.getCardReader(cardReaderId))) {
      Timber.tag("CardReaderPowerMonitor")
          .d("Stopping power status polling for CardReader %s. Smart payments not supported.", cardReaderId);
      powerRequesters.remove(cardReaderId);
      return false;
    }

    PowerRequester powerRequester = this.powerRequesters.get(cardReaderId);
    if (powerRequester != null) {
      // Cancelling before the reschedule below keeps a manual call from leaving two pending runs
      // for the same requester.
      mainThread.cancel(powerRequester);
      boolean requested = powerRequester.requestCardReaderPowerStatus();
      scheduleNextUpdate(powerRequester);
      return requested;
    }
    return false;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    cardReaderHub.addCardReaderAttachListener(this);
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      onCardReaderAdded(cardReader);
    }
  }

  @Override
  public void onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this);
    for (PowerRequester powerRequester : powerRequesters.values()) {
      mainThread.cancel(powerRequester);
    }
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    PowerRequester requester = new PowerRequester(cardReader);
    powerRequesters.put(cardReader.getId(), requester);
    scheduleNextUpdate(requester);
  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    mainThread.cancel(powerRequesters.get(cardReader.getId()));
    powerRequesters.remove(cardReader.getId());
  }

  private void scheduleNextUpdate(PowerRequester powerRequester) {
    // Non-audio readers get no timed polling and are queried only through explicit calls to
    // requestPowerStatus.
    if (powerRequester.cardReader.getCardReaderInfo().isAudio()) {
      mainThread.executeDelayed(powerRequester, POLLING_INTERVAL);
    }
  }

  private boolean readerCanRequestPowerStatus(CardReader cardReader) {
    return cardReader != null && cardReader.getCardReaderInfo().isSmartReader();
  }

  class PowerRequester implements Runnable {

    /**
     * The number of milliseconds that must elapse between power requests.
     */
    private static final long MIN_POWER_REQUEST_INTERVAL_MS = 15 * 60 * 1000; // 15 minutes
    private final CardReader cardReader;
    private boolean haveRequestedPowerOnce;
    private long lastPowerRequestTime;

    PowerRequester(CardReader cardReader) {
      this.cardReader = cardReader;
      this.lastPowerRequestTime = 0L;
    }

    @Override public void run() {
      // Routes through the outer monitor so timed runs also get the smart-reader check and the
      // rescheduling.
      CardReaderPowerMonitor.this.requestPowerStatus(this.cardReader.getId());
    }

    boolean requestCardReaderPowerStatus() {
      // The flag lets the first request through even when elapsed realtime is under 15 minutes,
      // because lastPowerRequestTime starts at 0. Example: last request at 1,000,000 ms and now
      // 1,500,000 ms gives 500,000 < 900,000, so it returns false.
      if (haveRequestedPowerOnce && clock.getElapsedRealtime() - this.lastPowerRequestTime
          < MIN_POWER_REQUEST_INTERVAL_MS) {
        return false;
      }

      Timber.tag("CardReaderPowerMonitor").d("Requesting power status");

      this.cardReader.requestPowerStatus();
      haveRequestedPowerOnce = true;
      this.lastPowerRequestTime = clock.getElapsedRealtime();
      return true;
    }

    public CardReaderId getCardReaderId() {
      return cardReader.getId();
    }
  }
}

/*
 * Listens for cart changes on the bus and, when items change after an everythingChanged event,
 * asks each card reader that supports capabilities to power up early with a 15-second timeout.
 * registerOnBus subscribes onCartChanged. onCartChanged checks the event, then the feature flag
 * and a 5-second throttle, and then loops over the hub's readers. The two mutable fields,
 * everythingChanged and lastHintSentTime, carry state between these calls.
 */
package com.squareup.payment;

import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class ReaderEarlyPowerupOpportunist implements BadBusRegistrant {
  private static final int CAN_RESEND_HINT_AFTER_MILLIS = 5000;

  static final int READER_POWERUP_TIMEOUT_SEC = 15;

  private final CardReaderHub cardReaderHub;
  private final Clock clock;
  private final Features features;

  /**
   * Starts 5000 ms in the past so the first check passes: at uptime 0, 0 - (-5000) = 5000, which
   * meets the >= 5000 threshold.
   */
  private long lastHintSentTime = 0L - CAN_RESEND_HINT_AFTER_MILLIS;
  /**
   * Starts true so the first qualifying item change can send a hint without an everythingChanged
   * event coming first.
   */
  private boolean everythingChanged = true;

  @Inject
  ReaderEarlyPowerupOpportunist(CardReaderHub cardReaderHub, Clock clock, Features features) {
    this.cardReaderHub = cardReaderHub;
    this.clock = clock;
    this.features = features;
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(OrderEntryEvents.CartChanged.class).subscribe(this::onCartChanged);
  }

  void onCartChanged(OrderEntryEvents.CartChanged event) {
    // An everythingChanged event only re-arms the flag; it never sends a hint itself.
    if (event.everythingChanged()) {
      everythingChanged = true;
      return;
    }

    if (!event.itemsChanged || !canSendHintNow() || !everythingChanged) {
      // canSendHintNow() is stateful -- Once it returns true it guarantees the next 5 seconds
      // return false. So don't short-circuit if `!everythingChanged`
      return;
    }
    // Disarms until the next everythingChanged event, so repeated item edits send at most one
    // round of hints.
    everythingChanged = false;
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = reader.getCardReaderInfo();
      // Readers without capabilities support are skipped.
      if (cardReaderInfo.isCapabilitiesSupported()) {
        Timber.tag(ReaderEarlyPowerupOpportunist.class.getSimpleName())
            .d("Sending powerup hint to %s reader %s (timeout = %ds)", cardReaderInfo.getReaderType(),
                reader.getId(), READER_POWERUP_TIMEOUT_SEC);
        reader.sendPowerupHint(READER_POWERUP_TIMEOUT_SEC);
      }
    }
  }

  private boolean canSendHintNow() {
    if (!features.isEnabled(Features.Feature.R12_EARLY_K400_POWERUP)) return false;
    // The timestamp is recorded only when true is returned; for example, a hint at uptime 10000
    // blocks further hints until uptime 15000.
    if (clock.getUptimeMillis() - lastHintSentTime >= CAN_RESEND_HINT_AFTER_MILLIS) {
      lastHintSentTime = clock.getUptimeMillis();
      return true;
    }
    return false;
  }
}

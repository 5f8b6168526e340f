/*
 * Turns card reader events into short HUD toasts through HudToaster: legacy reader connect,
 * disconnect by reader type, critical firmware updates, chip card reinsert and remove prompts, low
 * and dead battery, and a still-connecting warning. The boolean toast methods return the toaster's
 * own result, or false when a feature flag, the reader type or the microphone permission check
 * rules the toast out before the toaster is called. Battery toasts go through
 * ReaderBatteryStatusHandler. On the low-battery path, PaymentCounter and CardReaderHub decide
 * which readers are due a toast, and ReaderEventLogger records each one that is shown.
 */
package com.squareup.cardreader.dipper;

import android.app.Application;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreaders.CardReaderInfoUtilKt;
import com.squareup.cardreaders.Cardreader;
import com.squareup.cardreaders.CardreaderKt;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.Cardreaders.CardreadersState;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.protos.client.bills.CardData.ReaderType;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.util.Res;

import javax.inject.Inject;

import static com.squareup.cardreader.ui.R.string.hud_chip_reader_disconnected;
import static com.squareup.cardreader.ui.R.string.hud_contactless_chip_reader_disconnected;
import static com.squareup.cardreader.ui.R.string.hud_legacy_reader_connected;
import static com.squareup.cardreader.ui.R.string.hud_legacy_reader_disconnected;
import static com.squareup.cardreader.ui.R.string.please_wait;
import static com.squareup.cardreader.ui.R.string.secure_session_required_for_swipe_message;
import static com.squareup.cardreader.ui.R.string.smart_reader_updating;
import static com.squareup.cardreader.ui.R.string.swipe_card_to_charge;
import static com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_120;
import static com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_slash_120;
import static com.squareup.cardreader.vector.icons.R.drawable.icon_r12_reader_120;
import static com.squareup.cardreader.vector.icons.R.drawable.icon_r12_reader_slash_120;
import static com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING;
import static com.squareup.settings.server.Features.Feature.COUNTRY_PREFERS_EMV;
import static com.squareup.settings.server.Features.Feature.IGNORE_SYSTEM_PERMISSIONS;
import static com.squareup.settings.server.Features.Feature.USE_MAGSTRIPE_ONLY_READERS;
import static com.squareup.systempermissions.SystemPermission.MICROPHONE;
import static com.squareup.ui.cardreader.HudToasts.MUST_REINSERT_CARD_FOR_CHARGE;
import static com.squareup.ui.cardreader.HudToasts.MUST_REMOVE_CARD;

/**
 * Shows HUD toasts on a number of events:
 *
 * Low battery, dead battery and reader firmware updating
 *
 * Reader Connected and disconnected
 */
public class ReaderHudManager {
  private final Application application;
  private final HudToaster hudToaster;
  private final CardReaderHub cardReaderHub;
  private final PaymentCounter paymentCounter;
  private final ReaderBatteryStatusHandler readerBatteryStatusHandler;
  private final ReaderEventLogger readerEventLogger;
  private final Features features;
  private final Res res;
  private final StoredCardReaders storedCardReaders;
  private final Cardreaders cardreaders;

  @Inject
  public ReaderHudManager(Application application, CardReaderHub cardReaderHub,
      HudToaster hudToaster,
      PaymentCounter paymentCounter, ReaderBatteryStatusHandler readerBatteryStatusHandler,
      ReaderEventLogger readerEventLogger, Features features,
      Res res, StoredCardReaders storedCardReaders, Cardreaders cardreaders) {
    this.application = application;
    this.hudToaster = hudToaster;
    this.cardReaderHub = cardReaderHub;
    this.paymentCounter = paymentCounter;
    this.readerBatteryStatusHandler = readerBatteryStatusHandler;
    this.readerEventLogger = readerEventLogger;
    this.features = features;
    this.res = res;
    this.storedCardReaders = storedCardReaders;
    this.cardreaders = cardreaders;
  }

  /**
   * The checks short-circuit in order. With USE_MAGSTRIPE_ONLY_READERS off, or with
   * IGNORE_SYSTEM_PERMISSIONS off and no microphone permission, it returns false and the toaster
   * is never called. When COUNTRY_PREFERS_EMV is on, 0 is passed as the third argument in place of
   * the swipe_card_to_charge resource.
   */
  public boolean toastLegacyReaderConnected() {
    return features.isEnabled(USE_MAGSTRIPE_ONLY_READERS)
        && permissionsAllowToast()
        && hudToaster.toastShortHud(
        icon_audio_reader_120,
        hud_legacy_reader_connected,
        features.isEnabled(COUNTRY_PREFERS_EMV) ? 0 : swipe_card_to_charge);
  }

  /**
   * T2, MCR and X2 return false with no toast. R12 and R6 always toast, while UNENCRYPTED,
   * UNKNOWN, R4 and O1 toast only when permissionsAllowToast() passes. Any other ReaderType throws
   * IllegalArgumentException, and a null readerType throws NullPointerException at the switch. For
   * example, R6 gets hud_chip_reader_disconnected with the audio-reader slash icon, because
   * disconnected() sends every type except R12 and T2 to that icon.
   */
  public boolean toastReaderDisconnected(ReaderType readerType) {
    final int message;
    switch (readerType) {
      case T2:
      case MCR:
      case X2:
        return false;
      case R12:
        message = hud_contactless_chip_reader_disconnected;
        break;
      case R6:
        message = hud_chip_reader_disconnected;
        break;
      case UNENCRYPTED:
      case UNKNOWN:
      case R4:
      case O1:
        if (!permissionsAllowToast()) {
          return false;
        }
        message = hud_legacy_reader_disconnected;
        break;
      default:
        throw new IllegalArgumentException("Cannot handle " + readerType);
    }
    return hudToaster.toastShortHud(disconnected(readerType), message, 0);
  }

  /**
   * Looks up the nickname from the reader's address and type, puts it into the
   * smart_reader_updating phrase under the "reader" key, and uses please_wait as the second line.
   * hud() throws IllegalStateException for any type other than R12, T2 and R6, so callers must
   * pass only those readers.
   */
  public boolean toastCrucialFirmwareUpdate(CardReaderInfo cardReaderInfo) {
    String nickname =
        storedCardReaders.lookupNickname(cardReaderInfo.getAddress(), cardReaderInfo.getReaderType());
    CharSequence headerText = res.phrase(smart_reader_updating)
        .put("reader", nickname)
        .format();
    return hudToaster.toastShortHud(hud(cardReaderInfo.getReaderType()),
        headerText,
        res.getString(please_wait));
  }

  public boolean toastReinsertChipCardToCharge() {
    return hudToaster.toastShortHud(MUST_REINSERT_CARD_FOR_CHARGE);
  }

  public boolean toastRemoveChipCard() {
    return hudToaster.toastShortHud(MUST_REMOVE_CARD);
  }

  public void toastIfAnyReaderBatteryLow() {
    // blockingFirst() blocks the calling thread until the state stream emits, then works on that
    // one snapshot. Readers that appear later are not seen until the next call.
    CardreadersState cardreadersState = cardreaders.getCardreadersState().blockingFirst();
    for (Cardreader cardreader : cardreadersState.getAllCardreaders()) {
      CardReaderId id = cardReaderHub.findCardReader(cardreader.getIdentifier());
      // PaymentCounter decides whether this reader is due a power HUD. The reader is marked as
      // shown only after a toast actually appears, so a reader whose battery is not low stays due
      // on the next call.
      if (paymentCounter.shouldDisplayPowerHud(id)) {
        boolean batteryToasted = readerBatteryStatusHandler.toastBatteryLevelIfLow(cardreader);
        if (!batteryToasted) {
          continue;
        }
        // Logging runs before powerHudDisplayed, and both run only for readers whose toast was
        // shown.
        readerEventLogger.logBatteryHud(cardReaderHub.getCardReader(id).getCardReaderInfo());
        paymentCounter.powerHudDisplayed(id);
      }
    }
  }

  /**
   * Unlike toastBatteryStatus, this toasts only when the reader reports a dead battery.
   */
  public void toastIfBatteryDead(Cardreader cardreader) {
    if (CardreaderKt.isBatteryDead(cardreader)) {
      toastBatteryStatus(cardreader);
    }
  }

  public void toastIfBatteryDead(CardReaderInfo cardReaderInfo) {
    // A CardReaderInfo with no matching Cardreader in cardreaders produces no toast.
    Cardreader cardreader = CardReaderInfoUtilKt.getCardreader(cardReaderInfo, cardreaders);
    if (cardreader != null) {
      toastIfBatteryDead(cardreader);
    }
  }

  public void toastBatteryStatus(Cardreader cardreader) {
    // Applies no low or dead check of its own; what the level toast shows is left to
    // ReaderBatteryStatusHandler.
    readerBatteryStatusHandler.toastBatteryLevel(cardreader);
  }

  public void toastReaderStillConnecting(@StringRes int message) {
    // The caller's string resource becomes the header under a warning glyph, with the
    // secure-session message as the second line. The toaster's result is discarded.
    hudToaster.toastShortHud(CIRCLE_WARNING, message, secure_session_required_for_swipe_message);
  }

  /**
   * IGNORE_SYSTEM_PERMISSIONS bypasses the check entirely; otherwise the application must hold the
   * microphone permission.
   */
  private boolean permissionsAllowToast() {
    return features.isEnabled(IGNORE_SYSTEM_PERMISSIONS)
        || MICROPHONE.hasPermission(application);
  }

  /**
   * Only R12, T2 and R6 have an icon here. Every other type falls out of the switch to the
   * IllegalStateException.
   */
  private static @DrawableRes int hud(ReaderType readerType) {
    switch (readerType) {
      case R12:
      case T2:
        return icon_r12_reader_120;
      case R6:
        return icon_audio_reader_120;
    }
    throw new IllegalStateException("Cannot create hud for: " + readerType);
  }

  /**
   * Unlike hud(), this never throws for a non-null type: everything except R12 and T2 gets the
   * audio-reader slash icon.
   */
  private static @DrawableRes int disconnected(ReaderType readerType) {
    switch (readerType) {
      case R12:
      case T2:
        return icon_r12_reader_slash_120;
      default:
        return icon_audio_reader_slash_120;
    }
  }
}

/*
 * Answers readiness and capability questions about the readers the hub currently holds. Most
 * checks gather each reader's info through getCardReaderInfos, reduce them with the static
 * connectedReaderCapabilities into an EnumSet of flags, and test that set; other checks loop over
 * the hub's readers directly. glyphForAttachedReaders turns the hub's info stream into one icon
 * per change. The public static READER_TYPE_IS_SUPPORTED flag is shared mutable state read by
 * every capability filter at the moment it is tested.
 */
package com.squareup.cardreader;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.bills.CardData;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CardReaderHubUtils {

  /**
   * Defaults to false. The filter lambdas return this value for every reader type, and a true
   * result makes connectedReaderCapabilities skip the reader, so setting it true makes every
   * capability check below see no readers and return false.
   */
  public static boolean READER_TYPE_IS_SUPPORTED;
  public static boolean READER_TYPE_IS_IGNORED = true;

  public enum ConnectedReaderCapabilities {
    SUPPORTS_SWIPE, SUPPORTS_DIP_AND_HAS_SS, SUPPORTS_TAP_AND_HAS_SS, SUPPORTS_FELICA,
    SUPPORTS_TAP_AND_IS_IN_PAYMENT, SUPPORTS_EXTERNAL_TAP_AND_HAS_SS, SUPPORTS_ECR_TAP
  }

  private final CardReaderHub cardReaderHub;

  @Inject public CardReaderHubUtils(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  /**
   * Returns the first reader in hub iteration order whose info reports audio, or null when none
   * does.
   */
  public CardReaderInfo maybeGetAudioReader() {
    for (CardReader r : cardReaderHub.getCardReaders()) {
      CardReaderInfo i = r.getCardReaderInfo();
      if (i.isAudio()) {
        return i;
      }
    }

    return null;
  }

  /**
   * Readers with a null address are skipped, so bleBond is only dereferenced once a reader with an
   * address is found; returns the first match or null.
   */
  public CardReaderInfo maybeGetBleReader(WirelessConnection bleBond) {
    for (CardReader r : cardReaderHub.getCardReaders()) {
      CardReaderInfo i = r.getCardReaderInfo();
      if (i.getAddress() != null && i.getAddress().equals(bleBond.getAddress())) {
        return i;
      }
    }

    return null;
  }

  /**
   * True when any one reader can dip or tap with a secure session, a valid TMS country code and no
   * blocking firmware update.
   */
  public boolean isPaymentReadySmartReaderConnected() {
    EnumSet<ConnectedReaderCapabilities> deviceCapabilities =
        connectedReaderCapabilities(getCardReaderInfos(), readerType -> READER_TYPE_IS_SUPPORTED);
    return deviceCapabilities.contains(ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS) ||
        deviceCapabilities.contains(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS);
  }

  public boolean isDipSupportedOnConnectedReader() {
    EnumSet<ConnectedReaderCapabilities> deviceCapabilities =
        connectedReaderCapabilities(getCardReaderInfos(), readerType -> READER_TYPE_IS_SUPPORTED);
    return deviceCapabilities.contains(ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS);
  }

  /**
   * This function relies on a flag to determine whether a dip capable reader or a smart reader is
   * connected.
   */
  public boolean isEmvCapableReaderPresent(boolean useDipOnlyDefinitionOfEmvCapable) {
    // Passing true accepts only dip-capable readers; passing false also accepts readers that can
    // only tap.
    return useDipOnlyDefinitionOfEmvCapable ? isDipSupportedOnConnectedReader()
        : isPaymentReadySmartReaderConnected();
  }

  public boolean isPaymentReadyFelicaReaderConnected() {
    EnumSet<ConnectedReaderCapabilities> deviceCapabilities =
        connectedReaderCapabilities(getCardReaderInfos(), readerType -> READER_TYPE_IS_SUPPORTED);
    return deviceCapabilities.contains(ConnectedReaderCapabilities.SUPPORTS_FELICA);
  }

  /**
   * Counts readers that tap and are mid-payment even without a secure session.
   */
  public boolean hasPaymentStartedOnContactlessReader() {
    EnumSet<ConnectedReaderCapabilities> deviceCapabilities =
        connectedReaderCapabilities(getCardReaderInfos(), readerType -> READER_TYPE_IS_SUPPORTED);
    return deviceCapabilities.contains(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_IS_IN_PAYMENT);
  }

  /**
   * Returns true if at least one tappable reader has a card inserted.
   */
  public boolean isCardInsertedOnAnyContactlessReader() {
    // Null readers are skipped, and unlike the capability checks this neither applies the type
    // filter nor requires a secure session.
    for (CardReader r : cardReaderHub.getCardReaders()) {
      if (r != null && r.getCardReaderInfo().supportsTaps() && r.getCardReaderInfo()
          .isCardPresent()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any R6 returns false at once, whatever other readers are attached; otherwise the result is
   * true only if at least one R12 is present. For example, [R4, R12] gives true, [R12, R6] gives
   * false, and no readers gives false. A reader type outside the listed cases throws.
   */
  public boolean canSwipeChipCardsWithConnectedReaders() {
    boolean swipeChip = false;
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      switch (reader.getCardReaderInfo().getReaderType()) {
        case UNKNOWN:
        case KEYED:
          // Cannot swipe chip cards if no hardware reader is connected.
        case UNENCRYPTED:
        case O1:
        case S1:
        case R4:
        case ENCRYPTED_KEYED:
        case X2:
        case T2:
        case MCR:
          break;
        case R6:
          // If an R6 is attached, we can't swipe chip cards
          return false;
        case R12:
          swipeChip = true;
          break;
        default:
          // Should not get here
          throw new IllegalArgumentException(
              "Unknown reader type, not sure if we can swipe chip cards");
      }
    }
    return swipeChip;
  }

  /**
   * A single Square Terminal among the readers is enough to return false; with no readers this
   * returns true.
   */
  public boolean canStartNfcMonitoringInOrderTicket() {
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      if (reader.getCardReaderInfo().isSquareTerminal()) {
        return false;
      }
    }
    return true;
  }

  public Observable<GlyphTypeface.Glyph> glyphForAttachedReaders() {
    return cardReaderHub.cardReaderInfos().compose(asCommonReaderGlyph());
  }

  /**
   * Flags are unioned across all readers, so the set says a capability exists somewhere but not on
   * which reader. Swipe needs only a valid TMS country code; dip, tap, FeliCa and external tap
   * also need a secure session and no blocking firmware update; the in-payment tap flag needs no
   * session; ECR needs only ECR support. Example: one reader tapping with a session and a valid
   * code plus another swiping with a valid code gives {SUPPORTS_SWIPE, SUPPORTS_TAP_AND_HAS_SS}.
   */
  public static EnumSet<ConnectedReaderCapabilities> connectedReaderCapabilities(
      Collection<CardReaderInfo> cardReaderInfoCollection, Predicate<CardData.ReaderType> filter) {
    EnumSet<ConnectedReaderCapabilities> capabilities =
        EnumSet.noneOf(ConnectedReaderCapabilities.class);

    for (CardReaderInfo readerInfo : cardReaderInfoCollection) {
      // Null infos are skipped rather than failing the whole check.
      if (readerInfo == null) {
        continue;
      }
      boolean isReaderTypeFiltered;
      try {
        // The RxJava Predicate.test declares a checked Exception, so any failure is rethrown
        // unchecked and aborts the whole check.
        isReaderTypeFiltered = filter.test(readerInfo.getReaderType());
      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      // A true filter result excludes the reader from every flag.
      if (isReaderTypeFiltered) {
        continue;
      }

      if (readerInfo.supportsSwipes() && readerInfo.hasValidTmsCountryCode()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_SWIPE);
      }

      if (readerInfo.supportsDips()
          && readerInfo.hasSecureSession()
          && readerInfo.hasValidTmsCountryCode()
          && !readerInfo.isFirmwareUpdateBlocking()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS);
      }

      if (readerInfo.supportsTaps()
          && readerInfo.hasSecureSession()
          && readerInfo.hasValidTmsCountryCode()
          && !readerInfo.isFirmwareUpdateBlocking()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS);
      }

      if (readerInfo.supportsFelicaCards() && readerInfo.hasSecureSession() && readerInfo
          .hasValidTmsCountryCode() && !readerInfo.isFirmwareUpdateBlocking()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_FELICA);
      }

      // A tap payment in progress does not depend on the secure session state
      if (readerInfo.supportsTaps() && readerInfo.isInPayment()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_IS_IN_PAYMENT);
      }
      // External tap readers count only with a secure session, like SUPPORTS_TAP_AND_HAS_SS
      if (readerInfo.supportsExternalTap() && readerInfo.hasSecureSession()
          && readerInfo.hasValidTmsCountryCode()
          && !readerInfo.isFirmwareUpdateBlocking()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS);
      }
      if (readerInfo.supportsEcr()) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_ECR_TAP);
      }
    }

    return capabilities;
  }

  /**
   * Collects each reader's info into a new list in hub order, for the static capability reduction.
   */
  private Collection<CardReaderInfo> getCardReaderInfos() {
    List<CardReaderInfo> cardReaderInfoCollection = new ArrayList<>();
    for (CardReader cr : cardReaderHub.getCardReaders()) {
      cardReaderInfoCollection.add(cr.getCardReaderInfo());
    }
    return cardReaderInfoCollection;
  }

  /**
   * Per emission, tappable readers take precedence, and a reader that taps is never also counted
   * as dippable. Sets collapse readers by type, so two R12s count as one type and give HUD_R12.
   * Exactly one tappable type gives that type's glyph, two or more give CIRCLE_CONTACTLESS, and
   * with no tappable readers exactly one dippable type gives its glyph. distinctUntilChanged drops
   * repeats of the same glyph.
   */
  private static ObservableTransformer<Collection<CardReaderInfo>, GlyphTypeface.Glyph> asCommonReaderGlyph() {
    return incoming -> incoming.map(readerInfos -> {
      Set<CardData.ReaderType> tappableReaders = new HashSet<>();
      Set<CardData.ReaderType> dippableReaders = new HashSet<>();

      for (CardReaderInfo info : readerInfos) {
        if (info.supportsTaps()) {
          tappableReaders.add(info.getReaderType());
        } else if (info.supportsDips()) {
          dippableReaders.add(info.getReaderType());
        }
      }

      if (!tappableReaders.isEmpty()) {
        if (tappableReaders.size() == 1) {
          // The set holds exactly one element here, so the first array slot is that reader type.
          return glyphForTappableReaderType((CardData.ReaderType) tappableReaders.toArray()[0]);
        } else {
          return GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
        }
      } else if (dippableReaders.size() == 1) {
        return glyphForDippableReaderType((CardData.ReaderType) dippableReaders.toArray()[0]);
      }

      // Reached with no tappable or dippable readers, or with several dippable types.
      return GlyphTypeface.Glyph.HUD_R4_READER;
    }).distinctUntilChanged();
  }

  /**
   * Only R12 gets a dedicated glyph; every other tappable type, listed or not, maps to the
   * contactless circle.
   */
  private static GlyphTypeface.Glyph glyphForTappableReaderType(CardData.ReaderType readerType) {
    switch (readerType) {
      case X2:
        return GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
      case T2:
        return GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
      case R12:
        return GlyphTypeface.Glyph.HUD_R12;
      default:
        return GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
    }
  }

  /**
   * Returns the glyph for a reader that supports dips.
   */
  private static GlyphTypeface.Glyph glyphForDippableReaderType(CardData.ReaderType readerType) {
    // R6 maps to the R6 glyph and any other dippable type falls back to the R4 glyph.
    if (readerType == CardData.ReaderType.R6) {
      return GlyphTypeface.Glyph.HUD_R6_READER;
    } else {
      return GlyphTypeface.Glyph.HUD_R4_READER;
    }
  }
}

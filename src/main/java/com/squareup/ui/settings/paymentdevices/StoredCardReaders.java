package com.squareup.ui.settings.paymentdevices;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settings.Preferences;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.ui.settings.paymentdevices.pairing.LastFourDigits;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>Stores info about card readers the user has paired, and provides methods for adding them or
 * looking them up.
 */
@Deprecated
public class StoredCardReaders {
  private final CardReaderMessages cardReaderMessages;
  /**
   * Keyed by reader MAC address. Every write below replaces the whole map with set(), so
   * subscribers to savedCardReaders() see each change as a new map value.
   */
  private final Preference<Map<String, SavedCardReader>> savedCardReader;

  @Inject
  public StoredCardReaders(CardReaderMessages cardReaderMessages,
      @SavedCardReader.SavedCardReaderStore
      final Preference<Map<String, SavedCardReader>> savedCardReader) {
    this.cardReaderMessages = cardReaderMessages;
    this.savedCardReader = savedCardReader;
  }

  /**
   * Returns a map of card reader addresses -> stored card reader,
   * for all readers we currently know about.
   */
  public Map<String, SavedCardReader> getSavedCardReaders() {
    return savedCardReader.get();
  }

  public void clear() {
    // Stores an empty map rather than null, so later get().get(address) lookups still have a map
    // to query.
    savedCardReader.set(Collections.<String, SavedCardReader>emptyMap());
  }

  /**
   * An observable providing access to all currently known card readers.
   */
  Observable<Map<String, SavedCardReader>> savedCardReaders() {
    return savedCardReader.asObservable();
  }

  /**
   * Adds a wireless reader only when its address is not stored yet. An existing entry, including
   * any nickname the user gave it, is kept as it is. New entries get the default R12 name, and
   * only connection type 1 is recorded as Bluetooth Classic.
   */
  void addOrUpdateStoredWirelessReader(WirelessConnection readerInfo) {
    boolean isBluetoothClassic = readerInfo.getType() == 1;
    String readerName = cardReaderMessages.getDefaultCardReaderName(CardData.ReaderType.R12);
    String serialNumberLast4 = LastFourDigits.getLastDigitsAsSerialNumber(readerInfo.getName());
    String macAddress = readerInfo.getAddress();
    SavedCardReader reader = savedCardReader.get().get(macAddress);
    if (reader != null) {
      // Already stored; leave the existing entry untouched.
      return;
    }
    SavedCardReader info = new SavedCardReader.Builder()
        .name(readerName)
        .serialNumberLast4(serialNumberLast4)
        .macAddress(macAddress)
        .isBluetoothClassic(isBluetoothClassic)
        .build();
    Map<String, SavedCardReader> updated = Preferences.toMutableMap(savedCardReader);
    updated.put(macAddress, info);
    savedCardReader.set(updated);
  }

  /**
   * Unknown addresses are ignored, so this never creates an entry.
   */
  void updateLastConnectionSuccess(String macAddress, long timestampMillis) {
    SavedCardReader storedReader = savedCardReader.get().get(macAddress);
    if (storedReader == null) {
      return;
    }
    SavedCardReader updated =
        storedReader
            .buildUpon()
            .lastConnectionSuccessUtcMillis(timestampMillis)
            .build();
    Map<String, SavedCardReader> updateMap = Preferences.toMutableMap(savedCardReader);
    updateMap.put(macAddress, updated);
    savedCardReader.set(updateMap);
  }


  /**
   * Does nothing for an unknown address or a null version. It also skips the write when the
   * version already matches, so subscribers are not told about an unchanged value.
   */
  void updateFirmwareVersionIfDifferent(String macAddress, String firmwareVersion) {
    SavedCardReader storedReader = savedCardReader.get().get(macAddress);
    if (storedReader == null) {
      return;
    }
    if (!Objects.eq(storedReader.firmwareVersion, firmwareVersion) && firmwareVersion != null) {
      SavedCardReader updated =
          storedReader
              .buildUpon()
              .firmwareVersion(firmwareVersion)
              .build();
      Map<String, SavedCardReader> updateMap = Preferences.toMutableMap(savedCardReader);
      updateMap.put(macAddress, updated);
      savedCardReader.set(updateMap);
    }
  }

  void updateHardwareSerialNumberIfNull(String macAddress, String hardwarSerialNumber) {
    SavedCardReader storedReader = savedCardReader.get().get(macAddress);
    if (storedReader == null) {
      return;
    }
    // Set once: a serial number that is already stored is never replaced here.
    if (storedReader.hardwareSerialNumber == null) {
      SavedCardReader updated =
          storedReader.buildUpon().hardwareSerialNumber(hardwarSerialNumber).build();
      Map<String, SavedCardReader> updateMap = Preferences.toMutableMap(savedCardReader);
      updateMap.put(macAddress, updated);
      savedCardReader.set(updateMap);
    }
  }

  /**
   * Unlike the wireless path, this overwrites an existing entry. It starts from that entry, so
   * fields not set here, such as the last connection time, survive. Name and last four digits come
   * from the stored entry when there is one.
   */
  void addOrUpdateStoredReader(CardReaderInfo reader) {
    String readerName = lookupNickname(reader.getAddress(), reader.getReaderType());
    String serialNumberLast4 = lookupSerialNumberLast4(reader);

    String macAddress = reader.getAddress();
    String hardwareSerialNumber = reader.getHardwareSerialNumber();

    // The lookups above run before this check. The throw keeps a null key out of the stored map.
    if (macAddress == null) {
      throw new IllegalArgumentException("Can't store a connected audio reader");
    }

    SavedCardReader existing = savedCardReader.get().get(macAddress);
    SavedCardReader.Builder builder;
    if (existing != null) {
      builder = existing.buildUpon();
    } else {
      builder = new SavedCardReader.Builder();
      builder.macAddress(macAddress);
    }
    // A null firmware version keeps the stored one instead of clearing it.
    if (reader.getFirmwareVersion() != null) {
      builder.firmwareVersion(reader.getFirmwareVersion());
    }
    // The hardware serial number is taken from the reader as given, even when it is null.
    SavedCardReader info =
        builder
            .name(readerName)
            .serialNumberLast4(serialNumberLast4)
            .isBluetoothClassic(false)
            .hardwareSerialNumber(hardwareSerialNumber)
            .build();
    Map<String, SavedCardReader> updated = Preferences.toMutableMap(savedCardReader);
    updated.put(macAddress, info);
    savedCardReader.set(updated);
  }

  /**
   * Renames the stored card reader.  If the name was changed,
   * this returns true and the updated info is stored silently.
   * If the name matched already, we do nothing and this
   * returns false.
   */
  public boolean updateStoredReaderName(String cardReaderAddress, String readerNickname) {
    Map<String, SavedCardReader> updateMap = Preferences.toMutableMap(savedCardReader);
    // The address must already be stored.
    SavedCardReader reader = Preconditions.nonNull(savedCardReader.get().get(cardReaderAddress));

    if (Objects.eq(reader.name, readerNickname)) return false;
    updateMap.put(cardReaderAddress, reader.buildUpon().name(readerNickname).build());
    savedCardReader.set(updateMap);
    return true;
  }

  /** Removes the stored info about the reader with this address. */
  void removeStoredReader(String cardReaderAddress) {
    // Removing an address that is not stored still writes the map back.
    Map<String, SavedCardReader> updateMap = Preferences.toMutableMap(savedCardReader);
    updateMap.remove(cardReaderAddress);
    savedCardReader.set(updateMap);
  }

  /**
   * Returns the stored "nickname" for the reader at this address,
   * or the default name for its reader type if none is stored.
   */
  public String lookupNickname(String cardReaderAddress, CardData.ReaderType readerType) {
    SavedCardReader info = savedCardReader.get().get(cardReaderAddress);
    return info != null ? info.name : cardReaderMessages.getDefaultCardReaderName(readerType);
  }

  /**
   * Returns the locally stored serial number, or one materialized from the reader's name if we
   * don't have one stored.
   */
  private String lookupSerialNumberLast4(CardReaderInfo reader) {
    SavedCardReader storedReader = savedCardReader.get().get(reader.getAddress());

    // A stored entry wins even when its serialNumberLast4 is null. Only a missing entry falls back
    // to the digits parsed from the reader name.
    return (storedReader != null)
            ? storedReader.serialNumberLast4
            : LastFourDigits.getLastDigitsAsSerialNumber(reader.getReaderName());
  }

}

/*
 * Turns reader hardware types and reader state levels into display strings using Res string
 * resources. Several methods build "name plus serial number" text through two private overloads,
 * which fill a phrase resource's "name" and "serial_number" placeholders. When a
 * WirelessConnection is given, the serial is the trailing word characters of its device name,
 * extracted by LastFourDigits. Reader types a switch does not list throw
 * UnsupportedOperationException or IllegalStateException. For T2 the text is a fixed English
 * literal rather than a resource.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cardreader.R;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.protos.client.bills.CardData;
import com.squareup.ui.settings.paymentdevices.ReaderState;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Provides localized data associated with a given {@link com.squareup.ui.settings.paymentdevices.ReaderState}.
 */
public class CardReaderMessages {

  private final Res res;

  @Inject public CardReaderMessages(Res res) {
    this.res = res;
  }

  /**
   * For R12, the nickname is used when present, otherwise the default contactless-and-chip name.
   * That base name is combined with serialNumberLast4 through pairing_list_row_text only when the
   * serial is known. Every other type maps to a fixed string.
   */
  public CharSequence getCardReaderRowName(ReaderState readerState) {
    switch (readerState.getReaderType()) {
      case R12:
        String r12BaseName = readerState.nickname == null
            ? res.getString(R.string.square_reader_contactless_chip)
            : readerState.nickname;
        if (readerState.serialNumberLast4 != null) {
          return getNameSerialNumMessage(r12BaseName, readerState.serialNumberLast4,
              com.squareup.cdx.blepairing.R.string.pairing_list_row_text);
        } else {
          return r12BaseName;
        }
      // This switch also lists MCR, KEYED and ENCRYPTED_KEYED, which getDefaultCardReaderName does
      // not list.
      case R6:
        return res.getString(R.string.square_reader_chip);
      case UNKNOWN:
        return res.getString(R.string.square_reader_magstripe);
      case O1:
      case R4:
      case KEYED:
      case ENCRYPTED_KEYED:
      case UNENCRYPTED:
        return res.getString(R.string.square_reader_magstripe);
      case T2:
        return "T2";
      case MCR:
        return res.getString(R.string.square_reader_phone);
      default:
        throw new UnsupportedOperationException("Unknown ReaderType: " + readerState.getReaderType());
    }
  }

  /**
   * Unlike getCardReaderRowName, R12 maps to the Bluetooth reader name here and no nickname or
   * serial is added. Types not listed, such as MCR or KEYED, throw.
   */
  public String getDefaultCardReaderName(CardData.ReaderType readerType) {
    switch (readerType) {
      case R12:
        return res.getString(R.string.square_reader_bluetooth);
      case R6:
        return res.getString(R.string.square_reader_chip);
      case O1:
      case R4:
      case UNENCRYPTED:
        return res.getString(R.string.square_reader_magstripe);
      case UNKNOWN:
        return res.getString(R.string.square_reader_magstripe);
      case T2:
        return "T2";
      default:
        throw new UnsupportedOperationException("Unknown ReaderType: " + readerType);
    }
  }

  /**
   * The switch is on the state type's level, not on the type itself. Any level not listed falls
   * out of the switch to the exception below.
   */
  public CharSequence getCardReaderStatusDescription(ReaderState.Type readerStateType) {
    switch (readerStateType.level) {
      case READER_CONNECTING:
        return res.getString(R.string.reader_detail_status_connecting_value);
      case READER_DISCONNECTED:
        return res.getString(R.string.reader_detail_status_unavailable_value);
      case READER_PERMISSION_MISSING:
        return res.getString(R.string.reader_detail_status_permission_needed);
      case READER_READY:
        return res.getString(R.string.reader_detail_status_ready_value);
      case READER_FAILED:
        return res.getString(R.string.reader_detail_status_failed_value);
      case READER_UPDATING:
        return res.getString(R.string.reader_detail_status_updating_value);
    }
    throw new UnsupportedOperationException("Unknown card reader state: " + readerStateType);
  }

  public CharSequence getAcceptedPaymentTypes(CardData.ReaderType readerType) {
    switch (readerType) {
      case UNKNOWN:
        return res.getString(R.string.reader_detail_accepts_legacy);
      case O1:
      case R4:
      case UNENCRYPTED:
        return res.getString(R.string.reader_detail_accepts_legacy);
      case R6:
        return res.getString(R.string.reader_detail_accepts_r6_value);
      case R12:
        return res.getString(R.string.reader_detail_accepts_r12_value);
      case T2:
        return "T2";
      default:
        throw new UnsupportedOperationException("Unknown reader type: " + readerType);
    }
  }

  /**
   * R6 is grouped with the legacy readers as a headset connection. Only R12 reports Bluetooth.
   */
  public CharSequence getCardReaderConnectionType(CardData.ReaderType readerType) {
    switch (readerType) {
      case UNKNOWN:
        return res.getString(R.string.reader_detail_connection_headset);
      case O1:
      case R4:
      case UNENCRYPTED:
        return res.getString(R.string.reader_detail_connection_headset);
      case R6:
        return res.getString(R.string.reader_detail_connection_headset);
      case R12:
        return res.getString(R.string.reader_detail_connection_bluetooth);
      case T2:
        return "Built-in";
      default:
        throw new UnsupportedOperationException("Unknown reader type: " + readerType);
    }
  }

  public String getScanResultRowTitle(WirelessConnection reader, String readerTypePrefix) {
    return getNameSerialNumMessage(readerTypePrefix, reader,
        com.squareup.cdx.blepairing.R.string.pairing_list_row_text);
  }

  /**
   * This works only for R12, because getNameString throws IllegalStateException for every other
   * type.
   */
  public String getProgressTitle(CardData.ReaderType readerType, WirelessConnection wirelessConnection) {
    return getNameSerialNumMessage(getNameString(readerType), wirelessConnection,
        com.squareup.cdx.blepairing.R.string.pairing_progress_title);
  }

  public String getAlreadyBondedMessage(WirelessConnection wirelessConnection) {
    return getNameSerialNumMessage(
        res.getString(com.squareup.cdx.blepairing.R.string.smart_reader_contactless_and_chip_name),
        wirelessConnection, R.string.ble_pairing_already_bonded_message);
  }

  public String getPairingFailureMessage(CardData.ReaderType readerType, WirelessConnection wirelessConnection) {
    // The name is resolved before the switch, so a non-R12 type throws from getNameString before
    // the default case is reached.
    String name = getNameString(readerType);
    switch (readerType) {
      case R12:
        return getNameSerialNumMessage(name, wirelessConnection,
            com.squareup.cdx.blepairing.R.string.ble_pairing_failed_message);
      default:
        throw new IllegalStateException("Unknown reader type: " + readerType);
    }
  }

  public String getConfirmationTitle(WirelessConnection reader, String readerTypePrefix) {
    return getNameSerialNumMessage(readerTypePrefix, reader,
        com.squareup.cdx.blepairing.R.string.pairing_confirmation_title);
  }

  /**
   * The serial is taken from the end of the given title string, not from the device. For example,
   * a title ending in "7F2A" yields "7F2A", and a title ending in a non-word character yields "".
   */
  public String getConfirmationContent(String progressTitle) {
    String serialNumber = LastFourDigits.getLastDigitsAsSerialNumber(progressTitle);
    return res.phrase(com.squareup.cdx.blepairing.R.string.pairing_confirmation_message)
              .put("serial_number", serialNumber)
              .format().toString();
  }

  /**
   * The serial comes from the device's reported name. For example, a name of "Reader AB12" gives
   * "AB12". A null name gives "".
   */
  private String getNameSerialNumMessage(String name, WirelessConnection btDevice, int messageId) {
    return getNameSerialNumMessage(name, LastFourDigits.getLastDigitsAsSerialNumber(btDevice.getName()), messageId);
  }

  /**
   * Null name or serial values are replaced with "" before they are put into the phrase, so the
   * placeholders are always filled with a string.
   */
  private String getNameSerialNumMessage(String name, String serialNum, int messageId) {
    String safeName = name == null ? "" : name;
    String safeSerialNum = serialNum == null ? "" : serialNum;
    return res.phrase(messageId)
              .put("name", safeName)
              .put("serial_number", safeSerialNum)
              .format().toString();
  }

  private String getNameString(CardData.ReaderType readerType) {
    switch (readerType) {
      case R12:
        return res.getString(com.squareup.cdx.blepairing.R.string.smart_reader_contactless_and_chip_name);
      default:
        throw new IllegalStateException("Unknown reader type: " + readerType);
    }
  }
}

/*
 * Describes one reader analytics event for the event stream, filled in through a mutable Builder.
 * eventBuilder starts a builder with the event name; forCardReaderInfo, forWirelessConnection,
 * lookingToPair and errorType then fill fields, and a later call overwrites fields an earlier one
 * set. build copies the builder's fields into the event's final fields. logAnalytics writes the
 * event's toString to the debug log and then passes the event to Analytics.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.CardData;

import timber.log.Timber;

public class PairingEvent extends EventStreamEvent {
  public final String name;
  public final String hardwareSerialNumberLast4;
  public final String firmwareVersion;
  public final String macAddress;
  public final boolean lookingToPair;
  public final CardReaderInfo.ConnectionType connectionType;
  public final CardData.ReaderType readerType;

  public final String error;

  public PairingEvent(Builder builder) {
    // The event name goes to the superclass as well as into the local field.
    super(EventStream.Name.READER, builder.name);

    this.name = builder.name;
    this.readerType = builder.readerType;
    this.lookingToPair = builder.lookingToPair;
    this.hardwareSerialNumberLast4 = builder.hardwareSerialNumberLast4;
    this.firmwareVersion = builder.firmwareVersion;
    this.macAddress = builder.macAddress;
    this.connectionType = builder.connectionType;
    this.error = builder.error;
  }

  @Override public String toString() {
    // A null error is left out entirely and null reader or connection types print as UNKNOWN. A
    // null serial or address prints as "null", and firmwareVersion and lookingToPair are not
    // printed. Example: "R12 BLE READER: name; Failed to bond; 1234, address".
    String error = this.error == null ? "" : this.error + "; ";
    String readerType = this.readerType == null ? "UNKNOWN" : this.readerType.toString();
    String connectionType =
        this.connectionType == null ? "UNKNOWN" : this.connectionType.toString();

    return readerType + " " + connectionType + " " + EventStream.Name.READER + ": " + name + "; "
        + error + hardwareSerialNumberLast4 + ", " + macAddress;
  }

  public static Builder eventBuilder(ReaderEventName name) {
    return new Builder().readerEventName(name);
  }

  public static void logAnalytics(PairingEvent event, Analytics analytics) {
    Timber.tag("PairingEvent").d("To EventStream: %s", event);
    analytics.logEvent(event);
  }

  public static class Builder {
    public String name;
    public boolean lookingToPair;
    public String error;
    public String hardwareSerialNumberLast4;
    public String firmwareVersion;
    public String macAddress;
    public CardReaderInfo.ConnectionType connectionType;
    public CardData.ReaderType readerType;

    /**
     * readerEventName ignores null, so name stays null until a real name is given; lookingToPair
     * starts false.
     */
    public Builder() {
      readerEventName(null);
      lookingToPair(false);
    }

    public Builder readerEventName(ReaderEventName name) {
      // A null name keeps any name set earlier.
      if (name != null) {
        this.name = name.value;
      }

      return this;
    }

    /**
     * A null info leaves every field as it was.
     */
    public Builder forCardReaderInfo(CardReaderInfo info) {
      if (info != null) {
        // The serial's last digits are taken from the reader name, not from a separate serial
        // field.
        this.hardwareSerialNumberLast4 = LastFourDigits.getLastDigitsAsSerialNumber(info.getReaderName());
        this.firmwareVersion = info.getFirmwareVersion();
        this.macAddress = info.getAddress();
        this.connectionType = info.getConnectionType();
        this.readerType = info.getReaderType();
      }

      return this;
    }

    public Builder forWirelessConnection(WirelessConnection wirelessConnection) {
      if (wirelessConnection != null) {
        hardwareSerialNumberLast4 =
            LastFourDigits.getLastDigitsAsSerialNumber(wirelessConnection.getName());
        macAddress = wirelessConnection.getAddress();

        // Types 2 and 3 map to BLE and R12; any other type records UNKNOWN for both and logs the
        // raw value. Unlike forCardReaderInfo, this never touches firmwareVersion.
        int wirelessConnectionType = wirelessConnection.getType();
        switch (wirelessConnectionType) {
          case 2:
          case 3:
            connectionType = CardReaderInfo.ConnectionType.BLE;
            readerType = CardData.ReaderType.R12;
            break;
          default:
            connectionType = CardReaderInfo.ConnectionType.UNKNOWN;
            readerType = CardData.ReaderType.UNKNOWN;
            Timber.tag("PairingEvent").d("Unknown BluetoothDevice type: %s", wirelessConnection.getType());
            break;
        }
      }

      return this;
    }

    public Builder lookingToPair(boolean lookingToPair) {
      this.lookingToPair = lookingToPair;
      return this;
    }

    /**
     * A null error type keeps any error set earlier.
     */
    public Builder errorType(BleErrorType errorType) {
      if (errorType != null) {
        error = errorToString(errorType);
      }

      return this;
    }

    private static String errorToString(BleErrorType type) {
      switch (type) {
        case UNKNOWN_ERROR_TYPE:
          return "Unknown error";
        case SERVICE_VERSION_INCOMPATIBLE:
          return "Service version incompatible; Application update required.";
        case TIMEOUT:
          return "Device timeout while trying to connect to reader";
        case UNABLE_TO_CREATE_BOND:
          return "Failed to bond";
        default:
          // Any BleErrorType value without a case here throws AssertionError, so each new enum
          // constant needs its own message.
          throw new AssertionError("Unknown error type unexpected! " + type);
      }
    }

    public PairingEvent build() {
      return new PairingEvent(this);
    }
  }
}

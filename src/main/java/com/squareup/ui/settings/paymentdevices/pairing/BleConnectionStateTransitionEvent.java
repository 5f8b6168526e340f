/*
 * Collects the details of one Bluetooth LE reader connection state change into an event for the
 * READER event stream. Callers fill a mutable Builder through chained setters and then call
 * build(), whose constructor copies every builder field into a public final field of the same
 * name. A few setters convert their input on the way in: reader event names and no-reconnect
 * reasons become strings, and one RSSI statistics object fills five fields at once. The
 * constructor unwraps the reader id to its numeric id. Any setter that is never called leaves its
 * field null, except the primitive secondsSinceLastLCRCommunication, which stays 0.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardReaderBatteryInfo;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.NoReconnectReason;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.internet.InternetConnection;
import com.squareup.log.RssiLoggingHelper;
import com.squareup.ui.settings.paymentdevices.ReaderState;

/**
 * Each field is set exactly once in the constructor. Boxed types such as Integer, Long and Boolean
 * let a consumer tell "never set" (null) apart from a real zero or false.
 */
public class BleConnectionStateTransitionEvent extends EventStreamEvent {
  public final String readerEventName;
  public final String readerName;
  public final String macAddress;
  public final Integer cardReaderId;
  public final String currentBleState;
  public final String previousBleState;
  public final String receivedBleAction;
  public final String unlocalizedDescription;
  public final Integer rssiMin;
  public final Integer rssiMax;
  public final Double rssiMean;
  public final Double rssiVariance;
  public final Double rssiStdDev;
  public final String rssiSamples;
  /**
   * This is a preformatted text form of the elapsed time. It is set separately from the numeric
   * value below, and nothing here keeps the two consistent.
   */
  public final String hoursMinutesAndSecondsSinceLastLCRCommunicationString;
  /**
   * This is a primitive long, so an event built without calling the matching setter reports 0
   * rather than null, and a real value of 0 looks the same as "unknown".
   */
  public final long secondsSinceLastLCRCommunication;
  public final Long secondsSinceLastSuccessfulConnection;
  public final Long secondsSinceLastConnectionAttempt;
  public final ReaderState.Type readerState;
  public final CardReaderBatteryInfo batteryInfo;
  public final CardReaderInfo.BleConnectionRate bleRate;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;
  public final BleConnectType bleConnectType;
  /**
   * Both counts are filled by the builder's bondedDevicesCount and connectedDevicesCount setters,
   * whose names drop the "ExcludingCurrent" suffix.
   */
  public final Integer bondedDevicesCountExcludingCurrent;
  public final Integer connectedDevicesCountExcludingCurrent;
  public final InternetConnection internetConnection;
  public final String additionalContext;
  public final Integer connectionAttemptNumber;
  public final Integer disconnectStatus;
  public final String connectionError;
  public final Boolean disconnectRequestedBeforeDisconnection;
  public final Boolean errorBeforeConnection;
  public final Boolean bluetoothEnabled;
  public final Boolean willReconnect;
  /**
   * This holds the enum constant's name() rather than the enum itself, so the event carries only a
   * plain string.
   */
  public final String noReconnectReason;

  /**
   * The builder is read only here. Later changes to the builder do not alter this event's fields,
   * but object fields such as batteryInfo or internetConnection still share the same referenced
   * instance.
   */
  public BleConnectionStateTransitionEvent(Builder builder) {
    // The same event name string is passed to the superclass as the event's name and kept in
    // readerEventName. If readerEventName(...) was never called, null is passed to the superclass.
    super(EventStream.Name.READER, builder.readerEventName);
    readerEventName = builder.readerEventName;
    readerName = builder.readerName;
    macAddress = builder.macAddress;
    // Only the id field of CardReaderId is kept, and a missing id stays null instead of failing.
    cardReaderId = builder.cardReaderId != null ? builder.cardReaderId.id : null;
    currentBleState = builder.currentBleState;
    previousBleState = builder.previousBleState;
    receivedBleAction = builder.receivedBleAction;
    unlocalizedDescription = builder.unlocalizedDescription;
    rssiMin = builder.rssiMin;
    rssiMax = builder.rssiMax;
    rssiMean = builder.rssiMean;
    rssiVariance = builder.rssiVariance;
    rssiStdDev = builder.rssiStdDev;
    rssiSamples = builder.rssiSamples;
    hoursMinutesAndSecondsSinceLastLCRCommunicationString =
        builder.hoursMinutesAndSecondsSinceLastLCRCommunicationString;
    secondsSinceLastLCRCommunication = builder.secondsSinceLastLCRCommunication;
    secondsSinceLastSuccessfulConnection = builder.secondsSinceLastSuccessfulConnection;
    secondsSinceLastConnectionAttempt = builder.secondsSinceLastConnectionAttempt;
    readerState = builder.readerState;
    batteryInfo = builder.batteryInfo;
    bleRate = builder.bleRate;
    firmwareVersion = builder.firmwareVersion;
    hardwareSerialNumber = builder.hardwareSerialNumber;
    bleConnectType = builder.bleConnectType;
    bondedDevicesCountExcludingCurrent = builder.bondedDevicesCountExcludingCurrent;
    connectedDevicesCountExcludingCurrent = builder.connectedDevicesCountExcludingCurrent;
    internetConnection = builder.internetConnection;
    additionalContext = builder.additionalContext;
    connectionAttemptNumber = builder.connectionAttemptNumber;
    disconnectStatus = builder.disconnectStatus;
    connectionError = builder.connectionError;
    disconnectRequestedBeforeDisconnection = builder.disconnectRequestedBeforeDisconnection;
    errorBeforeConnection = builder.errorBeforeConnection;
    bluetoothEnabled = builder.bluetoothEnabled;
    willReconnect = builder.willReconnect;
    noReconnectReason = builder.noReconnectReason;
  }

  /**
   * Each setter overwrites its field and returns this, so calls can be chained, and calling a
   * setter twice keeps the last value. build() may be called more than once, and each call
   * produces a new event from the builder's current values.
   */
  public static class Builder {
    private String readerEventName;
    private String readerName;
    private String macAddress;
    private CardReaderId cardReaderId;
    private String currentBleState;
    private String previousBleState;
    private String receivedBleAction;
    private String unlocalizedDescription;
    private Integer rssiMin;
    private Integer rssiMax;
    private Double rssiMean;
    private Double rssiVariance;
    private Double rssiStdDev;
    private String rssiSamples;
    private String hoursMinutesAndSecondsSinceLastLCRCommunicationString;
    private long secondsSinceLastLCRCommunication;
    private Long secondsSinceLastSuccessfulConnection;
    private Long secondsSinceLastConnectionAttempt;
    private ReaderState.Type readerState;
    private CardReaderBatteryInfo batteryInfo;
    private CardReaderInfo.BleConnectionRate bleRate;
    private String firmwareVersion;
    private String hardwareSerialNumber;
    private BleConnectType bleConnectType;
    private Integer bondedDevicesCountExcludingCurrent;
    private Integer connectedDevicesCountExcludingCurrent;
    /**
     * Unlike the other builder fields this one is public, so it can be assigned directly as well
     * as through internetConnection(...).
     */
    public InternetConnection internetConnection;
    private String additionalContext;
    private Integer connectionAttemptNumber;
    private Integer disconnectStatus;
    private String connectionError;
    private Boolean disconnectRequestedBeforeDisconnection;
    private Boolean errorBeforeConnection;
    private Boolean bluetoothEnabled;
    private Boolean willReconnect;
    private String noReconnectReason;

    /**
     * Only the string value of the ReaderEventName is stored. A null argument throws
     * NullPointerException at the dereference.
     */
    public Builder readerEventName(ReaderEventName readerEventName) {
      this.readerEventName = readerEventName.value;
      return this;
    }

    public Builder readerName(String readerName) {
      this.readerName = readerName;
      return this;
    }

    public Builder macAddress(String macAddress) {
      this.macAddress = macAddress;
      return this;
    }

    public Builder cardReaderId(CardReaderId cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    public Builder currentBleState(String currentBleState) {
      this.currentBleState = currentBleState;
      return this;
    }

    public Builder previousBleState(String previousBleState) {
      this.previousBleState = previousBleState;
      return this;
    }

    public Builder receivedBleAction(String receivedBleAction) {
      this.receivedBleAction = receivedBleAction;
      return this;
    }

    public Builder unlocalizedDescription(String unlocalizedDescription) {
      this.unlocalizedDescription = unlocalizedDescription;
      return this;
    }

    /**
     * One call copies max, min, mean, variance and standard deviation from the statistics object.
     * A null argument throws NullPointerException. The raw samples are set separately through
     * rssiSamples(...).
     */
    public Builder rssiStatistics(RssiLoggingHelper.RssiMeasurementStatistics rssiStatistics) {
      this.rssiMax = rssiStatistics.getMax();
      this.rssiMin = rssiStatistics.getMin();
      this.rssiMean = rssiStatistics.getMean();
      this.rssiVariance = rssiStatistics.getVariance();
      this.rssiStdDev = rssiStatistics.getStdDev();
      return this;
    }

    public Builder rssiSamples(String rssiSamples) {
      this.rssiSamples = rssiSamples;
      return this;
    }

    public Builder hoursMinutesAndSecondsSinceLastLCRCommunicationString(String hoursMinutesAndSecondsSinceLastLCRCommunicationString) {
      this.hoursMinutesAndSecondsSinceLastLCRCommunicationString = hoursMinutesAndSecondsSinceLastLCRCommunicationString;
      return this;
    }

    public Builder secondsSinceLastLCRCommunication(long secondsSinceLastLCRCommunication) {
      this.secondsSinceLastLCRCommunication = secondsSinceLastLCRCommunication;
      return this;
    }

    /**
     * This setter takes a nullable Long, so a caller can pass null explicitly. The next setter
     * takes a primitive long instead.
     */
    public Builder secondsSinceLastSuccessfulConnection(Long secondsSinceLastSuccessfulConnection) {
      this.secondsSinceLastSuccessfulConnection = secondsSinceLastSuccessfulConnection;
      return this;
    }

    /**
     * The primitive argument is autoboxed, so once this setter is called the field can no longer
     * be null.
     */
    public Builder secondsSinceLastConnectionAttempt(long secondsSinceLastConnectionAttempt) {
      this.secondsSinceLastConnectionAttempt = secondsSinceLastConnectionAttempt;
      return this;
    }

    public Builder readerState(ReaderState.Type readerState) {
      this.readerState = readerState;
      return this;
    }

    /**
     * A new event is built from this builder's current state, and the builder stays usable
     * afterwards.
     */
    public BleConnectionStateTransitionEvent build() {
      return new BleConnectionStateTransitionEvent(this);
    }

    public Builder batteryInfo(CardReaderBatteryInfo batteryInfo) {
      this.batteryInfo = batteryInfo;
      return this;
    }

    public Builder bleRate(CardReaderInfo.BleConnectionRate bleRate) {
      this.bleRate = bleRate;
      return this;
    }

    public Builder firmwareVersion(String firmwareVersion) {
      this.firmwareVersion = firmwareVersion;
      return this;
    }

    public Builder hardwareSerialNumber(String hardwareSerialNumber) {
      this.hardwareSerialNumber = hardwareSerialNumber;
      return this;
    }

    public Builder bleConnectType(BleConnectType type) {
      this.bleConnectType = type;
      return this;
    }

    /**
     * The int is autoboxed into the Integer field, and the value is stored as given without any
     * check.
     */
    public Builder bondedDevicesCount(int count) {
      this.bondedDevicesCountExcludingCurrent = count;
      return this;
    }

    public Builder connectedDevicesCount(int count) {
      this.connectedDevicesCountExcludingCurrent = count;
      return this;
    }

    public Builder internetConnection(InternetConnection internetConnection) {
      this.internetConnection = internetConnection;
      return this;
    }

    public Builder additionalContext(String additionalContext) {
      this.additionalContext = additionalContext;
      return this;
    }

    public Builder connectionAttemptNumber(Integer connectionAttemptNumber) {
      this.connectionAttemptNumber = connectionAttemptNumber;
      return this;
    }

    public Builder disconnectStatus(Integer disconnectStatus) {
      this.disconnectStatus = disconnectStatus;
      return this;
    }

    public Builder connectionError(String connectionError) {
      this.connectionError = connectionError;
      return this;
    }

    /**
     * The boolean setters box their argument, so each Boolean field is null until its setter is
     * called and then true or false.
     */
    public Builder errorBeforeConnection(boolean errorBeforeConnection) {
      this.errorBeforeConnection = errorBeforeConnection;
      return this;
    }

    public Builder disconnectRequestedBeforeDisconnection(boolean disconnectRequestedBeforeDisconnection) {
      this.disconnectRequestedBeforeDisconnection = disconnectRequestedBeforeDisconnection;
      return this;
    }

    public Builder bluetoothEnabled(boolean bluetoothEnabled) {
      this.bluetoothEnabled = bluetoothEnabled;
      return this;
    }

    public Builder willReconnect(boolean willReconnect) {
      this.willReconnect = willReconnect;
      return this;
    }

    /**
     * Only reason.name() is stored. A null reason throws NullPointerException.
     */
    public Builder noReconnectReason(NoReconnectReason reason) {
      this.noReconnectReason = reason.name();
      return this;
    }
  }
}

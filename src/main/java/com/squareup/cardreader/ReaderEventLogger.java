/*
 * Declares the logging contract for card reader activity: generic reader events, firmware log
 * entries, payment feature calls and callbacks, BLE connection lifecycle, tamper, comms, battery
 * and firmware asset details, plus initialize and destroy hooks for the logger itself. Callers
 * hand over plain values or one of the nested payload types rather than formatted text.
 * PaymentFeatureEvent is assembled through its Builder, where every field is optional and stays
 * null when unset. CommsRate pairs each direction's rate enum with a string value, and
 * FirmwareEventLog carries raw firmware log fields unparsed.
 */
package com.squareup.cardreader;

import com.squareup.CountryCode;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.cardreader.lcr.CrCommsRate;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentTransactionType;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnRequestType;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;

import java.util.List;

public interface ReaderEventLogger {

  /**
   * Both methods return the text to log; the second lets that text vary with the reader passed in,
   * so one event constant can be worded differently per reader.
   */
  interface CardReaderEvent {
    /**
     * Returns a value suitable for logging as-is.
     */
    String getValue();

    /**
     * Returns a value suitable for logging based on the provided card reader.
     */
    String getValueForCardReader(CardReaderInfo cardReaderInfo);
  }

  /**
   * Same as the two-argument form below, but also takes a plain integer reader id alongside the
   * reader info.
   */
  void logEvent(int friendlyReaderId, CardReaderInfo cardReaderInfo, CardReaderEvent event);

  void logEvent(CardReaderInfo cardReaderInfo, CardReaderEvent event);

  /**
   * Takes a ready-built event stream event, so no CardReaderInfo is involved in this path.
   */
  void logAudioEvent(EventStreamEvent event);

  void logEvent(CardReaderInfo cardReaderInfo, FirmwareEventLog firmwareEventLog);

  void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent);

  /**
   * The BLE flag is passed separately from the capability list, so an empty list still records
   * whether BLE is supported.
   */
  void logSystemCapabilities(boolean bleSupported, List<CrsCapability> systemCapabilities);

  void logSecureSessionResult(CardReaderInfo cardReaderInfo, CrSecureSessionResult result);

  void logCoreDumpResult(CardReaderInfo cardReaderInfo, boolean success);

  /**
   * Connection state arrives here as a string, unlike the typed BleConnectionState used by the BLE
   * methods below.
   */
  void logBluetoothStatusChanged(String connectionState, boolean isEnabled, boolean discoveryEnabled);

  void logSecureSessionRevoked(CardReaderInfo cardReaderInfo, String title, String errorMessage,
      CrSecureSessionUxHint crSecureSessionUxHint);

  void logReaderError(CardReaderInfo cardReaderInfo, CrsReaderError error);

  /**
   * Records a transition as a from/to pair together with a free-text reason string.
   */
  void logBleConnectionStateChange(CardReaderId cardReaderId, WirelessConnection bleConnection,
      BleConnectionState fromStatus, BleConnectionState toStatus, String statusChangeReason);

  /**
   * Besides the disconnect state, records whether a prefetched device could be reconnected and
   * which reconnect mode applies.
   */
  void logBleDisconnectedEvent(CardReaderId cardReaderId, WirelessConnection bleConnection,
      ConnectionState.Disconnected disconnected, boolean canReconnectPrefetchedDevice,
      ReconnectMode bleReconnectMode);

  void logBleConnectionEnqueued(WirelessConnection bleConnection, BleConnectType bleConnectType);

  void logSerialNumberReceived(WirelessConnection bleConnection, String serialNumber);

  void logBleReaderForceUnpaired(WirelessConnection bleConnection);

  /**
   * Tamper data is passed as raw bytes together with an integer device value; no parsing is
   * implied by this signature.
   */
  void logTamperData(int device, CardReaderInfo cardReaderInfo, byte[] tamperData);

  void logTamperResult(int device, CardReaderInfo cardReaderInfo,
      CrTamperStatus tamperStatus);

  void logTmsCountryCode(
      CardReaderInfo cardReaderInfo, CountryCode readerCountryCode, CountryCode tmsCountryCode);

  /**
   * Takes both the version result and the inbound and outbound protocol versions, so a mismatch
   * between them can be logged in one entry.
   */
  void logCommsVersionAcquired(CardReaderInfo cardReaderInfo, CrCommsVersionResult commsVersion,
      AssetUpdateRequest.CommsProtocolVersion inVersion,
      AssetUpdateRequest.CommsProtocolVersion outVersion);

  /**
   * Only the reader info is passed; the rates themselves are not parameters of this method.
   */
  void logCommsRateUpdated(CardReaderInfo cardReaderInfo);

  void logBatteryInfo(
      int capacityLeft,
      CardReaderInfo cardReaderInfo);

  /**
   * Status is a raw integer here rather than the CrTamperStatus enum used by logTamperResult.
   */
  void logCirqueTamperStatus(CardReaderInfo readerInfo,
      CardData.ReaderType readerType, int status);

  void logFirmwareAssetVersionInfo(CardReaderInfo readerInfo);

  /**
   * The interface itself enforces no call order between these two lifecycle hooks and the logging
   * methods.
   */
  void initialize();

  void destroy();

  /**
   * Immutable snapshot of one payment call or callback. Flags and the amount use boxed Boolean and
   * Long, so a field the builder never set stays null and can be told apart from false or zero.
   */
  class PaymentFeatureEvent {
    public final Event event;
    public final CardReaderInfo cardReaderInfo;
    public final CrPaymentPaymentResult paymentResult;
    public final CrPaymentStandardMessage standardMessage;
    public final CrPaymentCardAction cardAction;
    public final Boolean present;
    public final Boolean willContinuePayment;
    public final Boolean approvedOffline;
    public final CardInfo cardInfo;
    public final CrPaymentTransactionType transactionType;
    public final Long amountAuthorized;
    public final CrPaymentResult startPaymentResult;
    public final CrsTmnBrandId brandId;
    public final String transactionId;
    public final CrsTmnRequestType requestType;
    public final TmnTransactionResult tmnTransactionResult;
    public final String loyaltyPassUrl;
    /**
     * Holds the same array reference that was given to the builder; later writes to that array
     * show through this event.
     */
    public final byte[] merchantLoyaltyId;

    /**
     * Names the reader call or callback being logged; the other fields hold whatever the builder
     * was given for it.
     */
    public enum Event {
      ON_PAYMENT_COMPLETE,
      ON_TMN_PAYMENT_COMPLETE,
      ON_CARD_ACTION_REQUIRED,
      ON_CARD_PRESENCE_CHANGED,
      START_PAYMENT,
      GET_CARD_INFO,
      CANCEL_PAYMENT,
      START_TMN_PAYMENT,
      CANCEL_TMN_PAYMENT,
      START_VAS_PAYMENT,
    }

    /**
     * Private, so instances come only from Builder.build(). Each field is copied once, so changing
     * the builder afterwards does not alter an event already built.
     */
    private PaymentFeatureEvent(Builder builder) {
      event = builder.event;
      cardReaderInfo = builder.cardReaderInfo;
      paymentResult = builder.paymentResult;
      standardMessage = builder.standardMessage;
      cardAction = builder.cardAction;
      approvedOffline = builder.approvedOffline;
      cardInfo = builder.cardInfo;
      willContinuePayment = builder.willContinuePayment;
      present = builder.present;
      transactionType = builder.transactionType;
      amountAuthorized = builder.amountAuthorized;
      startPaymentResult = builder.startPaymentResult;
      brandId = builder.brandId;
      requestType = builder.requestType;
      tmnTransactionResult = builder.tmnTransactionResult;
      transactionId = builder.transactionId;
      loyaltyPassUrl = builder.loyaltyPassUrl;
      merchantLoyaltyId = builder.merchantLoyaltyId;
    }

    /**
     * No field is required and nothing is validated, so build() succeeds even with no event set.
     * Each setter returns this for chaining, and calling a setter twice keeps the last value.
     */
    static class Builder {
      private Event event;
      private CardReaderInfo cardReaderInfo;
      private CrPaymentPaymentResult paymentResult;
      private CrPaymentStandardMessage standardMessage;
      private CrPaymentCardAction cardAction;
      private Boolean present;
      private Boolean willContinuePayment;
      private Boolean approvedOffline;
      private CardInfo cardInfo;
      private CrPaymentTransactionType transactionType;
      private Long amountAuthorized;
      private CrPaymentResult startPaymentResult;
      private CrsTmnBrandId brandId;
      private String transactionId;
      private CrsTmnRequestType requestType;
      private TmnTransactionResult tmnTransactionResult;
      private String loyaltyPassUrl;
      private byte[] merchantLoyaltyId;

      Builder event(Event event) {
        this.event = event;
        return this;
      }

      Builder cardReaderInfo(CardReaderInfo cardReaderInfo) {
        this.cardReaderInfo = cardReaderInfo;
        return this;
      }

      Builder paymentResult(CrPaymentPaymentResult result) {
        this.paymentResult = result;
        return this;
      }

      Builder tmnTransactionResult(TmnTransactionResult tmnTransactionResult) {
        this.tmnTransactionResult = tmnTransactionResult;
        return this;
      }

      Builder standardMessage(CrPaymentStandardMessage standardMessage) {
        this.standardMessage = standardMessage;
        return this;
      }

      Builder cardAction(CrPaymentCardAction cardAction) {
        this.cardAction = cardAction;
        return this;
      }

      /**
       * Takes a primitive that is autoboxed into the Boolean field; skipping this setter leaves
       * the field null.
       */
      Builder present(boolean present) {
        this.present = present;
        return this;
      }

      Builder willContinuePayment(boolean willContinuePayment) {
        this.willContinuePayment = willContinuePayment;
        return this;
      }

      Builder approvedOffline(boolean approvedOffline) {
        this.approvedOffline = approvedOffline;
        return this;
      }

      Builder cardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        return this;
      }

      Builder transactionType(CrPaymentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
      }

      /**
       * The primitive long is autoboxed into the Long field, which stays null if this setter is
       * never called.
       */
      Builder amountAuthorized(long amountAuthorized) {
        this.amountAuthorized = amountAuthorized;
        return this;
      }

      Builder startPaymentResult(CrPaymentResult result) {
        this.startPaymentResult = result;
        return this;
      }

      Builder brandId(CrsTmnBrandId brandId) {
        this.brandId = brandId;
        return this;
      }

      Builder transactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
      }

      Builder requestType(CrsTmnRequestType requestType) {
        this.requestType = requestType;
        return this;
      }

      Builder loyaltyPassUrl(String loyaltyPassUrl) {
        this.loyaltyPassUrl = loyaltyPassUrl;
        return this;
      }

      /**
       * Stores the caller's array without copying it, and the built event shares that same
       * reference.
       */
      Builder merchantLoyaltyId(byte[] merchantLoyaltyId) {
        this.merchantLoyaltyId = merchantLoyaltyId;
        return this;
      }

      /**
       * May be called more than once; each call yields a separate event with the builder's current
       * values.
       */
      PaymentFeatureEvent build() {
        return new PaymentFeatureEvent(this);
      }
    }
  }

  /**
   * Keeps each direction's rate enum next to its string value.
   */
  class CommsRate {
    public final CrCommsRate inCommsRate;
    public final String inCommsRateValue;
    public final CrCommsRate outCommsRate;
    public final String outCommsRateValue;

    public CommsRate(CrCommsRate inCommsRate, String inCommsRateValue, CrCommsRate outCommsRate,
        String outCommsRateValue) {
      this.inCommsRate = inCommsRate;
      this.inCommsRateValue = inCommsRateValue;
      this.outCommsRate = outCommsRate;
      this.outCommsRateValue = outCommsRateValue;
    }

    /**
     * Uses only the two enums' short names; the string values are left out of this text.
     */
    @Override public String toString() {
      return "Comms rate in: " + CommsRateUtils.getShortName(inCommsRate)
          + ", out: " + CommsRateUtils.getShortName(outCommsRate);
    }
  }

  /**
   * Integer event and source codes are stored as given and not interpreted here; the timestamp's
   * unit is not defined by this class.
   */
  class FirmwareEventLog {
    public final long timestamp;
    public final int event;
    public final int source;
    public final String message;

    public FirmwareEventLog(long timestamp, int event, int source, String message) {
      this.timestamp = timestamp;
      this.event = event;
      this.source = source;
      this.message = message;
    }
  }
}

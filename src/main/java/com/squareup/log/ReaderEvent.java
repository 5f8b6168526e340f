/*
 * Describes one card reader log event and assembles it through a mutable Builder that callers fill
 * in and then turn into an immutable ReaderEvent with buildReaderEvent. The constructor copies
 * every builder field into a final field and hands the superclass a name, a value made by joining
 * the reader type prefix to the value text, and optional raw bytes. The Builder starts with the
 * READER name and PaymentTimings.EMPTY, so an event built without further calls still carries a
 * name and non-null timings. The reader type prefix is meant to be set through
 * setReaderTypePrefix, which maps a CardData.ReaderType to a label ending in a space.
 */
package com.squareup.log;

import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.common.time.DateTime;

import okio.ByteString;

public class ReaderEvent extends EventStreamEvent implements HasPaymentTimings {
  public final EventStream.Name overrideName;
  public final String readerTypePrefix;
  public final String overrideValue;
  public final String connectionType;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;
  public final String inCommsRate;
  public final String outCommsRate;
  public final int chargeCycleCount;
  public final String sessionId;
  /**
   * Marked transient, so Java serialization leaves the timings out of the serialized event.
   */
  public final transient PaymentTimings paymentTimings;
  public final Integer cardReaderId;


  public ReaderEvent(Builder builder) {
    // The value is plain string concatenation, so a prefix of "R12 " and a value of "Connected"
    // give "R12 Connected", while an unset prefix is written as the text null.
    super(builder.overrideName, builder.readerTypePrefix + builder.overrideValue,
        builder.overrideRawBytes);
    // overrideTimestamp is not declared here, so it is an inherited field and is set after the
    // super call.
    overrideTimestamp = builder.overrideTimestamp;
    overrideName = builder.overrideName;
    readerTypePrefix = builder.readerTypePrefix;
    overrideValue = builder.overrideValue;
    connectionType = builder.connectionType;
    firmwareVersion = builder.firmwareVersion;
    hardwareSerialNumber = builder.hardwareSerialNumber;
    inCommsRate = builder.inCommsRate;
    outCommsRate = builder.outCommsRate;
    chargeCycleCount = builder.chargeCycleCount;
    sessionId = builder.sessionId;
    paymentTimings = builder.paymentTimings;
    // Keeps only the wrapped number of the reader id, and null when the builder was given no
    // reader.
    cardReaderId = builder.cardReaderId != null ? builder.cardReaderId.id : null;
  }

  @Override public String toString() {
    String timestamp = "";
    if (overrideTimestamp != null) {
      timestamp = " [" + overrideTimestamp.instant_usec + "]";
    }
    // The prefix's trailing space runs straight into the connection type, so prefix "R12 ",
    // connection "BLE", value "Connected" and timestamp 123 print "R12 BLE ", then the name, then
    // ": Connected [123]".
    return readerTypePrefix + connectionType + " " + overrideName + ": " + overrideValue
        + timestamp;
  }

  @Override public PaymentTimings getPaymentTimings() {
    return paymentTimings;
  }

  public static class Builder {
    public EventStream.Name overrideName;
    public String readerTypePrefix;
    public String overrideValue;
    public String connectionType;
    public ByteString overrideRawBytes;
    public String firmwareVersion;
    public String hardwareSerialNumber;
    public String inCommsRate;
    public String outCommsRate;
    /**
     * An int that stays 0 when chargeCycleCount is never called.
     */
    public int chargeCycleCount;
    public String sessionId;
    public DateTime overrideTimestamp;
    public PaymentTimings paymentTimings;
    public CardReaderId cardReaderId;

    /**
     * Calls the setters so that every event carries a name and timings, even when the caller never
     * sets them.
     */
    public Builder() {
      paymentTimings(PaymentTimings.EMPTY);
      overrideName(EventStream.Name.READER);
    }

    public Builder overrideName(EventStream.Name overrideName) {
      this.overrideName = overrideName;
      return this;
    }

    public Builder readerTypePrefix(String readerTypePrefix) {
      this.readerTypePrefix = readerTypePrefix;
      return this;
    }

    public Builder overrideValue(String overrideValue) {
      this.overrideValue = overrideValue;
      return this;
    }

    public Builder overrideRawBytes(byte[] bytes) {
      this.overrideRawBytes = ByteString.of(bytes);
      return this;
    }

    public Builder overrideTimestamp(DateTime t) {
      this.overrideTimestamp = t;
      return this;
    }

    /**
     * If the timestamp has been set, leave it, otherwise set it from the given input.
     */
    public Builder overrideTimestampIfNotSet(DateTime t) {
      if (overrideTimestamp != null) {
        return this;
      }
      // A null argument when nothing is set yet just stores null again, so a later call can still
      // fill the timestamp.
      return overrideTimestamp(t);
    }

    public Builder cardReaderId(CardReaderId cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    public Builder paymentTimings(PaymentTimings paymentTimings) {
      this.paymentTimings = paymentTimings;
      return this;
    }

    public Builder connectionType(String connectionType) {
      this.connectionType = connectionType;
      return this;
    }

    public Builder firmwareVersion(String version) {
      this.firmwareVersion = version;
      return this;
    }

    public Builder hardwareSerialNumber(String hardwareSerialNumber) {
      this.hardwareSerialNumber = hardwareSerialNumber;
      return this;
    }

    public Builder inCommsRate(String inCommsRate) {
      this.inCommsRate = inCommsRate;
      return this;
    }

    public Builder outCommsRate(String outCommsRate) {
      this.outCommsRate = outCommsRate;
      return this;
    }

    public Builder chargeCycleCount(int chargeCycleCount) {
      this.chargeCycleCount = chargeCycleCount;
      return this;
    }

    public Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder setReaderTypePrefix(CardData.ReaderType readerType) {
      // A null readerType makes the switch throw NullPointerException, and any type not listed
      // here reaches the IllegalArgumentException.
      switch (readerType) {
        case UNKNOWN:
          return readerTypePrefix("UNKNOWN ");
        case KEYED:
          return readerTypePrefix("KEYED ");
        case UNENCRYPTED:
          return readerTypePrefix("UNENCRYPTED ");
        case O1:
          return readerTypePrefix("O1 ");
        case S1:
          return readerTypePrefix("S1 ");
        case R4:
          return readerTypePrefix("R4 ");
        case R6:
          return readerTypePrefix("R6 ");
        case ENCRYPTED_KEYED:
          return readerTypePrefix("ENCRYPTED_KEYED ");
        case R12:
          return readerTypePrefix("R12 ");
        case X2:
          return readerTypePrefix("X2 ");
        case T2:
          return readerTypePrefix("T2 ");
        case MCR:
          return readerTypePrefix("ECR ");
        default:
          throw new IllegalArgumentException("Invalid readerType provided: " + readerType);
      }
    }

    public ReaderEvent buildReaderEvent() {
      // The event copies the builder's current field values, so changing the builder afterwards
      // does not alter events already built.
      return new ReaderEvent(this);
    }
  }
}

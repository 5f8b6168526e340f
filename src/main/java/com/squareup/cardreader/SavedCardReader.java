/*
 * Holds one remembered wireless reader as an immutable value: its name, the last four digits of
 * its serial, its MAC address, whether it is Bluetooth Classic, its firmware version, its hardware
 * serial and the time of its last successful connection. Instances come only from Builder.build().
 * buildUpon() copies every field back into a Builder so that one field can be changed. equals and
 * hashCode cover all seven fields, while toString shows only the name and address.
 */
package com.squareup.cardreader;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * A paired wireless reader as the app remembers it between runs, keyed by its address. Kept as
 * JSON, so its fields are plain values.
 */
public final class SavedCardReader {
  /** The preference that holds the saved readers, by address. */
  @Qualifier @Retention(RUNTIME)
  public @interface SavedCardReaderStore {
  }

  public final String name;
  public final String serialNumberLast4;
  public final String macAddress;
  public final boolean isBluetoothClassic;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;
  /**
   * This is a boxed Long, so it may be null; equals and hashCode compare it through Objects, which
   * treats two nulls as equal.
   */
  public final Long lastConnectionSuccessUtcMillis;

  /**
   * The constructor is private, so build() is the only way to make an instance. The Builder does
   * no checks, and any field not set stays null, or false for isBluetoothClassic.
   */
  private SavedCardReader(Builder builder) {
    this.name = builder.name;
    this.serialNumberLast4 = builder.serialNumberLast4;
    this.macAddress = builder.macAddress;
    this.isBluetoothClassic = builder.isBluetoothClassic;
    this.firmwareVersion = builder.firmwareVersion;
    this.hardwareSerialNumber = builder.hardwareSerialNumber;
    this.lastConnectionSuccessUtcMillis = builder.lastConnectionSuccessUtcMillis;
  }

  /**
   * For example, saved.buildUpon().lastConnectionSuccessUtcMillis(now).build() yields a reader
   * equal to saved in every field except that time. A field added to the class must also be copied
   * here, or edits made this way would drop it.
   */
  public Builder buildUpon() {
    return new Builder()
        .name(name)
        .serialNumberLast4(serialNumberLast4)
        .macAddress(macAddress)
        .isBluetoothClassic(isBluetoothClassic)
        .firmwareVersion(firmwareVersion)
        .hardwareSerialNumber(hardwareSerialNumber)
        .lastConnectionSuccessUtcMillis(lastConnectionSuccessUtcMillis);
  }

  /**
   * The test uses instanceof, but the class is final, so only SavedCardReader instances can match.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SavedCardReader)) return false;
    SavedCardReader that = (SavedCardReader) o;
    return isBluetoothClassic == that.isBluetoothClassic
        && java.util.Objects.equals(name, that.name)
        && java.util.Objects.equals(serialNumberLast4, that.serialNumberLast4)
        && java.util.Objects.equals(macAddress, that.macAddress)
        && java.util.Objects.equals(firmwareVersion, that.firmwareVersion)
        && java.util.Objects.equals(hardwareSerialNumber, that.hardwareSerialNumber)
        && java.util.Objects.equals(lastConnectionSuccessUtcMillis,
        that.lastConnectionSuccessUtcMillis);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(name, serialNumberLast4, macAddress, isBluetoothClassic,
        firmwareVersion, hardwareSerialNumber, lastConnectionSuccessUtcMillis);
  }

  /**
   * Leaves out the serial numbers, the firmware version and the connection time.
   */
  @Override public String toString() {
    return "SavedCardReader{name=" + name + ", macAddress=" + macAddress + "}";
  }

  public static final class Builder {
    private String name;
    private String serialNumberLast4;
    private String macAddress;
    private boolean isBluetoothClassic;
    private String firmwareVersion;
    private String hardwareSerialNumber;
    private Long lastConnectionSuccessUtcMillis;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder serialNumberLast4(String serialNumberLast4) {
      this.serialNumberLast4 = serialNumberLast4;
      return this;
    }

    public Builder macAddress(String macAddress) {
      this.macAddress = macAddress;
      return this;
    }

    public Builder isBluetoothClassic(boolean isBluetoothClassic) {
      this.isBluetoothClassic = isBluetoothClassic;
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

    public Builder lastConnectionSuccessUtcMillis(Long lastConnectionSuccessUtcMillis) {
      this.lastConnectionSuccessUtcMillis = lastConnectionSuccessUtcMillis;
      return this;
    }

    public SavedCardReader build() {
      return new SavedCardReader(this);
    }
  }
}

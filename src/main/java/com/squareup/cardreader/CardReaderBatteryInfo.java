/*
 * Immutable snapshot of reader battery readings, built through a Builder whose fields are all
 * nullable boxed values. The copy constructor lets a caller start from an existing snapshot and
 * change single readings, and EMPTY_INFO has every field null.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsBatteryMode;

import java.util.Locale;

public class CardReaderBatteryInfo {
  private final Integer percentage;
  private final Integer milliamps;
  private final Integer millivolts;
  private final Integer celsius;
  private final Boolean isCritical;
  private final CrsBatteryMode batteryMode;

  /**
   * All fields are null, so every getter on it returns null.
   */
  static final CardReaderBatteryInfo EMPTY_INFO = new Builder().build();

  public static class Builder {
    private Integer percentage;
    private Integer current;
    private Integer voltage;
    private Integer temperature;
    private Boolean isCritical;
    private CrsBatteryMode batteryMode;

    public Builder() {
    }

    /**
     * Copies every field, so build() without any setter yields an instance with the same values.
     */
    public Builder(CardReaderBatteryInfo batteryInfo) {
      percentage = batteryInfo.percentage;
      current = batteryInfo.milliamps;
      voltage = batteryInfo.millivolts;
      temperature = batteryInfo.celsius;
      isCritical = batteryInfo.isCritical;
      batteryMode = batteryInfo.batteryMode;
    }

    public Builder setPercentage(Integer percentage) {
      this.percentage = percentage;
      return this;
    }

    /**
     * Builder names differ from the getters: current becomes milliamps, voltage millivolts and
     * temperature celsius in the constructor.
     */
    public Builder setCurrent(Integer current) {
      this.current = current;
      return this;
    }

    public Builder setVoltage(Integer voltage) {
      this.voltage = voltage;
      return this;
    }

    public Builder setTemperature(Integer temperature) {
      this.temperature = temperature;
      return this;
    }

    public Builder setCritical(Boolean critical) {
      isCritical = critical;
      return this;
    }

    public Builder setBatteryMode(CrsBatteryMode batteryMode) {
      this.batteryMode = batteryMode;
      return this;
    }

    public CardReaderBatteryInfo build() {
      return new CardReaderBatteryInfo(this);
    }
  }

  private CardReaderBatteryInfo(Builder builder) {
    percentage = builder.percentage;
    milliamps = builder.current;
    millivolts = builder.voltage;
    celsius = builder.temperature;
    isCritical = builder.isCritical;
    batteryMode = builder.batteryMode;
  }

  public Integer getPercentage() {
    return percentage;
  }

  public Integer getMilliamps() {
    return milliamps;
  }

  public Integer getMillivolts() {
    return millivolts;
  }

  public Integer getCelsius() {
    return celsius;
  }

  /**
   * Returns the boxed value, which may be null; unboxing it directly throws NullPointerException.
   */
  public Boolean isCritical() {
    return isCritical;
  }

  public CrsBatteryMode getBatteryMode() {
    return batteryMode;
  }

  @Override
  public String toString() {
    // Null readings print as null rather than failing, and the critical suffix appears only for
    // Boolean.TRUE, so null counts as not critical; e.g. 80, 120, 4100, 25 and true give "Battery
    // info: 80%, 120mA, 4100mV, 25˚C, is critical". Locale.US keeps the digits locale-independent.
    return String.format(Locale.US,
        "Battery info: %d%%, %dmA, %dmV, %d˚C%s", percentage, milliamps, millivolts, celsius,
        Boolean.TRUE.equals(isCritical) ? ", is critical" : "");
  }
}

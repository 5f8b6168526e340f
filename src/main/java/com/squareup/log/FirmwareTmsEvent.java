package com.squareup.log;

import com.squareup.CountryCode;

/**
 * The country the reader's terminal management (TMS) set-up is for, next to the country of the
 * merchant's account, so a reader set up for another country shows in the logs.
 */
public class FirmwareTmsEvent extends ReaderEvent {
  public final CountryCode tmsCountryCode;
  public final CountryCode userCountryCode;

  public FirmwareTmsEvent(Builder builder) {
    super(builder);
    this.tmsCountryCode = builder.tmsCountryCode;
    this.userCountryCode = builder.userCountryCode;
  }

  public static class Builder extends ReaderEvent.Builder {
    private CountryCode tmsCountryCode;
    private CountryCode userCountryCode;

    public Builder() {
      overrideValue("TMS Country Code");
    }

    public Builder setTmsCountryCode(CountryCode tmsCountryCode) {
      this.tmsCountryCode = tmsCountryCode;
      return this;
    }

    public Builder setUserCountryCode(CountryCode userCountryCode) {
      this.userCountryCode = userCountryCode;
      return this;
    }

    @Override public FirmwareTmsEvent buildReaderEvent() {
      return new FirmwareTmsEvent(this);
    }
  }
}

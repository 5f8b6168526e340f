package com.squareup.log;

import com.squareup.CountryCode;

/** The country that crash reports name, read when a crash is reported. */
public interface CrashReportingCountryCodeProvider {
  CountryCode getCountryCode();
}

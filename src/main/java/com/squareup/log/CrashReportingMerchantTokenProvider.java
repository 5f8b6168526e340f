package com.squareup.log;

/** The merchant that crash reports name, read when a crash is reported; null when signed out. */
public interface CrashReportingMerchantTokenProvider {
  String getMerchantToken();
}

package com.squareup.log;

import com.squareup.CountryCode;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.User;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Crash reports' country and merchant from the account status held at crash time: the signed-in
 * user's locale and merchant token. Signed out, the country is the device's (US if it has none)
 * and the merchant is null.
 */
public final class AccountStatusCrashReportingInfo
    implements CrashReportingCountryCodeProvider, CrashReportingMerchantTokenProvider {
  private final Provider<AccountStatusResponse> statusProvider;

  @Inject public AccountStatusCrashReportingInfo(Provider<AccountStatusResponse> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override public CountryCode getCountryCode() {
    User user = user();
    CountryCode code = user == null || user.locale == null ? null
        : CountryCode.parseCountryCode(user.locale.country_code);
    if (code == null) code = CountryCode.parseCountryCode(Locale.getDefault().getCountry());
    return code == null ? CountryCode.US : code;
  }

  @Override public String getMerchantToken() {
    User user = user();
    return user == null ? null : user.merchant_token;
  }

  private User user() {
    AccountStatusResponse status = statusProvider.get();
    return status == null ? null : status.user;
  }
}

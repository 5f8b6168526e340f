/*
 * Chooses which of two sets of string resource ids to show for the last-four SSN field: its
 * invalid message, its missing-fields message and its header. One set also mentions the ITIN
 * alternative.
 */
package com.squareup.ui.onboarding;

import com.squareup.CountryCode;
import com.squareup.onboardingv1legacy.impl.R;

import java.util.Locale;

public enum SSNStrings {
  SSN(R.string.invalid_last4_ssn_message, R.string.missing_personal_fields,
      R.string.uppercase_header_last_4_ssn),
  SSN_WITH_ITIN(R.string.invalid_last4_ssn_message_with_itin,
      R.string.missing_personal_fields_with_itin,
      R.string.uppercase_header_last_4_ssn_with_itin);

  public final int invalid_last4_ssn_message;
  public final int missing_personal_fields;
  public final int uppercase_header_last_4_ssn;

  SSNStrings(int invalid_last4_ssn_message, int missing_personal_fields,
      int uppercase_header_last_4_ssn) {
    this.invalid_last4_ssn_message = invalid_last4_ssn_message;
    this.missing_personal_fields = missing_personal_fields;
    this.uppercase_header_last_4_ssn = uppercase_header_last_4_ssn;
  }

  /**
   * Only country US together with a locale language of "es" yields SSN_WITH_ITIN. For example, US
   * with es_US gives SSN_WITH_ITIN, US with en_US gives SSN, and any other country gives SSN
   * whatever its language. The locale is only read when the country is US.
   */
  public static SSNStrings getFor(CountryCode country, Locale locale) {
    if (country == CountryCode.US && "es".equals(locale.getLanguage())) {
      return SSN_WITH_ITIN;
    } else {
      return SSN;
    }
  }
}

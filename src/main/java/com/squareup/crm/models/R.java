package com.squareup.crm.models;

import androidx.annotation.StringRes;

public final class R {
  private R() { }

  public static final class string {
    @StringRes public static final int crm_address_county_format_ie = 0x7f120817;
    @StringRes public static final int crm_contact_default_display_header_label = 0x7f120871;
    @StringRes public static final int crm_contact_default_display_initials = 0x7f120872;
    @StringRes public static final int crm_contact_default_display_name = 0x7f120873;
    @StringRes public static final int customer_signup_settings_default_headline = 0x7f1209f1;
    @StringRes public static final int customer_signup_settings_default_subheadline = 0x7f1209f2;
    @StringRes public static final int customer_unit_contact_full_name_format = 0x7f1209f3;
    @StringRes public static final int date_unit_days = 0x7f120a2d;
    @StringRes public static final int date_unit_months = 0x7f120a2e;
    @StringRes public static final int date_unit_weeks = 0x7f120a2f;
    @StringRes public static final int date_unit_years = 0x7f120a30;
    @StringRes public static final int expiration_policy = 0x7f120de1;

    private string() { }
  }
}

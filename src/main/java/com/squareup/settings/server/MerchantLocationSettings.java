/*
 * Gives read-only access to the merchant's identity, receipt address and merchant profile. Every
 * accessor except canUseMobileInvoices goes through getUnit, which reads statusResponse.user on
 * each call, so this class keeps no copy of the user. Most getters return null when the user or
 * its receipt address is missing. getCountryCode, getMcc, getBusinessType and getMerchantKey read
 * the user directly and need it to be present. The merchant profile falls back to one shared empty
 * profile, so the profile getters never return a null profile.
 */
package com.squareup.settings.server;

import com.squareup.CountryCode;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.User;
import com.squareup.util.Strings;

/**
 * Holds all the info related to the merchant's business location.
 */
public class MerchantLocationSettings {

  /**
   * Built once with populateDefaults, so its fields hold default values. It is shared by every
   * instance whose user has no profile.
   */
  private static final User.MerchantProfile EMPTY_MERCHANT_PROFILE =
      new User.MerchantProfile.Builder().build().populateDefaults();

  private final AccountStatusResponse statusResponse;

  /**
   * A missing user is logged remotely instead of thrown, so construction succeeds and the
   * null-tolerant getters later return null.
   */
  MerchantLocationSettings(AccountStatusResponse statusResponse) {
    this.statusResponse = statusResponse;
    User unit = getUnit();
    if (unit == null) {
      RemoteLog.w(new IllegalStateException("Empty user in account status."));
    }
  }

  public boolean canUseMobileInvoices() {
    // Reads the response's features block rather than the user.
    return statusResponse.features.use_mobile_invoices;
  }

  public String getEmail() {
    User unit = getUnit();
    return unit == null ? null : unit.email;
  }

  public String getName() {
    User unit = getUnit();
    return unit == null ? null : unit.name;
  }

  public String getId() {
    User unit = getUnit();
    return unit == null ? null : unit.id;
  }

  public String getTwitter() {
    User unit = getUnit();
    return unit == null ? null : unit.twitter;
  }

  public String getPhone() {
    User unit = getUnit();
    return unit == null ? null : unit.phone;
  }

  public String getWebsite() {
    User unit = getUnit();
    return unit == null ? null : unit.website;
  }

  public String getSubunitName() {
    User unit = getUnit();
    return unit == null ? null : unit.subunit_name;
  }

  public String getAddressLine1() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.street1;
  }

  public String getAddressLine2() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.street2;
  }

  public String getAddressLine3() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.address_line_3;
  }

  public String getCity() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.city;
  }

  public String getState() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.state;
  }

  public String getPostalCode() {
    User.ReceiptAddress address = getReceiptAddress();
    return address == null ? null : address.postal_code;
  }

  /**
   * Prefers the receipt address name unless it is blank. For example, a name of "  " falls back to
   * the user's name, which is itself null when there is no user.
   */
  public String getBusinessName() {
    User.ReceiptAddress address = getReceiptAddress();
    String name = address == null ? null : address.name;
    if (!Strings.isBlank(name)) {
      return name;
    }
    User unit = getUnit();
    return unit == null ? null : unit.name;
  }

  public User.SquareLocale getLocale() {
    User unit = getUnit();
    return unit == null ? null : unit.locale;
  }

  /**
   * Passes a possibly null user straight to UserUtils.
   */
  @Deprecated public CountryCode getCountryCodeOrNull() {
    return UserUtils.getCountryCodeOrNull(getUnit());
  }

  public CountryCode getCountryCode() {
    // Needs both a user and its locale to be present, because neither is checked here.
    return CountryCode.parseCountryCode(getUnit().locale.country_code);
  }

  public CurrencyCode getCurrency() {
    return UserUtils.getCurrency(getUnit());
  }

  public String getCuratedImageUrl() {
    return getMerchantProfile().curated_image_url;
  }

  public String getPrintedReceiptImageUrl() {
    return getMerchantProfile().printed_receipt_image_url;
  }

  public String getCustomReceiptText() {
    return getMerchantProfile().custom_receipt_text;
  }

  public String getProfileImageUrl() {
    User unit = getUnit();
    return unit == null ? null : unit.profile_image_url;
  }

  public String getBusinessAbn() {
    User unit = getUnit();
    return unit == null ? null : unit.business_abn;
  }

  /**
   * Returns the live user from the response, which may be null.
   */
  public User getUnit() {
    return statusResponse.user;
  }

  public String getToken() {
    User unit = getUnit();
    return unit == null ? null : unit.token;
  }

  /**
   * Merchant category code.
   */
  public int getMcc() {
    // Needs a present user, unlike the null-tolerant getters above.
    return getUnit().mcc;
  }

  public String getBusinessType() {
    return getUnit().business_type;
  }

  /** Return the merchant's {@link User.MerchantKey}. */
  public User.MerchantKey getMerchantKey() {
    return getUnit().merchant_key;
  }

  /** Returns true if we're in Unit Impersonation mode */
  public boolean isImpersonating() {
    User unit = getUnit();
    // A missing user counts as not impersonating.
    return unit != null && unit.impersonating;
  }

  private User.ReceiptAddress getReceiptAddress() {
    User unit = getUnit();
    return unit == null ? null : unit.receipt_address;
  }

  /** Returns the receipt address, using the user country. */
  public User.ReceiptAddress getReceiptAddressWithUserCountryCode() {
    User unit = getUnit();
    if (unit == null || unit.receipt_address == null) return null;
    // newBuilder builds a new address with its country code replaced by the locale's, leaving the
    // stored address unchanged. When an address exists, the locale must be present too.
    return unit.receipt_address.newBuilder().country_code(getUnit().locale.country_code).build();
  }

  public User.MerchantProfile getMerchantProfile() {
    User unit = getUnit();
    // Returns the shared empty profile, never null, so the profile getters above can read fields
    // without checks.
    return unit == null || unit.merchant_profile == null ? EMPTY_MERCHANT_PROFILE : unit.merchant_profile;
  }

  public String getMerchantToken() {
    User unit = getUnit();
    return unit == null ? null : unit.merchant_token;
  }

  /**
   * Boxed so that a missing user gives null, which callers can tell apart from false.
   */
  public Boolean isNewMerchant() {
    User unit = getUnit();
    return unit == null ? null : unit.is_new_merchant;
  }
}

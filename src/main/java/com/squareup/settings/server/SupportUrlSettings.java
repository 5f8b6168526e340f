/*
 * Answers queries for support, legal and hardware shop URLs for a merchant. The help, privacy,
 * seller agreement and Twitter getters return the matching account status feature value, or a
 * built-in constant when that value is blank. Hardware order URLs all go through getProductUrl,
 * which joins a fixed shop base with the user's country from the status response and the language
 * of the current locale. That locale is asked from the provider on every call, so a change of
 * locale shows up without rebuilding this object.
 */
package com.squareup.settings.server;

import android.net.Uri;

import com.squareup.CountryCode;
import com.squareup.protos.client.bills.CardData;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.util.Base64;
import com.squareup.util.Strings;

import java.nio.charset.Charset;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Support, legal and hardware shop URLs for a merchant, taken from the account status response
 * with built-in defaults.
 */
public class SupportUrlSettings {
  /**
   * US_ASCII must stay declared above the product key constants, because static fields initialise
   * in textual order and getProductKey reads it while those constants are being set. If it were
   * moved below them, getBytes would receive a null charset and class initialisation would fail.
   */
  private static final Charset US_ASCII = Charset.forName("US-ASCII");
  private static final String SHOP_BASE_URL = "https://vendor.example/shop/hardware";
  /**
   * Each product key is encoded once, when the class loads, and then reused by every URL getter.
   */
  private static final String R4_PRODUCT_KEY = getProductKey("r4");
  private static final String R12_PRODUCT_KEY = getProductKey("r12");
  private static final String R6_PRODUCT_KEY = getProductKey("r6");
  private static final String ALL_HARDWARE_PRODUCT_KEY = getProductKey("");

  private static final String PRIVACY_POLICY_URL = "https://vendor.example/legal/privacy";
  private static final String HELP_CENTER_URL = "https://vendor.example/help";
  private static final String SELLER_AGREEMENT_URL =
      "https://vendor.example/us/en/legal/general/ua";

  private final AccountStatusResponse statusResponse;
  private final Provider<Locale> localeProvider;
  private static final String DEFAULT_TWITTER_HANDLE = "VendorHelpDesk";
  private static final String CONTACT_SUPPORT_URL = "https://vendor.example/help/contact";

  SupportUrlSettings(AccountStatusResponse statusResponse,
      Provider<Locale> localeProvider) {
    this.statusResponse = statusResponse;
    this.localeProvider = localeProvider;
  }

  public String getHelpCenterUrl() {
    String value = statusResponse.features.help_center_url;
    return Strings.isBlank(value) ? HELP_CENTER_URL : value;
  }

  public String getPrivacyPolicyUrl() {
    String value = statusResponse.features.privacy_policy_url;
    return Strings.isBlank(value) ? PRIVACY_POLICY_URL : value;
  }

  public String getSellerAgreementUrl() {
    String value = statusResponse.features.seller_agreement_url;
    return  Strings.isBlank(value) ? SELLER_AGREEMENT_URL : value;
  }

  public String getSupportTwitterHandle() {
    String value = statusResponse.features.contact_support_twitter;
    return Strings.isBlank(value) ? DEFAULT_TWITTER_HANDLE : value;
  }

  public String getOrderMagstripeUrl() {
    return getProductUrl(R4_PRODUCT_KEY);
  }

  public String getOrderContactlessUrl() {
    return getProductUrl(R12_PRODUCT_KEY);
  }

  public String getOrderAllHardwareUrl() {
    return getProductUrl(ALL_HARDWARE_PRODUCT_KEY);
  }

  /**
   * Get the URL to order a reader of the specified type.
   */
  public String getOrderReaderUrl(CardData.ReaderType readerType) {
    String productKey;
    // A null readerType makes this switch throw NullPointerException; any reader type other than
    // R4, R6 and R12 falls through to the all-hardware key.
    switch (readerType) {
      case R4:
        productKey = R4_PRODUCT_KEY;
        break;
      case R6:
        productKey = R6_PRODUCT_KEY;
        break;
      case R12:
        productKey = R12_PRODUCT_KEY;
        break;
      default:
        productKey = ALL_HARDWARE_PRODUCT_KEY;
    }
    return getProductUrl(productKey);
  }

  /**
   * Builds the shop URL for the user's country and the current language, returning null if
   * either is unknown. A non-blank product key is appended after a "p" path segment.
   */
  private String getProductUrl(String productKey) {
    // The method returns null when the status response yields no country or the provider gives no
    // locale, so callers of every order URL getter must handle null.
    CountryCode country = UserUtils.getCountryCodeOrNull(statusResponse.user);
    Locale locale = localeProvider.get();
    if (country != null && locale != null) {
      String countryString = country.name().toLowerCase(Locale.US);
      String language = locale.getLanguage();

      // For a US user with an English locale, the segments us and en are appended to the base
      // path, followed by p and the product key when the key is not blank.
      Uri.Builder urlBuilder = Uri.parse(SHOP_BASE_URL).buildUpon();
      urlBuilder.appendPath(countryString);
      urlBuilder.appendPath(language);
      if (!Strings.isBlank(productKey)) {
        urlBuilder.appendPath("p");
        urlBuilder.appendPath(productKey);
      }
      return urlBuilder.build().toString();
    }
    return null;
  }

  /**
   * The product key in a shop URL is the Base64 encoding of the ASCII product name.
   */
  static String getProductKey(String productName) {
    // trim strips any leading or trailing whitespace from the encoder output, so the key can be
    // used directly as a path segment.
    return Base64.encodeToString(productName.getBytes(US_ASCII), 9)
        .trim();
  }

  public String getContactSupportUrl() {
    return CONTACT_SUPPORT_URL;
  }
}

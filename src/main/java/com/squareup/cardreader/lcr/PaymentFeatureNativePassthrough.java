/*
 * Implements PaymentFeatureNativeInterface by handing every call to the matching static
 * PaymentFeatureNative method, with the same arguments in the same order, and returning its result
 * unchanged. It has no fields, so one instance can serve any number of payment handles. What
 * happens on null, zero or invalid input is left to the static wrappers and native code. Code that
 * holds the interface can be given another implementation in place of this one.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static PaymentFeatureNative method with no added checks.
 */
public class PaymentFeatureNativePassthrough implements PaymentFeatureNativeInterface {
  public SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object paymentFeature, int mcc, int currencyCode) {
    // A null return here means native initialization gave back a zero address.
    return PaymentFeatureNative.payment_initialize(cardreader, paymentFeature, mcc, currencyCode);
  }

  public CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_term(payment);
  }

  public CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_free(payment);
  }

  public CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized, int accountType, int transactionType, int year, int month, int day, int hour, int minute, int second) {
    // Both start methods forward ten arguments by position. The amount must stay first after the
    // handle and the date fields must stay in year to second order, because most of these are ints
    // and a reordering would still compile.
    return PaymentFeatureNative.payment_start_payment(payment, amountAuthorized, accountType, transactionType, year, month, day, hour, minute, second);
  }

  public CrPaymentResult payment_start_payment_v2(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized, int currencyCode, int transactionType, int year, int month, int day, int hour, int minute, int second) {
    // The third argument is a currency code here, not the account type used by
    // payment_start_payment.
    return PaymentFeatureNative.payment_start_payment_v2(payment, amountAuthorized, currencyCode, transactionType, year, month, day, hour, minute, second);
  }

  public CrPaymentResult payment_set_payment_store_and_forward(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_set_payment_store_and_forward(payment);
  }

  public CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t payment, int year, int month, int day, int hour, int minute, int second) {
    return PaymentFeatureNative.payment_get_card_info(payment, year, month, day, hour, minute, second);
  }

  public CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_cancel_payment(payment);
  }

  public CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t payment, byte[] adfName) {
    return PaymentFeatureNative.payment_select_application(payment, adfName);
  }

  public CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t payment, CrPaymentAccountType accountType) {
    // The enum is forwarded as an object. The static wrapper converts it with swigValue, so a null
    // accountType fails there with NullPointerException.
    return PaymentFeatureNative.payment_select_account_type(payment, accountType);
  }

  public CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t payment, byte[] serverResponse) {
    return PaymentFeatureNative.payment_process_server_response(payment, serverResponse);
  }

  public CrPaymentResult cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.cr_payment_request_card_presence(payment);
  }

  public CrPaymentResult cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment, boolean enable) {
    // Each call forwards the flag as given; no passthrough state is remembered between calls.
    return PaymentFeatureNative.cr_payment_enable_swipe_passthrough(payment, enable);
  }

  public CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment, int timeoutSeconds) {
    return PaymentFeatureNative.payment_send_powerup_hint(payment, timeoutSeconds);
  }

  public CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment, CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId, long amountAuthorized) {
    // requestType and brandId stay enums at this layer and become ints one layer down, where a
    // null for either one fails.
    return PaymentFeatureNative.payment_tmn_start_transaction(payment, requestType, transactionId, brandId, amountAuthorized);
  }

  public CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment, byte[] bytes) {
    // The byte array is forwarded as is; this layer adds no framing or length check.
    return PaymentFeatureNative.payment_tmn_send_bytes_to_reader(payment, bytes);
  }

  public CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_tmn_write_notify_ack(payment);
  }

  public CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_tmn_cancel_request(payment);
  }

  public CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment, byte[] bytes, String transactionId) {
    return PaymentFeatureNative.payment_tmn_start_miryo(payment, bytes, transactionId);
  }

  public CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t payment, byte[] merchantLoyaltyId) {
    return PaymentFeatureNative.payment_set_loyalty_vas_info(payment, merchantLoyaltyId);
  }

  public CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t payment, byte[] merchantLoyaltyId, String loyaltyPassUrl) {
    return PaymentFeatureNative.payment_set_loyalty_url_info(payment, merchantLoyaltyId, loyaltyPassUrl);
  }

  public CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t payment) {
    return PaymentFeatureNative.payment_get_vas_data(payment);
  }

  public CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType applicationType, byte[] merchantId) {
    // applicationType must be non-null, since the static wrapper calls swigValue on it before
    // reaching native code.
    return PaymentFeatureNative.payment_read_ndef(payment, applicationType, merchantId);
  }

  public CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType applicationType, byte[] merchantId, byte[] cardId, int cardType, boolean overwrite) {
    // Six arguments after the handle are forwarded in place. merchantId and cardId are both byte
    // arrays, so swapping them would compile unnoticed.
    return PaymentFeatureNative.payment_write_ndef(payment, applicationType, merchantId, cardId, cardType, overwrite);
  }
}

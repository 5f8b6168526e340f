/*
 * Lets callers depend on an interface rather than on the static PaymentFeatureNative wrappers;
 * PaymentFeatureNativePassthrough is an implementation that forwards to them. Each method other
 * than payment_initialize takes the handle that payment_initialize returns. Each one returns a
 * CrPaymentResult for the native reply.
 */
package com.squareup.cardreader.lcr;

/**
 * The native payment feature: starts and steers payments on the reader. What the reader reads and
 * asks for comes back through the payment feature's callbacks. Dates are passed as two-digit year,
 * month, day, hour, minute and second.
 */
public interface PaymentFeatureNativeInterface {
  /**
   * In PaymentFeatureNativePassthrough, a null result means native initialization returned a zero
   * address.
   */
  SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object paymentFeature, int mcc, int currencyCode);

  CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t payment);

  /**
   * The third parameter is an account type as a raw int, unlike payment_select_account_type, which
   * takes the CrPaymentAccountType enum.
   */
  CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized,
      int accountType, int transactionType, int year, int month, int day, int hour, int minute,
      int second);

  /**
   * Differs from payment_start_payment only in its third parameter, a currency code in place of
   * the account type.
   */
  CrPaymentResult payment_start_payment_v2(SWIGTYPE_p_cr_payment_t payment,
      long amountAuthorized, int currencyCode, int transactionType, int year, int month, int day,
      int hour, int minute, int second);

  /** Marks the next payment as one to store and forward later. */
  CrPaymentResult payment_set_payment_store_and_forward(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t payment, int year, int month,
      int day, int hour, int minute, int second);

  CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t payment, byte[] adfName);

  /**
   * Implementations must convert the enum; the passthrough path calls swigValue on it, so null is
   * not accepted there.
   */
  CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t payment,
      CrPaymentAccountType accountType);

  /** Passes the server's authorization response (ARPC) to the card. */
  CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t payment,
      byte[] serverResponse);

  CrPaymentResult cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment,
      boolean enable);

  CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment, int timeoutSeconds);

  /**
   * The request type and brand id are enums here but raw ints at the JNI layer.
   */
  CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment,
      CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId,
      long amountAuthorized);

  CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment, byte[] bytes);

  CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment, byte[] bytes,
      String transactionId);

  CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t payment,
      byte[] merchantLoyaltyId);

  CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t payment,
      byte[] merchantLoyaltyId, String loyaltyPassUrl);

  CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t payment);

  CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t payment,
      CrPaymentNdefApplicationType applicationType, byte[] merchantId);

  /**
   * cardType is a raw int while applicationType is an enum; overwrite is passed through as given.
   */
  CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t payment,
      CrPaymentNdefApplicationType applicationType, byte[] merchantId, byte[] cardId, int cardType,
      boolean overwrite);
}

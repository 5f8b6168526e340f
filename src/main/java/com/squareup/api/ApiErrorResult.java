/*
 * Catalogue of failures that the API flows can report to a calling app. Each constant pairs a code
 * string with a string resource that describes the error. Many constants share one code and differ
 * only in name, so only name() tells them apart; the controllers in this package put name() and
 * the resolved description into the failure Intent. values() and ordinal() follow declaration
 * order, so inserting a constant shifts the ordinals of every constant after it.
 */
package com.squareup.api;

import com.squareup.common.strings.R;

public enum ApiErrorResult {
  /**
   * Reuses the missing-signature description, the same one MISSING_SIGNATURES uses.
   */
  APPLICATION_NOT_FOUND(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_signature),
  /**
   * The five BUYER_FLOW_CANCELED constants share the transaction-canceled code and description and
   * differ only by name.
   */
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  BUYER_FLOW_CANCELED_HUMAN_INITIATED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  BUYER_FLOW_CANCELED_READER_INITIATED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  BUYER_FLOW_CANCELED_UNEXPECTED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  /**
   * CANNOT_ENCODE_CERTIFICATE, CANNOT_PARSE_CERTIFICATE, SHA1_NOT_AVAILABLE and X509_NOT_AVAILABLE
   * all share the invalid-request code and the cannot-verify-fingerprint description.
   */
  CANNOT_ENCODE_CERTIFICATE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_cannot_verify_fingerprint),
  CANNOT_PARSE_CERTIFICATE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_cannot_verify_fingerprint),
  /**
   * In the CUSTOMER_ group, the not-a-network-error, no-server, HTTP and unknown cases fall back
   * to the unexpected code and the unknown-error text, while invalid id, no network and not
   * supported get their own codes.
   */
  CUSTOMER_EXCEPTION_NOT_A_NETWORK_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  CUSTOMER_INVALID_ID(
      "com.squareup.pos.ERROR_INVALID_CUSTOMER_ID",
      R.string.devplat_error_invalid_customer_id),
  CUSTOMER_NO_NETWORK(
      "com.squareup.pos.ERROR_NO_NETWORK",
      R.string.devplat_error_no_network),
  CUSTOMER_NO_SERVER(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  CUSTOMER_NOT_SUPPORTED(
      "com.squareup.pos.ERROR_CUSTOMER_MANAGEMENT_NOT_SUPPORTED",
      R.string.devplat_error_customer_not_supported),
  CUSTOMER_UNEXPECTED_HTTP_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  CUSTOMER_UNKNOWN_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  GET_LOCATION_DENIED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  /**
   * The two amount-bound errors take their descriptions from reader_sdk strings instead of devplat
   * strings.
   */
  INVALID_AMOUNT_TOO_LOW(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.reader_sdk_invalid_amount_too_low),
  INVALID_AMOUNT_TOO_HIGH(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.reader_sdk_invalid_amount_too_high),
  INVALID_API_VERSION(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_api_version),
  INVALID_CHARGE_AMOUNT(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_charge_amount),
  INVALID_CURRENCY(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_currency),
  /**
   * Maps to the illegal-location-id code and description.
   */
  INVALID_MERCHANT_ID(
      "com.squareup.pos.ERROR_ILLEGAL_LOCATION_ID",
      R.string.devplat_error_illegal_location_id),
  INVALID_PACKAGE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_unknown_package),
  INVALID_SANDBOX_CLIENT_ID(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_sandbox_client_id),
  INVALID_START_METHOD(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_start_method),
  INVALID_TIMEOUT(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_timeout),
  INVALID_WEB_CALLBACK_URI(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_web_callback_uri),
  MISSING_CHARGE_AMOUNT(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_charge_amount),
  MISSING_API_VERSION(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_api_version),
  MISSING_CLIENT_ID(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_client_id),
  MISSING_CURRENCY(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_currency),
  MISSING_SIGNATURES(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_signature),
  MISSING_TENDER_TYPE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_tender_type),
  MISSING_WEB_CALLBACK_URI(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_missing_web_callback_uri),
  /**
   * This session-state failure, like USER_NOT_ACTIVATED and USER_NOT_LOGGED_IN, has its own code
   * instead of the generic invalid-request code.
   */
  NO_EMPLOYEE_LOGGED_IN(
      "com.squareup.pos.ERROR_NO_EMPLOYEE_LOGGED_IN",
      R.string.devplat_error_no_employee_logged_in),
  NO_RESULT_AVAILABLE(
      "com.squareup.pos.ERROR_NO_RESULT",
      R.string.devplat_error_missing_result),
  NOTE_TOO_LONG(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_note_too_long),
  /**
   * The SETTINGS_ group splits the same way as the CUSTOMER_ group, with one difference: an
   * invalid client id here uses the generic invalid-request code.
   */
  SETTINGS_EXCEPTION_NOT_A_NETWORK_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  SETTINGS_INVALID_CLIENT_ID(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_client_id),
  SETTINGS_NO_NETWORK(
      "com.squareup.pos.ERROR_NO_NETWORK",
      R.string.devplat_error_no_network),
  SETTINGS_NO_SERVER(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  SETTINGS_UNEXPECTED_HTTP_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  SETTINGS_UNKNOWN_ERROR(
      "com.squareup.pos.ERROR_UNEXPECTED",
      R.string.devplat_error_unknown_error),
  SHA1_NOT_AVAILABLE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_cannot_verify_fingerprint),
  /**
   * Only this constant uses the transaction-stale description, yet it still carries the
   * transaction-canceled code.
   */
  STALE_TRANSACTION_REQUEST(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_stale),
  TENDER_FLOW_CANCELED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  TIMEOUT_TOO_LOW(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_timeout_too_low),
  TIMEOUT_TOO_HIGH(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_timeout_too_high),
  TRANSACTION_IN_PROGRESS(
      "com.squareup.pos.ERROR_TRANSACTION_ALREADY_IN_PROGRESS",
      R.string.devplat_error_transaction_in_progress),
  UNEXPECTED_HOME_SCREEN(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),

  // We somehow managed to get a fingerprint that didn't match anything on the server.
  UNKNOWN_FINGERPRINT(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_invalid_fingerprint),
  /**
   * This code string and the one for UNSUPPORTED_WEB_API_VERSION lack the ERROR_ prefix that the
   * other codes have.
   */
  UNSUPPORTED_API_VERSION(
      "com.squareup.pos.UNSUPPORTED_API_VERSION",
      R.string.devplat_error_unsupported_api_version),
  /**
   * Its code comes from the nested Constants holder, not from an inline literal.
   */
  UNSUPPORTED_WEB_API_VERSION(Constants.ERROR_UNSUPPORTED_WEB_API_VERSION,
      R.string.devplat_error_unsupported_web_api_version),
  /**
   * ApiAddCardOnFileController sends this for a user cancel and also for a stale request.
   */
  ADD_CARD_ON_FILE_CANCELED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  USER_NOT_ACTIVATED(
      "com.squareup.pos.ERROR_USER_NOT_ACTIVATED",
      R.string.devplat_error_user_not_activated),
  USER_NOT_LOGGED_IN(
      "com.squareup.pos.ERROR_USER_NOT_LOGGED_IN",
      R.string.devplat_error_user_not_logged_in),
  VALIDATION_CANCELED(
      "com.squareup.pos.ERROR_TRANSACTION_CANCELED",
      R.string.devplat_error_transaction_canceled),
  X509_NOT_AVAILABLE(
      "com.squareup.pos.ERROR_INVALID_REQUEST",
      R.string.devplat_error_cannot_verify_fingerprint);

  /**
   * Many constants share this code, so on its own it does not identify a constant.
   */
  public final String errorCode;

  /**
   * An Android string resource id; ApiAddCardOnFileController resolves it with Resources.getString
   * and ApiReaderSettingsController with Activity.getString.
   */
  public final int errorDescriptionResourceId;

  ApiErrorResult(String errorCode, int errorDescriptionResourceId) {
    this.errorCode = errorCode;
    this.errorDescriptionResourceId = errorDescriptionResourceId;
  }

  /**
   * A nested holder lets the constant list refer to the string by name; a static field declared in
   * the enum itself would come after the constants and could not be read in their arguments.
   */
  private static class Constants {
    public static final String ERROR_UNSUPPORTED_WEB_API_VERSION =
        "com.squareup.pos.UNSUPPORTED_WEB_API_VERSION";
  }
}

/*
 * Analytics event for a transaction API request. The constructor flattens RequestParams, its
 * TransactionParams and two raw Intent extras into public snake_case fields, and only sequenceUuid
 * is renamed by Gson, to api_sequence_uuid. All fields are final and are read once at
 * construction. api_version uses the parsed version string; when params has no parsed version, it
 * is "Unknown: " plus the raw API_VERSION extra, which reads "Unknown: null" when that extra is
 * absent.
 */
package com.squareup.api;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class NewTransactionEvent extends RegisterApiEvent {

  // /////////////////////////////////////////////////////////////////////
  // Lifecycle metadata
  // /////////////////////////////////////////////////////////////////////

  @SerializedName("api_sequence_uuid") public final String sequenceUuid;
  public final boolean cold_start;
  public final long startup_duration_millis;

  // /////////////////////////////////////////////////////////////////////
  // Top-level intent extras
  // /////////////////////////////////////////////////////////////////////
  public final String api_version;
  public final String location_id;
  public final String package_name;
  /**
   * Holds params.state, the caller's request metadata.
   */
  public final String request_metadata;
  public final String sdk_version;
  public final String source;

  // /////////////////////////////////////////////////////////////////////
  // Transaction intent extras
  // /////////////////////////////////////////////////////////////////////
  public final String note;
  public final String action;
  public final boolean skip_receipt;

  // /////////////////////////////////////////////////////////////////////
  // Client info
  // /////////////////////////////////////////////////////////////////////
  public final String browser_application_id;

  // /////////////////////////////////////////////////////////////////////
  // Misc
  // /////////////////////////////////////////////////////////////////////
  public final String used_deprecated_params;
  public final String web_callback_uri;

  // /////////////////////////////////////////////////////////////////////
  // Transaction Params
  // /////////////////////////////////////////////////////////////////////
  public final Long amount;
  public final boolean card_from_reader_enabled;
  public final boolean card_on_file_enabled;
  public final boolean cash_enabled;
  public final String currency_code;
  public final String customer_id;
  public final boolean delay_capture_enabled;
  public final boolean keyed_in_card_enabled;
  public final boolean other_enabled;
  public final Boolean show_custom_tip_field;
  public final Boolean show_separate_tip_screen;
  public final long timeout;
  public final Boolean tip_enabled;

  /**
   * params, params.clientInfo, params.transactionParams and its tenderTypes set must all be
   * non-null, since each is dereferenced here.
   */
  public NewTransactionEvent(Clock clock, Intent intent, String sequenceUuid,
      boolean coldStartup, long startupDurationMillis, long requestStartTime,
      RequestParams params) {
    super(clock, RegisterActionName.API_NEW_TRANSACTION, params.clientInfo.clientId, requestStartTime);
    this.sequenceUuid = sequenceUuid;
    cold_start = coldStartup;
    startup_duration_millis = startupDurationMillis;

    // Top-level intent extras
    api_version = params.apiVersion != null ? params.apiVersion.versionString
        : "Unknown: " + intent.getStringExtra("com.squareup.pos.API_VERSION");
    location_id = params.locationId;
    package_name = params.clientInfo.packageName;
    request_metadata = params.state;
    sdk_version = params.sdkVersion;
    // source is "browser" for a web request and "native" otherwise.
    source = params.isWebRequest() ? "browser" : "native";

    // Transaction Intent extras
    TransactionParams transactionParams = params.transactionParams;
    note = transactionParams.note;
    // action is read from params itself, not from transactionParams.
    action = params.action;
    skip_receipt = transactionParams.skipReceipt;

    // //////////////
    // Client Info
    // //////////////
    browser_application_id = params.clientInfo.browserApplicationId;

    // //////////////
    // Transaction params
    // //////////////
    amount = transactionParams.amount;
    // Each tender flag is true only if that ApiTenderType is in tenderTypes; for example, a set
    // holding only CASH gives cash_enabled true and the card-present, card-on-file, keyed-in and
    // other flags false.
    card_from_reader_enabled = transactionParams.tenderTypes.contains(ApiTenderType.POS_API_CARD_PRESENT);
    card_on_file_enabled = transactionParams.tenderTypes.contains(ApiTenderType.CARD_ON_FILE);
    cash_enabled = transactionParams.tenderTypes.contains(ApiTenderType.CASH);
    currency_code = transactionParams.currencyCode;
    customer_id = transactionParams.customerId;
    delay_capture_enabled = transactionParams.delayCapture;
    keyed_in_card_enabled = transactionParams.tenderTypes.contains(ApiTenderType.KEYED_IN_CARD);
    other_enabled = transactionParams.tenderTypes.contains(ApiTenderType.OTHER);
    show_custom_tip_field = transactionParams.showCustomTip;
    show_separate_tip_screen = transactionParams.showSeparateTipScreen;
    timeout = transactionParams.timeout;
    tip_enabled = transactionParams.tippingEnabled;

    // //////////////
    // Misc
    // //////////////
    used_deprecated_params = intent.getStringExtra("com.squareup.pos.USED_DEPRECATED_PARAMETERS");
    web_callback_uri = params.clientInfo.webCallbackUri;
  }
}

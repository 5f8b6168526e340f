package com.squareup.api;

import android.app.Activity;
import android.content.Intent;

/**
 * One API request as read from the intent that started the API activity: its version, who sent
 * it, what it asks for and its parameters. The intent is first brought up to the latest naming
 * (see {@link ApiVersion#upgradeIntent}). A request that a browser sends (it carries the browser's
 * application id) reads its names in lower case ("client_id") before the native ones
 * ("com.squareup.pos.CLIENT_ID"). The store-card and connect-reader actions, and the web names of
 * the client id, location id, state, SDK version and callback, are the project's own.
 */
public final class RequestParams {
  public static final String ACTION_CHARGE = "com.squareup.pos.action.CHARGE";
  public static final String ACTION_STORE_CARD = "com.squareup.pos.action.STORE_CARD";
  public static final String ACTION_CONNECT_READER = "com.squareup.pos.action.CONNECT_READER";
  static final String EXTRA_BROWSER_APPLICATION_ID = "com.android.browser.application_id";
  /** The web callback as the main activity's transaction parser reads it. */
  static final String EXTRA_CALLBACK_URL = "callback_url";

  public final ApiVersion apiVersion;
  public final ClientInfo clientInfo;
  public final String action;
  public final String locationId;
  public final String state;
  public final String sdkVersion;
  /** Null unless this is a charge request. */
  public final TransactionParams transactionParams;
  /** Null unless this is a store-card request. */
  public final SaveCardOnFileParams saveCardOnFileParams;

  /** The customer whose card a store-card request saves, or null for a new one. */
  public static final class SaveCardOnFileParams {
    public final String customerId;

    public SaveCardOnFileParams(String customerId) {
      this.customerId = customerId;
    }
  }

  /** Reads the request that started {@code activity}, and the app that started it for a result. */
  public RequestParams(Activity activity) {
    this(activity.getIntent(), activity.getCallingPackage());
  }

  RequestParams(Intent request, String callingPackage) {
    apiVersion = ApiVersion.getVersion(request);
    // Only a known version with an action can be upgraded; the others fail validation anyway.
    Intent intent = apiVersion.isAtLeast(ApiVersion.V1_0) && request.getAction() != null
        ? ApiVersion.upgradeIntent(request, apiVersion)
        : request;
    action = intent.getAction();

    boolean web = intent.hasExtra(EXTRA_BROWSER_APPLICATION_ID);
    clientInfo = new ClientInfo(
        read(intent, web, "client_id", "com.squareup.pos.CLIENT_ID"),
        web ? null : callingPackage,
        web ? read(intent, true, EXTRA_CALLBACK_URL, "com.squareup.pos.WEB_CALLBACK_URI") : null,
        intent.getStringExtra(EXTRA_BROWSER_APPLICATION_ID),
        web);
    locationId = read(intent, web, "location_id", "com.squareup.pos.LOCATION_ID");
    String requestState = read(intent, web, "state", "com.squareup.pos.STATE");
    // A v2.0 request sends its state as request metadata.
    state = requestState != null ? requestState
        : intent.getStringExtra("com.squareup.pos.REQUEST_METADATA");
    sdkVersion = read(intent, web, "sdk_version", "com.squareup.pos.SDK_VERSION");

    if (isChargeRequest()) {
      transactionParams = web
          ? TransactionParams.fromWebRequest(intent)
          : TransactionParams.fromNativeRequest(intent);
    } else {
      transactionParams = null;
    }
    saveCardOnFileParams = isStoreCardRequest()
        ? new SaveCardOnFileParams(read(intent, web, "customer_id", "com.squareup.pos.CUSTOMER_ID"))
        : null;
  }

  private static String read(Intent intent, boolean web, String webName, String nativeName) {
    String value = web ? intent.getStringExtra(webName) : null;
    return value != null ? value : intent.getStringExtra(nativeName);
  }

  public boolean isWebRequest() {
    return clientInfo.isWebRequest;
  }

  public boolean isChargeRequest() {
    return ACTION_CHARGE.equals(action);
  }

  public boolean isStoreCardRequest() {
    return ACTION_STORE_CARD.equals(action);
  }

  public boolean isConnectReaderRequest() {
    return ACTION_CONNECT_READER.equals(action);
  }

  /**
   * Hands the request on to the main activity's intent, under the names its parsers read.
   */
  public void copyToIntent(Intent targetIntent) {
    targetIntent.setAction(action);
    targetIntent.putExtra("com.squareup.pos.API_VERSION", apiVersion.versionString);
    targetIntent.putExtra("com.squareup.pos.CLIENT_ID", clientInfo.clientId);
    targetIntent.putExtra("com.squareup.pos.STATE", state);
    if (clientInfo.isWebRequest) {
      targetIntent.putExtra(EXTRA_BROWSER_APPLICATION_ID, clientInfo.browserApplicationId);
      targetIntent.putExtra(EXTRA_CALLBACK_URL, clientInfo.webCallbackUri);
    }
    if (transactionParams != null) {
      transactionParams.copyToIntent(targetIntent);
    }
  }
}

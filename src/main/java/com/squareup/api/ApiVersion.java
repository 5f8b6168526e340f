package com.squareup.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Declaration order is version order: isAtLeast, upgradeIntent and latest all use ordinal(). New
 * versions go at the end. The three sentinel values sit before V1_0, so upgrading from any of them
 * runs every step.
 */
public enum ApiVersion {
  /**
   * Specifies that the API version specified is unrecognized.
   */
  UNSUPPORTED_VERSION("UNSUPPORTED_VERSION") {
    @Override void upgrade(Intent request) {
    }
  },
  /**
   * Specifies to the POS API that no API version string was provided.
   */
  NO_VERSION("NO_API_VERSION") {
    @Override void upgrade(Intent request) {
    }
  },
  /**
   * Specifies that a legacy "com.squareup.register.*" version key named version 2.0 or later.
   */
  INVALID_VERSION("INVALID_API_VERSION") {
    @Override void upgrade(Intent request) {
    }
  },

  /**
   * Uses old "com.squareup.register.*" naming.
   */
  V1_0("1.0") {
    // A 1.0 request keeps neither a customer ID nor a card-on-file tender type; both are stripped
    // before the later steps run.
    @Override void upgrade(Intent request) {
      request.removeExtra("com.squareup.register.CUSTOMER_ID");
      request.removeExtra("com.squareup.pos.CUSTOMER_ID");

      Set<ApiTenderType> tenderTypes = ApiTenderType.extractTenderTypes(request);
      if (tenderTypes.contains(ApiTenderType.CARD_ON_FILE)) {
        // Removes from a copy of the extracted set, then writes the copy back to the request.
        tenderTypes = EnumSet.copyOf(tenderTypes);
        tenderTypes.remove(ApiTenderType.CARD_ON_FILE);
        ApiTenderType.putTenderTypes(request, tenderTypes);
      }
    }
  },

  V1_1("v1.1") {
    @Override void upgrade(Intent request) {
      // No changes
    }
  },

  /**
   * Uses the old "com.squareup.register.*" naming.
   */
  V1_2("v1.2") {
    @Override void upgrade(Intent request) {
      // No changes
    }

  },

  /**
   * Uses old "com.squareup.register.*" naming.
   */
  V1_3("v1.3") {
    @Override void upgrade(Intent request) {
      // Only the legacy charge action is renamed; any other action is left as it is.
      if (request.getAction().equals("com.squareup.register.action.CHARGE")) {
        request.setAction("com.squareup.pos.action.CHARGE");
      }
      // The extras renamed to the pos prefix on the copy are merged back into this request.
      request.putExtras(replaceIntentKeys(request, V1_3, V2_0, false).getExtras());
    }
  },

  /**
   * Uses "com.squareup.pos.*" naming.
   */
  V2_0("v2.0") {
    @Override void upgrade(Intent request) {
      // A browser-launched request carries the browser application id. It gets the web
      // "auto_return" key, and its keys are mapped with the web tables.
      boolean browser = request.hasExtra("com.android.browser.application_id");
      // Auto return is on exactly when a nonzero timeout was given, e.g. a 3000 ms timeout writes
      // true and a missing timeout writes false.
      request.putExtra(
          browser ? "auto_return" : "com.squareup.pos.AUTO_RETURN",
          request.getLongExtra("com.squareup.pos.AUTO_RETURN_TIMEOUT_MS", 0) != 0);
      request.putExtras(replaceIntentKeys(request, V2_0, V3_0, browser).getExtras());
    }
  },

  V3_0("v3.0") {
    @Override void upgrade(Intent request) {
    }
  }
  ;

  static final String COM_SQUAREUP_POS = "com.squareup.pos.";
  static final String COM_SQUAREUP_REGISTER = "com.squareup.register.";

  /**
   * Version string as sent in requests.
   */
  public final String versionString;

  ApiVersion(String versionString) {
    this.versionString = versionString;
  }

  /**
   * @param other an api version
   * @return whether this version is greater than or equal to {@code other} according to the order
   * of fields in the {@code ApiVersion} enum
   */
  public boolean isAtLeast(ApiVersion other) {
    // Compares declaration order only, so every sentinel value is below V1_0.
    return ordinal() >= other.ordinal();
  }

  /**
   * Upgrades an old request to the latest api version.
   *
   * @param sourceVersion version from which to upgrade. If null, returns the request intent
   * unchanged.
   */
  public static Intent upgradeIntent(Intent request, ApiVersion sourceVersion) {
    if (sourceVersion == null) {
      return request;
    }

    // Works on a copy so the caller's intent is not changed.
    Intent upgraded = new Intent(request);
    ApiVersion[] versions = ApiVersion.values();
    // Runs the source version's step and every later one, in order. Each step moves the request
    // one version forward, e.g. from V1_3 the V1_3, V2_0 and V3_0 steps run.
    for (int i = sourceVersion.ordinal(); i < versions.length; i++) {
      versions[i].upgrade(upgraded);
    }
    return upgraded;
  }

  /**
   * Translates a version string into a version.
   *
   * @param versionString any version string, possibly unrecognized
   * @return the corresponding version, or {@link #UNSUPPORTED_VERSION} if it is unrecognized
   */
  public static ApiVersion parse(String versionString) {
    // Exact match only: "2.0" without the "v" does not match V2_0, and a null string never
    // matches. Both give UNSUPPORTED_VERSION.
    for (ApiVersion version : values()) {
      if (version.versionString.equals(versionString)) {
        return version;
      }
    }
    return UNSUPPORTED_VERSION;
  }

  /**
   * @return the latest known API version.
   */
  public static ApiVersion latest() {
    ApiVersion[] apiVersions = ApiVersion.values();
    // Relies on the newest version being declared last.
    return apiVersions[apiVersions.length - 1];
  }

  /**
   * Gets the api version of the given {@code request}.
   */
  public static ApiVersion getVersion(Intent request) {
    // Precedence: the web "api_version" key wins over the pos key, which wins over the legacy
    // register key.
    if (request.hasExtra("api_version")) {
      return ApiVersion.parse(request.getStringExtra("api_version"));
    } else if (request.hasExtra("com.squareup.pos.API_VERSION")) {
      return ApiVersion.parse(request.getStringExtra("com.squareup.pos.API_VERSION"));
    } else if (request.hasExtra("com.squareup.register.API_VERSION")) {
      ApiVersion apiVersion =
          ApiVersion.parse(request.getStringExtra("com.squareup.register.API_VERSION"));
      // A register-prefixed key naming 2.0 or later gives INVALID_VERSION rather than that
      // version. An unrecognized string still gives UNSUPPORTED_VERSION.
      return apiVersion.isAtLeast(V2_0) ? INVALID_VERSION : apiVersion;
    } else {
      return NO_VERSION;
    }
  }


  /**
   * Replaces the upgraded keys present in the new version with the version they were on when the
   * upgraded intent was dispatched.
   */
  public static Intent downgradeResponseIntent(Intent response, ApiVersion apiVersion) {
    // Newest first: the v3-to-v2 change runs before the v2-to-1.3 rename, so a 1.x caller gets
    // both. A null version returns the response unchanged.
    if (apiVersion != null && apiVersion.ordinal() < V3_0.ordinal()) {
      response = ApiVersion.downgradeNativeResponseIntentToV2(response);
    }
    if (apiVersion != null && apiVersion.ordinal() < V2_0.ordinal()) {
      response = replaceIntentKeys(response, V2_0, V1_3, false);
    }
    return response;
  }

  private static Intent downgradeNativeResponseIntentToV2(Intent response) {
    response = new Intent(response);
    // A v2.0 caller receives the STATE value under REQUEST_METADATA.
    String state = response.getStringExtra("com.squareup.pos.STATE");
    if (state != null) {
      response.removeExtra("com.squareup.pos.STATE");
      response.putExtra("com.squareup.pos.REQUEST_METADATA", state);
    }
    return response;
  }

  /**
   * Replaces the upgraded keys present in the new version with the version they were on when the
   * upgraded intent was dispatched.
   */
  public static Intent downgradeWebResponseIntent(Intent response, ApiVersion apiVersion) {
    if (apiVersion != null && apiVersion.ordinal() < V3_0.ordinal()) {
      response = ApiVersion.downgradeWebResponseToV2(response);
    }
    if (apiVersion != null && apiVersion.ordinal() < V2_0.ordinal()) {
      response = ApiVersion.downgradeResponseQueryParametersToV1(response);
    }
    return response;
  }

  /*
   * Rewrites the query parameters of a v3.0 web response to their v2.0 names, dropping any
   * parameter that has no v2.0 name. The error code value is translated as well.
   */
  public static Intent downgradeWebResponseToV2(Intent response) {
    response = new Intent(response);

    Uri v3Uri = response.getData();
    // Keeps scheme, host and path, and rebuilds the query from the mapped parameters only.
    Uri.Builder v2Builder = v3Uri.buildUpon()
        .clearQuery();
    for (String keyName : v3Uri.getQueryParameterNames()) {
      String newKeyName = WebApiStrings.WEB_RESPONSE_KEYS_V3_TO_V2.get(keyName);
      if (newKeyName != null) {
        String oldValue = v3Uri.getQueryParameter(keyName);
        if (oldValue != null) {
          if (keyName.equals("error_code")) {
            oldValue = WebApiStrings.WEB_RESPONSE_KEYS_V3_TO_V2.get(v3Uri.getQueryParameter(keyName));
          }
          v2Builder.appendQueryParameter(newKeyName, oldValue);
        }
      }
    }
    Uri v2Uri = v2Builder.build();

    response.setData(v2Uri);
    return response;
  }

  /**
   * Replaces the upgraded keys present in the new version with the version they were on when the
   * upgraded intent was dispatched.
   */
  public static Intent downgradeResponseQueryParametersToV1(Intent response) {
    // Extras are renamed first on a copy. The URI query is rebuilt separately below.
    response = replaceIntentKeys(new Intent(response), V2_0, V1_3, true);

    Uri uri = response.getData();

    // Only the five listed parameters are carried over under register names; every other query
    // parameter is dropped.
    Uri.Builder uriBuilder = uri.buildUpon()
        .clearQuery();

    String clientTransactionId = uri.getQueryParameter("com.squareup.pos.CLIENT_TRANSACTION_ID");
    if (clientTransactionId != null) {
      uriBuilder.appendQueryParameter(
          "com.squareup.register.CLIENT_TRANSACTION_ID",
          clientTransactionId);
    }

    String serverTransactionId = uri.getQueryParameter("com.squareup.pos.SERVER_TRANSACTION_ID");
    if (serverTransactionId != null) {
      uriBuilder.appendQueryParameter("com.squareup.register.SERVER_TRANSACTION_ID",
          serverTransactionId);
    }

    String errorCode = uri.getQueryParameter("com.squareup.pos.ERROR_CODE");
    if (errorCode != null) {
      uriBuilder.appendQueryParameter("com.squareup.register.ERROR_CODE",
          errorCode.replace(COM_SQUAREUP_POS, COM_SQUAREUP_REGISTER));
    }

    String errorDescription = uri.getQueryParameter("com.squareup.pos.ERROR_DESCRIPTION");
    if (errorDescription != null) {
      uriBuilder.appendQueryParameter("com.squareup.register.ERROR_DESCRIPTION", errorDescription);
    }

    String requestMetadata = uri.getQueryParameter("com.squareup.pos.REQUEST_METADATA");
    if (requestMetadata != null) {
      uriBuilder.appendQueryParameter("com.squareup.register.REQUEST_METADATA", requestMetadata);
    }

    response.setData(uriBuilder.build());
    return response;
  }

  /**
   * Returns a new key for an old key, or the same key if there is no replacement.
   */
  private static String getNewIntentKey(String oldKey, ApiVersion oldVer, ApiVersion newVer,
      boolean isWeb) {
    String newKey;
    switch (newVer) {
      case V3_0:
        // For V3_0 the name comes from the web or native table. A name with no entry stays
        // unchanged.
        newKey = isWeb ? WebApiStrings.WEB_REQUEST_KEYS_V2_TO_V3.get(oldKey)
            : LegacyApiKeys.NATIVE_REQUEST_KEYS_V2_TO_V3.get(oldKey);
        break;
      case V2_0:
        // Keys coming from versions before 2.0 move from the register prefix to the pos prefix.
        if (oldVer.ordinal() < V2_0.ordinal()) {
          newKey = oldKey.replace(COM_SQUAREUP_REGISTER, COM_SQUAREUP_POS);
        } else {
          newKey = oldKey;
        }
        break;

      case V1_0:
      case V1_1:
      case V1_2:
      case V1_3:
        // Any target from 1.0 to 1.3 takes the register prefix, whatever the source version.
        newKey = oldKey.replace(COM_SQUAREUP_POS, COM_SQUAREUP_REGISTER);
        break;
      default:
        newKey = null;
    }
    // A null result means no rename, so the old key is returned.
    return newKey == null ? oldKey : newKey;
  }

  /**
   * Replaces any keys used in version {@code from} and beyond with the corresponding entries from
   * version {@code to}.
   */
  @SuppressWarnings("ConstantConditions") private static Intent replaceIntentKeys(Intent response,
      ApiVersion from, ApiVersion to, boolean isWeb) {
    response = new Intent(response);
    Bundle extras = response.getExtras();
    // For each extra, computes its name in the target version and copies the value under that
    // name.
    for (String key : extras.keySet()) {
      String replacement = getNewIntentKey(key, from, to, isWeb);
      // For targets up to V2_0 the name is normalized to the pos prefix, so the case labels match
      // either prefix. For V3_0 the original key is matched.
      String keyPrefix = to.ordinal() <= V2_0.ordinal()
          ? replacement.replace(COM_SQUAREUP_REGISTER, COM_SQUAREUP_POS)
          : key;
      // The case decides how the value is read back. A key with no case is not copied; if its name
      // changes it is only removed below.
      switch (keyPrefix) {
        case "com.squareup.pos.ERROR_CODE":
          // Error code values are themselves key names, so the value is renamed the same way as
          // the key.
          response.putExtra(replacement, getNewIntentKey(response.getStringExtra(key), from, to,
              isWeb));
          break;
        case "com.squareup.pos.ERROR_DESCRIPTION":
        case "com.squareup.pos.SERVER_TRANSACTION_ID":
        case "com.squareup.pos.CLIENT_TRANSACTION_ID":
        case "com.squareup.pos.SDK_VERSION":
        case "com.squareup.pos.action.CHARGE":
        case "com.squareup.pos.REQUEST_METADATA":
        case "com.squareup.pos.ERROR_UNEXPECTED":
        case "com.squareup.pos.ERROR_NO_RESULT":
        case "com.squareup.pos.ERROR_UNAUTHORIZED_CLIENT_ID":
        case "com.squareup.pos.ERROR_INVALID_REQUEST":
        case "com.squareup.pos.ERROR_INSUFFICIENT_CARD_BALANCE":
        case "com.squareup.pos.ERROR_NO_NETWORK":
        case "com.squareup.pos.ERROR_NO_EMPLOYEE_LOGGED_IN":
        case "com.squareup.pos.ERROR_TRANSACTION_ALREADY_IN_PROGRESS":
        case "com.squareup.pos.ERROR_ILLEGAL_LOCATION_ID":
        case "com.squareup.pos.ERROR_CUSTOMER_MANAGEMENT_NOT_SUPPORTED":
        case "com.squareup.pos.ERROR_TRANSACTION_CANCELED":
        case "com.squareup.pos.ERROR_GIFT_CARDS_NOT_SUPPORTED":
        case "com.squareup.pos.ERROR_INVALID_CUSTOMER_ID":
        case "com.squareup.pos.ERROR_USER_NOT_ACTIVATED":
        case "com.squareup.pos.ERROR_USER_NOT_LOGGED_IN":
        case "com.squareup.pos.ERROR_DISABLED":
        case "com.squareup.pos.UNSUPPORTED_API_VERSION":
        case "com.squareup.pos.API_VERSION":
        case "com.squareup.pos.CLIENT_ID":
        case "com.squareup.pos.CURRENCY_CODE":
        case "com.squareup.pos.NOTE":
        case "com.squareup.pos.TENDER_CASH":
        case "com.squareup.pos.TENDER_CARD":
        case "com.squareup.pos.TENDER_CARD_ON_FILE":
        case "com.squareup.pos.TENDER_OTHER":
        case "com.squareup.pos.LOCATION_ID":
        case "com.squareup.pos.CUSTOMER_ID":
        case "com.squareup.pos.WEB_CALLBACK_URI":
          response.putExtra(replacement, response.getStringExtra(key));
          break;
        case "com.squareup.pos.TENDER_TYPES":
          // Tender types may come as a string list or as one comma-separated string. Each entry is
          // renamed and written back in the same shape.
          List<String> types = response.getStringArrayListExtra(key);
          if (types != null) {
            List<String> replacementTypes = new ArrayList<>();
            for (String type : types) {
              replacementTypes.add(getNewIntentKey(type, from, to, isWeb));
            }
            response.putStringArrayListExtra(replacement, new ArrayList<>(replacementTypes));
          } else {
            String typeSet = response.getStringExtra(key);
            List<String> typesList = Arrays.asList(typeSet.split(","));
            List<String> replacementTypeList = new ArrayList<>();
            for (String str : typesList) {
              replacementTypeList.add(getNewIntentKey(str, from, to, isWeb));
            }
            response.putExtra(replacement, TextUtils.join(",", replacementTypeList));
          }
          break;
        case "com.squareup.pos.TOTAL_AMOUNT":
          // Defaults to Integer.MIN_VALUE when the extra is absent or not an int.
          response.putExtra(replacement, response.getIntExtra(key, Integer.MIN_VALUE));
          break;
        case "com.squareup.pos.TOTAL_AMOUNT_LONG":
          response.putExtra(replacement, response.getLongExtra(key, Long.MIN_VALUE));
          break;
        case "com.squareup.pos.AUTO_RETURN_TIMEOUT_MS":
          response.putExtra(replacement, response.getLongExtra(key, 0));
          break;
      }
      // Extras whose name is the same in both versions are kept rather than removed.
      if (!key.equals(replacement)) {
        response.removeExtra(key);
      }
    }
    return response;
  }

  /**
   * Each constant's step rewrites the request in place from its own version to the next one.
   */
  abstract void upgrade(Intent request);
}

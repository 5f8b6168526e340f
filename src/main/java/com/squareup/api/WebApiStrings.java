package com.squareup.api;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The names of the web (browser) API between its versions, and the error codes it answers with.
 * The names are the project's own: a v2.0 web request keeps its names in v3.0 (as a native one
 * does, see {@link LegacyApiKeys}: only the auto-return timeout and the card tender type take
 * their v3.0 names), a v3.0 response keeps its names for a v2.0 caller, and a web error code is
 * the native error code without its prefix, in lower case ("com.squareup.pos.ERROR_NO_NETWORK"
 * gives "no_network"). An unexpected error answers "unexpected_web_error", which the controller
 * reports as "unexpected".
 */
public final class WebApiStrings {
  private static final String POS_PREFIX = "com.squareup.pos.";
  private static final String ERROR_PREFIX = "ERROR_";

  /** v2.0 request names to their v3.0 names; a name with no entry stays as it is. */
  public static final Map<String, String> WEB_REQUEST_KEYS_V2_TO_V3 =
      LegacyApiKeys.NATIVE_REQUEST_KEYS_V2_TO_V3;

  public static final Map<ApiErrorResult, String> WEB_ERROR_KEY_MAP;

  /** v3.0 response names, and error code values, to their v2.0 forms. */
  public static final Map<String, String> WEB_RESPONSE_KEYS_V3_TO_V2;

  static {
    Map<ApiErrorResult, String> errors = new EnumMap<>(ApiErrorResult.class);
    for (ApiErrorResult result : ApiErrorResult.values()) {
      errors.put(result, webErrorCode(result.errorCode));
    }
    WEB_ERROR_KEY_MAP = Collections.unmodifiableMap(errors);

    Map<String, String> response = new HashMap<>();
    for (String name : new String[] {"success", "location_id", "client_transaction_id",
        "server_transaction_id", "state", "error_code", "debug_description", "unexpected"}) {
      response.put(name, name);
    }
    for (String code : errors.values()) {
      response.put(code, code);
    }
    WEB_RESPONSE_KEYS_V3_TO_V2 = Collections.unmodifiableMap(response);
  }

  private WebApiStrings() {
  }

  private static String webErrorCode(String errorCode) {
    String code = errorCode.startsWith(POS_PREFIX)
        ? errorCode.substring(POS_PREFIX.length())
        : errorCode;
    if (code.startsWith(ERROR_PREFIX)) {
      code = code.substring(ERROR_PREFIX.length());
    }
    code = code.toLowerCase(Locale.US);
    return code.equals("unexpected") ? "unexpected_web_error" : code;
  }
}

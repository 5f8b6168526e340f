package com.squareup.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The names of the native (intent) API between its versions. A v2.0 request keeps its
 * "com.squareup.pos." names in v3.0 but for the two that v3.0 reads under its own names: the
 * auto-return timeout ({@link TransactionParams#V3_AUTO_RETURN_TIMEOUT_KEY}) and the card tender
 * type ({@link TransactionParams#V3_EXTRA_TENDER_CARD}, a keyed-in card or one from a reader).
 */
public final class LegacyApiKeys {
  /** v2.0 request names to their v3.0 names; a name with no entry stays as it is. */
  public static final Map<String, String> NATIVE_REQUEST_KEYS_V2_TO_V3;

  static {
    Map<String, String> keys = new HashMap<>();
    keys.put("com.squareup.pos.AUTO_RETURN_TIMEOUT_MS",
        TransactionParams.V3_AUTO_RETURN_TIMEOUT_KEY);
    keys.put("com.squareup.pos.TENDER_CARD", TransactionParams.V3_EXTRA_TENDER_CARD);
    NATIVE_REQUEST_KEYS_V2_TO_V3 = Collections.unmodifiableMap(keys);
  }

  private LegacyApiKeys() {
  }
}

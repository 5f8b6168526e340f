package com.squareup.api;

import java.util.Collections;
import java.util.Map;

/**
 * The names of the native (intent) API between its versions. The project's own: a v2.0 request
 * keeps its "com.squareup.pos." names in v3.0, so the table renames nothing.
 */
public final class LegacyApiKeys {
  /** v2.0 request names to their v3.0 names; a name with no entry stays as it is. */
  public static final Map<String, String> NATIVE_REQUEST_KEYS_V2_TO_V3 = Collections.emptyMap();

  private LegacyApiKeys() {
  }
}

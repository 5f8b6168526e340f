package com.squareup.banklinking;

import java.util.Collections;
import java.util.Map;

/**
 * The bank names known by routing number, for the bank logo beside a routing number field. No
 * table ships with this build: every routing number reads as an unknown bank.
 */
final class RoutingNumberToBankName {
  static final Map<String, String> MAP = Collections.emptyMap();

  private RoutingNumberToBankName() {
  }
}

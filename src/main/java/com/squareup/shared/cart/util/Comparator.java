package com.squareup.shared.cart.util;

import com.squareup.shared.cart.models.ClientServerIds;

/**
 * Orderings of cart models.
 */
public final class Comparator {
  private Comparator() {
  }

  /** Orders by client id, then server id; a null id sorts first. Equal ids compare as 0. */
  public static int forClientServerIds(ClientServerIds a, ClientServerIds b) {
    int result = compareNullable(a.getClientId(), b.getClientId());
    if (result != 0) {
      return result;
    }
    return compareNullable(a.getServerId(), b.getServerId());
  }

  private static int compareNullable(String a, String b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    if (b == null) {
      return 1;
    }
    return a.compareTo(b);
  }
}

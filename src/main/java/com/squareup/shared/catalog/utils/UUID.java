package com.squareup.shared.catalog.utils;

/**
 * Ids for new catalog objects and other client-made objects.
 */
public final class UUID {
  private UUID() {
  }

  /** A new random (version 4) UUID as text. */
  public static String generateId() {
    return java.util.UUID.randomUUID().toString();
  }
}

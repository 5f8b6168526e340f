package com.squareup.shared.catalog.utils;

/**
 * Argument checks of the catalog models.
 */
public final class PreconditionUtils {
  private PreconditionUtils() {
  }

  /** Returns the value, or throws NullPointerException naming it when it is null. */
  public static <T> T nonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return value;
  }
}

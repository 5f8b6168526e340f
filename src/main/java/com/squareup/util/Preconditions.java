package com.squareup.util;

import java.util.Collection;

/**
 * Argument and state checks that fail fast, naming what was wrong. The checks that take a value
 * return it, so they can be used inline in assignments.
 */
public final class Preconditions {
  private Preconditions() {
  }

  /** Returns {@code value}, or throws {@link NullPointerException} naming it when it is null. */
  public static <T> T nonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return value;
  }

  /** Returns {@code value}, or throws {@link NullPointerException} when it is null. */
  public static <T> T nonNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  /** Returns {@code value}, or throws {@link IllegalArgumentException} when it is null or blank. */
  public static <T extends CharSequence> T nonBlank(T value, String name) {
    if (Strings.isBlank(value)) {
      throw new IllegalArgumentException(name + " must not be blank");
    }
    return value;
  }

  /**
   * Returns {@code value}, or throws {@link IllegalArgumentException} when it is null or has no
   * elements.
   */
  public static <T extends Collection<?>> T nonEmpty(T value, String name) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(name + " must not be empty");
    }
    return value;
  }

  /** Throws {@link IllegalStateException} when {@code expression} is false. */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /** Throws {@link IllegalStateException} with {@code message} when {@code expression} is false. */
  public static void checkState(boolean expression, String message) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }

  /**
   * Throws {@link IllegalStateException} when {@code expression} is false, its message made by
   * {@link String#format} from {@code format} and {@code args}, only when the check fails.
   */
  public static void checkState(boolean expression, String format, Object... args) {
    if (!expression) {
      throw new IllegalStateException(String.format(format, args));
    }
  }
}

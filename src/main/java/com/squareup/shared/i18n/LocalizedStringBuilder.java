package com.squareup.shared.i18n;

/**
 * A localized string with {token}s still to fill.
 */
public interface LocalizedStringBuilder {
  LocalizedStringBuilder put(String token, String value);

  LocalizedStringBuilder putInt(String token, int value);

  String format();
}

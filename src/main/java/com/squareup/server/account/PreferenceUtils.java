package com.squareup.server.account;

import com.squareup.server.account.status.Preferences;

/** Shared account preference values. */
public final class PreferenceUtils {
  /** The preferences of a status that has none: every field unset. */
  public static final Preferences EMPTY_PREFERENCES = new Preferences.Builder().build();

  private PreferenceUtils() {
  }
}

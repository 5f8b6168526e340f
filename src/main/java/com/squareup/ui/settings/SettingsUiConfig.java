package com.squareup.ui.settings;

/** Which parts of a settings screen show. */
public enum SettingsUiConfig {
  /** Every setting. */
  SHOW_ALL,
  /** Only the widget that manages the section's add-on. */
  SHOW_ONLY_MANAGE_ADDON_WIDGET,
  /** Nothing. */
  HIDE_ALL
}

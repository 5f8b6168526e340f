package com.squareup.settingsv2

import com.squareup.ui.model.resources.TextModel

/** A header above a group of settings rows; a null title draws only a divider. */
abstract class HeaderEntry : SettingsEntry() {
  abstract val title: TextModel<String>?
}

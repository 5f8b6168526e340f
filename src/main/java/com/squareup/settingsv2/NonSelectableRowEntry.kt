package com.squareup.settingsv2

import com.squareup.ui.model.resources.TextModel

/** A settings row that only shows text. */
abstract class NonSelectableRowEntry : SettingsEntry() {
  abstract val title: TextModel<String>

  open val subtitle: TextModel<CharSequence>? = null
}
